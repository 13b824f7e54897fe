/*
 * Exposes the single text view of activity_qr_guide_layout, quickEnterText, and builds bindings
 * for that layout. Factory overloads without a component pass DataBindingUtil's default component
 * to their deprecated twins. Those inflate or wrap R.layout.activity_qr_guide_layout through
 * ViewDataBinding and cast the result to this class.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Views of activity_qr_guide_layout.
 */
public abstract class ActivityQrGuideLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView quickEnterText;

    protected ActivityQrGuideLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView quickEnterText) {
        // _localFieldCount sizes the parent's observed-field table; the implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.quickEnterText = quickEnterText;
    }

    @NonNull
    public static ActivityQrGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQrGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityQrGuideLayoutBinding>inflateInternal(inflater, R.layout.activity_qr_guide_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityQrGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQrGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the view detached, for the caller to
        // attach.
        return ViewDataBinding.<ActivityQrGuideLayoutBinding>inflateInternal(inflater, R.layout.activity_qr_guide_layout, null, false, component);
    }

    public static ActivityQrGuideLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQrGuideLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an inflated activity_qr_guide_layout.
        return (ActivityQrGuideLayoutBinding)bind(component, view, R.layout.activity_qr_guide_layout);
    }
}

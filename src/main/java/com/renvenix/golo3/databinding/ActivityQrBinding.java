/*
 * Exposes the two views of activity_qr, an image view and a text view, and builds bindings for
 * that layout. Overloads without a component pass DataBindingUtil's default component on. The
 * deprecated overloads inflate or wrap R.layout.activity_qr through ViewDataBinding and cast the
 * result to this class.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Views of activity_qr: the car QR image and the save button.
 */
public abstract class ActivityQrBinding extends ViewDataBinding {

    @NonNull
    public final ImageView qrImg;

    @NonNull
    public final TextView savePhoto;

    protected ActivityQrBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView qrImg
        , TextView savePhoto) {
        // _localFieldCount sizes the parent's observed-field table; ActivityQrBindingImpl passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.qrImg = qrImg;
        this.savePhoto = savePhoto;
    }

    @NonNull
    public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityQrBinding>inflateInternal(inflater, R.layout.activity_qr, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout is inflated detached and the caller must attach it.
        return ViewDataBinding.<ActivityQrBinding>inflateInternal(inflater, R.layout.activity_qr, null, false, component);
    }

    public static ActivityQrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQrBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an inflated activity_qr.
        return (ActivityQrBinding)bind(component, view, R.layout.activity_qr);
    }
}

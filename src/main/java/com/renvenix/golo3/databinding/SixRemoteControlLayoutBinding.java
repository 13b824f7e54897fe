/*
 * Holds eight views of six_remote_control_layout, assigned once by the subclass constructor and
 * never reassigned. Static methods give ways to obtain an instance. The non-deprecated inflate and
 * bind methods pass DataBindingUtil's default component to the deprecated overloads that take a
 * component. Those overloads call inflateInternal or bind with this layout's id. The one-argument
 * inflate returns a detached root; the three-argument one may attach it to a parent.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Views of six_remote_control_layout: the technician, the session state, the step list and the
 * finish button.
 */
public abstract class SixRemoteControlLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView completion;

    @NonNull
    public final LinearLayout controlLayout;

    @NonNull
    public final ImageView head;

    @NonNull
    public final TextView nickNameText;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView tishi;

    @NonNull
    public final TextView userId;

    /**
     * Parameters come in alphabetical order, not layout order; the subclass picks each one from
     * its slot.
     */
    protected SixRemoteControlLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView completion
        , LinearLayout controlLayout
        , ImageView head
        , TextView nickNameText
        , TextView phone
        , TextView status
        , TextView tishi
        , TextView userId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.completion = completion;
        this.controlLayout = controlLayout;
        this.head = head;
        this.nickNameText = nickNameText;
        this.phone = phone;
        this.status = status;
        this.tishi = tishi;
        this.userId = userId;
    }

    @NonNull
    public static SixRemoteControlLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates so that every three-argument inflate goes through one call with the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SixRemoteControlLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the two-argument overload, both with the same layout
        // id.
        return ViewDataBinding.<SixRemoteControlLayoutBinding>inflateInternal(inflater, R.layout.six_remote_control_layout, root, attachToRoot, component);
    }

    @NonNull
    public static SixRemoteControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SixRemoteControlLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent null and no attachment, so the caller must add the root to a view tree.
        return ViewDataBinding.<SixRemoteControlLayoutBinding>inflateInternal(inflater, R.layout.six_remote_control_layout, null, false, component);
    }

    public static SixRemoteControlLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SixRemoteControlLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from six_remote_control_layout.
        return (SixRemoteControlLayoutBinding)bind(component, view, R.layout.six_remote_control_layout);
    }
}

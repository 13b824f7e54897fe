/*
 * Exposes the title text and the FlowLayout of b_setting_include_layout as final fields, which the
 * protected constructor sets once from views a concrete binding has located. The inflate and bind
 * statics pass this layout's resource id to ViewDataBinding and use
 * DataBindingUtil.getDefaultComponent() when no component is given. No variables are declared, so
 * callers fill the title and the flow contents directly through these fields.
 */
package com.renvenix.golo3.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.battery.R;

/**
 * Typed holder for the views of R.layout.b_setting_include_layout.
 */
public abstract class BSettingIncludeLayoutBinding extends ViewDataBinding {
    /**
     * Final and assigned once, so it points to the same FlowLayout for the binding's whole life.
     */
    @NonNull
    public final com.zhy.view.flowlayout.FlowLayout flowLayout;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The concrete binding passes 0 local fields. The parameter order, flowLayout then titleText,
     * must match its casts.
     */
    protected BSettingIncludeLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        com.zhy.view.flowlayout.FlowLayout flowLayout,
        android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static BSettingIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller attaches the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BSettingIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The resource id picks the concrete binding for this layout.
        return ViewDataBinding.<BSettingIncludeLayoutBinding>inflateInternal(inflater, R.layout.b_setting_include_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BSettingIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component, and the result has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BSettingIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with false leaves the root without layout parameters from a container.
        return ViewDataBinding.<BSettingIncludeLayoutBinding>inflateInternal(inflater, R.layout.b_setting_include_layout, null, false, component);
    }

    public static BSettingIncludeLayoutBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static BSettingIncludeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from b_setting_include_layout.
        return (BSettingIncludeLayoutBinding)bind(component, view, R.layout.b_setting_include_layout);
    }
}

/*
 * Holds the parts of b_setting_layout: a bottom text, an input field and two child bindings that
 * both come from b_setting_include_layout. The inflate and bind statics pass this layout's
 * resource id to ViewDataBinding and use DataBindingUtil.getDefaultComponent() when no component
 * is given. The protected constructor assigns the four final fields once. The two child bindings
 * are separate instances, each with its own title and flow layout.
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
 * Typed holder for the views of R.layout.b_setting_layout.
 */
public abstract class BSettingLayoutBinding extends ViewDataBinding {
    /**
     * Final and assigned once from the slot the concrete binding mapped by view id.
     */
    @NonNull
    public final android.widget.TextView bottomText;
    @NonNull
    public final android.widget.EditText inputEdit;
    /**
     * A child binding rather than a view, so its title and flow views are reached through it. It
     * is a different instance from typeLayout, even though both use the same include layout.
     */
    @NonNull
    public final com.renvenix.golo3.battery.databinding.BSettingIncludeLayoutBinding standerLayout;
    @NonNull
    public final com.renvenix.golo3.battery.databinding.BSettingIncludeLayoutBinding typeLayout;

    /**
     * The concrete binding passes 2 local fields, one slot for each included binding. The
     * arguments must arrive in this order.
     */
    protected BSettingLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        android.widget.TextView bottomText,
        android.widget.EditText inputEdit,
        com.renvenix.golo3.battery.databinding.BSettingIncludeLayoutBinding standerLayout,
        com.renvenix.golo3.battery.databinding.BSettingIncludeLayoutBinding typeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomText = bottomText;
        this.inputEdit = inputEdit;
        this.standerLayout = standerLayout;
        this.typeLayout = typeLayout;
    }

    @NonNull
    public static BSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller adds the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The resource id selects the concrete binding that wires both includes.
        return ViewDataBinding.<BSettingLayoutBinding>inflateInternal(inflater, R.layout.b_setting_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component, and the result has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with false leaves the root without a container's layout parameters.
        return ViewDataBinding.<BSettingLayoutBinding>inflateInternal(inflater, R.layout.b_setting_layout, null, false, component);
    }

    public static BSettingLayoutBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static BSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from b_setting_layout.
        return (BSettingLayoutBinding)bind(component, view, R.layout.b_setting_layout);
    }
}

/*
 * Declares the binding type for R.layout.b_help_other_layout, which exposes no views as fields and
 * declares no variables, so an instance mainly gives access to its root view. The static factories
 * either inflate the layout through ViewDataBinding.inflateInternal or attach to an existing view
 * through ViewDataBinding.bind. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent().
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
 * Typed holder for the views of R.layout.b_help_other_layout.
 */
public abstract class BHelpOtherLayoutBinding extends ViewDataBinding {

    /**
     * _localFieldCount sizes the observed-field tracking; the subclass passes 0.
     */
    protected BHelpOtherLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, the view is returned unattached, and root, if given, only supplies
     * layout parameters.
     */
    @NonNull
    public static BHelpOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BHelpOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BHelpOtherLayoutBinding>inflateInternal(inflater, R.layout.b_help_other_layout, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with the default component.
     */
    @NonNull
    public static BHelpOtherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BHelpOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<BHelpOtherLayoutBinding>inflateInternal(inflater, R.layout.b_help_other_layout, null, false, component);
    }

    /**
     * Wraps an already inflated view using the default component, instead of inflating anew.
     */
    public static BHelpOtherLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static BHelpOtherLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (BHelpOtherLayoutBinding)bind(component, view, R.layout.b_help_other_layout);
    }
}

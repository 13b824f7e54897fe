/*
 * Inflates or attaches the data binding for the battery check item layout. Every public entry
 * point funnels into one of two deprecated overloads that take the component as Object. Inflating
 * goes through ViewDataBinding.inflateInternal and attaching goes through the base bind, both with
 * the same layout resource. Overloads without a component fill in DataBindingUtil's default
 * component.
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
 * Typed holder for the views of R.layout.b_battery_check_item_layout.
 */
public abstract class BBatteryCheckItemLayoutBinding extends ViewDataBinding {

    /**
     * Forwards its arguments unchanged to ViewDataBinding. The class is abstract, so callers get
     * instances from inflate or bind, not from this constructor.
     */
    protected BBatteryCheckItemLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BBatteryCheckItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so this overload behaves the same as the four-argument
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BBatteryCheckItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so every inflate overload produces this layout.
        return ViewDataBinding.<BBatteryCheckItemLayoutBinding>inflateInternal(inflater, R.layout.b_battery_check_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BBatteryCheckItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BBatteryCheckItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false leaves the inflated view without a parent, so the
        // caller must add it to a hierarchy.
        return ViewDataBinding.<BBatteryCheckItemLayoutBinding>inflateInternal(inflater, R.layout.b_battery_check_item_layout, null, false, component);
    }

    public static BBatteryCheckItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static BBatteryCheckItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind is typed to ViewDataBinding.
        return (BBatteryCheckItemLayoutBinding)bind(component, view, R.layout.b_battery_check_item_layout);
    }
}

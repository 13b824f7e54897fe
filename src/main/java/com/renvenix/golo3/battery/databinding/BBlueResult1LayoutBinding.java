/*
 * Declares the binding type for R.layout.b_blue_result1_layout, exposing four views as fields and
 * no bindable variables: two TextViews and two BatteryTestResultView instances. The subclass
 * constructor passes the views found by mapBindings into the protected constructor. That
 * constructor stores them as final fields, so callers set their content directly in code. The
 * static inflate overloads route through ViewDataBinding.inflateInternal with this layout id, and
 * bind routes through ViewDataBinding.bind. Each overload supplies
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Typed holder for the views of R.layout.b_blue_result1_layout.
 */
public abstract class BBlueResult1LayoutBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once, in the constructor, from the slot the subclass found for
     * it.
     */
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView resultText;
    @NonNull
    public final com.renvenix.golo3.battery.view.BatteryTestResultView socView;
    @NonNull
    public final com.renvenix.golo3.battery.view.BatteryTestResultView sohView;

    /**
     * _localFieldCount is the number of observed fields to track; the subclass passes 0.
     */
    protected BBlueResult1LayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        android.widget.TextView dateText,
        android.widget.TextView resultText,
        com.renvenix.golo3.battery.view.BatteryTestResultView socView,
        com.renvenix.golo3.battery.view.BatteryTestResultView sohView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.resultText = resultText;
        this.socView = socView;
        this.sohView = sohView;
    }

    /**
     * Passing attachToRoot as true adds the inflated view to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static BBlueResult1LayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BBlueResult1LayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BBlueResult1LayoutBinding>inflateInternal(inflater, R.layout.b_blue_result1_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BBlueResult1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BBlueResult1LayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<BBlueResult1LayoutBinding>inflateInternal(inflater, R.layout.b_blue_result1_layout, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static BBlueResult1LayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static BBlueResult1LayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (BBlueResult1LayoutBinding)bind(component, view, R.layout.b_blue_result1_layout);
    }
}

/*
 * Holds the parts of b_main_layout: a child binding for the included battery check layout, a buy
 * image and the inner LinearLayout. The inflate and bind statics pass this layout's resource id to
 * ViewDataBinding and use DataBindingUtil.getDefaultComponent() when no component is given. The
 * protected constructor assigns the three final fields once from the slots a concrete binding has
 * mapped.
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
 * Typed holder for the views of R.layout.b_main_layout.
 */
public abstract class BMainLayoutBinding extends ViewDataBinding {
    /**
     * A whole child binding for the included layout rather than a view. Its own views are reached
     * through it, and the concrete binding forwards invalidation, pending checks, lifecycle owner
     * and execution to it.
     */
    @NonNull
    public final com.renvenix.golo3.battery.databinding.BBatteryCheckItemLayoutBinding batteryCheckLayout;
    @NonNull
    public final android.widget.ImageView buyImg;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * The concrete binding passes 1 local field, the slot that watches batteryCheckLayout. All
     * three values must already be captured and cast.
     */
    protected BMainLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        com.renvenix.golo3.battery.databinding.BBatteryCheckItemLayoutBinding batteryCheckLayout,
        android.widget.ImageView buyImg,
        android.widget.LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryCheckLayout = batteryCheckLayout;
        this.buyImg = buyImg;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static BMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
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
    public static BMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The resource id selects the concrete binding that wires the include.
        return ViewDataBinding.<BMainLayoutBinding>inflateInternal(inflater, R.layout.b_main_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component, and the result has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with false leaves the root without a container's layout parameters.
        return ViewDataBinding.<BMainLayoutBinding>inflateInternal(inflater, R.layout.b_main_layout, null, false, component);
    }

    public static BMainLayoutBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static BMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from b_main_layout.
        return (BMainLayoutBinding)bind(component, view, R.layout.b_main_layout);
    }
}

/*
 * Base binding for activity_oil_consumption, a layout with no identified views, so the class
 * carries no view fields and only passes its arguments to ViewDataBinding. The static inflate
 * overloads create a new tree from R.layout.activity_oil_consumption, either against a given
 * parent or detached, and the bind overloads wrap an existing one. The forms without a component
 * argument pass DataBindingUtil.getDefaultComponent(); the component forms are deprecated.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Views of activity_oil_consumption (no view is looked up).
 */
public abstract class ActivityOilConsumptionBinding extends ViewDataBinding {

    /**
     * The local field count is 0 in the subclass, since nothing is observed.
     */
    protected ActivityOilConsumptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityOilConsumptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOilConsumptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOilConsumptionBinding>inflateInternal(inflater, R.layout.activity_oil_consumption, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOilConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOilConsumptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent, so the tree is returned unattached.
        return ViewDataBinding.<ActivityOilConsumptionBinding>inflateInternal(inflater, R.layout.activity_oil_consumption, null, false, component);
    }

    public static ActivityOilConsumptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOilConsumptionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOilConsumptionBinding)bind(component, view, R.layout.activity_oil_consumption);
    }
}

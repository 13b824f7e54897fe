/*
 * Exposes the single RelativeLayout handle of the activity_fuel_update layout and the static
 * factories that produce it. inflate creates a new tree from R.layout.activity_fuel_update and
 * bind adopts an existing one. Both delegate to ViewDataBinding, which constructs the concrete
 * subclass and passes the found view into the constructor. The overloads that take a component are
 * deprecated; the others substitute DataBindingUtil.getDefaultComponent().
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Views of activity_fuel_update.
 */
public abstract class ActivityFuelUpdateBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlContent;

    /**
     * rlContent arrives from slot 1 of the subclass's bindings array and is never reassigned.
     */
    protected ActivityFuelUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlContent = rlContent;
    }

    @NonNull
    public static ActivityFuelUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFuelUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFuelUpdateBinding>inflateInternal(inflater, R.layout.activity_fuel_update, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFuelUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFuelUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the returned root is not attached to
        // any view group and the caller must add it, for example via setContentView.
        return ViewDataBinding.<ActivityFuelUpdateBinding>inflateInternal(inflater, R.layout.activity_fuel_update, null, false, component);
    }

    public static ActivityFuelUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFuelUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFuelUpdateBinding)bind(component, view, R.layout.activity_fuel_update);
    }
}

/*
 * Provides the RecyclerView handle of the activity_new_energy layout together with static
 * factories. Each inflate overload creates the tree from R.layout.activity_new_energy, and each
 * bind overload wraps an existing one. ViewDataBinding performs the work and calls back into the
 * concrete subclass, which fills rvCar. Callers normally use the overloads without a component
 * argument, which supply DataBindingUtil.getDefaultComponent().
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Views of activity_new_energy: the car list.
 */
public abstract class ActivityNewEnergyBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvCar;

    /**
     * rvCar is taken from slot 1 of the subclass's bindings array; no adapter or layout manager is
     * set here.
     */
    protected ActivityNewEnergyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvCar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCar = rvCar;
    }

    @NonNull
    public static ActivityNewEnergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewEnergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewEnergyBinding>inflateInternal(inflater, R.layout.activity_new_energy, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNewEnergyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewEnergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewEnergyBinding>inflateInternal(inflater, R.layout.activity_new_energy, null, false, component);
    }

    public static ActivityNewEnergyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewEnergyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind returning a binding created for activity_new_energy.
        return (ActivityNewEnergyBinding)bind(component, view, R.layout.activity_new_energy);
    }
}

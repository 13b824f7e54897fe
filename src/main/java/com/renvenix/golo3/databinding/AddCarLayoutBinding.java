/*
 * Gives add_car_layout a typed binding with no view fields of its own, so callers reach the layout
 * only through getRoot(). Every factory resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.add_car_layout. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the ones that take it.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class AddCarLayoutBinding extends ViewDataBinding {

    /**
     * Takes no view arguments because the subclass maps no ids; _localFieldCount goes straight to
     * the base class.
     */
    protected AddCarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);

    }
    @NonNull
    public static AddCarLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AddCarLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (AddCarLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.add_car_layout, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static AddCarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AddCarLayoutBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is detached and its
        // layout_* attributes have no container to resolve against.
        return (AddCarLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.add_car_layout, null, false, _bindingComponent);
    }
    public static AddCarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AddCarLayoutBinding bind(@NonNull View view, Object _bindingComponent) {
        return (AddCarLayoutBinding)bind(_bindingComponent, view, R.layout.add_car_layout);
    }

}

/*
 * Gives typed access to the single RecyclerView with an id in car_rental_frag_layout, and provides
 * static factories that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil's default component to deprecated overloads that take an explicit one. Those
 * call ViewDataBinding's inflateInternal or bind with this layout's resource id.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class CarRentalFragLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCar;
    /**
     * Called by the subclass after it has located rvCar in the inflated tree.
     */
    protected CarRentalFragLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvCar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCar = rvCar;
    }
    @NonNull
    public static CarRentalFragLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root. False only uses root to resolve the root view's
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CarRentalFragLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // inflateInternal is called without a type argument here, so the result is cast to this
        // type.
        return (CarRentalFragLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.car_rental_frag_layout, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static CarRentalFragLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CarRentalFragLayoutBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Passes a null parent and false, so the view comes back detached and the root's layout_
        // attributes are not resolved.
        return (CarRentalFragLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.car_rental_frag_layout, null, false, _bindingComponent);
    }
    public static CarRentalFragLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CarRentalFragLayoutBinding bind(@NonNull View view, Object _bindingComponent) {
        // The view must be the root inflated from car_rental_frag_layout for the cast to hold.
        return (CarRentalFragLayoutBinding)bind(_bindingComponent, view, R.layout.car_rental_frag_layout);
    }

}

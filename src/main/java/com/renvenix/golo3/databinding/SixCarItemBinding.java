/*
 * Binding base for six_car_item, exposing the carText TextView and one bindable variable,
 * vehicle1, of type Vehicle. This class only reads the variable. The abstract setVehicle1 lets the
 * subclass store it, mark the binding dirty and schedule the pass that writes it into carText. All
 * inflate and bind overloads pass this layout id to inflateInternal or bind.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SixCarItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView carText;
    @Bindable
    protected com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle mVehicle1;

    protected SixCarItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView carText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carText = carText;
    }
    public abstract void setVehicle1(@Nullable com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle vehicle1);

    @Nullable
    public com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle getVehicle1() {
        return mVehicle1;
    }
    @NonNull
    public static SixCarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SixCarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (SixCarItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_car_item, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static SixCarItemBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and the default component, so the caller must attach the
        // root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SixCarItemBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (SixCarItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_car_item, null, false, _bindingComponent);
    }
    public static SixCarItemBinding bind(@NonNull View view) {
        // Requires the root view of six_car_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SixCarItemBinding bind(@NonNull View view, Object _bindingComponent) {
        return (SixCarItemBinding)bind(_bindingComponent, view, R.layout.six_car_item);
    }

}

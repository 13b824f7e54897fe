/*
 * Declares the three views of one dialog_select_car1_item row and its bindable Vehicle variable,
 * plus factories. The shorter inflate and bind overloads add DataBindingUtil's default component
 * and forward to deprecated overloads. Those call inflateInternal or bind with
 * R.layout.dialog_select_car1_item and cast the result. setVehicle is abstract here.
 * DialogSelectCar1ItemBindingImpl implements it by storing the vehicle in mVehicle, flagging the
 * binding dirty, and later copying plate, car text and current state into the views.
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

public abstract class DialogSelectCar1ItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView carText;
    @NonNull
    public final android.widget.ImageView checkImage;
    @NonNull
    public final android.widget.TextView plateText;
    @Bindable
    protected com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle mVehicle;

    protected DialogSelectCar1ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView carText
        , android.widget.ImageView checkImage
        , android.widget.TextView plateText
        ) {
        // Views are stored as passed; the subclass supplies them cast from slots 2, 3 and 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.carText = carText;
        this.checkImage = checkImage;
        this.plateText = plateText;
    }
    /**
     * Implemented by the subclass, which also schedules the rebind that fills the row.
     */
    public abstract void setVehicle(@Nullable com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle vehicle);

    @Nullable
    public com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle getVehicle() {
        // Returns the stored reference without triggering a rebind.
        return mVehicle;
    }
    @NonNull
    public static DialogSelectCar1ItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSelectCar1ItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // Casts explicitly because inflateInternal is called here without a type argument.
        return (DialogSelectCar1ItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_car1_item, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static DialogSelectCar1ItemBinding inflate(LayoutInflater inflater) {
        // Uses the default component and returns a detached root through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSelectCar1ItemBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Passes a null parent and attachToRoot false, so the row root comes back detached.
        return (DialogSelectCar1ItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_car1_item, null, false, _bindingComponent);
    }
    public static DialogSelectCar1ItemBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSelectCar1ItemBinding bind(@NonNull View view, Object _bindingComponent) {
        // The view must be the root of this layout; the result is cast to this type.
        return (DialogSelectCar1ItemBinding)bind(_bindingComponent, view, R.layout.dialog_select_car1_item);
    }

}

/*
 * Exposes the brand and plate-number TextViews of cars_item_layout and holds the Vehicle the
 * layout displays. The subclass implements setVehicle, which stores the value in mVehicle and
 * schedules a pass that writes the vehicle's fields into those two views. getVehicle returns
 * whatever was last set. The static inflate and bind methods create the binding through
 * ViewDataBinding with the default component.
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

public abstract class CarsItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView brandText;
    @NonNull
    public final android.widget.TextView plateNumText;

    /**
     * Null until setVehicle is called, and it may be set back to null. In that case both TextViews
     * receive null text on the next pass.
     */
    @Nullable
    protected com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle mVehicle;

    protected CarsItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView brandText
        , android.widget.TextView plateNumText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandText = brandText;
        this.plateNumText = plateNumText;
    }

    /**
     * Implementations store the value and request a rebind, so getVehicle right after returns the
     * same reference.
     */
    public abstract void setVehicle(@Nullable com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle vehicle);

    @Nullable
    public com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle getVehicle() {
        return mVehicle;
    }

    @NonNull
    public static CarsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not resolved. The
        // three-argument overload keeps them when a parent is passed with attachToRoot false.
        return ViewDataBinding.<CarsItemLayoutBinding>inflateInternal(inflater, R.layout.cars_item_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CarsItemLayoutBinding>inflateInternal(inflater, R.layout.cars_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CarsItemLayoutBinding bind(@NonNull View view) {
        // The cast assumes the view is the root of a cars_item_layout tree.
        return (CarsItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cars_item_layout);
    }
}

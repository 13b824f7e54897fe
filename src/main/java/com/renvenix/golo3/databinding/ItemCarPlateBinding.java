/*
 * Abstract binding for the item_car_plate row, whose only view, the area TextView, is also the
 * layout root, paired with one bindable CarPlate variable. The subclass's setCarPlate stores the
 * plate and schedules a rebind; getCarPlate returns the last value stored, or null before any. The
 * inflate and bind overloads all route to R.layout.item_car_plate, using the default
 * DataBindingComponent unless one is supplied.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.vehicle.CarPlate;

public abstract class ItemCarPlateBinding extends ViewDataBinding {
  @NonNull
  public final TextView carPlateAreaText;

  /**
   * Written by the subclass setter, which also raises the dirty flag that makes executeBindings
   * redo the text, text color and background.
   */
  @Bindable
  protected CarPlate mCarPlate;

  protected ItemCarPlateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView carPlateAreaText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carPlateAreaText = carPlateAreaText;
  }

  public abstract void setCarPlate(@Nullable CarPlate carPlate);

  @Nullable
  public CarPlate getCarPlate() {
    return mCarPlate;
  }

  @NonNull
  public static ItemCarPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCarPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Deprecated overload taking an explicit component; the three-argument version forwards here
    // with the default one.
    return ViewDataBinding.<ItemCarPlateBinding>inflateInternal(inflater, R.layout.item_car_plate, parent, attachToParent, component);
  }

  @NonNull
  public static ItemCarPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCarPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned TextView is detached and has no container-derived
    // layout params.
    return ViewDataBinding.<ItemCarPlateBinding>inflateInternal(inflater, R.layout.item_car_plate, null, false, component);
  }

  public static ItemCarPlateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCarPlateBinding bind(@NonNull View view, @Nullable Object component) {
    // Recovers the binding for an existing view; the cast holds only for views inflated from
    // item_car_plate.
    return (ItemCarPlateBinding)bind(component, view, R.layout.item_car_plate);
  }
}

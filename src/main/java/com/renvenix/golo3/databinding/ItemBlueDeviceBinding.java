/*
 * Abstract binding for the item_blue_device row, exposing its name TextView and selection
 * ImageView along with one bindable MyBlueDevice variable. The subclass implements
 * setBlueToothDevice to store the device and schedule a rebind, while getBlueToothDevice returns
 * the last value stored, null before any set. The static inflate and bind overloads all resolve to
 * R.layout.item_blue_device, using the default DataBindingComponent unless one is given.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.blue.MyBlueDevice;

public abstract class ItemBlueDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView selectRadio;

  /**
   * Written by the subclass setter, which also raises the dirty flag; assigning it directly would
   * leave the row showing the previous device until something else triggers a rebind.
   */
  @Bindable
  protected MyBlueDevice mBlueToothDevice;

  protected ItemBlueDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView selectRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.selectRadio = selectRadio;
  }

  /**
   * Implementations record a dirty bit and request a rebind; the views change on the next binding
   * pass, not during this call.
   */
  public abstract void setBlueToothDevice(@Nullable MyBlueDevice blueToothDevice);

  @Nullable
  public MyBlueDevice getBlueToothDevice() {
    return mBlueToothDevice;
  }

  @NonNull
  public static ItemBlueDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlueDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Deprecated overload taking an explicit component; the three-argument version forwards here
    // with the default one.
    return ViewDataBinding.<ItemBlueDeviceBinding>inflateInternal(inflater, R.layout.item_blue_device, parent, attachToParent, component);
  }

  @NonNull
  public static ItemBlueDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlueDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlueDeviceBinding>inflateInternal(inflater, R.layout.item_blue_device, null, false, component);
  }

  public static ItemBlueDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlueDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Recovers the binding for an existing row view; the cast holds only for views inflated from
    // item_blue_device.
    return (ItemBlueDeviceBinding)bind(component, view, R.layout.item_blue_device);
  }
}

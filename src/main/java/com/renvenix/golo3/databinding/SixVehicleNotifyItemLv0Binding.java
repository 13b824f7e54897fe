/*
 * Exposes the itemName TextView of the six_vehicle_notify_item_lv0 layout and holds the
 * CarNotifySettingEntity shown in it. The concrete subclass implements setCarNotifySettingEntity,
 * which stores the entity in the protected field and schedules a rebind that writes its typeName
 * into itemName. The inflate and bind overloads either build the view from the layout resource or
 * wrap an existing view, and each route goes through the data binding library.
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
import com.velneria.activity.car.CarNotifySettingEntity;

public abstract class SixVehicleNotifyItemLv0Binding extends ViewDataBinding {
  @NonNull
  public final TextView itemName;

  @Bindable
  protected CarNotifySettingEntity mCarNotifySettingEntity;

  protected SixVehicleNotifyItemLv0Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
  }

  public abstract void setCarNotifySettingEntity(
      @Nullable CarNotifySettingEntity carNotifySettingEntity);

  @Nullable
  public CarNotifySettingEntity getCarNotifySettingEntity() {
    // Returns the last entity passed to the setter, or null if none was set.
    return mCarNotifySettingEntity;
  }

  @NonNull
  public static SixVehicleNotifyItemLv0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SixVehicleNotifyItemLv0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (SixVehicleNotifyItemLv0Binding)ViewDataBinding.inflateInternal(inflater, R.layout.six_vehicle_notify_item_lv0, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SixVehicleNotifyItemLv0Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach; the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SixVehicleNotifyItemLv0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SixVehicleNotifyItemLv0Binding)ViewDataBinding.inflateInternal(inflater, R.layout.six_vehicle_notify_item_lv0, null, false, bindingComponent);
  }

  public static SixVehicleNotifyItemLv0Binding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SixVehicleNotifyItemLv0Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SixVehicleNotifyItemLv0Binding)bind(bindingComponent, view, R.layout.six_vehicle_notify_item_lv0);
  }
}

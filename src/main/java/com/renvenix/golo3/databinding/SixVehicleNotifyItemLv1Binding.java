/*
 * Exposes a CheckBox, an itemName TextView and the menuLayout RelativeLayout of the
 * six_vehicle_notify_item_lv1 layout, and holds the CarNotifySettingSubEntity they display. The
 * concrete subclass implements setCarNotifySettingSubEntity to store the entity in the protected
 * field and schedule a rebind. That rebind sets the box from the entity's check state and the text
 * from its remark text. The inflate and bind overloads create or wrap the view through the data
 * binding library.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.velneria.activity.car.CarNotifySettingEntity;

public abstract class SixVehicleNotifyItemLv1Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RelativeLayout menuLayout;

  @Bindable
  protected CarNotifySettingEntity.CarNotifySettingSubEntity mCarNotifySettingSubEntity;

  protected SixVehicleNotifyItemLv1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox check, TextView itemName, RelativeLayout menuLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.itemName = itemName;
    this.menuLayout = menuLayout;
  }

  public abstract void setCarNotifySettingSubEntity(
      @Nullable CarNotifySettingEntity.CarNotifySettingSubEntity carNotifySettingSubEntity);

  @Nullable
  public CarNotifySettingEntity.CarNotifySettingSubEntity getCarNotifySettingSubEntity() {
    // Returns the last sub-entity set, or null.
    return mCarNotifySettingSubEntity;
  }

  @NonNull
  public static SixVehicleNotifyItemLv1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SixVehicleNotifyItemLv1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (SixVehicleNotifyItemLv1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.six_vehicle_notify_item_lv1, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SixVehicleNotifyItemLv1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the returned view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SixVehicleNotifyItemLv1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SixVehicleNotifyItemLv1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.six_vehicle_notify_item_lv1, null, false, bindingComponent);
  }

  public static SixVehicleNotifyItemLv1Binding bind(@NonNull View view) {
    // Wraps an existing view from this layout, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SixVehicleNotifyItemLv1Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SixVehicleNotifyItemLv1Binding)bind(bindingComponent, view, R.layout.six_vehicle_notify_item_lv1);
  }
}

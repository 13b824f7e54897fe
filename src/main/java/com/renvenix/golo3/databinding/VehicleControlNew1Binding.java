/*
 * Gives typed access to the six views of the vehicle_control_new1 layout through public final
 * fields set once in the constructor. The inflate overloads create those views from the layout,
 * and the bind overloads wrap views already inflated from it. Each overload without a component
 * argument forwards DataBindingUtil.getDefaultComponent() to its sibling, so all paths reach the
 * base class with the same layout resource. The layout declares no variables, so the binding
 * carries no data of its own.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class VehicleControlNew1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final ImageView carBgImg;

  @NonNull
  public final RelativeLayout goodsLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView statusImage;

  /**
   * The subclass must pass its views in this parameter order, because each argument is stored
   * unchanged in the field of the same position.
   */
  protected VehicleControlNew1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionLayout, LinearLayout buyLayout, ImageView carBgImg,
      RelativeLayout goodsLayout, TextView priceText, ImageView statusImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.buyLayout = buyLayout;
    this.carBgImg = carBgImg;
    this.goodsLayout = goodsLayout;
    this.priceText = priceText;
    this.statusImage = statusImage;
  }

  /**
   * With attachToRoot true the views are added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static VehicleControlNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleControlNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VehicleControlNew1Binding>inflateInternal(inflater, R.layout.vehicle_control_new1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the component overload below.
   */
  @NonNull
  public static VehicleControlNew1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleControlNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VehicleControlNew1Binding>inflateInternal(inflater, R.layout.vehicle_control_new1, null, false, component);
  }

  /**
   * Wraps a view already inflated from vehicle_control_new1 instead of creating new views.
   */
  public static VehicleControlNew1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleControlNew1Binding bind(@NonNull View view, @Nullable Object component) {
    return (VehicleControlNew1Binding)bind(component, view, R.layout.vehicle_control_new1);
  }
}

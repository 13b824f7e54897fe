/*
 * Gives typed access to six views of new_trip_base_static_layout: two LinearLayouts, two TextViews
 * and two ImageViews. Callers inflate the layout through an inflate overload or wrap an existing
 * view through bind. Every path hands this layout id to ViewDataBinding.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.R;

public abstract class NewTripBaseStaticLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allCountLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final ImageView nextImg;

  @NonNull
  public final ImageView preImg;

  /**
   * Assigns the six views in parameter order, so the Impl must pass them in the same sequence.
   * _localFieldCount goes to ViewDataBinding.
   */
  protected NewTripBaseStaticLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout allCountLayout, LinearLayout contentLayout, TextView dateText, TextView mileage, ImageView nextImg, ImageView preImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCountLayout = allCountLayout;
    this.contentLayout = contentLayout;
    this.dateText = dateText;
    this.mileage = mileage;
    this.nextImg = nextImg;
    this.preImg = preImg;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view.
   */
  @NonNull
  public static NewTripBaseStaticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTripBaseStaticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate forms that take a component arrive here with the fixed layout id.
    return ViewDataBinding.<NewTripBaseStaticLayoutBinding>inflateInternal(inflater, R.layout.new_trip_base_static_layout, root, attachToRoot, component);
  }

  /**
   * A null parent means the layout_* attributes of the root element are ignored until the view
   * goes into a container.
   */
  @NonNull
  public static NewTripBaseStaticLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTripBaseStaticLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewTripBaseStaticLayoutBinding>inflateInternal(inflater, R.layout.new_trip_base_static_layout, null, false, component);
  }

  /**
   * Expects the root view of an inflated new_trip_base_static_layout, because the lookup uses that
   * layout id.
   */
  public static NewTripBaseStaticLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewTripBaseStaticLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding having been looked up by this layout id.
    return (NewTripBaseStaticLayoutBinding)bind(component, view, R.layout.new_trip_base_static_layout);
  }
}

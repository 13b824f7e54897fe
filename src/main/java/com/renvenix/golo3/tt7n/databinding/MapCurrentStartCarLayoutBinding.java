/*
 * Binds the map_current_start_car_layout layout to an object that holds its car image view and its
 * plate text view. Each inflate or bind overload without a component passes DataBindingUtil's
 * default component on to the matching deprecated overload. That overload then calls
 * ViewDataBinding.inflateInternal or bind with this layout's resource id.
 */
package com.renvenix.golo3.tt7n.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.tt7n.R;

public abstract class MapCurrentStartCarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView carImg;

  @NonNull
  public final TextView carPlate;

  /**
   * The two view references are final, so they are fixed for the life of the binding;
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected MapCurrentStartCarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView carImg, TextView carPlate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carImg = carImg;
    this.carPlate = carPlate;
  }

  @NonNull
  public static MapCurrentStartCarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MapCurrentStartCarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and adds it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<MapCurrentStartCarLayoutBinding>inflateInternal(inflater, R.layout.map_current_start_car_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MapCurrentStartCarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MapCurrentStartCarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated view is returned detached and
    // is not placed in any container.
    return ViewDataBinding.<MapCurrentStartCarLayoutBinding>inflateInternal(inflater, R.layout.map_current_start_car_layout, null, false, component);
  }

  public static MapCurrentStartCarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MapCurrentStartCarLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from this layout; the cast relies on the binding
    // returned for this layout id being of this class.
    return (MapCurrentStartCarLayoutBinding)bind(component, view, R.layout.map_current_start_car_layout);
  }
}

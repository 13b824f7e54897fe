/*
 * Declares the public view fields for the six_use_car_layout_new layout and the static factories
 * that either inflate that layout or bind an already inflated view. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, and the subclass constructor
 * fills the fields.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * The five views are exposed as final fields, each set once in the constructor.
 */
public abstract class SixUseCarLayoutNewBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bindDeviceLayout;

  @NonNull
  public final ConstraintLayout clCar;

  @NonNull
  public final ConstraintLayout clHasCar;

  @NonNull
  public final ConstraintLayout clNoCar;

  @NonNull
  public final ImageView noCarImage;

  /**
   * Fields are assigned in parameter order, so a subclass must pass the views in exactly this
   * order.
   */
  protected SixUseCarLayoutNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bindDeviceLayout, ConstraintLayout clCar, ConstraintLayout clHasCar,
      ConstraintLayout clNoCar, ImageView noCarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindDeviceLayout = bindDeviceLayout;
    this.clCar = clCar;
    this.clHasCar = clHasCar;
    this.clNoCar = clNoCar;
    this.noCarImage = noCarImage;
  }

  @NonNull
  public static SixUseCarLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixUseCarLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal return this binding type; with attachToRoot true,
    // the inflated view is added to root.
    return ViewDataBinding.<SixUseCarLayoutNewBinding>inflateInternal(inflater, R.layout.six_use_car_layout_new, root, attachToRoot, component);
  }

  @NonNull
  public static SixUseCarLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the overload without a parent, so the inflated view is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixUseCarLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the result is not added to any view group.
    return ViewDataBinding.<SixUseCarLayoutNewBinding>inflateInternal(inflater, R.layout.six_use_car_layout_new, null, false, component);
  }

  @NonNull
  public static SixUseCarLayoutNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SixUseCarLayoutNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general bind result for this layout id to this binding type.
    return (SixUseCarLayoutNewBinding)bind(component, view, R.layout.six_use_car_layout_new);
  }
}

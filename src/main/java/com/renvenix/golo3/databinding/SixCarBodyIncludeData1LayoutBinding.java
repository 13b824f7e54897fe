/*
 * Exposes the views of the six_car_body_include_data1_layout layout, four TextViews and one
 * LinearLayout, as final fields. It provides static factories that inflate the layout or attach to
 * an existing view. Every inflate overload ends in ViewDataBinding.inflateInternal and both bind
 * overloads end in the base bind, each keyed by R.layout.six_car_body_include_data1_layout. The
 * runtime then constructs the concrete subclass, which fills the fields once through the protected
 * constructor.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SixCarBodyIncludeData1LayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView altitudeText;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final TextView notifyText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Arguments arrive cast from the subclass's slot array in this parameter order, which differs
   * from the slot order, and are stored once in final fields.
   */
  protected SixCarBodyIncludeData1LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView altitudeText, TextView directionText, TextView notifyText,
      TextView speedText, LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.altitudeText = altitudeText;
    this.directionText = directionText;
    this.notifyText = notifyText;
    this.speedText = speedText;
    this.topLayout = topLayout;
  }

  @NonNull
  public static SixCarBodyIncludeData1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SixCarBodyIncludeData1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<SixCarBodyIncludeData1LayoutBinding>inflateInternal(inflater, R.layout.six_car_body_include_data1_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SixCarBodyIncludeData1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SixCarBodyIncludeData1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<SixCarBodyIncludeData1LayoutBinding>inflateInternal(inflater, R.layout.six_car_body_include_data1_layout, null, false, component);
  }

  public static SixCarBodyIncludeData1LayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SixCarBodyIncludeData1LayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from six_car_body_include_data1_layout, since
    // the base bind resolves the class by that id.
    return (SixCarBodyIncludeData1LayoutBinding)bind(component, view, R.layout.six_car_body_include_data1_layout);
  }
}

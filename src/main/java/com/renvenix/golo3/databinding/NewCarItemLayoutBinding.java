/*
 * Holds typed references to the three views of the new_car_item_layout layout, with static
 * factories that either inflate that layout or attach to an existing root.
 * NewCarInfoActivityBinding keeps two of these for its included item layouts. Overloads without a
 * component argument use DataBindingUtil's default component and forward to the deprecated
 * overloads that take one.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class NewCarItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout functionsLayout;

  @NonNull
  public final TextView noSupportFunctions;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the alphabetical order of the field names. The two TextViews share a type,
   * so swapping them compiles but wires each to the wrong view.
   */
  protected NewCarItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout functionsLayout, TextView noSupportFunctions, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.functionsLayout = functionsLayout;
    this.noSupportFunctions = noSupportFunctions;
    this.titleText = titleText;
  }

  @NonNull
  public static NewCarItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewCarItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so inflation ignores the root's layout attributes.
    return ViewDataBinding.<NewCarItemLayoutBinding>inflateInternal(inflater, R.layout.new_car_item_layout, null, false, component);
  }

  @NonNull
  public static NewCarItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the root's layout attributes are resolved against it, and attachToRoot true
    // also adds the root to that parent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewCarItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewCarItemLayoutBinding>inflateInternal(inflater, R.layout.new_car_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NewCarItemLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewCarItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated new_car_item_layout; the layout id selects which binding
    // class is built, and the result is cast to this type.
    return (NewCarItemLayoutBinding)bind(component, view, R.layout.new_car_item_layout);
  }
}

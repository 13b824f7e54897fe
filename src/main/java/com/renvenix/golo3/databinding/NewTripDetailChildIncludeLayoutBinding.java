/*
 * Gives typed access to seven views of new_trip_detail_child_include_layout: three LinearLayouts
 * (bottomTips, chartLayout, contentLayout) and four TextViews. Instances come from inflating the
 * layout or from wrapping an inflated view with bind. Each path hands this layout id to
 * ViewDataBinding.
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

public abstract class NewTripDetailChildIncludeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomTips;

  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleTipText;

  @NonNull
  public final TextView xtitleText;

  @NonNull
  public final TextView ytitleText;

  /**
   * Stores the seven views in parameter order. _localFieldCount is handed to ViewDataBinding.
   */
  protected NewTripDetailChildIncludeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomTips, LinearLayout chartLayout, LinearLayout contentLayout, TextView titleText, TextView titleTipText, TextView xtitleText, TextView ytitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTips = bottomTips;
    this.chartLayout = chartLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.titleTipText = titleTipText;
    this.xtitleText = xtitleText;
    this.ytitleText = ytitleText;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters, and the caller adds the
   * returned root view.
   */
  @NonNull
  public static NewTripDetailChildIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTripDetailChildIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component-taking inflate forms end here with the fixed layout id, so the result always
    // wraps this layout.
    return ViewDataBinding.<NewTripDetailChildIncludeLayoutBinding>inflateInternal(inflater, R.layout.new_trip_detail_child_include_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout_* attributes of the root element are not applied until the
   * view is placed.
   */
  @NonNull
  public static NewTripDetailChildIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTripDetailChildIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewTripDetailChildIncludeLayoutBinding>inflateInternal(inflater, R.layout.new_trip_detail_child_include_layout, null, false, component);
  }

  /**
   * The view is expected to be the root of this layout, because bind looks it up by the layout id.
   */
  public static NewTripDetailChildIncludeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewTripDetailChildIncludeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the lookup is keyed by new_trip_detail_child_include_layout.
    return (NewTripDetailChildIncludeLayoutBinding)bind(component, view, R.layout.new_trip_detail_child_include_layout);
  }
}

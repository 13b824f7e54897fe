/*
 * Gives typed access to the select_date_month_layout layout: a GridView, two ImageButtons, a
 * TextView, a LinearLayout and a nested SixViewpageBinding. The nested binding covers an included
 * layout, so it holds its own views instead of being a single view. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.select_date_month_layout, and both bind overloads
 * end in ViewDataBinding.bind with that id. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.databinding.SixViewpageBinding;

public abstract class SelectDateMonthLayoutBinding extends ViewDataBinding {
  @NonNull
  public final GridView gridMonth;

  @NonNull
  public final ImageButton less;

  @NonNull
  public final ImageButton plus;

  @NonNull
  public final TextView titleYear;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final SixViewpageBinding viewpager;

  /**
   * The viewpager argument is a whole child binding, built for the included layout before this
   * constructor runs.
   */
  protected SelectDateMonthLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gridMonth, ImageButton less, ImageButton plus, TextView titleYear,
      LinearLayout topLayout, SixViewpageBinding viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridMonth = gridMonth;
    this.less = less;
    this.plus = plus;
    this.titleYear = titleYear;
    this.topLayout = topLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static SelectDateMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SelectDateMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<SelectDateMonthLayoutBinding>inflateInternal(inflater, R.layout.select_date_month_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SelectDateMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SelectDateMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller adds the returned root to a
    // container.
    return ViewDataBinding.<SelectDateMonthLayoutBinding>inflateInternal(inflater, R.layout.select_date_month_layout, null, false, component);
  }

  public static SelectDateMonthLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SelectDateMonthLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated select_date_month_layout, since the cast expects
    // the binding the library registers for that id.
    return (SelectDateMonthLayoutBinding)bind(component, view, R.layout.select_date_month_layout);
  }
}

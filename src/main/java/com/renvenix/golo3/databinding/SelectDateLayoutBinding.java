/*
 * Gives typed access to the six views of the select_date_layout layout: three TextViews, two
 * LinearLayouts and a RelativeLayout. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.select_date_layout. The two-argument overload
 * passes no parent and attachToRoot false, and the three-argument one forwards to the
 * four-argument form. Both bind overloads go through ViewDataBinding.bind with the same layout id.
 * Overloads that take no component fill in DataBindingUtil.getDefaultComponent(), so callers
 * normally use those.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SelectDateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateType;

  @NonNull
  public final RelativeLayout llDatepicker;

  @NonNull
  public final TextView monthType;

  @NonNull
  public final LinearLayout rankDateType;

  @NonNull
  public final LinearLayout scrollLine;

  @NonNull
  public final TextView yearType;

  /**
   * Protected and on an abstract class, so a generated subclass supplies the views in the order of
   * these parameters, not the order of the layout's slots.
   */
  protected SelectDateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateType, RelativeLayout llDatepicker, TextView monthType,
      LinearLayout rankDateType, LinearLayout scrollLine, TextView yearType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateType = dateType;
    this.llDatepicker = llDatepicker;
    this.monthType = monthType;
    this.rankDateType = rankDateType;
    this.scrollLine = scrollLine;
    this.yearType = yearType;
  }

  @NonNull
  public static SelectDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SelectDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the returned tree is
    // not yet in the hierarchy.
    return ViewDataBinding.<SelectDateLayoutBinding>inflateInternal(inflater, R.layout.select_date_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SelectDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SelectDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view to a container itself.
    return ViewDataBinding.<SelectDateLayoutBinding>inflateInternal(inflater, R.layout.select_date_layout, null, false, component);
  }

  public static SelectDateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SelectDateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library creates the binding registered for
    // R.layout.select_date_layout; the view should be that layout's root.
    return (SelectDateLayoutBinding)bind(component, view, R.layout.select_date_layout);
  }
}

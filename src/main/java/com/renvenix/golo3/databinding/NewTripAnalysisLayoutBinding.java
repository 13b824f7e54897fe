/*
 * Gives typed access to the titlesLayout and viewpage views of new_trip_analysis_layout. Callers
 * inflate the layout with an inflate overload or wrap an existing view with bind. All of these
 * pass this layout id to ViewDataBinding.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.renvenix.golo3.R;

public abstract class NewTripAnalysisLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout titlesLayout;

  @NonNull
  public final ViewPager viewpage;

  /**
   * Stores the two views in parameter order. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected NewTripAnalysisLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout titlesLayout, ViewPager viewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlesLayout = titlesLayout;
    this.viewpage = viewpage;
  }

  /**
   * root supplies only layout parameters when attachToRoot is false, and the caller then attaches
   * the root view.
   */
  @NonNull
  public static NewTripAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTripAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking inflate forms end here, so the result always wraps
    // new_trip_analysis_layout.
    return ViewDataBinding.<NewTripAnalysisLayoutBinding>inflateInternal(inflater, R.layout.new_trip_analysis_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so the layout_* attributes of the root element are dropped until
   * the view is placed.
   */
  @NonNull
  public static NewTripAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTripAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewTripAnalysisLayoutBinding>inflateInternal(inflater, R.layout.new_trip_analysis_layout, null, false, component);
  }

  /**
   * The view should be the root of an inflated new_trip_analysis_layout, because the lookup uses
   * that layout id.
   */
  public static NewTripAnalysisLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewTripAnalysisLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up by this layout id.
    return (NewTripAnalysisLayoutBinding)bind(component, view, R.layout.new_trip_analysis_layout);
  }
}

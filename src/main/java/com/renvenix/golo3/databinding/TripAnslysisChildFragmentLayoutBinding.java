/*
 * Exposes the five views of the trip child fragment layout as final fields and offers static ways
 * to get an instance: inflate a new tree, or bind a view tree that already exists. Every overload
 * ends in ViewDataBinding.inflateInternal or bind with the same layout resource, which selects the
 * concrete binding class. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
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

public abstract class TripAnslysisChildFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout baseViewLayout;

  @NonNull
  public final LinearLayout staticDatas;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView tipText;

  /**
   * Receives the views already cast and placed by the concrete subclass; _localFieldCount tells
   * ViewDataBinding how many observable fields it must track.
   */
  protected TripAnslysisChildFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, LinearLayout baseViewLayout, LinearLayout staticDatas, LinearLayout tipLayout, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.baseViewLayout = baseViewLayout;
    this.staticDatas = staticDatas;
    this.tipLayout = tipLayout;
    this.tipText = tipText;
  }

  @NonNull
  public static TripAnslysisChildFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned tree is not
    // added to it; with true the tree is attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripAnslysisChildFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TripAnslysisChildFragmentLayoutBinding>inflateInternal(inflater, R.layout.trip_anslysis_child_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TripAnslysisChildFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripAnslysisChildFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the new tree gets no layout parameters from a container and stays
    // detached.
    return ViewDataBinding.<TripAnslysisChildFragmentLayoutBinding>inflateInternal(inflater, R.layout.trip_anslysis_child_fragment_layout, null, false, component);
  }

  public static TripAnslysisChildFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripAnslysisChildFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout resource.
    return (TripAnslysisChildFragmentLayoutBinding)bind(component, view, R.layout.trip_anslysis_child_fragment_layout);
  }
}

/*
 * Exposes the trip foot fragment layout's two text views and its EchartView as final fields.
 * Instances are created either by inflating a new tree or by binding an existing one. All
 * overloads reach ViewDataBinding.inflateInternal or bind with this one layout resource. Those
 * without a component argument substitute DataBindingUtil.getDefaultComponent(), and the others
 * are deprecated.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.R;
import com.velneria.view.EchartView;

public abstract class TripAnslysisFootFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final EchartView echarwebview;

  /**
   * The concrete subclass supplies the views already cast from its mapped slots; the fields are
   * final and set once here.
   */
  protected TripAnslysisFootFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countText, TextView dayText, EchartView echarwebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.dayText = dayText;
    this.echarwebview = echarwebview;
  }

  @NonNull
  public static TripAnslysisFootFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripAnslysisFootFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<TripAnslysisFootFragmentLayoutBinding>inflateInternal(inflater, R.layout.trip_anslysis_foot_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TripAnslysisFootFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false, through the deprecated
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripAnslysisFootFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TripAnslysisFootFragmentLayoutBinding>inflateInternal(inflater, R.layout.trip_anslysis_foot_fragment_layout, null, false, component);
  }

  public static TripAnslysisFootFragmentLayoutBinding bind(@NonNull View view) {
    // Use for a view tree inflated elsewhere from this layout; the cast in the overload below
    // assumes that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripAnslysisFootFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TripAnslysisFootFragmentLayoutBinding)bind(component, view, R.layout.trip_anslysis_foot_fragment_layout);
  }
}

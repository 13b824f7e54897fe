/*
 * Exposes the single PieChart of the trip_anslysis_behavior_fragment_layout layout as a final
 * field and offers static factories to create the binding. The inflate overloads end in
 * inflateInternal with that layout id, and the bind overloads end in ViewDataBinding.bind. In both
 * cases the result is cast to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), while those that take one are marked @Deprecated.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.R;
import com.velneria.view.PieChart;

public abstract class TripAnslysisBehaviorFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PieChart piechart;

  /**
   * Called only by a subclass that has already found the chart view; the field is set once here
   * and never reassigned.
   */
  protected TripAnslysisBehaviorFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, PieChart piechart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.piechart = piechart;
  }

  @NonNull
  public static TripAnslysisBehaviorFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripAnslysisBehaviorFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TripAnslysisBehaviorFragmentLayoutBinding>inflateInternal(inflater, R.layout.trip_anslysis_behavior_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TripAnslysisBehaviorFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripAnslysisBehaviorFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root with attachToRoot false returns a detached view with no parent layout params.
    return ViewDataBinding.<TripAnslysisBehaviorFragmentLayoutBinding>inflateInternal(inflater, R.layout.trip_anslysis_behavior_fragment_layout, null, false, component);
  }

  public static TripAnslysisBehaviorFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripAnslysisBehaviorFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a trip_anslysis_behavior_fragment_layout layout.
    return (TripAnslysisBehaviorFragmentLayoutBinding)bind(component, view, R.layout.trip_anslysis_behavior_fragment_layout);
  }
}

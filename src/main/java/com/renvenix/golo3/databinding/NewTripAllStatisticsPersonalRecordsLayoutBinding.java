/*
 * Gives typed access to the one id-bearing view, firstLayout, in
 * new_trip_all_statistics_personal_records_layout. Instances come from inflating the layout with
 * an inflate overload, or from wrapping an existing view with bind. Every path reaches
 * ViewDataBinding with this same layout id.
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
import com.renvenix.golo3.R;

public abstract class NewTripAllStatisticsPersonalRecordsLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once, in the constructor.
   */
  @NonNull
  public final LinearLayout firstLayout;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the count of observable fields
   * tracked.
   */
  protected NewTripAllStatisticsPersonalRecordsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout firstLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
  }

  /**
   * With attachToRoot false, root only provides layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static NewTripAllStatisticsPersonalRecordsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTripAllStatisticsPersonalRecordsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths with a component end here with the fixed layout id.
    return ViewDataBinding.<NewTripAllStatisticsPersonalRecordsLayoutBinding>inflateInternal(inflater, R.layout.new_trip_all_statistics_personal_records_layout, root, attachToRoot, component);
  }

  /**
   * No parent, so the layout_* attributes of the root element are not applied until the view is
   * placed in a container.
   */
  @NonNull
  public static NewTripAllStatisticsPersonalRecordsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTripAllStatisticsPersonalRecordsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewTripAllStatisticsPersonalRecordsLayoutBinding>inflateInternal(inflater, R.layout.new_trip_all_statistics_personal_records_layout, null, false, component);
  }

  /**
   * The view passed in is expected to be the root of this layout, because the lookup is keyed by
   * its layout id.
   */
  public static NewTripAllStatisticsPersonalRecordsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewTripAllStatisticsPersonalRecordsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on that layout id to produce a binding of this type.
    return (NewTripAllStatisticsPersonalRecordsLayoutBinding)bind(component, view, R.layout.new_trip_all_statistics_personal_records_layout);
  }
}

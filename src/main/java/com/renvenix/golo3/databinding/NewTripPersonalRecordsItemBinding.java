/*
 * Exposes the two text views of a new_trip_personal_records_item layout, which holds one data
 * value and one title. It also offers static ways to inflate a fresh copy or to wrap an existing
 * one. All inflate paths end in ViewDataBinding.inflateInternal with the same layout id. The paths
 * without a component argument fall back to DataBindingUtil.getDefaultComponent().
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

public abstract class NewTripPersonalRecordsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dataText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes dataText before titleText. Both are TextView, so passing them in the wrong order
   * compiles but swaps which field shows which text.
   */
  protected NewTripPersonalRecordsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dataText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataText = dataText;
    this.titleText = titleText;
  }

  @NonNull
  public static NewTripPersonalRecordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When inflating rows into a list container, pass that container as root with attachToRoot
    // false. That gives the row its parent's layout parameters without adding it yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTripPersonalRecordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewTripPersonalRecordsItemBinding>inflateInternal(inflater, R.layout.new_trip_personal_records_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewTripPersonalRecordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTripPersonalRecordsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without any parent, so the row's root has no container layout parameters.
    return ViewDataBinding.<NewTripPersonalRecordsItemBinding>inflateInternal(inflater, R.layout.new_trip_personal_records_item, null, false, component);
  }

  public static NewTripPersonalRecordsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewTripPersonalRecordsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated item view instead of inflating a new one. The cast holds only for
    // views of new_trip_personal_records_item.
    return (NewTripPersonalRecordsItemBinding)bind(component, view, R.layout.new_trip_personal_records_item);
  }
}

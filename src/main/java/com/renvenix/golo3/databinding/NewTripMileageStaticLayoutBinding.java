/*
 * Gives typed access to five container views of the new_trip_mileage_static_layout resource. It
 * also provides static inflate and bind entry points that return this type. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the same layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The view fields are final and are
 * set once by the protected constructor, which a concrete subclass calls after it has located the
 * views in the inflated tree.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.R;

public abstract class NewTripMileageStaticLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final RelativeLayout personalRecordsLayout;

  @NonNull
  public final LinearLayout personalRecordsTitleLayout;

  @NonNull
  public final LinearLayout staticDatas;

  /**
   * The views arrive in a fixed positional order, and a subclass must keep it. Four of the five
   * parameters are LinearLayout, so swapping two of them would still compile but would point the
   * fields at the wrong views.
   */
  protected NewTripMileageStaticLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, LinearLayout chartLayout, RelativeLayout personalRecordsLayout, LinearLayout personalRecordsTitleLayout, LinearLayout staticDatas) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.chartLayout = chartLayout;
    this.personalRecordsLayout = personalRecordsLayout;
    this.personalRecordsTitleLayout = personalRecordsTitleLayout;
    this.staticDatas = staticDatas;
  }

  @NonNull
  public static NewTripMileageStaticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, LayoutInflater uses the root only for layout
    // parameters. With attachToRoot true, the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTripMileageStaticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewTripMileageStaticLayoutBinding>inflateInternal(inflater, R.layout.new_trip_mileage_static_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NewTripMileageStaticLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTripMileageStaticLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates with no parent and no attachment, so the returned root gets no layout
    // parameters from a container until one adds it.
    return ViewDataBinding.<NewTripMileageStaticLayoutBinding>inflateInternal(inflater, R.layout.new_trip_mileage_static_layout, null, false, component);
  }

  public static NewTripMileageStaticLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewTripMileageStaticLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of creating a new tree. The cast is only valid
    // when the view really comes from new_trip_mileage_static_layout.
    return (NewTripMileageStaticLayoutBinding)bind(component, view, R.layout.new_trip_mileage_static_layout);
  }
}

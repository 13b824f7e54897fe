/*
 * Ties the trip_day_item layout to one TripDayRecordInfo.DetailBean. The static inflate and bind
 * factories build an instance for that layout, and the constructor stores the ten view references.
 * The bindable detail value lives here, while the concrete subclass's setTripDetailInfo stores it
 * and schedules a rebind. Callers reach the views through the public final fields once inflate or
 * bind has returned.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.trip.TripDayRecordInfo;
import com.renvenix.golo3.general.view.TypeFaceTextView;

public abstract class TripDayItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView end;

  @NonNull
  public final ImageView imgMark;

  @NonNull
  public final TypeFaceTextView lc;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView mileageTotal;

  @NonNull
  public final TextView sc;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView yh;

  /**
   * Returned by getTripDetailInfo; it stays null until a setTripDetailInfo call stores a bean.
   */
  @Bindable
  protected TripDayRecordInfo.DetailBean mTripDetailInfo;

  /**
   * _localFieldCount tells the base class how many observed fields to track. Each view argument is
   * stored as given, so the subclass must pass its views in exactly this parameter order.
   */
  protected TripDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView end, ImageView imgMark, TypeFaceTextView lc, ImageView logo,
      TextView mileageTotal, TextView sc, TextView start, TextView unit, TextView yh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.end = end;
    this.imgMark = imgMark;
    this.lc = lc;
    this.logo = logo;
    this.mileageTotal = mileageTotal;
    this.sc = sc;
    this.start = start;
    this.unit = unit;
    this.yh = yh;
  }

  public abstract void setTripDetailInfo(@Nullable TripDayRecordInfo.DetailBean tripDetailInfo);

  @Nullable
  public TripDayRecordInfo.DetailBean getTripDetailInfo() {
    return mTripDetailInfo;
  }

  /**
   * With attachToRoot true the inflated views are added to root; otherwise root only supplies
   * layout parameters. The default binding component is passed on to the overload below.
   */
  @NonNull
  public static TripDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the trip_day_item resource, so they all produce the same
    // view tree.
    return ViewDataBinding.<TripDayItemBinding>inflateInternal(inflater, R.layout.trip_day_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the component overload below.
   */
  @NonNull
  public static TripDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TripDayItemBinding>inflateInternal(inflater, R.layout.trip_day_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from trip_day_item instead of creating new views.
   */
  public static TripDayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripDayItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TripDayItemBinding)bind(component, view, R.layout.trip_day_item);
  }
}

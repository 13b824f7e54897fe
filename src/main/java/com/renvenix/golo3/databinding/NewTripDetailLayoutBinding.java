/*
 * Holds typed references to the id-bearing views of the trip detail layout. These include image
 * buttons, a scroll view, mileage and driving-time texts, plate and time labels, two data rows,
 * and six nested child-layout bindings. The static inflate and bind overloads without a component
 * pass the Data Binding default component to the deprecated overloads that take one. Those
 * overloads call ViewDataBinding with R.layout.new_trip_detail_layout. A concrete subclass locates
 * every view and nested binding and supplies them through the constructor. It also keeps the
 * nested bindings rebinding together with this one.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.view.TypeFaceTextView;
import com.renvenix.golo3.general.widget.KJScrollView;

public abstract class NewTripDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout baseInfoLayout;

  /**
   * A nested binding for an included layout, not a plain view. It keeps its own dirty state, so
   * the subclass invalidates, checks and executes it together with this binding. Five more fields
   * share this type.
   */
  @NonNull
  public final NewTripDetailChildIncludeLayoutBinding behaviorLayout;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final TextView carPlate;

  @NonNull
  public final ImageView cbMark;

  @NonNull
  public final ImageView center;

  /**
   * Typed as a plain View. Callers get only View methods here, like split.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TypeFaceTextView drivingTimeText;

  @NonNull
  public final NewTripDetailChildIncludeLayoutBinding heightLayout;

  @NonNull
  public final TypeFaceTextView mileageText;

  @NonNull
  public final NewTripDetailChildIncludeLayoutBinding nonstandardLayout;

  @NonNull
  public final NewTripDetailChildIncludeLayoutBinding oilLayout;

  @NonNull
  public final LinearLayout otherData1;

  @NonNull
  public final LinearLayout otherData2;

  @NonNull
  public final ImageView play;

  /**
   * Kept as the project's own scroll view type, so callers can use its members without a cast.
   */
  @NonNull
  public final KJScrollView scrollView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final NewTripDetailChildIncludeLayoutBinding speedLayout;

  @NonNull
  public final View split;

  @NonNull
  public final TextView time;

  @NonNull
  public final NewTripDetailChildIncludeLayoutBinding waterLayout;

  /**
   * Parameters follow the fields in alphabetical order, and the subclass passes array slots in
   * exactly this order. A slot placed in the wrong position would assign a view to the wrong
   * field, or fail its cast when the type differs.
   */
  protected NewTripDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RelativeLayout baseInfoLayout,
      NewTripDetailChildIncludeLayoutBinding behaviorLayout, LinearLayout bottom,
      LinearLayout bottomBtnLayout, TextView carPlate, ImageView cbMark, ImageView center,
      View divider, TypeFaceTextView drivingTimeText,
      NewTripDetailChildIncludeLayoutBinding heightLayout, TypeFaceTextView mileageText,
      NewTripDetailChildIncludeLayoutBinding nonstandardLayout,
      NewTripDetailChildIncludeLayoutBinding oilLayout, LinearLayout otherData1,
      LinearLayout otherData2, ImageView play, KJScrollView scrollView, ImageView share,
      NewTripDetailChildIncludeLayoutBinding speedLayout, View split, TextView time,
      NewTripDetailChildIncludeLayoutBinding waterLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.baseInfoLayout = baseInfoLayout;
    this.behaviorLayout = behaviorLayout;
    this.bottom = bottom;
    this.bottomBtnLayout = bottomBtnLayout;
    this.carPlate = carPlate;
    this.cbMark = cbMark;
    this.center = center;
    this.divider = divider;
    this.drivingTimeText = drivingTimeText;
    this.heightLayout = heightLayout;
    this.mileageText = mileageText;
    this.nonstandardLayout = nonstandardLayout;
    this.oilLayout = oilLayout;
    this.otherData1 = otherData1;
    this.otherData2 = otherData2;
    this.play = play;
    this.scrollView = scrollView;
    this.share = share;
    this.speedLayout = speedLayout;
    this.split = split;
    this.time = time;
    this.waterLayout = waterLayout;
  }

  @NonNull
  public static NewTripDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent. With a null parent it is
    // neither attached nor given parent layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTripDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passes the component unchanged. ViewDataBinding uses it for the layout id and returns the
    // matching binding.
    return ViewDataBinding.<NewTripDetailLayoutBinding>inflateInternal(inflater, R.layout.new_trip_detail_layout, parent, attachToParent, component);
  }

  @NonNull
  public static NewTripDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTripDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached, so the caller must add it to a hierarchy
    // before it is shown.
    return ViewDataBinding.<NewTripDetailLayoutBinding>inflateInternal(inflater, R.layout.new_trip_detail_layout, null, false, component);
  }

  public static NewTripDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewTripDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library resolving a binding for new_trip_detail_layout. The view
    // should therefore be that layout's root.
    return (NewTripDetailLayoutBinding)bind(component, view, R.layout.new_trip_detail_layout);
  }
}

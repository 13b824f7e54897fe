/*
 * Exposes the views of the new_trip_static_type_layout layout as typed final fields and offers the
 * ways to create such a binding. The inflate overloads build the view tree from
 * R.layout.new_trip_static_type_layout. The bind overloads wrap a view that already exists. Both
 * paths end in the data binding library, which constructs the concrete binding class and passes
 * the looked-up views to the protected constructor.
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

/**
 * Declares no bindable variables, so the binding only hands out view references and never pushes
 * data into them.
 */
public abstract class NewTripStaticTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final TypeFaceTextView mileage;

  @NonNull
  public final ImageView nextImg;

  @NonNull
  public final RelativeLayout personalRecordsLayout;

  @NonNull
  public final LinearLayout personalRecordsTitleLayout;

  @NonNull
  public final ImageView preImg;

  @NonNull
  public final LinearLayout staticDatas;

  /**
   * Each view is assigned once here, and all fields are final. The argument order must match the
   * order the concrete subclass uses when it casts its lookup array.
   */
  protected NewTripStaticTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chartLayout, LinearLayout contentLayout, RelativeLayout dateLayout,
      TextView dateText, ImageView imgTip, TypeFaceTextView mileage, ImageView nextImg,
      RelativeLayout personalRecordsLayout, LinearLayout personalRecordsTitleLayout,
      ImageView preImg, LinearLayout staticDatas) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartLayout = chartLayout;
    this.contentLayout = contentLayout;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.imgTip = imgTip;
    this.mileage = mileage;
    this.nextImg = nextImg;
    this.personalRecordsLayout = personalRecordsLayout;
    this.personalRecordsTitleLayout = personalRecordsTitleLayout;
    this.preImg = preImg;
    this.staticDatas = staticDatas;
  }

  @NonNull
  public static NewTripStaticTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload. When
    // attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewTripStaticTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (NewTripStaticTypeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_trip_static_type_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NewTripStaticTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the returned root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewTripStaticTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (NewTripStaticTypeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_trip_static_type_layout, null, false, bindingComponent);
  }

  public static NewTripStaticTypeLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component, and
    // casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewTripStaticTypeLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (NewTripStaticTypeLayoutBinding)bind(bindingComponent, view, R.layout.new_trip_static_type_layout);
  }
}

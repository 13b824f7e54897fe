/*
 * Holds typed references to the views of the new_car_info_activity layout, plus two nested
 * NewCarItemLayoutBinding objects for its included item layouts. Static factories either inflate
 * that layout or attach to a root that is already inflated. Each inflate and bind overload without
 * a component argument gets the default component from DataBindingUtil and forwards to the
 * overload that takes one, which hands off to ViewDataBinding. NewCarInfoActivityBindingImpl
 * supplies every reference once through the protected constructor, so the fields do not change
 * afterwards.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class NewCarInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout baseInfoLayout;

  @NonNull
  public final TextView carBrandText;

  @NonNull
  public final TextView carCommercialVinText;

  @NonNull
  public final TextView carEngineText;

  @NonNull
  public final TextView carPassengerVinText;

  @NonNull
  public final TextView carTypeText;

  @NonNull
  public final RelativeLayout commercialInfoLayout;

  @NonNull
  public final ImageView defaultCarImg;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final ImageView interesteImage;

  @NonNull
  public final ConstraintLayout interestsLayout;

  /**
   * Binding of one included item layout, with its own views, so they are reached through it, as in
   * otherLayout.titleText.
   */
  @NonNull
  public final NewCarItemLayoutBinding otherLayout;

  @NonNull
  public final RelativeLayout passengerInfoLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A second binding of the same item layout; settingLayout and otherLayout are separate instances
   * with separate views.
   */
  @NonNull
  public final NewCarItemLayoutBinding settingLayout;

  @NonNull
  public final TextView vehicleCarPlateText;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout. Several share a type, so an argument in the wrong place still compiles but wires the
   * wrong view. _localFieldCount tells the base class how many observed slots to reserve.
   */
  protected NewCarInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout baseInfoLayout, TextView carBrandText, TextView carCommercialVinText,
      TextView carEngineText, TextView carPassengerVinText, TextView carTypeText,
      RelativeLayout commercialInfoLayout, ImageView defaultCarImg, LinearLayout defaultLayout,
      RelativeLayout infoLayout, ImageView interesteImage, ConstraintLayout interestsLayout,
      NewCarItemLayoutBinding otherLayout, RelativeLayout passengerInfoLayout, ScrollView scrollView,
      NewCarItemLayoutBinding settingLayout, TextView vehicleCarPlateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseInfoLayout = baseInfoLayout;
    this.carBrandText = carBrandText;
    this.carCommercialVinText = carCommercialVinText;
    this.carEngineText = carEngineText;
    this.carPassengerVinText = carPassengerVinText;
    this.carTypeText = carTypeText;
    this.commercialInfoLayout = commercialInfoLayout;
    this.defaultCarImg = defaultCarImg;
    this.defaultLayout = defaultLayout;
    this.infoLayout = infoLayout;
    this.interesteImage = interesteImage;
    this.interestsLayout = interestsLayout;
    this.otherLayout = otherLayout;
    this.passengerInfoLayout = passengerInfoLayout;
    this.scrollView = scrollView;
    this.settingLayout = settingLayout;
    this.vehicleCarPlateText = vehicleCarPlateText;
  }

  @NonNull
  public static NewCarInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so inflation ignores the root's layout
    // attributes from the XML.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewCarInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewCarInfoActivityBinding>inflateInternal(inflater, R.layout.new_car_info_activity, null, false, component);
  }

  @NonNull
  public static NewCarInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the root's layout attributes are resolved against it, and attachToRoot true
    // also adds the root to that parent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewCarInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewCarInfoActivityBinding>inflateInternal(inflater, R.layout.new_car_info_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NewCarInfoActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from new_car_info_activity instead of inflating a new tree;
    // the view should be that layout's root.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewCarInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build, and the result is cast to this
    // type.
    return (NewCarInfoActivityBinding)bind(component, view, R.layout.new_car_info_activity);
  }
}

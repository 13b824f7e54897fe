/*
 * Holds typed references to the views of the new_car_landscape_layout layout: text views, image
 * views, containers and two MyProgressView instances. Static factories either inflate that layout
 * or attach to a root that is already inflated. A concrete subclass assigns every field once
 * through the protected constructor, so the references stay fixed for the life of the binding.
 * Overloads without a component argument use DataBindingUtil's default component and forward to
 * the deprecated overloads that take one, which hand off to ViewDataBinding.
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
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.view.MyProgressView;

public abstract class NewCarLandscapeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView airInflowTemp;

  @NonNull
  public final TextView altitude;

  @NonNull
  public final TextView amountOfOil;

  @NonNull
  public final TextView direction;

  @NonNull
  public final TextView drivingManifoldPressure;

  /**
   * A TextView rather than a Button, so any click handling is attached to it as a plain view.
   */
  @NonNull
  public final TextView exitBtn;

  @NonNull
  public final ImageView hud;

  /**
   * A separate ImageView from hud; changing one does not affect the other.
   */
  @NonNull
  public final ImageView huds;

  /**
   * Distinct from newCarMainBattery; both are ImageViews and each must be updated on its own.
   */
  @NonNull
  public final ImageView icBattery;

  @NonNull
  public final ImageView icBlue;

  @NonNull
  public final ImageView icSound;

  @NonNull
  public final ImageView icTmps;

  @NonNull
  public final ImageView icWifi;

  @NonNull
  public final TextView idleSpeedRadioTv;

  @NonNull
  public final TextView instantaneousFuelCosumpatiomTv;

  /**
   * A container view; hiding it also hides whatever it holds.
   */
  @NonNull
  public final RelativeLayout landscapeDexcription;

  @NonNull
  public final ImageView landscapeDexcriptionExit;

  /**
   * Typed as RelativeLayout, so LinearLayout-only calls such as setOrientation are not available
   * on it.
   */
  @NonNull
  public final RelativeLayout linearDashBoard;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as LinearLayout, like llState and linearLayout.
   */
  @NonNull
  public final LinearLayout llCen;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView moncarremainoilvalue;

  /**
   * A separate TextView from moncarremainoilvalue; each must be set on its own.
   */
  @NonNull
  public final TextView moncarremainoilvalue1;

  /**
   * Custom MyProgressView from the app's general.view package; the binding only holds the
   * reference and calls none of its methods.
   */
  @NonNull
  public final MyProgressView myProgress1;

  /**
   * A second MyProgressView instance, independent of myProgress1.
   */
  @NonNull
  public final MyProgressView myProgress2;

  @NonNull
  public final ImageView newCarMainAbs;

  @NonNull
  public final ImageView newCarMainAircondition;

  @NonNull
  public final ImageView newCarMainBattery;

  @NonNull
  public final ImageView newCarMainCarend;

  /**
   * A TextView among mostly ImageView newCarMain fields, like newCarMainN, newCarMainP and
   * newCarMainR, so it takes text rather than a drawable.
   */
  @NonNull
  public final TextView newCarMainD;

  @NonNull
  public final ImageView newCarMainDangerlight;

  @NonNull
  public final ImageView newCarMainEcm;

  @NonNull
  public final ImageView newCarMainFarlight;

  @NonNull
  public final ImageView newCarMainKey;

  @NonNull
  public final ImageView newCarMainLeftWindow;

  @NonNull
  public final ImageView newCarMainLeftdoorBack;

  @NonNull
  public final ImageView newCarMainLeftdoorFront;

  @NonNull
  public final ImageView newCarMainLeftlight;

  @NonNull
  public final ImageView newCarMainLittlelight;

  @NonNull
  public final TextView newCarMainN;

  @NonNull
  public final ImageView newCarMainNearlight;

  @NonNull
  public final ImageView newCarMainOil;

  @NonNull
  public final TextView newCarMainP;

  @NonNull
  public final ImageView newCarMainParking;

  @NonNull
  public final TextView newCarMainR;

  @NonNull
  public final ImageView newCarMainRemaining;

  @NonNull
  public final ImageView newCarMainRightWindow;

  @NonNull
  public final ImageView newCarMainRightdoorBack;

  @NonNull
  public final ImageView newCarMainRightdoorFront;

  @NonNull
  public final ImageView newCarMainRightlight;

  @NonNull
  public final ImageView newCarMainSafe;

  @NonNull
  public final ImageView newCarMainSkylight;

  @NonNull
  public final ImageView newCarMainSrs;

  @NonNull
  public final ImageView newCarMainStopcar;

  @NonNull
  public final ImageView newCarMainStoplight;

  /**
   * A TextView, as are the other Tv-named newCarMain fields, so values shown in it are set as
   * text.
   */
  @NonNull
  public final TextView newCarMainTvcarspeed;

  @NonNull
  public final TextView newCarMainTvmonenginespeed;

  @NonNull
  public final TextView newCarMainTvtotalmileage;

  @NonNull
  public final ImageView newCarMainWiper;

  @NonNull
  public final ImageView newCarMainWulight;

  @NonNull
  public final ImageView sharpSlowdownImage;

  @NonNull
  public final ImageView sharpTurnImage;

  @NonNull
  public final ImageView speedImage;

  @NonNull
  public final TextView theTravelMileage;

  @NonNull
  public final TextView theTravelTime;

  @NonNull
  public final ImageView urgentToAccelerateImage;

  @NonNull
  public final TextView voltageTv;

  @NonNull
  public final TextView waterTemperatureTv;

  /**
   * An ImageView, separate from waterTemperatureTv, which is the TextView.
   */
  @NonNull
  public final ImageView waterTenperature;

  /**
   * Parameters follow the alphabetical order of the field names. Many share the TextView or
   * ImageView type, so an argument passed out of place compiles and quietly binds the wrong view.
   * _localFieldCount sets how many observed slots the base class reserves.
   */
  protected NewCarLandscapeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView airInflowTemp, TextView altitude, TextView amountOfOil,
      TextView direction, TextView drivingManifoldPressure, TextView exitBtn, ImageView hud,
      ImageView huds, ImageView icBattery, ImageView icBlue, ImageView icSound, ImageView icTmps,
      ImageView icWifi, TextView idleSpeedRadioTv, TextView instantaneousFuelCosumpatiomTv,
      RelativeLayout landscapeDexcription, ImageView landscapeDexcriptionExit,
      RelativeLayout linearDashBoard, LinearLayout linearLayout, LinearLayout llCen,
      LinearLayout llState, TextView moncarremainoilvalue, TextView moncarremainoilvalue1,
      MyProgressView myProgress1, MyProgressView myProgress2, ImageView newCarMainAbs,
      ImageView newCarMainAircondition, ImageView newCarMainBattery, ImageView newCarMainCarend,
      TextView newCarMainD, ImageView newCarMainDangerlight, ImageView newCarMainEcm,
      ImageView newCarMainFarlight, ImageView newCarMainKey, ImageView newCarMainLeftWindow,
      ImageView newCarMainLeftdoorBack, ImageView newCarMainLeftdoorFront,
      ImageView newCarMainLeftlight, ImageView newCarMainLittlelight, TextView newCarMainN,
      ImageView newCarMainNearlight, ImageView newCarMainOil, TextView newCarMainP,
      ImageView newCarMainParking, TextView newCarMainR, ImageView newCarMainRemaining,
      ImageView newCarMainRightWindow, ImageView newCarMainRightdoorBack,
      ImageView newCarMainRightdoorFront, ImageView newCarMainRightlight, ImageView newCarMainSafe,
      ImageView newCarMainSkylight, ImageView newCarMainSrs, ImageView newCarMainStopcar,
      ImageView newCarMainStoplight, TextView newCarMainTvcarspeed,
      TextView newCarMainTvmonenginespeed, TextView newCarMainTvtotalmileage,
      ImageView newCarMainWiper, ImageView newCarMainWulight, ImageView sharpSlowdownImage,
      ImageView sharpTurnImage, ImageView speedImage, TextView theTravelMileage,
      TextView theTravelTime, ImageView urgentToAccelerateImage, TextView voltageTv,
      TextView waterTemperatureTv, ImageView waterTenperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airInflowTemp = airInflowTemp;
    this.altitude = altitude;
    this.amountOfOil = amountOfOil;
    this.direction = direction;
    this.drivingManifoldPressure = drivingManifoldPressure;
    this.exitBtn = exitBtn;
    this.hud = hud;
    this.huds = huds;
    this.icBattery = icBattery;
    this.icBlue = icBlue;
    this.icSound = icSound;
    this.icTmps = icTmps;
    this.icWifi = icWifi;
    this.idleSpeedRadioTv = idleSpeedRadioTv;
    this.instantaneousFuelCosumpatiomTv = instantaneousFuelCosumpatiomTv;
    this.landscapeDexcription = landscapeDexcription;
    this.landscapeDexcriptionExit = landscapeDexcriptionExit;
    this.linearDashBoard = linearDashBoard;
    this.linearLayout = linearLayout;
    this.llCen = llCen;
    this.llState = llState;
    this.moncarremainoilvalue = moncarremainoilvalue;
    this.moncarremainoilvalue1 = moncarremainoilvalue1;
    this.myProgress1 = myProgress1;
    this.myProgress2 = myProgress2;
    this.newCarMainAbs = newCarMainAbs;
    this.newCarMainAircondition = newCarMainAircondition;
    this.newCarMainBattery = newCarMainBattery;
    this.newCarMainCarend = newCarMainCarend;
    this.newCarMainD = newCarMainD;
    this.newCarMainDangerlight = newCarMainDangerlight;
    this.newCarMainEcm = newCarMainEcm;
    this.newCarMainFarlight = newCarMainFarlight;
    this.newCarMainKey = newCarMainKey;
    this.newCarMainLeftWindow = newCarMainLeftWindow;
    this.newCarMainLeftdoorBack = newCarMainLeftdoorBack;
    this.newCarMainLeftdoorFront = newCarMainLeftdoorFront;
    this.newCarMainLeftlight = newCarMainLeftlight;
    this.newCarMainLittlelight = newCarMainLittlelight;
    this.newCarMainN = newCarMainN;
    this.newCarMainNearlight = newCarMainNearlight;
    this.newCarMainOil = newCarMainOil;
    this.newCarMainP = newCarMainP;
    this.newCarMainParking = newCarMainParking;
    this.newCarMainR = newCarMainR;
    this.newCarMainRemaining = newCarMainRemaining;
    this.newCarMainRightWindow = newCarMainRightWindow;
    this.newCarMainRightdoorBack = newCarMainRightdoorBack;
    this.newCarMainRightdoorFront = newCarMainRightdoorFront;
    this.newCarMainRightlight = newCarMainRightlight;
    this.newCarMainSafe = newCarMainSafe;
    this.newCarMainSkylight = newCarMainSkylight;
    this.newCarMainSrs = newCarMainSrs;
    this.newCarMainStopcar = newCarMainStopcar;
    this.newCarMainStoplight = newCarMainStoplight;
    this.newCarMainTvcarspeed = newCarMainTvcarspeed;
    this.newCarMainTvmonenginespeed = newCarMainTvmonenginespeed;
    this.newCarMainTvtotalmileage = newCarMainTvtotalmileage;
    this.newCarMainWiper = newCarMainWiper;
    this.newCarMainWulight = newCarMainWulight;
    this.sharpSlowdownImage = sharpSlowdownImage;
    this.sharpTurnImage = sharpTurnImage;
    this.speedImage = speedImage;
    this.theTravelMileage = theTravelMileage;
    this.theTravelTime = theTravelTime;
    this.urgentToAccelerateImage = urgentToAccelerateImage;
    this.voltageTv = voltageTv;
    this.waterTemperatureTv = waterTemperatureTv;
    this.waterTenperature = waterTenperature;
  }

  @NonNull
  public static NewCarLandscapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and forwards to the two-argument overload.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewCarLandscapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so inflation ignores the root's layout attributes from the
    // XML.
    return ViewDataBinding.<NewCarLandscapeLayoutBinding>inflateInternal(inflater, R.layout.new_car_landscape_layout, null, false, component);
  }

  @NonNull
  public static NewCarLandscapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the root's layout attributes are resolved against it, and attachToRoot true
    // also adds the root to that parent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewCarLandscapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewCarLandscapeLayoutBinding>inflateInternal(inflater, R.layout.new_car_landscape_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NewCarLandscapeLayoutBinding bind(@NonNull View view) {
    // Attaches to a view inflated elsewhere instead of inflating a new tree; the view should be
    // the root of new_car_landscape_layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewCarLandscapeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, and the result is cast to this type.
    return (NewCarLandscapeLayoutBinding)bind(component, view, R.layout.new_car_landscape_layout);
  }
}

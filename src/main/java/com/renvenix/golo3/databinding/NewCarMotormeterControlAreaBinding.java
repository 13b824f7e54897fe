/*
 * Declares the typed handle for the motor-meter control layout: one public final field per view
 * with an id, each set once through the protected constructor, plus static factories. The inflate
 * overloads load R.layout.new_car_motormeter_control_area through ViewDataBinding.inflateInternal,
 * while bind wraps a view tree that has already been inflated. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated Object-typed ones. A subclass
 * locates the views and passes them to the constructor, after which callers use these fields
 * instead of findViewById.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.view.MyProgressView;

/**
 * Abstract because it only holds view references; finding the views and running bindings falls to
 * a subclass such as NewCarMotormeterControlAreaBindingImpl.
 */
public abstract class NewCarMotormeterControlAreaBinding extends ViewDataBinding {
  /**
   * Declared as RelativeLayout, so the layout must keep a RelativeLayout under this id or the
   * subclass cast fails.
   */
  @NonNull
  public final RelativeLayout linearDashBoard;

  @NonNull
  public final TextView moncarremainoilvalue;

  /**
   * A separate TextView with its own id, distinct from moncarremainoilvalue above; the two are set
   * independently.
   */
  @NonNull
  public final TextView moncarremainoilvalue1;

  @NonNull
  public final TextView moncartemperaturevalue;

  @NonNull
  public final TextView moncarvoltagevalues;

  /**
   * Both progress fields use the app's MyProgressView class, so replacing that view class in the
   * layout means changing these types as well.
   */
  @NonNull
  public final MyProgressView myProgress1;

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
   * The P, R, N and D gear entries are TextViews, while most indicator entries are ImageViews, so
   * callers set text on the gear entries and images on the others.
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

  /**
   * Only one window field exists per side, unlike the separate front and back door fields.
   */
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

  /**
   * A RelativeLayout container, typed this way, among the image indicators.
   */
  @NonNull
  public final RelativeLayout newCarMainMiddle;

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
   * The speed, engine-speed and total-mileage readouts are TextViews that callers fill directly,
   * since no expressions bind them.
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

  /**
   * An ImageView, not a TextView; the temperature text sits in moncartemperaturevalue.
   */
  @NonNull
  public final ImageView waterTenperature;

  /**
   * The parameters follow field-name order and are stored exactly as given. _localFieldCount tells
   * ViewDataBinding how many observable fields to track, and the subclass passes 0.
   */
  protected NewCarMotormeterControlAreaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout linearDashBoard, TextView moncarremainoilvalue,
      TextView moncarremainoilvalue1, TextView moncartemperaturevalue,
      TextView moncarvoltagevalues, MyProgressView myProgress1, MyProgressView myProgress2,
      ImageView newCarMainAbs, ImageView newCarMainAircondition, ImageView newCarMainBattery,
      ImageView newCarMainCarend, TextView newCarMainD, ImageView newCarMainDangerlight,
      ImageView newCarMainEcm, ImageView newCarMainFarlight, ImageView newCarMainKey,
      ImageView newCarMainLeftWindow, ImageView newCarMainLeftdoorBack,
      ImageView newCarMainLeftdoorFront, ImageView newCarMainLeftlight,
      ImageView newCarMainLittlelight, RelativeLayout newCarMainMiddle, TextView newCarMainN,
      ImageView newCarMainNearlight, ImageView newCarMainOil, TextView newCarMainP,
      ImageView newCarMainParking, TextView newCarMainR, ImageView newCarMainRemaining,
      ImageView newCarMainRightWindow, ImageView newCarMainRightdoorBack,
      ImageView newCarMainRightdoorFront, ImageView newCarMainRightlight, ImageView newCarMainSafe,
      ImageView newCarMainSkylight, ImageView newCarMainSrs, ImageView newCarMainStopcar,
      ImageView newCarMainStoplight, TextView newCarMainTvcarspeed,
      TextView newCarMainTvmonenginespeed, TextView newCarMainTvtotalmileage,
      ImageView newCarMainWiper, ImageView newCarMainWulight, ImageView waterTenperature) {
    super(_bindingComponent, _root, _localFieldCount);
    // No null checks are made here, so each field holds whatever reference the subclass passed for
    // it.
    this.linearDashBoard = linearDashBoard;
    this.moncarremainoilvalue = moncarremainoilvalue;
    this.moncarremainoilvalue1 = moncarremainoilvalue1;
    this.moncartemperaturevalue = moncartemperaturevalue;
    this.moncarvoltagevalues = moncarvoltagevalues;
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
    this.newCarMainMiddle = newCarMainMiddle;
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
    this.waterTenperature = waterTenperature;
  }

  @NonNull
  public static NewCarMotormeterControlAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static NewCarMotormeterControlAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the returned root has no parent and no layout
    // params derived from one.
    return ViewDataBinding.<NewCarMotormeterControlAreaBinding>inflateInternal(inflater, R.layout.new_car_motormeter_control_area, null, false, component);
  }

  @NonNull
  public static NewCarMotormeterControlAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the parentless overload, but keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static NewCarMotormeterControlAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, and the binding still wraps the
    // layout's own root view.
    return ViewDataBinding.<NewCarMotormeterControlAreaBinding>inflateInternal(inflater, R.layout.new_car_motormeter_control_area, root, attachToRoot, component);
  }

  public static NewCarMotormeterControlAreaBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static NewCarMotormeterControlAreaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding keyed by this layout id and casts the result to this class.
    return (NewCarMotormeterControlAreaBinding)bind(component, view, R.layout.new_car_motormeter_control_area);
  }
}

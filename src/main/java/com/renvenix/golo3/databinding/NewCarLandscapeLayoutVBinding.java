/*
 * Holds typed references to the views of the layout new_car_landscape_layout_v and offers the
 * static entry points that create a binding or attach one to a view. The inflate and bind methods
 * pass that layout's resource id to the ViewDataBinding helpers, which build the matching concrete
 * binding. That binding's constructor finds each view and calls the protected constructor here,
 * which stores every view in a final field. From then on, callers read and update the views
 * directly through these fields; nothing in this class writes to a view.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.velneria.view.panelview.PanelView;

/**
 * Abstract because it only declares the view fields and the entry points; the view lookup and any
 * rebind passes belong to a concrete subclass.
 */
public abstract class NewCarLandscapeLayoutVBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hud;

  /**
   * Each field name is the camel-cased form of a view id in new_car_landscape_layout_v, so
   * renaming an id in the layout also renames the field and breaks any code that reads the old
   * name.
   */
  @NonNull
  public final ImageView huds;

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
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgCheckMap;

  @NonNull
  public final ImageView imgHp;

  /**
   * Typed as LinearLayout, so the value passed in must already be a LinearLayout; a view of
   * another type is rejected by the cast before it reaches this constructor.
   */
  @NonNull
  public final LinearLayout llFuel;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final LinearLayout llPanel;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView moncarremainoilvalue;

  /**
   * Both myProgress fields hold a PanelView, a custom view class rather than a platform widget, so
   * callers use that class's own methods instead of TextView or ImageView methods.
   */
  @NonNull
  public final PanelView myProgress1;

  @NonNull
  public final PanelView myProgress2;

  @NonNull
  public final ImageView newCarMainAbs;

  @NonNull
  public final ImageView newCarMainAircondition;

  @NonNull
  public final ImageView newCarMainBattery;

  @NonNull
  public final ImageView newCarMainCarend;

  /**
   * Unlike most newCarMain fields, newCarMainD, newCarMainN, newCarMainP and newCarMainR are
   * TextView, so callers change their text or text style rather than an image.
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
  public final ImageView newCarMainLeftWindowBack;

  @NonNull
  public final ImageView newCarMainLeftWindowFront;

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
  public final ImageView newCarMainRightWindowBack;

  @NonNull
  public final ImageView newCarMainRightWindowFront;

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

  @NonNull
  public final TextView newCarMainTvtotalmileage;

  @NonNull
  public final ImageView newCarMainWiper;

  @NonNull
  public final ImageView newCarMainWulight;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvAltitudeHint;

  @NonNull
  public final TextView tvAltitudeUnit;

  @NonNull
  public final TextView tvAverageOil;

  @NonNull
  public final TextView tvAverageOilTitle;

  @NonNull
  public final TextView tvAverageSpeed;

  @NonNull
  public final TextView tvAverageSpeedTitle;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvInstantOil;

  @NonNull
  public final TextView tvInstantOilUnit;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvMileageHint;

  @NonNull
  public final TextView tvMileageUnit;

  @NonNull
  public final TextView tvOil;

  @NonNull
  public final TextView tvOilHint;

  @NonNull
  public final TextView tvOilUnit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeHint;

  @NonNull
  public final TextView tvTimeUnit;

  @NonNull
  public final TextView tvTotalLcTitle;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final View vCenterLine;

  @NonNull
  public final TextView voltageTv;

  @NonNull
  public final TextView waterTemperatureTv;

  @NonNull
  public final ImageView waterTenperature;

  /**
   * Protected, so only a subclass can call it. It takes the binding component, the root view and
   * the count of observable fields, followed by one view per field in the same order as the field
   * declarations. Adding a field therefore means adding a parameter at the matching position and
   * updating the subclass's call.
   */
  protected NewCarLandscapeLayoutVBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hud, ImageView huds, ImageView icBattery, ImageView icBlue, ImageView icSound,
      ImageView icTmps, ImageView icWifi, ImageView imgCar, ImageView imgCheckMap,
      ImageView imgHp, LinearLayout llFuel, LinearLayout llIcon, LinearLayout llPanel,
      LinearLayout llState, TextView moncarremainoilvalue, PanelView myProgress1,
      PanelView myProgress2, ImageView newCarMainAbs, ImageView newCarMainAircondition,
      ImageView newCarMainBattery, ImageView newCarMainCarend, TextView newCarMainD,
      ImageView newCarMainDangerlight, ImageView newCarMainEcm, ImageView newCarMainFarlight,
      ImageView newCarMainKey, ImageView newCarMainLeftWindowBack,
      ImageView newCarMainLeftWindowFront, ImageView newCarMainLeftdoorBack,
      ImageView newCarMainLeftdoorFront, ImageView newCarMainLeftlight,
      ImageView newCarMainLittlelight, TextView newCarMainN, ImageView newCarMainNearlight,
      ImageView newCarMainOil, TextView newCarMainP, ImageView newCarMainParking,
      TextView newCarMainR, ImageView newCarMainRemaining, ImageView newCarMainRightWindowBack,
      ImageView newCarMainRightWindowFront, ImageView newCarMainRightdoorBack,
      ImageView newCarMainRightdoorFront, ImageView newCarMainRightlight, ImageView newCarMainSafe,
      ImageView newCarMainSkylight, ImageView newCarMainSrs, ImageView newCarMainStopcar,
      ImageView newCarMainStoplight, TextView newCarMainTvtotalmileage, ImageView newCarMainWiper,
      ImageView newCarMainWulight, TextView tvAltitude, TextView tvAltitudeHint,
      TextView tvAltitudeUnit, TextView tvAverageOil, TextView tvAverageOilTitle,
      TextView tvAverageSpeed, TextView tvAverageSpeedTitle, TextView tvCost,
      TextView tvDirection, TextView tvInstantOil, TextView tvInstantOilUnit, TextView tvMileage,
      TextView tvMileageHint, TextView tvMileageUnit, TextView tvOil, TextView tvOilHint,
      TextView tvOilUnit, TextView tvTime, TextView tvTimeHint, TextView tvTimeUnit,
      TextView tvTotalLcTitle, View vCenterLine, TextView voltageTv, TextView waterTemperatureTv,
      ImageView waterTenperature) {
    // The superclass must be initialised first; it uses the field count passed here to size its
    // table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain assignments: each field keeps the exact view instance passed in, so the
    // binding and the inflated hierarchy share the same view objects.
    this.hud = hud;
    this.huds = huds;
    this.icBattery = icBattery;
    this.icBlue = icBlue;
    this.icSound = icSound;
    this.icTmps = icTmps;
    this.icWifi = icWifi;
    this.imgCar = imgCar;
    this.imgCheckMap = imgCheckMap;
    this.imgHp = imgHp;
    this.llFuel = llFuel;
    this.llIcon = llIcon;
    this.llPanel = llPanel;
    this.llState = llState;
    this.moncarremainoilvalue = moncarremainoilvalue;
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
    this.newCarMainLeftWindowBack = newCarMainLeftWindowBack;
    this.newCarMainLeftWindowFront = newCarMainLeftWindowFront;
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
    this.newCarMainRightWindowBack = newCarMainRightWindowBack;
    this.newCarMainRightWindowFront = newCarMainRightWindowFront;
    this.newCarMainRightdoorBack = newCarMainRightdoorBack;
    this.newCarMainRightdoorFront = newCarMainRightdoorFront;
    this.newCarMainRightlight = newCarMainRightlight;
    this.newCarMainSafe = newCarMainSafe;
    this.newCarMainSkylight = newCarMainSkylight;
    this.newCarMainSrs = newCarMainSrs;
    this.newCarMainStopcar = newCarMainStopcar;
    this.newCarMainStoplight = newCarMainStoplight;
    this.newCarMainTvtotalmileage = newCarMainTvtotalmileage;
    this.newCarMainWiper = newCarMainWiper;
    this.newCarMainWulight = newCarMainWulight;
    this.tvAltitude = tvAltitude;
    this.tvAltitudeHint = tvAltitudeHint;
    this.tvAltitudeUnit = tvAltitudeUnit;
    this.tvAverageOil = tvAverageOil;
    this.tvAverageOilTitle = tvAverageOilTitle;
    this.tvAverageSpeed = tvAverageSpeed;
    this.tvAverageSpeedTitle = tvAverageSpeedTitle;
    this.tvCost = tvCost;
    this.tvDirection = tvDirection;
    this.tvInstantOil = tvInstantOil;
    this.tvInstantOilUnit = tvInstantOilUnit;
    this.tvMileage = tvMileage;
    this.tvMileageHint = tvMileageHint;
    this.tvMileageUnit = tvMileageUnit;
    this.tvOil = tvOil;
    this.tvOilHint = tvOilHint;
    this.tvOilUnit = tvOilUnit;
    this.tvTime = tvTime;
    this.tvTimeHint = tvTimeHint;
    this.tvTimeUnit = tvTimeUnit;
    this.tvTotalLcTitle = tvTotalLcTitle;
    this.vCenterLine = vCenterLine;
    this.voltageTv = voltageTv;
    this.waterTemperatureTv = waterTemperatureTv;
    this.waterTenperature = waterTenperature;
  }

  /**
   * Uses the process-wide default component, which stays null unless the app has set one with
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static NewCarLandscapeLayoutVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other inflate methods whenever possible.
   */
  @Deprecated
  @NonNull
  public static NewCarLandscapeLayoutVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes inflateInternal inflate new_car_landscape_layout_v and return its
    // binding. With attachToRoot true the new hierarchy is added to root; with false, root only
    // supplies the layout parameters. The cast holds because the binding for that layout is a
    // subclass of this class.
    return (NewCarLandscapeLayoutVBinding)inflateInternal(inflater, R.layout.new_car_landscape_layout_v, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root gets no layout parameters from a parent until it
   * is added to a container.
   */
  @NonNull
  public static NewCarLandscapeLayoutVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other inflate methods whenever possible.
   */
  @Deprecated
  @NonNull
  public static NewCarLandscapeLayoutVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the deprecated four-argument form with root set to null and attachToRoot set to
    // false.
    return (NewCarLandscapeLayoutVBinding)inflateInternal(inflater, R.layout.new_car_landscape_layout_v, null, false, component);
  }

  /**
   * Attaches a binding to a view that is already inflated instead of inflating a new one; the view
   * is expected to be the root of new_car_landscape_layout_v.
   */
  @NonNull
  public static NewCarLandscapeLayoutVBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other bind methods whenever possible.
   */
  @Deprecated
  @NonNull
  public static NewCarLandscapeLayoutVBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind takes the component before the view, the reverse of this method's
    // own parameter order, and the layout id tells the lookup which binding class to build.
    return (NewCarLandscapeLayoutVBinding)bind(component, view, R.layout.new_car_landscape_layout_v);
  }
}

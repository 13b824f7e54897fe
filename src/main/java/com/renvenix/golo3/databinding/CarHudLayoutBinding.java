/*
 * Exposes the views of the car_hud_layout resource as final, typed fields and provides static
 * factories that produce an instance. inflate builds the tree from the layout, while bind wraps a
 * tree that already exists. Both paths pass the layout id to ViewDataBinding, which constructs the
 * concrete subclass; that subclass then calls the protected constructor with every view in a fixed
 * order. The 53 views are twenty-five TextView and ImageView pairs, where the image name adds Img,
 * plus one unpaired ImageView and two LinearLayouts.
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

public abstract class CarHudLayoutBinding extends ViewDataBinding {
  /**
   * direction and directionImg come from slots 7 and 8 of the subclass's mapped array. Every
   * TextView here has such an Img companion, but this class only stores the two views and links
   * nothing between their contents.
   */
  @NonNull
  public final TextView direction;

  @NonNull
  public final ImageView directionImg;

  /**
   * haiba, haibaText and haibaUnit form a group of three, each with its own Img companion. The
   * instantaneous fuel, engine speed, travel mileage, voltage and water temperature fields follow
   * the same pattern of a base field plus Text and Unit forms.
   */
  @NonNull
  public final TextView haiba;

  @NonNull
  public final ImageView haibaImg;

  @NonNull
  public final TextView haibaText;

  @NonNull
  public final ImageView haibaTextImg;

  @NonNull
  public final TextView haibaUnit;

  @NonNull
  public final ImageView haibaUnitImg;

  /**
   * hudPower is the only ImageView with no TextView of the same stem, and it fills slot 15.
   */
  @NonNull
  public final ImageView hudPower;

  @NonNull
  public final TextView instantaneousFuelCosumpatiomTv;

  @NonNull
  public final ImageView instantaneousFuelCosumpatiomTvImg;

  @NonNull
  public final TextView instantaneousFuelCosumpatiomTvText;

  @NonNull
  public final ImageView instantaneousFuelCosumpatiomTvTextImg;

  @NonNull
  public final TextView instantaneousFuelCosumpatiomUnit;

  @NonNull
  public final ImageView instantaneousFuelCosumpatiomUnitImg;

  /**
   * left and right are the only container fields; the subclass reads them from slots 16 and 35.
   */
  @NonNull
  public final LinearLayout left;

  /**
   * monaddtimeminunit stands alone rather than in a base, Text and Unit group; it fills slot 21,
   * right after the time pair at 19 and 20.
   */
  @NonNull
  public final TextView monaddtimeminunit;

  @NonNull
  public final ImageView monaddtimeminunitImg;

  /**
   * There is no field named speed. newCarMainTvcarspeed sits at slot 11, between speedUnit at 9
   * and speedText at 13, while the engine speed group keeps its newCarMainTv prefix on all three
   * of its members.
   */
  @NonNull
  public final TextView newCarMainTvcarspeed;

  @NonNull
  public final ImageView newCarMainTvcarspeedImg;

  @NonNull
  public final TextView newCarMainTvmonenginespeed;

  @NonNull
  public final ImageView newCarMainTvmonenginespeedImg;

  @NonNull
  public final TextView newCarMainTvmonenginespeedText;

  @NonNull
  public final ImageView newCarMainTvmonenginespeedTextImg;

  @NonNull
  public final TextView newCarMainTvmonenginespeedUnit;

  @NonNull
  public final ImageView newCarMainTvmonenginespeedUnitImg;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final ImageView speedTextImg;

  @NonNull
  public final TextView speedUnit;

  @NonNull
  public final ImageView speedUnitImg;

  @NonNull
  public final TextView theTravelMileage;

  @NonNull
  public final ImageView theTravelMileageImg;

  @NonNull
  public final TextView theTravelMileageText;

  @NonNull
  public final ImageView theTravelMileageTextImg;

  @NonNull
  public final TextView theTravelMileageUnit;

  @NonNull
  public final ImageView theTravelMileageUnitImg;

  /**
   * time has a Text companion but no Unit field, unlike the three-part groups.
   */
  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView timeImg;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView timeTextImg;

  @NonNull
  public final TextView voltageTv;

  @NonNull
  public final ImageView voltageTvImg;

  @NonNull
  public final TextView voltageTvText;

  @NonNull
  public final ImageView voltageTvTextImg;

  @NonNull
  public final TextView voltageTvUnit;

  @NonNull
  public final ImageView voltageTvUnitImg;

  @NonNull
  public final TextView waterTemperatureTv;

  @NonNull
  public final ImageView waterTemperatureTvImg;

  @NonNull
  public final TextView waterTemperatureTvText;

  @NonNull
  public final ImageView waterTemperatureTvTextImg;

  @NonNull
  public final TextView waterTemperatureTvUnit;

  @NonNull
  public final ImageView waterTemperatureTvUnitImg;

  /**
   * Stores each view argument unchanged in the field of the same name and passes _localFieldCount
   * to the base class as the number of observable fields it tracks. The 53 view parameters are
   * matched only by position, so callers must keep this exact order. Two TextView or two ImageView
   * arguments swapped by mistake still compile and silently point the fields at the wrong views.
   */
  protected CarHudLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView direction, ImageView directionImg, TextView haiba, ImageView haibaImg,
      TextView haibaText, ImageView haibaTextImg, TextView haibaUnit, ImageView haibaUnitImg,
      ImageView hudPower, TextView instantaneousFuelCosumpatiomTv,
      ImageView instantaneousFuelCosumpatiomTvImg, TextView instantaneousFuelCosumpatiomTvText,
      ImageView instantaneousFuelCosumpatiomTvTextImg, TextView instantaneousFuelCosumpatiomUnit,
      ImageView instantaneousFuelCosumpatiomUnitImg, LinearLayout left, TextView monaddtimeminunit,
      ImageView monaddtimeminunitImg, TextView newCarMainTvcarspeed,
      ImageView newCarMainTvcarspeedImg, TextView newCarMainTvmonenginespeed,
      ImageView newCarMainTvmonenginespeedImg, TextView newCarMainTvmonenginespeedText,
      ImageView newCarMainTvmonenginespeedTextImg, TextView newCarMainTvmonenginespeedUnit,
      ImageView newCarMainTvmonenginespeedUnitImg, LinearLayout right, TextView speedText,
      ImageView speedTextImg, TextView speedUnit, ImageView speedUnitImg, TextView theTravelMileage,
      ImageView theTravelMileageImg, TextView theTravelMileageText,
      ImageView theTravelMileageTextImg, TextView theTravelMileageUnit,
      ImageView theTravelMileageUnitImg, TextView time, ImageView timeImg, TextView timeText,
      ImageView timeTextImg, TextView voltageTv, ImageView voltageTvImg, TextView voltageTvText,
      ImageView voltageTvTextImg, TextView voltageTvUnit, ImageView voltageTvUnitImg,
      TextView waterTemperatureTv, ImageView waterTemperatureTvImg,
      TextView waterTemperatureTvText, ImageView waterTemperatureTvTextImg,
      TextView waterTemperatureTvUnit, ImageView waterTemperatureTvUnitImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.direction = direction;
    this.directionImg = directionImg;
    this.haiba = haiba;
    this.haibaImg = haibaImg;
    this.haibaText = haibaText;
    this.haibaTextImg = haibaTextImg;
    this.haibaUnit = haibaUnit;
    this.haibaUnitImg = haibaUnitImg;
    this.hudPower = hudPower;
    this.instantaneousFuelCosumpatiomTv = instantaneousFuelCosumpatiomTv;
    this.instantaneousFuelCosumpatiomTvImg = instantaneousFuelCosumpatiomTvImg;
    this.instantaneousFuelCosumpatiomTvText = instantaneousFuelCosumpatiomTvText;
    this.instantaneousFuelCosumpatiomTvTextImg = instantaneousFuelCosumpatiomTvTextImg;
    this.instantaneousFuelCosumpatiomUnit = instantaneousFuelCosumpatiomUnit;
    this.instantaneousFuelCosumpatiomUnitImg = instantaneousFuelCosumpatiomUnitImg;
    this.left = left;
    this.monaddtimeminunit = monaddtimeminunit;
    this.monaddtimeminunitImg = monaddtimeminunitImg;
    this.newCarMainTvcarspeed = newCarMainTvcarspeed;
    this.newCarMainTvcarspeedImg = newCarMainTvcarspeedImg;
    this.newCarMainTvmonenginespeed = newCarMainTvmonenginespeed;
    this.newCarMainTvmonenginespeedImg = newCarMainTvmonenginespeedImg;
    this.newCarMainTvmonenginespeedText = newCarMainTvmonenginespeedText;
    this.newCarMainTvmonenginespeedTextImg = newCarMainTvmonenginespeedTextImg;
    this.newCarMainTvmonenginespeedUnit = newCarMainTvmonenginespeedUnit;
    this.newCarMainTvmonenginespeedUnitImg = newCarMainTvmonenginespeedUnitImg;
    this.right = right;
    this.speedText = speedText;
    this.speedTextImg = speedTextImg;
    this.speedUnit = speedUnit;
    this.speedUnitImg = speedUnitImg;
    this.theTravelMileage = theTravelMileage;
    this.theTravelMileageImg = theTravelMileageImg;
    this.theTravelMileageText = theTravelMileageText;
    this.theTravelMileageTextImg = theTravelMileageTextImg;
    this.theTravelMileageUnit = theTravelMileageUnit;
    this.theTravelMileageUnitImg = theTravelMileageUnitImg;
    this.time = time;
    this.timeImg = timeImg;
    this.timeText = timeText;
    this.timeTextImg = timeTextImg;
    this.voltageTv = voltageTv;
    this.voltageTvImg = voltageTvImg;
    this.voltageTvText = voltageTvText;
    this.voltageTvTextImg = voltageTvTextImg;
    this.voltageTvUnit = voltageTvUnit;
    this.voltageTvUnitImg = voltageTvUnitImg;
    this.waterTemperatureTv = waterTemperatureTv;
    this.waterTemperatureTvImg = waterTemperatureTvImg;
    this.waterTemperatureTvText = waterTemperatureTvText;
    this.waterTemperatureTvTextImg = waterTemperatureTvTextImg;
    this.waterTemperatureTvUnit = waterTemperatureTvUnit;
    this.waterTemperatureTvUnitImg = waterTemperatureTvUnitImg;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is true, the new tree is added
   * to root; otherwise root only lends layout parameters to the layout's top view.
   */
  @NonNull
  public static CarHudLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static CarHudLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.car_hud_layout and returns the binding the base class
    // creates for the resulting tree, typed through the explicit type argument.
    return ViewDataBinding.<CarHudLayoutBinding>inflateInternal(inflater, R.layout.car_hud_layout, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the returned top view is detached and its XML layout parameters wait
   * until a caller adds it somewhere.
   */
  @NonNull
  public static CarHudLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static CarHudLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag here are what the one-argument overload above relies on.
    return ViewDataBinding.<CarHudLayoutBinding>inflateInternal(inflater, R.layout.car_hud_layout, null, false, component);
  }

  /**
   * Only valid for a tree inflated from car_hud_layout, since the layout id decides which binding
   * class the base class builds.
   */
  public static CarHudLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  public static CarHudLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The unqualified bind call resolves to the inherited static ViewDataBinding method taking
    // (Object, View, int), not to an overload in this class, and its result is cast to this type.
    return (CarHudLayoutBinding)bind(component, view, R.layout.car_hud_layout);
  }
}

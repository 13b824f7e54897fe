/*
 * Holds typed references to the views of the new_car_landscape_layout_h layout, offering static
 * entry points that produce a binding for it. Each inflate overload that takes no component passes
 * DataBindingUtil's default component to the deprecated overload with the same shape. Those
 * overloads call ViewDataBinding.inflateInternal with this layout's resource id. The bind methods
 * attach to a view that has already been inflated. Subclasses must call the protected constructor
 * with every view resolved, since each reference is final and is set only once, in that
 * constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.velneria.view.panelview.PanelView;

/**
 * Abstract because the view lookup and the rebind cycle are supplied by a subclass that passes
 * resolved views into the constructor.
 */
public abstract class NewCarLandscapeLayoutHBinding extends ViewDataBinding
{

    /**
     * Every public view field is final and set only by the constructor, so for the lifetime of the
     * binding it refers to the same view object.
     */
    public final TextView airInflowTemp;

    public final TextView altitude;

    public final TextView amountOfOil;

    public final TextView direction;

    public final TextView drivingManifoldPressure;

    public final TextView exitBtn;

    public final ImageView hud;

    public final ImageView huds;

    public final ImageView icBlue;

    public final TextView idleSpeedRadioTv;

    public final TextView instantaneousFuelCosumpatiomTv;

    public final RelativeLayout landscapeDexcription;

    public final ImageView landscapeDexcriptionExit;

    public final LinearLayout llBottom;

    public final LinearLayout llLeftCenter;

    /**
     * Declared as a ConstraintLayout even though the neighbouring ll-prefixed fields are
     * LinearLayouts, so the matching constructor argument must be a ConstraintLayout.
     */
    public final ConstraintLayout llLeftTop;

    public final LinearLayout llRightTop;

    public final TextView moncarremainoilvalue;

    /**
     * Both progress fields use the PanelView type from the imported panelview package, not a
     * standard Android widget.
     */
    public final PanelView myProgress1;

    public final PanelView myProgress2;

    public final ImageView newCarMainAbs;

    public final ImageView newCarMainAircondition;

    public final ImageView newCarMainBattery;

    public final ImageView newCarMainCarend;

    public final TextView newCarMainD;

    public final ImageView newCarMainDangerlight;

    public final ImageView newCarMainEcm;

    public final ImageView newCarMainFarlight;

    public final ImageView newCarMainKey;

    public final ImageView newCarMainLeftWindow;

    public final ImageView newCarMainLeftdoorBack;

    public final ImageView newCarMainLeftdoorFront;

    public final ImageView newCarMainLeftlight;

    public final ImageView newCarMainLittlelight;

    public final TextView newCarMainN;

    public final ImageView newCarMainNearlight;

    public final ImageView newCarMainOil;

    public final TextView newCarMainP;

    public final ImageView newCarMainParking;

    public final TextView newCarMainR;

    public final ImageView newCarMainRemaining;

    public final ImageView newCarMainRightWindow;

    public final ImageView newCarMainRightdoorBack;

    public final ImageView newCarMainRightdoorFront;

    public final ImageView newCarMainRightlight;

    public final ImageView newCarMainSafe;

    public final ImageView newCarMainSkylight;

    public final ImageView newCarMainSrs;

    public final ImageView newCarMainStopcar;

    public final ImageView newCarMainStoplight;

    public final TextView newCarMainTvTotalMileage;

    public final ImageView newCarMainWiper;

    public final ImageView newCarMainWulight;

    public final TextView theTravelMileage;

    public final TextView theTravelTime;

    public final TextView tvTemperatureOil;

    public final TextView voltageTv;

    /**
     * The parameters are in alphabetical order by field name, and each one is copied into the
     * field with the same name. A subclass must pass its views in exactly this order, because most
     * neighbouring parameters share a type, so a misordered call still compiles.
     */
    protected NewCarLandscapeLayoutHBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView airInflowTemp, TextView altitude, TextView amountOfOil, TextView direction, TextView drivingManifoldPressure, TextView exitBtn, ImageView hud, ImageView huds, ImageView icBlue, TextView idleSpeedRadioTv, TextView instantaneousFuelCosumpatiomTv, RelativeLayout landscapeDexcription, ImageView landscapeDexcriptionExit, LinearLayout llBottom, LinearLayout llLeftCenter, ConstraintLayout llLeftTop, LinearLayout llRightTop, TextView moncarremainoilvalue, PanelView myProgress1, PanelView myProgress2, ImageView newCarMainAbs, ImageView newCarMainAircondition, ImageView newCarMainBattery, ImageView newCarMainCarend, TextView newCarMainD, ImageView newCarMainDangerlight, ImageView newCarMainEcm, ImageView newCarMainFarlight, ImageView newCarMainKey, ImageView newCarMainLeftWindow, ImageView newCarMainLeftdoorBack, ImageView newCarMainLeftdoorFront, ImageView newCarMainLeftlight, ImageView newCarMainLittlelight, TextView newCarMainN, ImageView newCarMainNearlight, ImageView newCarMainOil, TextView newCarMainP, ImageView newCarMainParking, TextView newCarMainR, ImageView newCarMainRemaining, ImageView newCarMainRightWindow, ImageView newCarMainRightdoorBack, ImageView newCarMainRightdoorFront, ImageView newCarMainRightlight, ImageView newCarMainSafe, ImageView newCarMainSkylight, ImageView newCarMainSrs, ImageView newCarMainStopcar, ImageView newCarMainStoplight, TextView newCarMainTvTotalMileage, ImageView newCarMainWiper, ImageView newCarMainWulight, TextView theTravelMileage, TextView theTravelTime, TextView tvTemperatureOil, TextView voltageTv){
            // The superclass receives the component, the root view and the number of observable
            // local fields before any view field is assigned.
            super(_bindingComponent, _root, _localFieldCount);
            // From here on, each assignment copies one argument unchanged, so a null argument
            // leaves that field null.
            this.airInflowTemp = airInflowTemp;
            this.altitude = altitude;
            this.amountOfOil = amountOfOil;
            this.direction = direction;
            this.drivingManifoldPressure = drivingManifoldPressure;
            this.exitBtn = exitBtn;
            this.hud = hud;
            this.huds = huds;
            this.icBlue = icBlue;
            this.idleSpeedRadioTv = idleSpeedRadioTv;
            this.instantaneousFuelCosumpatiomTv = instantaneousFuelCosumpatiomTv;
            this.landscapeDexcription = landscapeDexcription;
            this.landscapeDexcriptionExit = landscapeDexcriptionExit;
            this.llBottom = llBottom;
            this.llLeftCenter = llLeftCenter;
            this.llLeftTop = llLeftTop;
            this.llRightTop = llRightTop;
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
            this.newCarMainTvTotalMileage = newCarMainTvTotalMileage;
            this.newCarMainWiper = newCarMainWiper;
            this.newCarMainWulight = newCarMainWulight;
            this.theTravelMileage = theTravelMileage;
            this.theTravelTime = theTravelTime;
            this.tvTemperatureOil = tvTemperatureOil;
            this.voltageTv = voltageTv;
        }

    /**
     * Simplest inflation path. It creates a layout with no parent and uses the default binding
     * component.
     */
    @NonNull
    public static NewCarLandscapeLayoutHBinding inflate(LayoutInflater inflater)
    {
            // Passes the default component to the deprecated two-argument overload below.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }

    /**
     * Deprecated overload that accepts an explicit binding component; the overloads without a
     * component delegate here.
     */
    @NonNull
    @Deprecated
    public static NewCarLandscapeLayoutHBinding inflate(LayoutInflater inflater,Object component)
    {
            // Passing null as the parent and false as attachToRoot means the root is not attached
            // anywhere, and no layout params from a parent are applied.
            return ViewDataBinding.<NewCarLandscapeLayoutHBinding>inflateInternal(
                            inflater, R.layout.new_car_landscape_layout_h, null, false, component);
        }

    /**
     * Use this overload when the root should be sized by a parent's layout params, or attached to
     * that parent directly.
     */
    @NonNull
    public static NewCarLandscapeLayoutHBinding inflate(LayoutInflater inflater,ViewGroup root,boolean attachToRoot)
    {
            // Delegates with the default component and keeps root and attachToRoot unchanged.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

    /**
     * Deprecated overload with an explicit parent, attach flag and component; the three-argument
     * overload routes through this one.
     */
    @NonNull
    @Deprecated
    public static NewCarLandscapeLayoutHBinding inflate(LayoutInflater inflater,ViewGroup root,boolean attachToRoot,Object component)
    {
            // Same layout id as the parentless path, so both routes produce the same view tree and
            // differ only in parenting.
            return ViewDataBinding.<NewCarLandscapeLayoutHBinding>inflateInternal(
                            inflater, R.layout.new_car_landscape_layout_h, root, attachToRoot, component);
        }

    /**
     * Attaches a binding to a view hierarchy that has already been inflated from this layout,
     * instead of inflating a new one.
     */
    public static NewCarLandscapeLayoutHBinding bind(View view)
    {
            // Uses the default component, as the inflate overloads do.
            return bind(view, DataBindingUtil.getDefaultComponent());
        }

    /**
     * Deprecated overload that accepts an explicit component.
     */
    @Deprecated
    public static NewCarLandscapeLayoutHBinding bind(View view,Object component)
    {
            // Delegates to ViewDataBinding's bind with this layout's id and casts the result. This
            // assumes the view came from new_car_landscape_layout_h, since the cast only succeeds
            // if the returned binding belongs to this class.
            return (NewCarLandscapeLayoutHBinding)bind(component, view, R.layout.new_car_landscape_layout_h);
        }
}

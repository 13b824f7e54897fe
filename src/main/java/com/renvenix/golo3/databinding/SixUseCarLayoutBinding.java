/*
 * Holds typed references to the views of the six_use_car_layout layout, so callers read and update
 * those views as fields instead of looking each one up by id. Instances are obtained through the
 * static factories: the inflate overloads build a new view tree from R.layout.six_use_car_layout,
 * and the bind overloads wrap a tree that already exists. The overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads that
 * take one, so both paths end in the same ViewDataBinding call with the same layout id. The
 * constructor stores each view it receives once; nothing in this class reads, changes or observes
 * the views afterwards.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo3.R;
import com.velneria.view.MapContainer;
import com.velneria.view.panelview.PanelView;
import com.youth.banner.Banner;

/**
 * Abstract, so it is never constructed directly; the factories below return a concrete binding
 * produced by the data binding library, typed as this class. It extends ViewDataBinding, which
 * owns the root view and the binding's update cycle, while this class contributes only the named
 * view fields and the factory methods.
 */
public abstract class SixUseCarLayoutBinding extends ViewDataBinding {

    /**
     * Every field below is public and final and is assigned exactly once in the constructor from
     * the argument of the same name, so a reference can never be swapped after construction,
     * though the view it points to can still be changed through it. No field is checked for null
     * here, so whatever the constructor receives is what callers get.
     */
    public final ConstraintLayout avgOilLayout;

    public final ConstraintLayout avgOilPriceLayout;

    public final TextView avgOilPriceText;

    public final TextView avgOilPriceTitle;

    public final ConstraintLayout avgSpeedLayout;

    public final TextView avgSpeedText;

    public final TextView avgSpeedTitle;

    /**
     * Banner comes from the com.youth.banner library; this class only keeps the reference, so any
     * images, adapter or auto-play must be configured by the caller.
     */
    public final Banner banner;

    public final LinearLayout bindDeviceLayout;

    public final ConstraintLayout carLayout;

    public final TextView carPlateText;

    public final TextView carStatusAndLocationText;

    public final ConstraintLayout clYbp;

    public final TextView closestUseOilText;

    public final TextView contentText;

    public final TextView contentTextTitle;

    /**
     * Despite the cv prefix, this field and cvAvgOilPriceLayout, cvAvgSpeedLayout,
     * cvDriveDataLayout, cvMonthDriveTimes, cvMonthMileage, cvMonthOilPriceLayout and
     * cvMonthUseOilLayout are typed FrameLayout; only cvMiddleLayout and
     * cvMobilityScooterDataLayout are CardView, so CardView methods such as setting corner radius
     * or elevation are available without a cast only on those two.
     */
    public final FrameLayout cvAvgOilLayout;

    public final FrameLayout cvAvgOilPriceLayout;

    public final FrameLayout cvAvgSpeedLayout;

    public final FrameLayout cvDriveDataLayout;

    public final CardView cvMiddleLayout;

    public final CardView cvMobilityScooterDataLayout;

    public final FrameLayout cvMonthDriveTimes;

    public final FrameLayout cvMonthMileage;

    public final FrameLayout cvMonthOilPriceLayout;

    public final FrameLayout cvMonthUseOilLayout;

    public final ConstraintLayout driveDataLayoutNe;

    public final ConstraintLayout driveLayout;

    public final TextView driveMoreText;

    public final TextView driveTimesText;

    public final TextView driveTimesTextTitle;

    public final TextView driveTitleText;

    public final TextView drivingManifoldPressure;

    public final RelativeLayout goodsLayout;

    public final ConstraintLayout hasCarLayout;

    public final ImageView hud;

    public final ImageView huds;

    public final ImageView icBattery;

    public final ImageView icBlue;

    public final ImageView icSound;

    public final ImageView icTmps;

    public final ImageView icWifi;

    public final ImageView imgAvgOilPrice;

    public final ImageView imgAvgSpeed;

    public final ImageView imgCheckMap;

    public final ImageView imgCheckYbp;

    public final ImageView imgClosestUseOil;

    public final LinearLayout keyCarLayout;

    public final ImageView levelImg;

    public final LinearLayout llCheckYbp;

    public final LinearLayout llFuel;

    public final LinearLayout llNewEnergyCar;

    public final LinearLayout llPanel;

    public final LinearLayout llState;

    /**
     * Typed as plain View, so only View members such as click listeners, visibility and background
     * are reachable without a cast; the same holds for vDriveDataLineOne, vDriveDataLineTwo,
     * vEmpty, vGoodsLine, vKeyCarLine and vLoggerLine further down.
     */
    public final View mapClick;

    /**
     * MapContainer comes from com.velneria.view; this class neither configures nor lifecycles it,
     * so any setup it needs happens in the code that holds the binding.
     */
    public final MapContainer mapContainer;

    public final ConstraintLayout middleLayout;

    public final TextView mileageText;

    public final TextView mileageTextTitle;

    public final LinearLayout mobilityScooterDataLayout;

    public final ConstraintLayout mobilityScooterLayout;

    public final TextView mobilityScooterMoreText;

    public final TextView mobilityScooterTitleText;

    public final TextView monthDriveTimesTitle;

    public final TextView monthOilPrice;

    public final ConstraintLayout monthOilPriceLayout;

    public final TextView monthOilPriceTitle;

    public final ConstraintLayout monthUseOilLayout;

    public final TextView monthUseOilTitle;

    public final RelativeLayout mrl;

    /**
     * myProgress1 and myProgress2 are two independent PanelView references; updating one has no
     * effect on the other through this class.
     */
    public final PanelView myProgress1;

    public final PanelView myProgress2;

    /**
     * From here through newCarMainWulightM the fields come mostly in pairs, a name and the same
     * name ending in M, each pair being two separate ImageView references that must be updated
     * individually. newCarMainBattery has no M partner, and newCarMainD, newCarMainN, newCarMainP
     * and newCarMainR are TextViews rather than ImageViews.
     */
    public final ImageView newCarMainAbs;

    public final ImageView newCarMainAbsM;

    public final ImageView newCarMainAircondition;

    public final ImageView newCarMainAirconditionM;

    public final ImageView newCarMainBattery;

    /**
     * Unlike the ImageViews around it, this is a TextView, as are newCarMainN, newCarMainP and
     * newCarMainR, so callers set text or text colour on them rather than an image drawable.
     */
    public final TextView newCarMainD;

    public final ImageView newCarMainDangerlight;

    public final ImageView newCarMainDangerlightM;

    public final ImageView newCarMainEcm;

    public final ImageView newCarMainEcmM;

    public final ImageView newCarMainFarlight;

    public final ImageView newCarMainFarlightM;

    public final ImageView newCarMainKey;

    public final ImageView newCarMainKeyM;

    public final ImageView newCarMainLeftlight;

    public final ImageView newCarMainLeftlightM;

    public final ImageView newCarMainLittlelight;

    public final ImageView newCarMainLittlelightM;

    public final TextView newCarMainN;

    public final ImageView newCarMainNearlight;

    public final ImageView newCarMainNearlightM;

    public final ImageView newCarMainOil;

    public final ImageView newCarMainOilM;

    public final TextView newCarMainP;

    public final ImageView newCarMainParking;

    public final ImageView newCarMainParkingM;

    public final TextView newCarMainR;

    public final ImageView newCarMainRemaining;

    public final ImageView newCarMainRemainingM;

    public final ImageView newCarMainRightlight;

    public final ImageView newCarMainRightlightM;

    public final ImageView newCarMainSafe;

    public final ImageView newCarMainSafeM;

    public final ImageView newCarMainSrs;

    public final ImageView newCarMainSrsM;

    public final ImageView newCarMainStopcar;

    public final ImageView newCarMainStopcarM;

    public final ImageView newCarMainStoplight;

    public final ImageView newCarMainStoplightM;

    public final ImageView newCarMainWiper;

    public final ImageView newCarMainWiperM;

    public final ImageView newCarMainWulight;

    public final ImageView newCarMainWulightM;

    public final ImageView noAdImage;

    public final ImageView noCarImage;

    public final ConstraintLayout noCarLayout;

    public final ConstraintLayout oilLayout;

    public final TextView oilLevelText;

    public final TextView oilMoreText;

    public final TextView oilTitleText;

    public final LinearLayout otherLayout;

    public final TextView realMileageText;

    public final TextView realTimesText;

    /**
     * This class sets no adapter or layout manager on the RecyclerView; it lays out and shows no
     * items until a caller supplies both.
     */
    public final RecyclerView rvCar;

    public final TextView theTravelMileage;

    public final LinearLayout tripBottom;

    public final TextView tvAvgOilPrice;

    public final TextView tvAvgSpeed;

    public final TextView tvClosestUseOil;

    public final TextView tvClosestUseOilTitle;

    public final TextView tvControlTitle;

    public final TextView tvFire;

    public final TextView tvKeyCarTitle;

    public final TextView tvLoggerTitle;

    public final TextView tvMonthDriveTimes;

    public final TextView tvMonthMileage;

    public final TextView tvMonthMileageTitle;

    public final TextView tvMonthUseOil;

    public final TextView tvNewEnergyCarMore;

    public final TextView tvOilUpdateTime;

    public final TextView tvUpdateTime;

    public final TextView tvYear;

    public final View vDriveDataLineOne;

    public final View vDriveDataLineTwo;

    public final View vEmpty;

    public final View vGoodsLine;

    public final View vKeyCarLine;

    public final View vLoggerLine;

    public final TextView voltageTv;

    public final TextView waterTemperatureTv;

    /**
     * An ImageView, separate from the TextView waterTemperatureTv just above; changing one does
     * not touch the other.
     */
    public final ImageView waterTenperature;

    /**
     * Receives the binding component, the root view and the count of observable local fields,
     * followed by one view argument per field in the same order as the field declarations, so a
     * caller passing views positionally must keep that exact order or views land in the wrong
     * fields without any error, as long as the types happen to match.
     */
    protected SixUseCarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout avgOilLayout, ConstraintLayout avgOilPriceLayout, TextView avgOilPriceText, TextView avgOilPriceTitle, ConstraintLayout avgSpeedLayout, TextView avgSpeedText, TextView avgSpeedTitle, Banner banner, LinearLayout bindDeviceLayout, ConstraintLayout carLayout, TextView carPlateText, TextView carStatusAndLocationText, ConstraintLayout clYbp, TextView closestUseOilText, TextView contentText, TextView contentTextTitle, FrameLayout cvAvgOilLayout, FrameLayout cvAvgOilPriceLayout, FrameLayout cvAvgSpeedLayout, FrameLayout cvDriveDataLayout, CardView cvMiddleLayout, CardView cvMobilityScooterDataLayout, FrameLayout cvMonthDriveTimes, FrameLayout cvMonthMileage, FrameLayout cvMonthOilPriceLayout, FrameLayout cvMonthUseOilLayout, ConstraintLayout driveDataLayoutNe, ConstraintLayout driveLayout, TextView driveMoreText, TextView driveTimesText, TextView driveTimesTextTitle, TextView driveTitleText, TextView drivingManifoldPressure, RelativeLayout goodsLayout, ConstraintLayout hasCarLayout, ImageView hud, ImageView huds, ImageView icBattery, ImageView icBlue, ImageView icSound, ImageView icTmps, ImageView icWifi, ImageView imgAvgOilPrice, ImageView imgAvgSpeed, ImageView imgCheckMap, ImageView imgCheckYbp, ImageView imgClosestUseOil, LinearLayout keyCarLayout, ImageView levelImg, LinearLayout llCheckYbp, LinearLayout llFuel, LinearLayout llNewEnergyCar, LinearLayout llPanel, LinearLayout llState, View mapClick, MapContainer mapContainer, ConstraintLayout middleLayout, TextView mileageText, TextView mileageTextTitle, LinearLayout mobilityScooterDataLayout, ConstraintLayout mobilityScooterLayout, TextView mobilityScooterMoreText, TextView mobilityScooterTitleText, TextView monthDriveTimesTitle, TextView monthOilPrice, ConstraintLayout monthOilPriceLayout, TextView monthOilPriceTitle, ConstraintLayout monthUseOilLayout, TextView monthUseOilTitle, RelativeLayout mrl, PanelView myProgress1, PanelView myProgress2, ImageView newCarMainAbs, ImageView newCarMainAbsM, ImageView newCarMainAircondition, ImageView newCarMainAirconditionM, ImageView newCarMainBattery, TextView newCarMainD, ImageView newCarMainDangerlight, ImageView newCarMainDangerlightM, ImageView newCarMainEcm, ImageView newCarMainEcmM, ImageView newCarMainFarlight, ImageView newCarMainFarlightM, ImageView newCarMainKey, ImageView newCarMainKeyM, ImageView newCarMainLeftlight, ImageView newCarMainLeftlightM, ImageView newCarMainLittlelight, ImageView newCarMainLittlelightM, TextView newCarMainN, ImageView newCarMainNearlight, ImageView newCarMainNearlightM, ImageView newCarMainOil, ImageView newCarMainOilM, TextView newCarMainP, ImageView newCarMainParking, ImageView newCarMainParkingM, TextView newCarMainR, ImageView newCarMainRemaining, ImageView newCarMainRemainingM, ImageView newCarMainRightlight, ImageView newCarMainRightlightM, ImageView newCarMainSafe, ImageView newCarMainSafeM, ImageView newCarMainSrs, ImageView newCarMainSrsM, ImageView newCarMainStopcar, ImageView newCarMainStopcarM, ImageView newCarMainStoplight, ImageView newCarMainStoplightM, ImageView newCarMainWiper, ImageView newCarMainWiperM, ImageView newCarMainWulight, ImageView newCarMainWulightM, ImageView noAdImage, ImageView noCarImage, ConstraintLayout noCarLayout, ConstraintLayout oilLayout, TextView oilLevelText, TextView oilMoreText, TextView oilTitleText, LinearLayout otherLayout, TextView realMileageText, TextView realTimesText, RecyclerView rvCar, TextView theTravelMileage, LinearLayout tripBottom, TextView tvAvgOilPrice, TextView tvAvgSpeed, TextView tvClosestUseOil, TextView tvClosestUseOilTitle, TextView tvControlTitle, TextView tvFire, TextView tvKeyCarTitle, TextView tvLoggerTitle, TextView tvMonthDriveTimes, TextView tvMonthMileage, TextView tvMonthMileageTitle, TextView tvMonthUseOil, TextView tvNewEnergyCarMore, TextView tvOilUpdateTime, TextView tvUpdateTime, TextView tvYear, View vDriveDataLineOne, View vDriveDataLineTwo, View vEmpty, View vGoodsLine, View vKeyCarLine, View vLoggerLine, TextView voltageTv, TextView waterTemperatureTv, ImageView waterTenperature) {
        // Must run first, as Java requires; ViewDataBinding keeps the root view and uses the local
        // field count to size its slots for observable variables, so a count that does not match
        // what the concrete binding observes breaks its change tracking.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain one-to-one assignments with no null checks, copying, or listener setup; a view
        // absent from the inflated tree arrives here as null and every later access through that
        // field would throw a NullPointerException.
        this.avgOilLayout = avgOilLayout;
        this.avgOilPriceLayout = avgOilPriceLayout;
        this.avgOilPriceText = avgOilPriceText;
        this.avgOilPriceTitle = avgOilPriceTitle;
        this.avgSpeedLayout = avgSpeedLayout;
        this.avgSpeedText = avgSpeedText;
        this.avgSpeedTitle = avgSpeedTitle;
        this.banner = banner;
        this.bindDeviceLayout = bindDeviceLayout;
        this.carLayout = carLayout;
        this.carPlateText = carPlateText;
        this.carStatusAndLocationText = carStatusAndLocationText;
        this.clYbp = clYbp;
        this.closestUseOilText = closestUseOilText;
        this.contentText = contentText;
        this.contentTextTitle = contentTextTitle;
        this.cvAvgOilLayout = cvAvgOilLayout;
        this.cvAvgOilPriceLayout = cvAvgOilPriceLayout;
        this.cvAvgSpeedLayout = cvAvgSpeedLayout;
        this.cvDriveDataLayout = cvDriveDataLayout;
        this.cvMiddleLayout = cvMiddleLayout;
        this.cvMobilityScooterDataLayout = cvMobilityScooterDataLayout;
        this.cvMonthDriveTimes = cvMonthDriveTimes;
        this.cvMonthMileage = cvMonthMileage;
        this.cvMonthOilPriceLayout = cvMonthOilPriceLayout;
        this.cvMonthUseOilLayout = cvMonthUseOilLayout;
        this.driveDataLayoutNe = driveDataLayoutNe;
        this.driveLayout = driveLayout;
        this.driveMoreText = driveMoreText;
        this.driveTimesText = driveTimesText;
        this.driveTimesTextTitle = driveTimesTextTitle;
        this.driveTitleText = driveTitleText;
        this.drivingManifoldPressure = drivingManifoldPressure;
        this.goodsLayout = goodsLayout;
        this.hasCarLayout = hasCarLayout;
        this.hud = hud;
        this.huds = huds;
        this.icBattery = icBattery;
        this.icBlue = icBlue;
        this.icSound = icSound;
        this.icTmps = icTmps;
        this.icWifi = icWifi;
        this.imgAvgOilPrice = imgAvgOilPrice;
        this.imgAvgSpeed = imgAvgSpeed;
        this.imgCheckMap = imgCheckMap;
        this.imgCheckYbp = imgCheckYbp;
        this.imgClosestUseOil = imgClosestUseOil;
        this.keyCarLayout = keyCarLayout;
        this.levelImg = levelImg;
        this.llCheckYbp = llCheckYbp;
        this.llFuel = llFuel;
        this.llNewEnergyCar = llNewEnergyCar;
        this.llPanel = llPanel;
        this.llState = llState;
        this.mapClick = mapClick;
        this.mapContainer = mapContainer;
        this.middleLayout = middleLayout;
        this.mileageText = mileageText;
        this.mileageTextTitle = mileageTextTitle;
        this.mobilityScooterDataLayout = mobilityScooterDataLayout;
        this.mobilityScooterLayout = mobilityScooterLayout;
        this.mobilityScooterMoreText = mobilityScooterMoreText;
        this.mobilityScooterTitleText = mobilityScooterTitleText;
        this.monthDriveTimesTitle = monthDriveTimesTitle;
        this.monthOilPrice = monthOilPrice;
        this.monthOilPriceLayout = monthOilPriceLayout;
        this.monthOilPriceTitle = monthOilPriceTitle;
        this.monthUseOilLayout = monthUseOilLayout;
        this.monthUseOilTitle = monthUseOilTitle;
        this.mrl = mrl;
        this.myProgress1 = myProgress1;
        this.myProgress2 = myProgress2;
        this.newCarMainAbs = newCarMainAbs;
        this.newCarMainAbsM = newCarMainAbsM;
        this.newCarMainAircondition = newCarMainAircondition;
        this.newCarMainAirconditionM = newCarMainAirconditionM;
        this.newCarMainBattery = newCarMainBattery;
        this.newCarMainD = newCarMainD;
        this.newCarMainDangerlight = newCarMainDangerlight;
        this.newCarMainDangerlightM = newCarMainDangerlightM;
        this.newCarMainEcm = newCarMainEcm;
        this.newCarMainEcmM = newCarMainEcmM;
        this.newCarMainFarlight = newCarMainFarlight;
        this.newCarMainFarlightM = newCarMainFarlightM;
        this.newCarMainKey = newCarMainKey;
        this.newCarMainKeyM = newCarMainKeyM;
        this.newCarMainLeftlight = newCarMainLeftlight;
        this.newCarMainLeftlightM = newCarMainLeftlightM;
        this.newCarMainLittlelight = newCarMainLittlelight;
        this.newCarMainLittlelightM = newCarMainLittlelightM;
        this.newCarMainN = newCarMainN;
        this.newCarMainNearlight = newCarMainNearlight;
        this.newCarMainNearlightM = newCarMainNearlightM;
        this.newCarMainOil = newCarMainOil;
        this.newCarMainOilM = newCarMainOilM;
        this.newCarMainP = newCarMainP;
        this.newCarMainParking = newCarMainParking;
        this.newCarMainParkingM = newCarMainParkingM;
        this.newCarMainR = newCarMainR;
        this.newCarMainRemaining = newCarMainRemaining;
        this.newCarMainRemainingM = newCarMainRemainingM;
        this.newCarMainRightlight = newCarMainRightlight;
        this.newCarMainRightlightM = newCarMainRightlightM;
        this.newCarMainSafe = newCarMainSafe;
        this.newCarMainSafeM = newCarMainSafeM;
        this.newCarMainSrs = newCarMainSrs;
        this.newCarMainSrsM = newCarMainSrsM;
        this.newCarMainStopcar = newCarMainStopcar;
        this.newCarMainStopcarM = newCarMainStopcarM;
        this.newCarMainStoplight = newCarMainStoplight;
        this.newCarMainStoplightM = newCarMainStoplightM;
        this.newCarMainWiper = newCarMainWiper;
        this.newCarMainWiperM = newCarMainWiperM;
        this.newCarMainWulight = newCarMainWulight;
        this.newCarMainWulightM = newCarMainWulightM;
        this.noAdImage = noAdImage;
        this.noCarImage = noCarImage;
        this.noCarLayout = noCarLayout;
        this.oilLayout = oilLayout;
        this.oilLevelText = oilLevelText;
        this.oilMoreText = oilMoreText;
        this.oilTitleText = oilTitleText;
        this.otherLayout = otherLayout;
        this.realMileageText = realMileageText;
        this.realTimesText = realTimesText;
        this.rvCar = rvCar;
        this.theTravelMileage = theTravelMileage;
        this.tripBottom = tripBottom;
        this.tvAvgOilPrice = tvAvgOilPrice;
        this.tvAvgSpeed = tvAvgSpeed;
        this.tvClosestUseOil = tvClosestUseOil;
        this.tvClosestUseOilTitle = tvClosestUseOilTitle;
        this.tvControlTitle = tvControlTitle;
        this.tvFire = tvFire;
        this.tvKeyCarTitle = tvKeyCarTitle;
        this.tvLoggerTitle = tvLoggerTitle;
        this.tvMonthDriveTimes = tvMonthDriveTimes;
        this.tvMonthMileage = tvMonthMileage;
        this.tvMonthMileageTitle = tvMonthMileageTitle;
        this.tvMonthUseOil = tvMonthUseOil;
        this.tvNewEnergyCarMore = tvNewEnergyCarMore;
        this.tvOilUpdateTime = tvOilUpdateTime;
        this.tvUpdateTime = tvUpdateTime;
        this.tvYear = tvYear;
        this.vDriveDataLineOne = vDriveDataLineOne;
        this.vDriveDataLineTwo = vDriveDataLineTwo;
        this.vEmpty = vEmpty;
        this.vGoodsLine = vGoodsLine;
        this.vKeyCarLine = vKeyCarLine;
        this.vLoggerLine = vLoggerLine;
        this.voltageTv = voltageTv;
        this.waterTemperatureTv = waterTemperatureTv;
        this.waterTenperature = waterTenperature;
    }

    /**
     * Preferred inflate entry point. It fetches DataBindingUtil's default component, which may be
     * null when none was registered, and forwards to the four-argument overload. As with
     * LayoutInflater, attachToRoot true adds the new tree to root at once, while false only uses
     * root to resolve the layout parameters of the top element.
     */
    public static SixUseCarLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the actual inflation through ViewDataBinding.inflateInternal with the fixed layout id
     * R.layout.six_use_car_layout, so every binding returned here is tied to that layout; the
     * component argument lets a caller choose which binding component the library hands to the
     * binding instead of the default.
     */
    @Deprecated
    public static SixUseCarLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<SixUseCarLayoutBinding>inflateInternal(inflater, R.layout.six_use_car_layout, root, attachToRoot, component);
    }

    /**
     * Shorthand inflate for when no parent is known yet, for example before adding the view by
     * hand; it fetches the default component and forwards to the two-argument overload below.
     */
    public static SixUseCarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so in LayoutInflater terms the top
     * element's layout_ attributes cannot be resolved against a parent; the caller must attach the
     * returned root itself and may need to give it layout parameters.
     */
    @Deprecated
    public static SixUseCarLayoutBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<SixUseCarLayoutBinding>inflateInternal(inflater, R.layout.six_use_car_layout, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated from six_use_car_layout, for example one built
     * by an adapter or set as content elsewhere, using the default component; the view passed
     * should be the root of that layout, since the library looks the binding up from the root's
     * layout tag.
     */
    public static SixUseCarLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding.bind with the same fixed layout id used by inflate, so both
     * paths yield a binding for the same layout. The returned ViewDataBinding is then cast to this
     * class, which throws ClassCastException if the library returns a binding of another layout.
     */
    @Deprecated
    public static SixUseCarLayoutBinding bind(View view, Object component) {
        return (SixUseCarLayoutBinding)bind(component, view, R.layout.six_use_car_layout);
    }
}

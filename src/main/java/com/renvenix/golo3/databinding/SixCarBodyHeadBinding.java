/*
 * Holds the views of the six_car_body_head layout, mostly ImageViews plus some layouts and
 * TextViews, together with the child binding of one included layout. It also provides static
 * factories that inflate that layout or attach to an existing view. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads end in the base bind, each keyed by
 * R.layout.six_car_body_head. The runtime then builds the concrete subclass, which fills every
 * final field once through the protected constructor.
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

public abstract class SixCarBodyHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView center;

  @NonNull
  public final ImageView dataStream;

  @NonNull
  public final ImageView imgCheckYbp;

  @NonNull
  public final LinearLayout llYbpChange;

  @NonNull
  public final RelativeLayout mapHead;

  /**
   * This field holds a binding, not a view: the binding of the included
   * six_car_body_include_data2_layout. Its views are reached through this object. The concrete
   * subclass keeps it in step with this binding's invalidation, pending-binding checks and
   * lifecycle owner.
   */
  @NonNull
  public final SixCarBodyIncludeData2LayoutBinding mileageLayout;

  /**
   * The newCarMain...M ImageViews are declared alphabetically here, which differs from their slot
   * order in the subclass's table. For example, newCarMainStopcarM sits between Srs and Stoplight
   * here but occupies slot 8, right after newCarMainAbsM.
   */
  @NonNull
  public final ImageView newCarMainAbsM;

  @NonNull
  public final ImageView newCarMainAirconditionM;

  @NonNull
  public final ImageView newCarMainDangerlightM;

  @NonNull
  public final ImageView newCarMainEcmM;

  @NonNull
  public final ImageView newCarMainFarlightM;

  @NonNull
  public final ImageView newCarMainKeyM;

  @NonNull
  public final ImageView newCarMainLeftlightM;

  @NonNull
  public final ImageView newCarMainLittlelightM;

  @NonNull
  public final ImageView newCarMainNearlightM;

  @NonNull
  public final ImageView newCarMainOilM;

  @NonNull
  public final ImageView newCarMainParkingM;

  @NonNull
  public final ImageView newCarMainRemainingM;

  @NonNull
  public final ImageView newCarMainRightlightM;

  @NonNull
  public final ImageView newCarMainSafeM;

  @NonNull
  public final ImageView newCarMainSrsM;

  @NonNull
  public final ImageView newCarMainStopcarM;

  @NonNull
  public final ImageView newCarMainStoplightM;

  @NonNull
  public final ImageView newCarMainWiperM;

  @NonNull
  public final ImageView newCarMainWulightM;

  /**
   * This is the parent view that holds the included mileage layout. The subclass clears its tag
   * during setup and treats it as a bound view, not just an id lookup.
   */
  @NonNull
  public final RelativeLayout otherButtons;

  @NonNull
  public final TextView realMileageText;

  @NonNull
  public final TextView realTimesText;

  @NonNull
  public final ImageView realTripShare;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final LinearLayout tripBottom;

  @NonNull
  public final TextView tvFire;

  /**
   * Thirty-three view and binding arguments follow the three base arguments, and all are stored
   * unchanged in final fields. Adding or removing a view therefore means changing this signature
   * and the subclass's super call in exactly the same order.
   */
  protected SixCarBodyHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView center, ImageView dataStream, ImageView imgCheckYbp,
      LinearLayout llYbpChange, RelativeLayout mapHead,
      SixCarBodyIncludeData2LayoutBinding mileageLayout, ImageView newCarMainAbsM,
      ImageView newCarMainAirconditionM, ImageView newCarMainDangerlightM,
      ImageView newCarMainEcmM, ImageView newCarMainFarlightM, ImageView newCarMainKeyM,
      ImageView newCarMainLeftlightM, ImageView newCarMainLittlelightM,
      ImageView newCarMainNearlightM, ImageView newCarMainOilM, ImageView newCarMainParkingM,
      ImageView newCarMainRemainingM, ImageView newCarMainRightlightM, ImageView newCarMainSafeM,
      ImageView newCarMainSrsM, ImageView newCarMainStopcarM, ImageView newCarMainStoplightM,
      ImageView newCarMainWiperM, ImageView newCarMainWulightM, RelativeLayout otherButtons,
      TextView realMileageText, TextView realTimesText, ImageView realTripShare,
      RelativeLayout rlTitle, LinearLayout tripBottom, TextView tvFire) {
    // The base constructor receives the local field count; the subclass passes 1 so that the
    // included binding can be observed as field 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.center = center;
    this.dataStream = dataStream;
    this.imgCheckYbp = imgCheckYbp;
    this.llYbpChange = llYbpChange;
    this.mapHead = mapHead;
    this.mileageLayout = mileageLayout;
    this.newCarMainAbsM = newCarMainAbsM;
    this.newCarMainAirconditionM = newCarMainAirconditionM;
    this.newCarMainDangerlightM = newCarMainDangerlightM;
    this.newCarMainEcmM = newCarMainEcmM;
    this.newCarMainFarlightM = newCarMainFarlightM;
    this.newCarMainKeyM = newCarMainKeyM;
    this.newCarMainLeftlightM = newCarMainLeftlightM;
    this.newCarMainLittlelightM = newCarMainLittlelightM;
    this.newCarMainNearlightM = newCarMainNearlightM;
    this.newCarMainOilM = newCarMainOilM;
    this.newCarMainParkingM = newCarMainParkingM;
    this.newCarMainRemainingM = newCarMainRemainingM;
    this.newCarMainRightlightM = newCarMainRightlightM;
    this.newCarMainSafeM = newCarMainSafeM;
    this.newCarMainSrsM = newCarMainSrsM;
    this.newCarMainStopcarM = newCarMainStopcarM;
    this.newCarMainStoplightM = newCarMainStoplightM;
    this.newCarMainWiperM = newCarMainWiperM;
    this.newCarMainWulightM = newCarMainWulightM;
    this.otherButtons = otherButtons;
    this.realMileageText = realMileageText;
    this.realTimesText = realTimesText;
    this.realTripShare = realTripShare;
    this.rlTitle = rlTitle;
    this.tripBottom = tripBottom;
    this.tvFire = tvFire;
  }

  @NonNull
  public static SixCarBodyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SixCarBodyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated head is added to root; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<SixCarBodyHeadBinding>inflateInternal(inflater, R.layout.six_car_body_head, root, attachToRoot, component);
  }

  @NonNull
  public static SixCarBodyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent, via the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SixCarBodyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root unattached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<SixCarBodyHeadBinding>inflateInternal(inflater, R.layout.six_car_body_head, null, false, component);
  }

  public static SixCarBodyHeadBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from six_car_body_head, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SixCarBodyHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from six_car_body_head, since the base bind picks the binding
    // class by that layout id.
    return (SixCarBodyHeadBinding)bind(component, view, R.layout.six_car_body_head);
  }
}

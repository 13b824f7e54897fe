/*
 * Gives typed access to the sixteen views of the car-plate input layout, including two
 * ClearEditText inputs, a MyKeybroadView and the root ConstraintLayout. It also exposes static
 * factories that inflate the layout or bind a view already inflated from it. The protected
 * constructor fills every public field once from views a subclass supplies, and the fields are
 * final. Overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which call inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_input_car_plate.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.view.ClearEditText;
import com.velneria.view.MyKeybroadView;

public abstract class FragmentInputCarPlateBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText carMileageEdit;

  @NonNull
  public final TextView carMileagePreText;

  @NonNull
  public final ClearEditText carPlateEdit;

  @NonNull
  public final ConstraintLayout carPlateLayout;

  @NonNull
  public final LinearLayout carPlatePreLayout;

  @NonNull
  public final TextView carPlatePreText;

  @NonNull
  public final TextView commercialText;

  @NonNull
  public final View commercialView;

  @NonNull
  public final MyKeybroadView keyboardView;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView1;

  @NonNull
  public final ConstraintLayout mileageLayout;

  @NonNull
  public final TextView mileageUnitText;

  @NonNull
  public final TextView passengerText;

  @NonNull
  public final View passengerView;

  /**
   * Holds the layout's outermost view. The subclass fills it from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Parameters come in alphabetical field order, not layout order, so each view must be matched to
   * its parameter by name. Two views of the same type, such as lineView and lineView1, would
   * compile if swapped and show the mix-up only at run time.
   */
  protected FragmentInputCarPlateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText carMileageEdit, TextView carMileagePreText, ClearEditText carPlateEdit,
      ConstraintLayout carPlateLayout, LinearLayout carPlatePreLayout, TextView carPlatePreText,
      TextView commercialText, View commercialView, MyKeybroadView keyboardView, View lineView,
      View lineView1, ConstraintLayout mileageLayout, TextView mileageUnitText,
      TextView passengerText, View passengerView, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carMileageEdit = carMileageEdit;
    this.carMileagePreText = carMileagePreText;
    this.carPlateEdit = carPlateEdit;
    this.carPlateLayout = carPlateLayout;
    this.carPlatePreLayout = carPlatePreLayout;
    this.carPlatePreText = carPlatePreText;
    this.commercialText = commercialText;
    this.commercialView = commercialView;
    this.keyboardView = keyboardView;
    this.lineView = lineView;
    this.lineView1 = lineView1;
    this.mileageLayout = mileageLayout;
    this.mileageUnitText = mileageUnitText;
    this.passengerText = passengerText;
    this.passengerView = passengerView;
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentInputCarPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and lets root and attachToRoot decide parent layout params
    // and attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputCarPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInputCarPlateBinding>inflateInternal(inflater, R.layout.fragment_input_car_plate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputCarPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputCarPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the layout's root params are not resolved against any
    // container and the view comes back unattached.
    return ViewDataBinding.<FragmentInputCarPlateBinding>inflateInternal(inflater, R.layout.fragment_input_car_plate, null, false, component);
  }

  public static FragmentInputCarPlateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputCarPlateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library finds for this layout id, so view is expected to be the
    // root of fragment_input_car_plate.
    return (FragmentInputCarPlateBinding)bind(component, view, R.layout.fragment_input_car_plate);
  }
}

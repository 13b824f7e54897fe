/*
 * Gives typed access to the twelve views of the recorder's car-plate input layout: ClearEditText
 * fields for plate and mileage, their prefix texts and dividers, a MyKeybroadView and the root
 * ConstraintLayout. A subclass looks the views up and passes them to the protected constructor,
 * which assigns each public field exactly once. The static inflate and bind overloads differ only
 * in whether they take a component. Those without one supply DataBindingUtil's default and
 * delegate to the overloads that call the library with R.layout.fragment_input_car_plate_recorder.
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

public abstract class FragmentInputCarPlateRecorderBinding extends ViewDataBinding {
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
  public final ConstraintLayout rootView;

  /**
   * Parameters follow alphabetical field order. Pairs of the same type, such as carMileageEdit and
   * carPlateEdit or lineView and lineView1, compile in either order, so a swapped argument shows
   * only at run time.
   */
  protected FragmentInputCarPlateRecorderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText carMileageEdit, TextView carMileagePreText,
      ClearEditText carPlateEdit, ConstraintLayout carPlateLayout, LinearLayout carPlatePreLayout,
      TextView carPlatePreText, MyKeybroadView keyboardView, View lineView, View lineView1,
      ConstraintLayout mileageLayout, TextView mileageUnitText, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carMileageEdit = carMileageEdit;
    this.carMileagePreText = carMileagePreText;
    this.carPlateEdit = carPlateEdit;
    this.carPlateLayout = carPlateLayout;
    this.carPlatePreLayout = carPlatePreLayout;
    this.carPlatePreText = carPlatePreText;
    this.keyboardView = keyboardView;
    this.lineView = lineView;
    this.lineView1 = lineView1;
    this.mileageLayout = mileageLayout;
    this.mileageUnitText = mileageUnitText;
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentInputCarPlateRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot pass through unchanged. With attachToRoot true, the tree is added to
    // root and is also reachable from the returned binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputCarPlateRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInputCarPlateRecorderBinding>inflateInternal(inflater, R.layout.fragment_input_car_plate_recorder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputCarPlateRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputCarPlateRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the view detached for the caller to place.
    return ViewDataBinding.<FragmentInputCarPlateRecorderBinding>inflateInternal(inflater, R.layout.fragment_input_car_plate_recorder, null, false, component);
  }

  public static FragmentInputCarPlateRecorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputCarPlateRecorderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding the library creates, so for the cast to hold, view
    // should be this layout's root.
    return (FragmentInputCarPlateRecorderBinding)bind(component, view, R.layout.fragment_input_car_plate_recorder);
  }
}

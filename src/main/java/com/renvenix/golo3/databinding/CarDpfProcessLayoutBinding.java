/*
 * Holds typed references to the nine views of the car_dpf_process_layout resource and offers
 * static factories that produce an instance. The inflate overloads build the view tree from that
 * resource, while the bind overloads attach to a tree that already exists. Both paths hand the
 * layout id to ViewDataBinding, which creates the concrete subclass; that subclass then fills the
 * final fields through the protected constructor. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the overload that takes one.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo3.R;

public abstract class CarDpfProcessLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView carDpfProcessTip;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RelativeLayout rlDpfStatus;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tipred;

  @NonNull
  public final TextView tvCounttime;

  @NonNull
  public final TextView tvDpfStatus;

  /**
   * Each view argument is stored unchanged in the field of the same name. _localFieldCount goes to
   * the base class as the number of observable fields it tracks. Views are matched only by
   * position, so swapping two arguments of the same type still compiles and points the fields at
   * the wrong views.
   */
  protected CarDpfProcessLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView carDpfProcessTip, LinearLayout llButtons, RelativeLayout rlData,
      RelativeLayout rlDpfStatus, RelativeLayout rlProgress, RecyclerView rvData, TextView tipred,
      TextView tvCounttime, TextView tvDpfStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carDpfProcessTip = carDpfProcessTip;
    this.llButtons = llButtons;
    this.rlData = rlData;
    this.rlDpfStatus = rlDpfStatus;
    this.rlProgress = rlProgress;
    this.rvData = rvData;
    this.tipred = tipred;
    this.tvCounttime = tvCounttime;
    this.tvDpfStatus = tvDpfStatus;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is true, the new tree is added
   * to root; otherwise root only supplies layout parameters for the layout's top view.
   */
  @NonNull
  public static CarDpfProcessLayoutBinding inflate(@NonNull LayoutInflater inflater,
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
  public static CarDpfProcessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarDpfProcessLayoutBinding>inflateInternal(inflater, R.layout.car_dpf_process_layout, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the top view comes back detached and its XML layout parameters are not
   * applied until a caller adds it to a parent.
   */
  @NonNull
  public static CarDpfProcessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static CarDpfProcessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CarDpfProcessLayoutBinding>inflateInternal(inflater, R.layout.car_dpf_process_layout, null, false, component);
  }

  /**
   * Works only on a view tree built from car_dpf_process_layout, because the layout id is what the
   * base class uses to choose the binding class.
   */
  public static CarDpfProcessLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  public static CarDpfProcessLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The unqualified bind call resolves to the inherited three-argument static method of
    // ViewDataBinding, not to an overload in this class, because its argument types are (Object,
    // View, int).
    return (CarDpfProcessLayoutBinding)bind(component, view, R.layout.car_dpf_process_layout);
  }
}

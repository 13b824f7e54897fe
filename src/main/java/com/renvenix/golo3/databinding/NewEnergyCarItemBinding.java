/*
 * Gives typed access to the image and six text views of the new_energy_car_item layout. It also
 * offers static factories that inflate that layout or wrap a view already inflated from it.
 * Overloads without a component fetch the default component from DataBindingUtil and pass it on to
 * the deprecated overloads, which pass the layout id to the base class.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class NewEnergyCarItemBinding extends ViewDataBinding {

  public final ImageView iv;
  public final TextView tv1;
  public final TextView tv2;
  public final TextView tv3;
  public final TextView tvCarName;
  public final TextView tvDes;
  public final TextView tvPrice;

  /**
   * Receives views that a subclass has already located; after this runs, each field keeps pointing
   * at the same view for the life of the binding.
   */
  protected NewEnergyCarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tv1, TextView tv2, TextView tv3, TextView tvCarName, TextView tvDes,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCarName = tvCarName;
    this.tvDes = tvDes;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static NewEnergyCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewEnergyCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, which suits items created for a
    // list or another parent that adds them itself.
    return ViewDataBinding.<NewEnergyCarItemBinding>inflateInternal(inflater, R.layout.new_energy_car_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewEnergyCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewEnergyCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from one.
    return ViewDataBinding.<NewEnergyCarItemBinding>inflateInternal(inflater, R.layout.new_energy_car_item, null, false, component);
  }

  public static NewEnergyCarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewEnergyCarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from new_energy_car_item.
    return (NewEnergyCarItemBinding)bind(component, view, R.layout.new_energy_car_item);
  }
}

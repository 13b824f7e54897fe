/*
 * Gives typed access to the header LinearLayout, the root RelativeLayout and the RecyclerView of
 * the new_energy_frag_layout layout. It offers static factories that inflate that layout or wrap a
 * view already inflated from it. Overloads without a component take the default component from
 * DataBindingUtil and pass it to the deprecated overloads, which supply the layout id.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo3.R;

public abstract class NewEnergyFragLayoutBinding extends ViewDataBinding {

  public final LinearLayout llHead;
  /**
   * This is the root of the layout, as shown by its slot 0 in the implementation.
   */
  public final RelativeLayout rlContent;
  public final RecyclerView rvCar;

  /**
   * Stores the located views; the local field count tells the base class how many observed objects
   * to track.
   */
  protected NewEnergyFragLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHead, RelativeLayout rlContent, RecyclerView rvCar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHead = llHead;
    this.rlContent = rlContent;
    this.rvCar = rvCar;
  }

  @NonNull
  public static NewEnergyFragLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewEnergyFragLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent is used only for layout parameters.
    return ViewDataBinding.<NewEnergyFragLayoutBinding>inflateInternal(inflater, R.layout.new_energy_frag_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NewEnergyFragLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewEnergyFragLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the tree detached and without parent layout parameters.
    return ViewDataBinding.<NewEnergyFragLayoutBinding>inflateInternal(inflater, R.layout.new_energy_frag_layout, null, false, component);
  }

  public static NewEnergyFragLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewEnergyFragLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from new_energy_frag_layout.
    return (NewEnergyFragLayoutBinding)bind(component, view, R.layout.new_energy_frag_layout);
  }
}

/*
 * Holds typed references to the eleven views of the garage_top_item layout, and offers static
 * factories that inflate that layout or attach to an existing view from it. Every factory passes
 * R.layout.garage_top_item to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * subclass created there sets the final fields once through the protected constructor. No binding
 * variables exist, so callers read and write the views directly.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class GarageTopItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivRenzheng;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvType;

  /**
   * Arguments follow the field declaration order. Seven are TextViews, so a subclass that passes
   * them out of order still compiles but mislabels views.
   */
  protected GarageTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ImageView ivRenzheng, ImageView ivTop, RelativeLayout rlBottom, TextView tvAddr,
      TextView tvDescription, TextView tvKm, TextView tvName, TextView tvTop, TextView tvTotal,
      TextView tvType) {
    // The local field count is the number of observable fields watched; GarageTopItemBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivRenzheng = ivRenzheng;
    this.ivTop = ivTop;
    this.rlBottom = rlBottom;
    this.tvAddr = tvAddr;
    this.tvDescription = tvDescription;
    this.tvKm = tvKm;
    this.tvName = tvName;
    this.tvTop = tvTop;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
  }

  @NonNull
  public static GarageTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GarageTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<GarageTopItemBinding>inflateInternal(inflater, R.layout.garage_top_item, root, attachToRoot, component);
  }

  @NonNull
  public static GarageTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GarageTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a container.
    return ViewDataBinding.<GarageTopItemBinding>inflateInternal(inflater, R.layout.garage_top_item, null, false, component);
  }

  @NonNull
  public static GarageTopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GarageTopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a garage_top_item layout, because the result is cast to this type.
    return (GarageTopItemBinding)bind(component, view, R.layout.garage_top_item);
  }
}

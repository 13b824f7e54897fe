/*
 * Holds typed references to the sixteen views of the garage_item layout, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.garage_item. The subclass built there fills the final fields through the protected
 * constructor, so each field is set once and never reassigned. No binding variables are declared
 * here, so callers work with the view fields directly.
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

public abstract class GarageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final ImageView ivRenzheng;

  @NonNull
  public final ImageView ivTel;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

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
   * Views arrive in the same order as the fields are declared. Many share a type, so a subclass
   * that swaps two TextView arguments still compiles but stores one view under another field's
   * name.
   */
  protected GarageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ImageView ivNavigation, ImageView ivRenzheng, ImageView ivTel,
      ImageView ivTop, RelativeLayout rlBottom, TextView tv1, TextView tv2, TextView tv3,
      TextView tvAddr, TextView tvDescription, TextView tvKm, TextView tvName, TextView tvTop,
      TextView tvTotal, TextView tvType) {
    // _localFieldCount is the number of observable fields the base class tracks;
    // GarageItemBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivNavigation = ivNavigation;
    this.ivRenzheng = ivRenzheng;
    this.ivTel = ivTel;
    this.ivTop = ivTop;
    this.rlBottom = rlBottom;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAddr = tvAddr;
    this.tvDescription = tvDescription;
    this.tvKm = tvKm;
    this.tvName = tvName;
    this.tvTop = tvTop;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
  }

  @NonNull
  public static GarageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component registered through DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GarageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not added to it; with true it is added.
    return ViewDataBinding.<GarageItemBinding>inflateInternal(inflater, R.layout.garage_item, root, attachToRoot, component);
  }

  @NonNull
  public static GarageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GarageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root view has no parent layout
    // parameters and the caller must add it to a container.
    return ViewDataBinding.<GarageItemBinding>inflateInternal(inflater, R.layout.garage_item, null, false, component);
  }

  @NonNull
  public static GarageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GarageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a garage_item layout, since the result is cast to this type.
    return (GarageItemBinding)bind(component, view, R.layout.garage_item);
  }
}

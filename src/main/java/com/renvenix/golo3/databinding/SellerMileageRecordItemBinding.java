/*
 * Gives typed access to the four TextViews of the seller_mileage_record_item layout. The inflate
 * overloads funnel into ViewDataBinding.inflateInternal with R.layout.seller_mileage_record_item.
 * The two-argument overload uses no parent, and the three-argument overload passes through to the
 * four-argument one. Both bind overloads reach ViewDataBinding.bind with the same layout id. Where
 * no component is given, DataBindingUtil.getDefaultComponent() is used. Instances come from a
 * generated subclass because the class is abstract.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SellerMileageRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemLast;

  @NonNull
  public final TextView itemMaintain;

  @NonNull
  public final TextView itemNext;

  @NonNull
  public final TextView itemTxt;

  /**
   * The four TextViews are supplied by a subclass in parameter order, and the final fields keep
   * them for the binding's lifetime.
   */
  protected SellerMileageRecordItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemLast, TextView itemMaintain, TextView itemNext,
      TextView itemTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLast = itemLast;
    this.itemMaintain = itemMaintain;
    this.itemNext = itemNext;
    this.itemTxt = itemTxt;
  }

  @NonNull
  public static SellerMileageRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SellerMileageRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree joins root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<SellerMileageRecordItemBinding>inflateInternal(inflater, R.layout.seller_mileage_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static SellerMileageRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SellerMileageRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root view detached for the caller to add, for example
    // as a list row.
    return ViewDataBinding.<SellerMileageRecordItemBinding>inflateInternal(inflater, R.layout.seller_mileage_record_item, null, false, component);
  }

  public static SellerMileageRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SellerMileageRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for
    // R.layout.seller_mileage_record_item; the view passed should be that layout's root.
    return (SellerMileageRecordItemBinding)bind(component, view, R.layout.seller_mileage_record_item);
  }
}

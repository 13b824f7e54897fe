/*
 * Gives typed access to the select_item layout's ImageView, LinearLayout and TextView. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with R.layout.select_item. The bind
 * overloads end in ViewDataBinding.bind with the same id. Overloads lacking a component argument
 * pass DataBindingUtil.getDefaultComponent(), so the deprecated forms are only needed for a custom
 * component.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SelectItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tv;

  /**
   * The abstract class leaves view lookup to a subclass, which passes the found views here once.
   */
  protected SelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, LinearLayout ll, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ll = ll;
    this.tv = tv;
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree stays
    // detached.
    return ViewDataBinding.<SelectItemBinding>inflateInternal(inflater, R.layout.select_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<SelectItemBinding>inflateInternal(inflater, R.layout.select_item, null, false, component);
  }

  public static SelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding the library builds for R.layout.select_item, so the view should
    // be that layout's root.
    return (SelectItemBinding)bind(component, view, R.layout.select_item);
  }
}

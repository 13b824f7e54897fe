/*
 * Exposes the three views of the item_goods_layout layout, a content LinearLayout, an ImageView
 * and a name TextView, as final fields set once by the constructor, with no bindable variable. The
 * inflate overloads all end in ViewDataBinding.inflateInternal with that layout id, and bind wraps
 * a view already inflated from it; the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemGoodsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  protected ItemGoodsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, ImageView img, TextView name) {
    // The local field count is forwarded to the base class, which uses it to size its tracking of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.img = img;
    this.name = name;
  }

  @NonNull
  public static ItemGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // This component-taking form is the one that actually inflates; the shorter overload delegates
    // here.
    return ViewDataBinding.<ItemGoodsLayoutBinding>inflateInternal(inflater, R.layout.item_goods_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false return a root view with no parent.
    return ViewDataBinding.<ItemGoodsLayoutBinding>inflateInternal(inflater, R.layout.item_goods_layout, null, false, bindingComponent);
  }

  public static ItemGoodsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from item_goods_layout.
    return (ItemGoodsLayoutBinding)bind(bindingComponent, view, R.layout.item_goods_layout);
  }
}

/*
 * Public face of the six_car_body_menu_item layout. It exposes the logo ImageView and the text
 * TextView as final fields that the subclass constructor fills once. Every inflate and bind
 * overload passes this layout id to ViewDataBinding.inflateInternal or bind, and the overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class SixCarBodyMenuItemBinding extends ViewDataBinding {
  /**
   * Resolved from R.id.menu_logo during view mapping and assigned once, since the field is final.
   */
  @NonNull
  public final ImageView menuLogo;

  @NonNull
  public final TextView menuText;

  protected SixCarBodyMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView menuLogo, TextView menuText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuLogo = menuLogo;
    this.menuText = menuText;
  }

  @NonNull
  public static SixCarBodyMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixCarBodyMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument lets inflateInternal return this type without a cast. With
    // attachToRoot true, the inflated root is added to the given parent.
    return ViewDataBinding.<SixCarBodyMenuItemBinding>inflateInternal(inflater, R.layout.six_car_body_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static SixCarBodyMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixCarBodyMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it.
    return ViewDataBinding.<SixCarBodyMenuItemBinding>inflateInternal(inflater, R.layout.six_car_body_menu_item, null, false, component);
  }

  public static SixCarBodyMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SixCarBodyMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SixCarBodyMenuItemBinding)bind(component, view, R.layout.six_car_body_menu_item);
  }
}

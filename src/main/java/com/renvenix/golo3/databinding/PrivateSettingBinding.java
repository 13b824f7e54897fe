/*
 * Exposes the private_setting layout's CheckBox and LinearLayout as public fields, with static
 * factories that either inflate that layout or bind a view already inflated from it. The
 * three-argument inflate, the one-argument inflate and the one-argument bind fill in
 * DataBindingUtil's default component. They then forward to the deprecated overloads, which call
 * ViewDataBinding's inflateInternal or bind with R.layout.private_setting. The concrete subclass
 * chosen there fills the fields through the protected constructor.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.R;

public abstract class PrivateSettingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final LinearLayout ll2;

  protected PrivateSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cb, LinearLayout ll2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.ll2 = ll2;
  }

  @NonNull
  public static PrivateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivateSettingBinding>inflateInternal(inflater, R.layout.private_setting, root, attachToRoot, component);
  }

  @NonNull
  public static PrivateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivateSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the inflated view is attached nowhere, so the caller must add
    // binding.getRoot() itself.
    return ViewDataBinding.<PrivateSettingBinding>inflateInternal(inflater, R.layout.private_setting, null, false, component);
  }

  public static PrivateSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivateSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrivateSettingBinding)bind(component, view, R.layout.private_setting);
  }
}

/*
 * Exposes the two views of the six_wifi_update layout, a LinearLayout row and a TextView, as final
 * fields, and provides static ways to create the binding. The inflate overloads go through
 * inflateInternal with R.layout.six_wifi_update, and the bind overloads go through
 * ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and those taking one are marked @Deprecated.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.R;

public abstract class SixWifiUpdateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView settingText;

  /**
   * Called by the subclass once it has found both views. Each field is set once and stays fixed.
   */
  protected SixWifiUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLayout, TextView settingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.settingText = settingText;
  }

  @NonNull
  public static SixWifiUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the result is added to root. When it is false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixWifiUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SixWifiUpdateBinding>inflateInternal(inflater, R.layout.six_wifi_update, root, attachToRoot, component);
  }

  @NonNull
  public static SixWifiUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixWifiUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attachToRoot give a detached view with no parent layout params.
    return ViewDataBinding.<SixWifiUpdateBinding>inflateInternal(inflater, R.layout.six_wifi_update, null, false, component);
  }

  public static SixWifiUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SixWifiUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a six_wifi_update layout.
    return (SixWifiUpdateBinding)bind(component, view, R.layout.six_wifi_update);
  }
}

/*
 * Exposes the five views of the six_wifi_setting layout as final fields: three LinearLayout rows
 * and two TextViews. It also supplies static factories that create the binding. The inflate
 * overloads end in inflateInternal with R.layout.six_wifi_setting, and the bind overloads end in
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), while those that take one are marked @Deprecated.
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

public abstract class SixWifiSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout1;

  @NonNull
  public final LinearLayout itemLayout2;

  @NonNull
  public final LinearLayout itemLayout3;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView settingText;

  /**
   * Only subclasses call this, after locating each view. The fields are assigned once here and
   * cannot change afterwards.
   */
  protected SixWifiSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLayout1, LinearLayout itemLayout2, LinearLayout itemLayout3, TextView resetText, TextView settingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.resetText = resetText;
    this.settingText = settingText;
  }

  @NonNull
  public static SixWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new view is added to root. When it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SixWifiSettingBinding>inflateInternal(inflater, R.layout.six_wifi_setting, root, attachToRoot, component);
  }

  @NonNull
  public static SixWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixWifiSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root with attachToRoot false returns the view detached, with no parent layout params
    // applied.
    return ViewDataBinding.<SixWifiSettingBinding>inflateInternal(inflater, R.layout.six_wifi_setting, null, false, component);
  }

  public static SixWifiSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SixWifiSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a six_wifi_setting layout.
    return (SixWifiSettingBinding)bind(component, view, R.layout.six_wifi_setting);
  }
}

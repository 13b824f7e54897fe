/*
 * Exposes the three text views and one image view of the wifi item layout as final fields. Static
 * inflate overloads create a new tree, and bind wraps an existing one. Every path ends in
 * ViewDataBinding with R.layout.wifi_item_layout, and the non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class WifiItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView gou;

  @NonNull
  public final TextView keyValue;

  @NonNull
  public final TextView valueText;

  /**
   * Called by the concrete subclass with views it has already mapped and cast; nothing here checks
   * them.
   */
  protected WifiItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addressText, ImageView gou, TextView keyValue, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.gou = gou;
    this.keyValue = keyValue;
    this.valueText = valueText;
  }

  @NonNull
  public static WifiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component, so both paths
    // produce the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WifiItemLayoutBinding>inflateInternal(inflater, R.layout.wifi_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WifiItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, matching inflate(inflater) above.
    return ViewDataBinding.<WifiItemLayoutBinding>inflateInternal(inflater, R.layout.wifi_item_layout, null, false, component);
  }

  public static WifiItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from wifi_item_layout.
    return (WifiItemLayoutBinding)bind(component, view, R.layout.wifi_item_layout);
  }
}

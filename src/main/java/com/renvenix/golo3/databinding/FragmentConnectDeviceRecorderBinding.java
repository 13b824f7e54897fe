/*
 * Holds typed references to the connect-device recorder layout's views and offers static factories
 * that make a binding by inflating that layout or by wrapping a view already inflated from it. The
 * protected constructor, which a concrete subclass calls with views it has looked up, assigns each
 * public field once. Every factory overload ends in inflateInternal or ViewDataBinding.bind with
 * the layout id, using the default component when none is given.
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

public abstract class FragmentConnectDeviceRecorderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout connectResultLayout;

  @NonNull
  public final LinearLayout connectTipLayout;

  @NonNull
  public final TextView imeiText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView noText;

  @NonNull
  public final TextView resetConnectText;

  @NonNull
  public final TextView serialText;

  @NonNull
  public final TextView wifiNamePswTip;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking
   * from it.
   */
  protected FragmentConnectDeviceRecorderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout connectResultLayout, LinearLayout connectTipLayout,
      TextView imeiText, LinearLayout infoLayout, TextView noText, TextView resetConnectText,
      TextView serialText, TextView wifiNamePswTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectResultLayout = connectResultLayout;
    this.connectTipLayout = connectTipLayout;
    this.imeiText = imeiText;
    this.infoLayout = infoLayout;
    this.noText = noText;
    this.resetConnectText = resetConnectText;
    this.serialText = serialText;
    this.wifiNamePswTip = wifiNamePswTip;
  }

  @NonNull
  public static FragmentConnectDeviceRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers without a custom component
    // take this path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectDeviceRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectDeviceRecorderBinding>inflateInternal(inflater, R.layout.fragment_connect_device_recorder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectDeviceRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectDeviceRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree stays detached and the caller must add
    // it to a container.
    return ViewDataBinding.<FragmentConnectDeviceRecorderBinding>inflateInternal(inflater, R.layout.fragment_connect_device_recorder, null, false, component);
  }

  public static FragmentConnectDeviceRecorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectDeviceRecorderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of fragment_connect_device_recorder, because bind picks
    // the binding class by this layout id.
    return (FragmentConnectDeviceRecorderBinding)bind(component, view, R.layout.fragment_connect_device_recorder);
  }
}

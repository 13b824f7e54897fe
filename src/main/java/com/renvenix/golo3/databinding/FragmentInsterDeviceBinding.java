/*
 * Holds typed references to the two views of the insert-device layout, an ImageView and a
 * TextView. It provides static factories that either inflate that layout or bind a view already
 * inflated from it. The protected constructor stores both views once. Every factory resolves to
 * inflateInternal or ViewDataBinding.bind with R.layout.fragment_inster_device, filling in
 * DataBindingUtil's default component when the caller gives none.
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

public abstract class FragmentInsterDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView insertDeviceImage;

  @NonNull
  public final TextView insertDeviceTip;

  protected FragmentInsterDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView insertDeviceImage, TextView insertDeviceTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.insertDeviceImage = insertDeviceImage;
    this.insertDeviceTip = insertDeviceTip;
  }

  @NonNull
  public static FragmentInsterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot pass on unchanged alongside the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInsterDeviceBinding>inflateInternal(inflater, R.layout.fragment_inster_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInsterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree detached, with no root layout params
    // generated.
    return ViewDataBinding.<FragmentInsterDeviceBinding>inflateInternal(inflater, R.layout.fragment_inster_device, null, false, component);
  }

  public static FragmentInsterDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInsterDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_inster_device, since the result is cast to this class.
    return (FragmentInsterDeviceBinding)bind(component, view, R.layout.fragment_inster_device);
  }
}

/*
 * Gives typed access to the views of the new_device_info_activity layout, plus static ways to get
 * a binding for it. The inflate overloads build a new view tree from that layout, and bind wraps a
 * view tree that is already inflated. Overloads without a component fetch the default component
 * from DataBindingUtil and hand it to the deprecated overloads. Those overloads pass the layout id
 * to the base class. Every view field is final and is set once by the constructor.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class NewDeviceInfoActivityBinding extends ViewDataBinding {

  public final RelativeLayout baseInfoLayout;
  public final TextView bindVehicelText;
  public final TextView bottomText;
  public final TextView deviceSoftVersionText;
  public final TextView deviceTypeText;
  public final RelativeLayout infoLayout;
  public final TextView regisTimeText;
  public final ScrollView scrollView;
  public final TextView serialNoText;
  /**
   * Holds the binding of the included car item layout rather than a plain view, so that layout's
   * own views are reached through this object.
   */
  public final NewCarItemLayoutBinding settingLayout;

  /**
   * Receives views that a subclass has already located; the local field count tells the base class
   * how many observed objects this binding tracks.
   */
  protected NewDeviceInfoActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout baseInfoLayout, TextView bindVehicelText,
      TextView bottomText, TextView deviceSoftVersionText, TextView deviceTypeText,
      RelativeLayout infoLayout, TextView regisTimeText, ScrollView scrollView,
      TextView serialNoText, NewCarItemLayoutBinding settingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseInfoLayout = baseInfoLayout;
    this.bindVehicelText = bindVehicelText;
    this.bottomText = bottomText;
    this.deviceSoftVersionText = deviceSoftVersionText;
    this.deviceTypeText = deviceTypeText;
    this.infoLayout = infoLayout;
    this.regisTimeText = regisTimeText;
    this.scrollView = scrollView;
    this.serialNoText = serialNoText;
    this.settingLayout = settingLayout;
  }

  @NonNull
  public static NewDeviceInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewDeviceInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated root is
    // not added to it.
    return ViewDataBinding.<NewDeviceInfoActivityBinding>inflateInternal(inflater, R.layout.new_device_info_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NewDeviceInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewDeviceInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree stays detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<NewDeviceInfoActivityBinding>inflateInternal(inflater, R.layout.new_device_info_activity, null, false, component);
  }

  public static NewDeviceInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewDeviceInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout; the cast expects that view to come
    // from new_device_info_activity.
    return (NewDeviceInfoActivityBinding)bind(component, view, R.layout.new_device_info_activity);
  }
}

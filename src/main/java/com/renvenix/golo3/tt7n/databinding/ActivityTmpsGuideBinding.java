/*
 * Holds typed references to the eight views of the activity_tmps_guide layout: four image views,
 * two text views and two relative layouts. The inflate and bind overloads that take no component
 * pass DataBindingUtil's default component to the deprecated variants, which take an explicit one.
 * These in turn call ViewDataBinding to inflate the layout or attach to an existing view. The
 * fields are final and set once in the constructor.
 */
package com.renvenix.golo3.tt7n.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.tt7n.R;

public abstract class ActivityTmpsGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buyImg;

  @NonNull
  public final ImageView enterImg;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlHelp;

  /**
   * The subclass passes views in this exact parameter order, so reordering the parameters would
   * silently swap which view each field refers to.
   */
  protected ActivityTmpsGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buyImg, ImageView enterImg, ImageView iconImg, ImageView ivImg, TextView name,
      TextView nameText, RelativeLayout rlCheck, RelativeLayout rlHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyImg = buyImg;
    this.enterImg = enterImg;
    this.iconImg = iconImg;
    this.ivImg = ivImg;
    this.name = name;
    this.nameText = nameText;
    this.rlCheck = rlCheck;
    this.rlHelp = rlHelp;
  }

  @NonNull
  public static ActivityTmpsGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTmpsGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_tmps_guide into root, attaching it only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityTmpsGuideBinding>inflateInternal(inflater, R.layout.activity_tmps_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTmpsGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTmpsGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityTmpsGuideBinding>inflateInternal(inflater, R.layout.activity_tmps_guide, null, false, component);
  }

  public static ActivityTmpsGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTmpsGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already holds the activity_tmps_guide layout instead of inflating a new
    // one.
    return (ActivityTmpsGuideBinding)bind(component, view, R.layout.activity_tmps_guide);
  }
}

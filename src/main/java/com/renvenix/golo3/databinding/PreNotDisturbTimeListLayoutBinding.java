/*
 * Exposes the views of the pre_not_disturb_time_list_layout resource: an add image, a list
 * FrameLayout, and a bottom menu with check and delete areas. It offers static inflate and bind
 * helpers that return this type. Fields are final and set once by the protected constructor, which
 * a subclass calls with views already located. Every inflate path ends in
 * ViewDataBinding.inflateInternal with this layout id, defaulting the component when none is
 * given.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.R;

public abstract class PreNotDisturbTimeListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImg;

  @NonNull
  public final LinearLayout bottomMenuLayout;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final FrameLayout listLayout;

  /**
   * Order matters: ImageView, LinearLayout, ImageView, then three layouts. bottomMenuLayout,
   * checkLayout and deleteLayout are all LinearLayout, so swapping them would compile but mismatch
   * the fields.
   */
  protected PreNotDisturbTimeListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addImg, LinearLayout bottomMenuLayout, ImageView checkImg, LinearLayout checkLayout, LinearLayout deleteLayout, FrameLayout listLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.bottomMenuLayout = bottomMenuLayout;
    this.checkImg = checkImg;
    this.checkLayout = checkLayout;
    this.deleteLayout = deleteLayout;
    this.listLayout = listLayout;
  }

  @NonNull
  public static PreNotDisturbTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers only choose the parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreNotDisturbTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreNotDisturbTimeListLayoutBinding>inflateInternal(inflater, R.layout.pre_not_disturb_time_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PreNotDisturbTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreNotDisturbTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<PreNotDisturbTimeListLayoutBinding>inflateInternal(inflater, R.layout.pre_not_disturb_time_list_layout, null, false, component);
  }

  public static PreNotDisturbTimeListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreNotDisturbTimeListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of pre_not_disturb_time_list_layout. The cast holds only for that
    // layout.
    return (PreNotDisturbTimeListLayoutBinding)bind(component, view, R.layout.pre_not_disturb_time_list_layout);
  }
}

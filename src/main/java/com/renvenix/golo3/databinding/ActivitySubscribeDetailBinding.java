/*
 * Holds typed references to the eleven views of the subscribe-detail layout: two ImageViews, two
 * LinearLayouts, a RelativeLayout, a RecyclerView and five TextViews. It declares no data
 * variable, so callers set content on these views directly. The inflate and bind overloads all
 * resolve to activity_subscribe_detail and fill in the default DataBindingComponent when none is
 * given.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo3.R;

public abstract class ActivitySubscribeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * The RecyclerView is exposed as it is. It shows no rows until the caller gives it an adapter
   * and a layout manager.
   */
  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final ImageView settingImg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvTitle;

  /**
   * The arguments arrive in alphabetical order of field name. A caller passing a different order
   * would mix up same-typed views such as tv1 to tv4, since the constructor only assigns them.
   */
  protected ActivitySubscribeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, LinearLayout ll, LinearLayout llHead,
      RelativeLayout rlContent, RecyclerView rvCar, ImageView settingImg, TextView tv1, TextView tv2,
      TextView tv3, TextView tv4, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.ll = ll;
    this.llHead = llHead;
    this.rlContent = rlContent;
    this.rvCar = rvCar;
    this.settingImg = settingImg;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySubscribeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version of this method having DataBindingComponent as a type.
   */
  @Deprecated
  @NonNull
  public static ActivitySubscribeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscribeDetailBinding>inflateInternal(inflater, R.layout.activity_subscribe_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscribeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version of this method having DataBindingComponent as a type.
   */
  @Deprecated
  @NonNull
  public static ActivitySubscribeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the returned root view.
    return ViewDataBinding.<ActivitySubscribeDetailBinding>inflateInternal(inflater, R.layout.activity_subscribe_detail, null, false, component);
  }

  public static ActivitySubscribeDetailBinding bind(@NonNull View view) {
    // Use this for a view already inflated from activity_subscribe_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version of this method having DataBindingComponent as a type.
   */
  @Deprecated
  public static ActivitySubscribeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this binding type, and the cast relies on the view coming from that
    // layout.
    return (ActivitySubscribeDetailBinding)bind(component, view, R.layout.activity_subscribe_detail);
  }
}

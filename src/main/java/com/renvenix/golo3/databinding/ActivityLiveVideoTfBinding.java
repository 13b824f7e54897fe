/*
 * Gives typed access to seven views of the activity_live_video_tf layout: a PLVideoTextureView, a
 * FrameLayout, a ProgressBar, two ImageViews, a LinearLayout and a RelativeLayout. The subclass
 * passes the views in already resolved, and the constructor stores them in final fields. The
 * static inflate and bind overloads create or wrap that layout, and each short form supplies
 * DataBindingUtil's default component before delegating.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public abstract class ActivityLiveVideoTfBinding extends ViewDataBinding {
  @NonNull
  public final PLVideoTextureView PLVideoView;

  @NonNull
  public final FrameLayout flVideoView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPortrait;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final ProgressBar pbVideo;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * The view parameters must come in field order, which is how the subclass casts and passes its
   * array slots; swapping two views of the same type would compile but bind the wrong views.
   */
  protected ActivityLiveVideoTfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PLVideoTextureView PLVideoView, FrameLayout flVideoView, ImageView imgBack,
      ImageView imgPortrait, LinearLayout llHead, ProgressBar pbVideo, RelativeLayout rlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PLVideoView = PLVideoView;
    this.flVideoView = flVideoView;
    this.imgBack = imgBack;
    this.imgPortrait = imgPortrait;
    this.llHead = llHead;
    this.pbVideo = pbVideo;
    this.rlContent = rlContent;
  }

  @NonNull
  public static ActivityLiveVideoTfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveVideoTfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the detached variant below, each with
    // R.layout.activity_live_video_tf, so the binding type and the layout stay paired.
    return ViewDataBinding.<ActivityLiveVideoTfBinding>inflateInternal(inflater, R.layout.activity_live_video_tf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveVideoTfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveVideoTfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveVideoTfBinding>inflateInternal(inflater, R.layout.activity_live_video_tf, null, false, component);
  }

  public static ActivityLiveVideoTfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveVideoTfBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps an already inflated view of this layout; the cast assumes the binding found for
    // that view belongs to this layout.
    return (ActivityLiveVideoTfBinding)bind(component, view, R.layout.activity_live_video_tf);
  }
}

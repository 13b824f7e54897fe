/*
 * Holds fifteen views of the activity_live_video layout: a PLVideoTextureView, a CommonTabLayout,
 * image views, text views, a ProgressBar and several FrameLayout containers. A concrete subclass
 * resolves every view and passes it to the constructor, which fixes the views in final fields for
 * the binding's lifetime. The inflate overloads create the layout either attached to a parent or
 * detached, and bind wraps a view that was already inflated from it; the forms without a component
 * each substitute DataBindingUtil's default component.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.flyco.tablayout.CommonTabLayout;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public abstract class ActivityLiveVideoBinding extends ViewDataBinding {
  /**
   * The field keeps the capitalised name of the view id PLVideoView, so in calling code it reads
   * like a type name.
   */
  @NonNull
  public final PLVideoTextureView PLVideoView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final FrameLayout flMap2;

  @NonNull
  public final FrameLayout flVideoView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPortrait;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final ProgressBar pbVideo;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ImageView settingImg;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvTakeLive;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * The parameters follow the fields' sorted name order, not the order of the views in the layout,
   * so a subclass must pass each view in the position that matches its field.
   */
  protected ActivityLiveVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PLVideoTextureView PLVideoView, FrameLayout flContainer, FrameLayout flMap, FrameLayout flMap2,
      FrameLayout flVideoView, ImageView imgBack, ImageView imgPortrait, ImageView ivSwitch,
      LinearLayout llHead, ProgressBar pbVideo, RelativeLayout rlContent, ImageView settingImg,
      CommonTabLayout tabLayout, TextView tvTakeLive, TextView tvTakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PLVideoView = PLVideoView;
    this.flContainer = flContainer;
    this.flMap = flMap;
    this.flMap2 = flMap2;
    this.flVideoView = flVideoView;
    this.imgBack = imgBack;
    this.imgPortrait = imgPortrait;
    this.ivSwitch = ivSwitch;
    this.llHead = llHead;
    this.pbVideo = pbVideo;
    this.rlContent = rlContent;
    this.settingImg = settingImg;
    this.tabLayout = tabLayout;
    this.tvTakeLive = tvTakeLive;
    this.tvTakePhoto = tvTakePhoto;
  }

  @NonNull
  public static ActivityLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveVideoBinding>inflateInternal(inflater, R.layout.activity_live_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is detached inflation: with no parent, the root's XML layout parameters are not
    // applied, and the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityLiveVideoBinding>inflateInternal(inflater, R.layout.activity_live_video, null, false, component);
  }

  public static ActivityLiveVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is forwarded as given, and the result is cast to this type to match the layout
    // id passed along.
    return (ActivityLiveVideoBinding)bind(component, view, R.layout.activity_live_video);
  }
}

/*
 * Declares the binding for the activity_tf_4g layout: twelve public view references set once by
 * the constructor, plus static factories that either inflate the layout or wrap an existing view.
 * The views include a PLVideoTextureView, a CommonTabLayout, frame containers and two text views.
 * The class holds no bound data, so callers use it just to reach views. Factories without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which call inflateInternal or bind with the layout id.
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

public abstract class ActivityTf4gBinding extends ViewDataBinding {

    /**
     * Every field is final and points into one inflated hierarchy, so each inflation needs its own
     * binding instance.
     */
    public final PLVideoTextureView PLVideoView;
    public final FrameLayout flContainer;
    public final FrameLayout flMap;
    public final FrameLayout flVideoView;
    public final ImageView imgBack;
    public final ImageView imgPortrait;
    public final LinearLayout llHead;
    public final ProgressBar pbVideo;
    public final RelativeLayout rlContent;
    public final CommonTabLayout tabLayout;
    public final TextView tvTakeLive;
    public final TextView tvTakePhoto;

    /**
     * ActivityTf4gBindingImpl supplies the views in exactly this parameter order and passes 0 as
     * _localFieldCount, since nothing observable is tracked.
     */
    protected ActivityTf4gBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PLVideoTextureView PLVideoView, FrameLayout flContainer, FrameLayout flMap, FrameLayout flVideoView
        , ImageView imgBack, ImageView imgPortrait, LinearLayout llHead, ProgressBar pbVideo
        , RelativeLayout rlContent, CommonTabLayout tabLayout, TextView tvTakeLive, TextView tvTakePhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.PLVideoView = PLVideoView;
        this.flContainer = flContainer;
        this.flMap = flMap;
        this.flVideoView = flVideoView;
        this.imgBack = imgBack;
        this.imgPortrait = imgPortrait;
        this.llHead = llHead;
        this.pbVideo = pbVideo;
        this.rlContent = rlContent;
        this.tabLayout = tabLayout;
        this.tvTakeLive = tvTakeLive;
        this.tvTakePhoto = tvTakePhoto;
    }

    @NonNull
    public static ActivityTf4gBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTf4gBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTf4gBinding>inflateInternal(inflater, R.layout.activity_tf_4g, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTf4gBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTf4gBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTf4gBinding>inflateInternal(inflater, R.layout.activity_tf_4g, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_tf_4g instead of creating a new hierarchy.
     */
    public static ActivityTf4gBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTf4gBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTf4gBinding)bind(component, view, R.layout.activity_tf_4g);
    }
}

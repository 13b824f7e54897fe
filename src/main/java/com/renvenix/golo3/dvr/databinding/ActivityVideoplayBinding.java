/*
 * Declares the ten view fields of R.layout.activity_videoplay, among them a JzvdStd player and
 * several LinearLayout and RelativeLayout containers, with static inflate and bind entry points.
 * Every inflate overload reaches ViewDataBinding.inflateInternal with this layout id, and every
 * bind overload reaches ViewDataBinding.bind. The short forms fill in
 * DataBindingUtil.getDefaultComponent(), and the parentless inflate forms pass null and false. The
 * constructor only stores the given views, so correctness rests on the subclass passing each one
 * in the right position.
 */
package com.renvenix.golo3.dvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.dvr.R;

/**
 * Typed holder for the views of R.layout.activity_videoplay.
 */
public abstract class ActivityVideoplayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.ImageView imgPortrait;
    @NonNull
    public final android.widget.LinearLayout llDelete;
    @NonNull
    public final android.widget.LinearLayout llDownload;
    @NonNull
    public final android.widget.RelativeLayout llHead;
    @NonNull
    public final android.widget.LinearLayout llLock;
    @NonNull
    public final android.widget.LinearLayout operationLayout;
    @NonNull
    public final android.widget.RelativeLayout playLayout;
    @NonNull
    public final android.widget.ImageView switchImage;
    @NonNull
    public final cn.jzvd.JzvdStd videoplayer;

    /**
     * Parameters follow alphabetical field order. imgBack, imgPortrait and switchImage share the
     * ImageView type, and llDelete, llDownload, llLock and operationLayout share LinearLayout, so
     * a swap among them compiles and only shows at runtime.
     */
    protected ActivityVideoplayBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        android.widget.ImageView imgBack,
        android.widget.ImageView imgPortrait,
        android.widget.LinearLayout llDelete,
        android.widget.LinearLayout llDownload,
        android.widget.RelativeLayout llHead,
        android.widget.LinearLayout llLock,
        android.widget.LinearLayout operationLayout,
        android.widget.RelativeLayout playLayout,
        android.widget.ImageView switchImage,
        cn.jzvd.JzvdStd videoplayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgPortrait = imgPortrait;
        this.llDelete = llDelete;
        this.llDownload = llDownload;
        this.llHead = llHead;
        this.llLock = llLock;
        this.operationLayout = operationLayout;
        this.playLayout = playLayout;
        this.switchImage = switchImage;
        this.videoplayer = videoplayer;
    }

    @NonNull
    public static ActivityVideoplayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view becomes a child of root; either way the binding
        // for its root view is returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityVideoplayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoplayBinding>inflateInternal(inflater, R.layout.activity_videoplay, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVideoplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityVideoplayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the returned root is unattached and the caller adds it to a
        // container.
        return ViewDataBinding.<ActivityVideoplayBinding>inflateInternal(inflater, R.layout.activity_videoplay, null, false, component);
    }

    public static ActivityVideoplayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityVideoplayBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated R.layout.activity_videoplay. ViewDataBinding.bind
        // looks up or creates its binding, and the cast gives access to the typed fields.
        return (ActivityVideoplayBinding)bind(component, view, R.layout.activity_videoplay);
    }
}

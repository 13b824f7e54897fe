/*
 * Gives typed access to eight views of the fragment_wifi_live layout: a SurfaceView and its
 * RelativeLayout, a ProgressBar, a refresh ImageView and TextView, and three more ImageViews. It
 * also supplies the static inflate and bind factories for that layout. Every factory routes into
 * ViewDataBinding with R.layout.fragment_wifi_live, which creates the concrete subclass and feeds
 * the views to the protected constructor.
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
 * Typed holder for the views of R.layout.fragment_wifi_live.
 */
public abstract class FragmentWifiLiveBinding extends ViewDataBinding {
    /**
     * All eight fields are final and set exactly once, so swapping a view means building a new
     * binding rather than reassigning a field.
     */
    @NonNull
    public final android.widget.ImageView imgPortrait;
    @NonNull
    public final android.widget.ImageView ivSwitch;
    @NonNull
    public final android.widget.ImageView ivWifiLiveStreamRefresh;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.RelativeLayout rlSurfaceView;
    /**
     * The platform creates the drawing surface of a SurfaceView asynchronously, so holding this
     * reference does not mean the surface is ready to draw on.
     */
    @NonNull
    public final android.view.SurfaceView surfaceView;
    @NonNull
    public final android.widget.ImageView switchWh;
    @NonNull
    public final android.widget.TextView tvWifiLiveStreamRefresh;

    /**
     * Parameters arrive in alphabetical order by field name. A subclass that passes them in
     * another order would silently swap same-typed views such as imgPortrait, ivSwitch and
     * switchWh, because all three are ImageView and no cast would fail.
     */
    protected FragmentWifiLiveBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        android.widget.ImageView imgPortrait,
        android.widget.ImageView ivSwitch,
        android.widget.ImageView ivWifiLiveStreamRefresh,
        android.widget.ProgressBar progressBar,
        android.widget.RelativeLayout rlSurfaceView,
        android.view.SurfaceView surfaceView,
        android.widget.ImageView switchWh,
        android.widget.TextView tvWifiLiveStreamRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPortrait = imgPortrait;
        this.ivSwitch = ivSwitch;
        this.ivWifiLiveStreamRefresh = ivWifiLiveStreamRefresh;
        this.progressBar = progressBar;
        this.rlSurfaceView = rlSurfaceView;
        this.surfaceView = surfaceView;
        this.switchWh = switchWh;
        this.tvWifiLiveStreamRefresh = tvWifiLiveStreamRefresh;
    }

    @NonNull
    public static FragmentWifiLiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Shortcut that uses the default component; it reaches the same inflateInternal call as
        // the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentWifiLiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_wifi_live into root, attaching only when attachToRoot is true, and
        // returns the binding for the inflated tree.
        return ViewDataBinding.<FragmentWifiLiveBinding>inflateInternal(inflater, R.layout.fragment_wifi_live, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWifiLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attachToRoot false: the root's layout_ attributes are not applied
        // against a parent, and the caller attaches the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentWifiLiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentWifiLiveBinding>inflateInternal(inflater, R.layout.fragment_wifi_live, null, false, component);
    }

    public static FragmentWifiLiveBinding bind(@NonNull View view) {
        // Use this when the view tree already exists. The library creates the binding for the
        // layout id, and the cast to this type depends on that mapping.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentWifiLiveBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentWifiLiveBinding)bind(component, view, R.layout.fragment_wifi_live);
    }
}

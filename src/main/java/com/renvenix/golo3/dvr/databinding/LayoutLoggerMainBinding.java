/*
 * Exposes the nine id-bearing views of R.layout.layout_logger_main as public final fields: two
 * ImageViews, a RelativeLayout, five LinearLayouts and a TextView. Instances come only from the
 * static methods. New trees go through ViewDataBinding.inflateInternal and trees already inflated
 * go through ViewDataBinding.bind, always with that layout id so the data binding mapper returns
 * the matching subclass. The variants without a component inject
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-typed ones.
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
 * Typed holder for the views of R.layout.layout_logger_main.
 */
public abstract class LayoutLoggerMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backImg;
    @NonNull
    public final android.widget.LinearLayout cloudSpaceLayout;
    @NonNull
    public final android.widget.LinearLayout flowManagerLayout;
    @NonNull
    public final android.widget.LinearLayout functionLayout;
    @NonNull
    public final android.widget.LinearLayout liveTimeLayout;
    @NonNull
    public final android.widget.ImageView settingImg;
    @NonNull
    public final android.widget.RelativeLayout topLayout;
    @NonNull
    public final android.widget.LinearLayout wifiModuleLayout;
    @NonNull
    public final android.widget.TextView wifiStatusText;

    /**
     * The nine views arrive in alphabetical parameter order and are each stored once.
     * _localFieldCount tells the base class how many observable fields to track; the subclass
     * passes 0.
     */
    protected LayoutLoggerMainBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        android.widget.ImageView backImg,
        android.widget.LinearLayout cloudSpaceLayout,
        android.widget.LinearLayout flowManagerLayout,
        android.widget.LinearLayout functionLayout,
        android.widget.LinearLayout liveTimeLayout,
        android.widget.ImageView settingImg,
        android.widget.RelativeLayout topLayout,
        android.widget.LinearLayout wifiModuleLayout,
        android.widget.TextView wifiStatusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImg = backImg;
        this.cloudSpaceLayout = cloudSpaceLayout;
        this.flowManagerLayout = flowManagerLayout;
        this.functionLayout = functionLayout;
        this.liveTimeLayout = liveTimeLayout;
        this.settingImg = settingImg;
        this.topLayout = topLayout;
        this.wifiModuleLayout = wifiModuleLayout;
        this.wifiStatusText = wifiStatusText;
    }

    @NonNull
    public static LayoutLoggerMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null and attachToRoot is true, the tree is added to root. When root is
        // null, attachToRoot has no effect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutLoggerMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLoggerMainBinding>inflateInternal(inflater, R.layout.layout_logger_main, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLoggerMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutLoggerMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the three-argument form with a null parent and attachToRoot false, so the tree
        // is returned detached.
        return ViewDataBinding.<LayoutLoggerMainBinding>inflateInternal(inflater, R.layout.layout_logger_main, null, false, component);
    }

    public static LayoutLoggerMainBinding bind(@NonNull View view) {
        // Used when the tree already exists: no new views are created, only looked up and cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static LayoutLoggerMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper picks the class from R.layout.layout_logger_main, which is why the downcast
        // to this type holds.
        return (LayoutLoggerMainBinding)bind(component, view, R.layout.layout_logger_main);
    }
}

/*
 * Holds the single swipeRefreshLayout view of six_swiper_refresh_layout and offers static inflate
 * and bind methods for that layout. The two-argument and three-argument inflate calls pass
 * DataBindingUtil.getDefaultComponent() to their deprecated overloads, which call inflateInternal
 * with R.layout.six_swiper_refresh_layout. bind(view) follows the same path through the library's
 * bind with that layout id. SixSwiperRefreshLayoutBindingImpl supplies the view through the
 * protected constructor.
 */
package com.renvenix.golo3.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.general.R;

public abstract class SixSwiperRefreshLayoutBinding extends ViewDataBinding {
    /**
     * The field type is the project's own SwipeRefreshLayout class in
     * com.renvenix.golo3.general.view, not an AndroidX class.
     */
    @NonNull
    public final com.renvenix.golo3.general.view.SwipeRefreshLayout swipeRefreshLayout;

    protected SixSwiperRefreshLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.renvenix.golo3.general.view.SwipeRefreshLayout swipeRefreshLayout) {
        // _localFieldCount tells the superclass how many observable fields to track. The Impl
        // class passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static SixSwiperRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Supplies the default component so that callers do not need the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static SixSwiperRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters for the new view.
        return ViewDataBinding.<SixSwiperRefreshLayoutBinding>inflateInternal(inflater, R.layout.six_swiper_refresh_layout, root, attachToRoot, component);
    }

    @NonNull
    public static SixSwiperRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static SixSwiperRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached and has no container layout
        // parameters.
        return ViewDataBinding.<SixSwiperRefreshLayoutBinding>inflateInternal(inflater, R.layout.six_swiper_refresh_layout, null, false, component);
    }

    public static SixSwiperRefreshLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static SixSwiperRefreshLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding the library builds, and the cast narrows it to this
        // type.
        return (SixSwiperRefreshLayoutBinding)bind(component, view, R.layout.six_swiper_refresh_layout);
    }
}

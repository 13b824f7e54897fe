/*
 * Gives typed access to the loadText view of six_loading_view_layout and offers static ways to get
 * a binding for it. Every inflate overload ends in inflateInternal with that layout id, and both
 * bind overloads end in ViewDataBinding.bind. The overloads that take no component fill it in from
 * DataBindingUtil.getDefaultComponent().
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

public abstract class SixLoadingViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView loadText;

    protected SixLoadingViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView loadText) {
        // _localFieldCount is how many observable fields the subclass watches.
        // SixLoadingViewLayoutBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadText = loadText;
    }

    @NonNull
    public static SixLoadingViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component, so callers that have no DataBindingComponent can still
        // inflate the layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static SixLoadingViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return ViewDataBinding.<SixLoadingViewLayoutBinding>inflateInternal(inflater, R.layout.six_loading_view_layout, root, attachToRoot, component);
    }

    @NonNull
    public static SixLoadingViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static SixLoadingViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the new view gets no layout parameters from a container and is
        // not attached anywhere.
        return ViewDataBinding.<SixLoadingViewLayoutBinding>inflateInternal(inflater, R.layout.six_loading_view_layout, null, false, component);
    }

    public static SixLoadingViewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static SixLoadingViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The library call returns a ViewDataBinding chosen by layout id. The cast matches because
        // the id passed is six_loading_view_layout.
        return (SixLoadingViewLayoutBinding)bind(component, view, R.layout.six_loading_view_layout);
    }
}

/*
 * Exposes the ViewPagerFixed container of six_viewpage and provides static inflate and bind
 * methods for it. Overloads without a component add DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones, which call inflateInternal or bind with R.layout.six_viewpage.
 * SixViewpageBindingImpl supplies container through the protected constructor.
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

public abstract class SixViewpageBinding extends ViewDataBinding {
    /**
     * The type is the project's ViewPagerFixed from com.renvenix.golo3.general.view.
     */
    @NonNull
    public final com.renvenix.golo3.general.view.ViewPagerFixed container;

    protected SixViewpageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.renvenix.golo3.general.view.ViewPagerFixed container) {
        // The Impl class passes 0 here, meaning no observable fields are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static SixViewpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Calls the four-argument overload, passing the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static SixViewpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only contributes layout parameters.
        return ViewDataBinding.<SixViewpageBinding>inflateInternal(inflater, R.layout.six_viewpage, root, attachToRoot, component);
    }

    @NonNull
    public static SixViewpageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static SixViewpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated detached.
        return ViewDataBinding.<SixViewpageBinding>inflateInternal(inflater, R.layout.six_viewpage, null, false, component);
    }

    public static SixViewpageBinding bind(@NonNull View view) {
        // Reuses an existing view tree through the library's bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static SixViewpageBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding, and the cast narrows it to SixViewpageBinding.
        return (SixViewpageBinding)bind(component, view, R.layout.six_viewpage);
    }
}

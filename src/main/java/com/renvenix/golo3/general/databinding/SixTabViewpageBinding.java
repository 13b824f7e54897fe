/*
 * Exposes the ViewPager container and TabLayout tabLayout of six_tab_viewpage and provides static
 * inflate and bind entry points. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those overloads
 * call inflateInternal or bind with R.layout.six_tab_viewpage, and the concrete views arrive
 * through the protected constructor from SixTabViewpageBindingImpl.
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

public abstract class SixTabViewpageBinding extends ViewDataBinding {
    /**
     * Both view fields are final and set only in the constructor.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager container;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    protected SixTabViewpageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.viewpager.widget.ViewPager container,
        com.google.android.material.tabs.TabLayout tabLayout) {
        // The count passed here is how many observable fields the subclass tracks. The Impl class
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static SixTabViewpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Adds the default component and calls the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static SixTabViewpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated view is added to root. Otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<SixTabViewpageBinding>inflateInternal(inflater, R.layout.six_tab_viewpage, root, attachToRoot, component);
    }

    @NonNull
    public static SixTabViewpageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static SixTabViewpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false inflate the layout on its own.
        return ViewDataBinding.<SixTabViewpageBinding>inflateInternal(inflater, R.layout.six_tab_viewpage, null, false, component);
    }

    public static SixTabViewpageBinding bind(@NonNull View view) {
        // Binds views that already exist instead of inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static SixTabViewpageBinding bind(@NonNull View view, @Nullable Object component) {
        // The library call selects the binding by R.layout.six_tab_viewpage, and the cast narrows
        // the result.
        return (SixTabViewpageBinding)bind(component, view, R.layout.six_tab_viewpage);
    }
}

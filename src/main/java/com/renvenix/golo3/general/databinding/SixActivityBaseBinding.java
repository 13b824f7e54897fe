/*
 * Typed handles on six views of R.layout.six_activity_base: an AppBarLayout, a CoordinatorLayout,
 * a FrameLayout, a TabLayout, a RelativeLayout and a LinearLayout. Creation always goes through
 * the static methods. They pass that layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, so the data binding mapper yields the subclass that fills the fields.
 * Methods without a component argument use DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated Object-typed variants.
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

public abstract class SixActivityBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout bodyLayout;
    @NonNull
    public final android.widget.FrameLayout mainContent;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.RelativeLayout titleLayout;
    @NonNull
    public final android.widget.LinearLayout titleRightLayout;

    /**
     * The views come from the subclass in alphabetical parameter order, already cast to their
     * Material, CoordinatorLayout and framework types. Each is assigned once.
     */
    protected SixActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appbar,
        androidx.coordinatorlayout.widget.CoordinatorLayout bodyLayout,
        android.widget.FrameLayout mainContent,
        com.google.android.material.tabs.TabLayout tabLayout,
        android.widget.RelativeLayout titleLayout,
        android.widget.LinearLayout titleRightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.bodyLayout = bodyLayout;
        this.mainContent = mainContent;
        this.tabLayout = tabLayout;
        this.titleLayout = titleLayout;
        this.titleRightLayout = titleRightLayout;
    }

    @NonNull
    public static SixActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot true with a non-null root adds the tree to root. With false, root only
        // lends its layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static SixActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SixActivityBaseBinding>inflateInternal(inflater, R.layout.six_activity_base, root, attachToRoot, component);
    }

    @NonNull
    public static SixActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static SixActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attach, so the tree is returned detached and without parent layout
        // params.
        return ViewDataBinding.<SixActivityBaseBinding>inflateInternal(inflater, R.layout.six_activity_base, null, false, component);
    }

    public static SixActivityBaseBinding bind(@NonNull View view) {
        // For a tree inflated elsewhere: views are looked up, not created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static SixActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class the mapper returns, so this downcast holds.
        return (SixActivityBaseBinding)bind(component, view, R.layout.six_activity_base);
    }
}

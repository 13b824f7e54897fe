/*
 * Exposes the four id-bearing views of the activity_wifi_connect layout (a view pager, a back
 * image, a header RelativeLayout and a tab layout) as final fields. It also offers static
 * factories that either inflate that layout or wrap a view tree that already exists. Every factory
 * ends in ViewDataBinding with this layout's id, which builds the concrete subclass and fills
 * these fields through the protected constructor, so callers only ever hold this abstract type.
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
 * Typed holder for the views of R.layout.activity_wifi_connect.
 */
public abstract class ActivityWifiConnectBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor and never changes for the life of the
     * binding.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager container;
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.RelativeLayout llHead;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /**
     * Views arrive in alphabetical order of field name, not layout order, and a subclass must pass
     * them in exactly this order. _localFieldCount tells the base class how many observable fields
     * it has to track.
     */
    protected ActivityWifiConnectBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        androidx.viewpager.widget.ViewPager container,
        android.widget.ImageView imgBack,
        android.widget.RelativeLayout llHead,
        com.google.android.material.tabs.TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imgBack = imgBack;
        this.llHead = llHead;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static ActivityWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the app-wide default component, so both
        // paths inflate the same way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The nullable component is passed through unchanged, and inflateInternal inflates
        // R.layout.activity_wifi_connect into the given parent.
        return ViewDataBinding.<ActivityWifiConnectBinding>inflateInternal(inflater, R.layout.activity_wifi_connect, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes are not
        // resolved against a parent and the caller must add the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityWifiConnectBinding>inflateInternal(inflater, R.layout.activity_wifi_connect, null, false, component);
    }

    public static ActivityWifiConnectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityWifiConnectBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_wifi_connect. The cast relies on the library
        // returning this layout's binding class for that layout id.
        return (ActivityWifiConnectBinding)bind(component, view, R.layout.activity_wifi_connect);
    }
}

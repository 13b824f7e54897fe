/*
 * Gives typed access to the views of the t_blue_item_layout row and holds one bindable
 * BleScanDeviceEntity that the layout reads through setTtDevice. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and the shorter overloads pass
 * DataBindingUtil's default component. bind wraps a view that already exists. The view fields are
 * filled once in the constructor and never change, while the device can be replaced at any time
 * through the abstract setter.
 */
package com.renvenix.golo3.tt7n.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.tt7n.R;

/**
 * Typed holder for the views of R.layout.t_blue_item_layout.
 */
public abstract class TBlueItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView addressText;
    @NonNull
    public final android.widget.RelativeLayout deviceLayout;
    @NonNull
    public final android.widget.TextView keyValue;
    @NonNull
    public final android.widget.ImageView statusImg;
    @NonNull
    public final android.widget.TextView valueText;

    /**
     * Written by the concrete setTtDevice. It stays null until a device is set, and getTtDevice
     * returns whatever was set last.
     */
    @Bindable
    protected com.renvenix.golo3.general.blue.BleScanDeviceEntity mTtDevice;

    protected TBlueItemLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        android.widget.TextView addressText,
        android.widget.RelativeLayout deviceLayout,
        android.widget.TextView keyValue,
        android.widget.ImageView statusImg,
        android.widget.TextView valueText) {
        // _localFieldCount goes to ViewDataBinding unchanged. The five views are stored after that
        // call and are final, so a binding always refers to one inflated row.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.deviceLayout = deviceLayout;
        this.keyValue = keyValue;
        this.statusImg = statusImg;
        this.valueText = valueText;
    }

    public abstract void setTtDevice(@Nullable com.renvenix.golo3.general.blue.BleScanDeviceEntity ttDevice);

    @Nullable
    public com.renvenix.golo3.general.blue.BleScanDeviceEntity getTtDevice() {
        return mTtDevice;
    }

    @NonNull
    public static TBlueItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the same as the deprecated overload with DataBindingUtil.getDefaultComponent(),
        // so both paths inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static TBlueItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TBlueItemLayoutBinding>inflateInternal(inflater, R.layout.t_blue_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static TBlueItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static TBlueItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is detached and no parent
        // layout params are applied to it. The caller must add it to a parent.
        return ViewDataBinding.<TBlueItemLayoutBinding>inflateInternal(inflater, R.layout.t_blue_item_layout, null, false, component);
    }

    public static TBlueItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static TBlueItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an inflated t_blue_item_layout.
        return (TBlueItemLayoutBinding)bind(component, view, R.layout.t_blue_item_layout);
    }
}

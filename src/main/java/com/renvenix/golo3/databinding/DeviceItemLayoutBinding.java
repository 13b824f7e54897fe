/*
 * Declares brandText and plateNumText and the bindable Vehicle variable for device_item_layout.
 * Its static factories inflate the layout or wrap an existing view. Each factory without a
 * component argument forwards DataBindingUtil.getDefaultComponent() to its deprecated counterpart,
 * which calls the ViewDataBinding base. setDevice is left abstract for a subclass that stores the
 * Vehicle and triggers a rebind.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;

public abstract class DeviceItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView brandText;
    @NonNull
    public final TextView plateNumText;
    /**
     * Set through setDevice and returned unchanged by getDevice. It may be null.
     */
    @Bindable
    protected Vehicle mDevice;

    /**
     * The two text views arrive already located by the subclass. _localFieldCount is the number of
     * observable fields the base class tracks.
     */
    protected DeviceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView brandText, TextView plateNumText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandText = brandText;
        this.plateNumText = plateNumText;
    }

    public abstract void setDevice(@Nullable Vehicle device);

    @Nullable
    public Vehicle getDevice() {
        return mDevice;
    }

    @NonNull
    public static DeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((DeviceItemLayoutBinding)androidx.databinding.ViewDataBinding.<DeviceItemLayoutBinding>inflateInternal(inflater, R.layout.device_item_layout, root, attachToRoot, component));
    }
    @NonNull
    public static DeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the new root view is not attached to any container.
        return ((DeviceItemLayoutBinding)androidx.databinding.ViewDataBinding.<DeviceItemLayoutBinding>inflateInternal(inflater, R.layout.device_item_layout, null, false, component));
    }
    public static DeviceItemLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeviceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding the base class produces for this view and the device_item_layout
        // layout.
        return (DeviceItemLayoutBinding)bind(component, view, R.layout.device_item_layout);
    }
}

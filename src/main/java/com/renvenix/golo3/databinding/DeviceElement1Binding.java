/*
 * Holds the views and the bindable MyBlueDevice variable for the device_element1 layout. Instances
 * are created either by inflating that layout or by binding an existing view. Factories without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which
 * call the base class. A subclass implements setBlueToothDevice to store the device and schedule a
 * rebind.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.blue.MyBlueDevice;

public abstract class DeviceElement1Binding extends ViewDataBinding {
    @NonNull
    public final ImageView deviceImg;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView selectRadio;
    /**
     * Set through setBlueToothDevice and returned as it is by getBlueToothDevice. It may be null.
     */
    @Bindable
    protected MyBlueDevice mBlueToothDevice;

    /**
     * The views arrive already located by the subclass. _localFieldCount is the number of
     * observable fields the base class tracks.
     */
    protected DeviceElement1Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView deviceImg, TextView nameText, ImageView selectRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceImg = deviceImg;
        this.nameText = nameText;
        this.selectRadio = selectRadio;
    }

    public abstract void setBlueToothDevice(@Nullable MyBlueDevice blueToothDevice);

    @Nullable
    public MyBlueDevice getBlueToothDevice() {
        return mBlueToothDevice;
    }

    @NonNull
    public static DeviceElement1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceElement1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((DeviceElement1Binding)androidx.databinding.ViewDataBinding.<DeviceElement1Binding>inflateInternal(inflater, R.layout.device_element1, root, attachToRoot, component));
    }
    @NonNull
    public static DeviceElement1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceElement1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the new root view is not attached to any container.
        return ((DeviceElement1Binding)androidx.databinding.ViewDataBinding.<DeviceElement1Binding>inflateInternal(inflater, R.layout.device_element1, null, false, component));
    }
    public static DeviceElement1Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeviceElement1Binding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding the base class produces for this view and the device_element1 layout.
        return (DeviceElement1Binding)bind(component, view, R.layout.device_element1);
    }
}

/*
 * Exposes the find-device image and the list FrameLayout of the pre_device_list_layout resource.
 * It provides default-component inflate and bind entry points that return this type. All of them
 * reach the ViewDataBinding helpers with the same layout id.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class PreDeviceListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView findDeviceImg;
    @NonNull
    public final android.widget.FrameLayout listLayout;

    /**
     * Takes the image first and the FrameLayout second. Their types differ, so a mix-up fails at
     * the cast rather than silently.
     */
    protected PreDeviceListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView findDeviceImg
        , android.widget.FrameLayout listLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.findDeviceImg = findDeviceImg;
        this.listLayout = listLayout;
    }

    @NonNull
    public static PreDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout parameters.
        return ViewDataBinding.<PreDeviceListLayoutBinding>inflateInternal(inflater, R.layout.pre_device_list_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PreDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PreDeviceListLayoutBinding>inflateInternal(inflater, R.layout.pre_device_list_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PreDeviceListLayoutBinding bind(@NonNull View view) {
        // Wraps an existing pre_device_list_layout view. The cast holds only for that layout.
        return (PreDeviceListLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pre_device_list_layout);
    }
}

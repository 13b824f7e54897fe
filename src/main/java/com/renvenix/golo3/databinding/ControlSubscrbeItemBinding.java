/*
 * Declares the view fields and the single bindable VehicleControlGroupInfo variable for the
 * control_subscrbe_item layout. Its static factories either inflate that layout or attach to a
 * view that is already inflated. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, and the twin performs the actual
 * inflate or bind. A subclass must implement setVehicleControlGroupInfo so that assigning the
 * variable schedules a rebind.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.VehicleControlGroupInfo;

public abstract class ControlSubscrbeItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView name;
    @NonNull
    public final LinearLayout nameLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView subscrbeText;
    @NonNull
    public final TextView subsrcbeFlagText;
    /**
     * Written by the subclass setter and returned unchanged by getVehicleControlGroupInfo. It may
     * be null.
     */
    @Bindable
    protected VehicleControlGroupInfo mVehicleControlGroupInfo;

    /**
     * The views arrive already located by the subclass. _localFieldCount tells the base class how
     * many observable fields it tracks.
     */
    protected ControlSubscrbeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView name, LinearLayout nameLayout, TextView priceText, TextView subscrbeText, TextView subsrcbeFlagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.name = name;
        this.nameLayout = nameLayout;
        this.priceText = priceText;
        this.subscrbeText = subscrbeText;
        this.subsrcbeFlagText = subsrcbeFlagText;
    }

    public abstract void setVehicleControlGroupInfo(@Nullable VehicleControlGroupInfo vehicleControlGroupInfo);

    @Nullable
    public VehicleControlGroupInfo getVehicleControlGroupInfo() {
        return mVehicleControlGroupInfo;
    }

    @NonNull
    public static ControlSubscrbeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControlSubscrbeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ControlSubscrbeItemBinding)androidx.databinding.ViewDataBinding.<ControlSubscrbeItemBinding>inflateInternal(inflater, R.layout.control_subscrbe_item, root, attachToRoot, component));
    }
    @NonNull
    public static ControlSubscrbeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControlSubscrbeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the new root view is not attached to any container.
        return ((ControlSubscrbeItemBinding)androidx.databinding.ViewDataBinding.<ControlSubscrbeItemBinding>inflateInternal(inflater, R.layout.control_subscrbe_item, null, false, component));
    }
    public static ControlSubscrbeItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ControlSubscrbeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding the base class produces for this view and the control_subscrbe_item
        // layout.
        return (ControlSubscrbeItemBinding)bind(component, view, R.layout.control_subscrbe_item);
    }
}

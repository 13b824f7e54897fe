/*
 * Exposes seven views of R.layout.find_device_for_vehicle as typed final fields. They are two item
 * rows, a driving license block with its image and upload text, and texts for the current device
 * and the vehicle info. Three static entry points use the default binding component to inflate the
 * layout, with or without a parent, or to wrap a view already inflated from it. Each returns the
 * concrete subclass that assigned these fields. No variables are declared, so callers set all
 * content through the fields.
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

public abstract class FindDeviceForVehicleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView currentDeviceText;
    @NonNull
    public final android.widget.ImageView drivingLicenseImg;
    @NonNull
    public final android.widget.LinearLayout drivingLicenseLayout;
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final android.widget.LinearLayout itemLayout1;
    @NonNull
    public final android.widget.TextView uploadDrivingLicenseTxt;
    @NonNull
    public final android.widget.TextView vehicleInfoText;

    /**
     * Called by the subclass with views already found by id; parameters follow alphabetical field
     * order.
     */
    protected FindDeviceForVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView currentDeviceText
        , android.widget.ImageView drivingLicenseImg
        , android.widget.LinearLayout drivingLicenseLayout
        , android.widget.LinearLayout itemLayout
        , android.widget.LinearLayout itemLayout1
        , android.widget.TextView uploadDrivingLicenseTxt
        , android.widget.TextView vehicleInfoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentDeviceText = currentDeviceText;
        this.drivingLicenseImg = drivingLicenseImg;
        this.drivingLicenseLayout = drivingLicenseLayout;
        this.itemLayout = itemLayout;
        this.itemLayout1 = itemLayout1;
        this.uploadDrivingLicenseTxt = uploadDrivingLicenseTxt;
        this.vehicleInfoText = vehicleInfoText;
    }

    @NonNull
    public static FindDeviceForVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, layout parameters on the root element of the
        // XML are not applied until the view is placed in a container.
        return ViewDataBinding.<FindDeviceForVehicleBinding>inflateInternal(inflater, R.layout.find_device_for_vehicle, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FindDeviceForVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the tree is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<FindDeviceForVehicleBinding>inflateInternal(inflater, R.layout.find_device_for_vehicle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FindDeviceForVehicleBinding bind(@NonNull View view) {
        // Wraps an existing view inflated from find_device_for_vehicle instead of creating one.
        return (FindDeviceForVehicleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.find_device_for_vehicle);
    }
}

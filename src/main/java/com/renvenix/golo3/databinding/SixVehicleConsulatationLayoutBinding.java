/*
 * Typed handle to six_vehicle_consulatation_layout, whose one exposed view is the search TextView.
 * inflate creates the views and the binding together, and bind wraps views that are already
 * inflated. Both go through the default binding component and choose the concrete class by the
 * layout id.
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

public abstract class SixVehicleConsulatationLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView search;

    protected SixVehicleConsulatationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView search) {
        super(_bindingComponent, _root, _localFieldCount);
        this.search = search;
    }

    @NonNull
    public static SixVehicleConsulatationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<SixVehicleConsulatationLayoutBinding>inflateInternal(inflater, R.layout.six_vehicle_consulatation_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SixVehicleConsulatationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated views are added to root, and the binding covers
        // the layout's own views, not root itself.
        return ViewDataBinding.<SixVehicleConsulatationLayoutBinding>inflateInternal(inflater, R.layout.six_vehicle_consulatation_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SixVehicleConsulatationLayoutBinding bind(@NonNull View view) {
        // The cast holds only when view is the root of this same layout.
        return (SixVehicleConsulatationLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.six_vehicle_consulatation_layout);
    }
}

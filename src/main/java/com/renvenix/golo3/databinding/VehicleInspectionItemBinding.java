/*
 * Declares the views of the vehicle inspection item layout, an icon with title and content texts,
 * together with the InspectionEntity variable that fills them. setInspectionEntity is left to the
 * concrete subclass, which stores the entity and schedules a rebind. getInspectionEntity only
 * reads the stored field back. The static inflate and bind methods all pass
 * DataBindingUtil.getDefaultComponent() and this layout resource.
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

public abstract class VehicleInspectionItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Null until a value is set through setInspectionEntity.
     */
    @Nullable
    protected com.velneria.activity.maintenance.InspectionActivity.InspectionEntity mInspectionEntity;

    protected VehicleInspectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView contentText
        , android.widget.ImageView icon
        , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.icon = icon;
        this.titleText = titleText;
    }

    public abstract void setInspectionEntity(@Nullable com.velneria.activity.maintenance.InspectionActivity.InspectionEntity inspectionEntity);

    @Nullable
    public com.velneria.activity.maintenance.InspectionActivity.InspectionEntity getInspectionEntity() {
        return mInspectionEntity;
    }

    @NonNull
    public static VehicleInspectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the new tree gets no layout parameters from a container and is
        // not attached.
        return ViewDataBinding.<VehicleInspectionItemBinding>inflateInternal(inflater, R.layout.vehicle_inspection_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VehicleInspectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VehicleInspectionItemBinding>inflateInternal(inflater, R.layout.vehicle_inspection_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VehicleInspectionItemBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from this item layout.
        return (VehicleInspectionItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vehicle_inspection_item);
    }
}

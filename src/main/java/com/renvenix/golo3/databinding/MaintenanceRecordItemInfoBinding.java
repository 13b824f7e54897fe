/*
 * Describes the binding for the maintenance_record_item_info layout: nine public view references
 * (an edit ImageView and eight TextViews), one bindable CarMaintenance variable, and static
 * factories that inflate or bind that layout. The setter for the variable is abstract, so the
 * subclass decides how a new value marks the binding dirty and refreshes the texts. The getter
 * here just reads the protected field. Factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which delegate to
 * ViewDataBinding with this layout's id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.vehicle.CarMaintenance;

public abstract class MaintenanceRecordItemInfoBinding extends ViewDataBinding {


    public final ImageView imgRecordEdit;

    public final TextView maintenanceItem;

    public final TextView maintenanceItemText;

    public final TextView maintenanceMileage;

    public final TextView maintenanceMileageText;

    public final TextView maintenancePrice;

    public final TextView maintenancePriceText;

    public final TextView maintenanceTime;

    public final TextView maintenanceTimeText;

    /**
     * Kept in the base type so getMaintences works on any instance; the subclass uses property id
     * 21 for it in setVariable and notifyPropertyChanged.
     */
    @Bindable
    protected CarMaintenance mMaintences;

    /**
     * The parameter order fixes which mapped view lands in which field, so a subclass must pass
     * the views in exactly this order.
     */
    protected MaintenanceRecordItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgRecordEdit, TextView maintenanceItem, TextView maintenanceItemText, TextView maintenanceMileage, TextView maintenanceMileageText, TextView maintenancePrice, TextView maintenancePriceText, TextView maintenanceTime, TextView maintenanceTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgRecordEdit = imgRecordEdit;
        this.maintenanceItem = maintenanceItem;
        this.maintenanceItemText = maintenanceItemText;
        this.maintenanceMileage = maintenanceMileage;
        this.maintenanceMileageText = maintenanceMileageText;
        this.maintenancePrice = maintenancePrice;
        this.maintenancePriceText = maintenancePriceText;
        this.maintenanceTime = maintenanceTime;
        this.maintenanceTimeText = maintenanceTimeText;
    }

    /**
     * Implementations store the value in mMaintences, which getMaintences returns, and schedule
     * the rebind that fills the four value TextViews.
     */
    public abstract void setMaintences( CarMaintenance maintences);

    public CarMaintenance getMaintences() {
        return mMaintences;
    }

    @NonNull
    public static MaintenanceRecordItemInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MaintenanceRecordItemInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MaintenanceRecordItemInfoBinding>inflateInternal(inflater, R.layout.maintenance_record_item_info, root, attachToRoot, component);
    }
    @NonNull
    public static MaintenanceRecordItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MaintenanceRecordItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MaintenanceRecordItemInfoBinding>inflateInternal(inflater, R.layout.maintenance_record_item_info, null, false, component);
    }
    /**
     * Wraps a view already inflated from maintenance_record_item_info instead of inflating a new
     * one.
     */
    public static MaintenanceRecordItemInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MaintenanceRecordItemInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (MaintenanceRecordItemInfoBinding)bind(component, view, R.layout.maintenance_record_item_info);
    }
}

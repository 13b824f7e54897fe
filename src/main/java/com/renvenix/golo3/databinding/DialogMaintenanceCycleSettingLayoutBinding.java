/*
 * Gives typed access to the maintenanceInstructionsText TextView and the mileageEdit EditText of
 * dialog_maintenance_cycle_setting_layout. It also provides factories that inflate that layout or
 * bind an existing root through the data-binding runtime with the default component. Both fields
 * are final and set once by the concrete subclass's constructor.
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

public abstract class DialogMaintenanceCycleSettingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView maintenanceInstructionsText;
    /**
     * The binding registers no listener on this field, so entered text stays in the view for
     * callers to read.
     */
    @NonNull
    public final android.widget.EditText mileageEdit;

    protected DialogMaintenanceCycleSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView maintenanceInstructionsText
        , android.widget.EditText mileageEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        // Views are stored as passed; the subclass supplies them in this parameter order.
        this.maintenanceInstructionsText = maintenanceInstructionsText;
        this.mileageEdit = mileageEdit;
    }

    @NonNull
    public static DialogMaintenanceCycleSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: null parent and attachToRoot false.
        return ViewDataBinding.<DialogMaintenanceCycleSettingLayoutBinding>inflateInternal(inflater, R.layout.dialog_maintenance_cycle_setting_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMaintenanceCycleSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params; attachToRoot also adds the tree to it.
        return ViewDataBinding.<DialogMaintenanceCycleSettingLayoutBinding>inflateInternal(inflater, R.layout.dialog_maintenance_cycle_setting_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogMaintenanceCycleSettingLayoutBinding bind(@NonNull View view) {
        // Casts the binding found for view; view must be the root of this layout.
        return (DialogMaintenanceCycleSettingLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_maintenance_cycle_setting_layout);
    }
}

/*
 * Base type for the level-1 maintenance item layout, with no public view fields. Its only entry
 * point is bind, which wraps an inflated root of six_vehicle_maintenance_item_lv1 and selects the
 * concrete class by layout id.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SixVehicleMaintenanceItemLv1Binding extends ViewDataBinding {

    protected SixVehicleMaintenanceItemLv1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SixVehicleMaintenanceItemLv1Binding bind(@NonNull View view) {
        // The cast holds only when view is the root of this same layout.
        return (SixVehicleMaintenanceItemLv1Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.six_vehicle_maintenance_item_lv1);
    }
}

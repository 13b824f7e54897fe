/*
 * Base type for the level-0 maintenance item layout, with no public view fields. It offers only
 * bind, which wraps an already inflated root of six_vehicle_maintenance_item_lv0 and picks the
 * concrete class by layout id.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SixVehicleMaintenanceItemLv0Binding extends ViewDataBinding {

    protected SixVehicleMaintenanceItemLv0Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SixVehicleMaintenanceItemLv0Binding bind(@NonNull View view) {
        // The cast succeeds only for a root inflated from this layout.
        return (SixVehicleMaintenanceItemLv0Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.six_vehicle_maintenance_item_lv0);
    }
}

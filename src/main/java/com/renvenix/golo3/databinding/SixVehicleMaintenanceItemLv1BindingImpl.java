/*
 * Shows the item_name of one MaintenanceCyle.SublistBean in the layout's tagged TextView.
 * mapBindings fills a three-entry array, with the root at 0, the TextView at 1, and R.id.check
 * registered at 2. The bean arrives through setVariable under BR.subItem, which sets bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings snapshots and clears the bits,
 * then writes item_name, or null when no bean is set, if either bit was on.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.BR;
import com.renvenix.golo3.R;

public class SixVehicleMaintenanceItemLv1BindingImpl extends SixVehicleMaintenanceItemLv1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // R.id.check takes slot 2, which is why mapBindings is asked for three entries.
        sViewsWithIds.put(R.id.check, 2);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private com.renvenix.golo3.business.logic.vehicle.MaintenanceCyle.SublistBean mItem;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SixVehicleMaintenanceItemLv1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SixVehicleMaintenanceItemLv1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means the bean is not observed. Edits to its fields show up only
        // after another setVariable or invalidateAll.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing the binding tag keeps the TextView from being mapped again.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the first pass to write the text, and that text is null if no
                // bean has been set yet.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.subItem is accepted, and any other id returns false without touching state.
        if (BR.subItem == variableId) {
            synchronized(this) {
                // A non-null value of another type throws ClassCastException. A null value is
                // stored and later shows null text.
                mItem = (com.renvenix.golo3.business.logic.vehicle.MaintenanceCyle.SublistBean) variable;
                // The OR keeps a pending 0x2 from invalidateAll, so both together give 0x3.
                mDirtyFlags |= 0x1L;
            }
            // Notifies property listeners on this binding before the rebind is requested.
            notifyPropertyChanged(BR.subItem);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step keeps a concurrent setVariable from
            // being lost. Its bit lands after the snapshot and triggers another pass.
            mDirtyFlags = 0;
        }
        com.renvenix.golo3.business.logic.vehicle.MaintenanceCyle.SublistBean item = mItem;
        // For 0x1, 0x2 or 0x3 the mask result is nonzero and the text is written, and only 0 skips
        // it.
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter does not touch the view when the new text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item != null ? item.item_name : null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Wires mileage_record_layout's seven id views and its LinearLayout root into the base class. With
 * no variables, the rebind cycle only sets and clears one dirty flag. The constructor maps eight
 * slots, keeps the root as mboundView0 and ends with invalidateAll, so one empty pass follows.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class MileageRecordLayoutBindingImpl extends MileageRecordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are independent of the put order. Slots run from 1 to 7, and slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.his_gas_record, 7);
        sViewsWithIds.put(R.id.img_edit, 3);
        sViewsWithIds.put(R.id.list_item, 6);
        sViewsWithIds.put(R.id.ll_maintain, 5);
        sViewsWithIds.put(R.id.mainten_car_view, 4);
        sViewsWithIds.put(R.id.rl_has_data, 1);
        sViewsWithIds.put(R.id.tv_mileage_data, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MileageRecordLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MileageRecordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 3, 6, 5, 4, 1 and 2 become hisGasRecord, imgEdit, listItem, llMaintain,
        // maintenCarView, rlHasData and tvMileageData, in that order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.velneria.activity.maintenance.MaintenCarView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared. The other views were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the only flag. Setting it marks one pass as owed.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // 0x1 set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are accepted, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass, and no view is written.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces the value with 0x1
     * before the constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

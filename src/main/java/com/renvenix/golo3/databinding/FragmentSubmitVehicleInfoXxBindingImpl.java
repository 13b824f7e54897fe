/*
 * Builds the concrete binding for fragment_submit_vehicle_info_xx. One call to mapBindings walks
 * the inflated tree and puts each view whose id is in the table below into a numbered slot. The
 * private constructor casts those slots into the twelve typed fields of the base class. The layout
 * has no bound variables or observed fields, so the dirty-flag cycle uses only one bit.
 * invalidateAll sets it and executeBindings clears it without writing to any view.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class FragmentSubmitVehicleInfoXxBindingImpl extends FragmentSubmitVehicleInfoXxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are positions in the bindings array and must agree with the casts below.
        // For example, vin_exit goes to slot 5, which the constructor casts to EditText for
        // vinExit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.down_img, 7);
        sViewsWithIds.put(R.id.error_vin_text, 8);
        sViewsWithIds.put(R.id.info_layout, 9);
        sViewsWithIds.put(R.id.ll_plate, 10);
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.search_img, 6);
        sViewsWithIds.put(R.id.search_layout, 4);
        sViewsWithIds.put(R.id.serial_text, 2);
        sViewsWithIds.put(R.id.tv_plate, 11);
        sViewsWithIds.put(R.id.vehicle_info_layout, 12);
        sViewsWithIds.put(R.id.vin_exit, 5);
        sViewsWithIds.put(R.id.vin_image, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSubmitVehicleInfoXxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots: slot 0 for the root plus slots 1 to 12 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentSubmitVehicleInfoXxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, so the slots come out of order.
        // Slot 7 comes first for downImg and slot 3 last for vinImage.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Slot 0 is the root LinearLayout, kept privately. Its mapping tag is cleared, and
        // setRootTag then links the root to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough since nothing is bound. It overwrites the all-ones start value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. A rebind only clears the flag, which turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set from construction, so the binding reports pending work even before
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

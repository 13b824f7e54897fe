/*
 * Concrete binding for cars_item_layout that shows a Vehicle's plate number and series name.
 * setVehicle, or setVariable with BR.vehicle, stores the vehicle and sets bit 0x1, while
 * invalidateAll sets bit 0x2; each schedules a pass. executeBindings takes the bits and, if either
 * is present, copies both strings into the TextViews. The vehicle is read during the pass, so the
 * views show whatever was set last before it runs.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.BR;
import com.renvenix.golo3.R;

public class CarsItemLayoutBindingImpl extends CarsItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // brand_text goes to slot 2 and plate_num_text to slot 1. The constructor reads them back
        // in the parent's field order.
        sViewsWithIds.put(R.id.brand_text, 2);
        sViewsWithIds.put(R.id.plate_num_text, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CarsItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3: the root in slot 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CarsItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, kept apart from 0x1, which records a new vehicle.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other variable id is ignored and reported as not set by returning false.
        if (BR.vehicle == variableId) {
            setVehicle((com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVehicle(@Nullable com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle vehicle) {
        // Stored before the flag is raised, so the scheduled pass sees this value.
        this.mVehicle = vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding for the vehicle property, then schedules
        // the pass.
        notifyPropertyChanged(BR.vehicle);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // Copied once so both texts come from the same vehicle even if setVehicle runs during the
        // pass.
        com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle vehicle = mVehicle;
        java.lang.CharSequence text0 = null;
        java.lang.CharSequence text1 = null;
        // Mask 0x3 covers both the vehicle bit and the full-rebind bit. For example, after only
        // setVehicle the flags are 0x1; 0x1 & 0x3 is non-zero, so both views are updated.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null vehicle both texts stay null and the views receive null text.
            if (vehicle != null) {
                text0 = vehicle.getMine_car_plate_num();
                text1 = vehicle.getCar_series_name();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plateNumText, text0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, text1);
        }
    }

    /**
     * All bits set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

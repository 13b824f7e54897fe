/*
 * Shows a Vehicle's series name and plate number in two TextViews. Callers hand the Vehicle to
 * setDevice, either directly or through setVariable with BR.device. The setter stores it in
 * mDevice, sets dirty bit 0x1, notifies listeners, and schedules a rebind. invalidateAll sets bit
 * 0x2 instead. executeBindings treats either bit as a reason to copy both strings from the current
 * vehicle into the views, taking the pending bits under a lock that hands them over to the pass.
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

public class DeviceItemLayoutBindingImpl extends DeviceItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // brand_text and plate_num_text take slots 1 and 2; slot 0 is the root LinearLayout kept
        // in mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brand_text, 1);
        sViewsWithIds.put(R.id.plate_num_text, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DeviceItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DeviceItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root, before setRootTag links the binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses its own bit, 0x2, separate from setDevice's 0x1, and replaces the flags, so
            // right after construction they read 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setDevice or invalidateAll until the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.device is accepted; the value is cast to Vehicle, so an object of another type
        // throws ClassCastException here.
        if (BR.device == variableId) {
            setDevice((com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle) variable);
        }
        else {
            // Returning false tells the caller the id is not a variable of this layout, and
            // nothing is stored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle device) {
        this.mDevice = device;
        synchronized(this) {
            // ORs in 0x1 so a pending 0x2 from invalidateAll survives: a set right after
            // construction leaves the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding for BR.device; the views themselves change
        // only in the later pass.
        notifyPropertyChanged(BR.device);
        // Schedules executeBindings instead of writing views now, so several sets before the next
        // frame end in one pass with the last vehicle.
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
            // Snapshot and clear under the lock; a setDevice arriving during the pass sets 0x1
            // again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both getters use the same vehicle even if setDevice runs during the pass.
        com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle device = mDevice;
        java.lang.CharSequence text0 = null;
        java.lang.CharSequence text1 = null;
        // Mask 0x3 covers both bits: with 0x2 alone, 0x1 alone or 0x3, the views are rewritten
        // once from the current mDevice.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null device both texts stay null, so the views are cleared rather than left
            // showing an older vehicle.
            if (device != null) {
                text0 = device.getCar_series_name();
                text1 = device.getMine_car_plate_num();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, text0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plateNumText, text1);
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x2 before any
     * pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

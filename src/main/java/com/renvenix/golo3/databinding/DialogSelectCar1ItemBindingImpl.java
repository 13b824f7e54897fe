/*
 * Fills a car-selection row from a Vehicle: the plate number, the text from showBindVehicle, and a
 * checked or unchecked radio image depending on isCurrent. Views come from a four-slot mapBindings
 * array, and no root field is kept. Data enters through setVehicle or through setVariable with
 * BR.vehicle. The setter stores the vehicle, ORs in dirty bit 0x1, notifies listeners and
 * schedules a rebind. executeBindings then takes and clears the bits under the lock before writing
 * the views.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class DialogSelectCar1ItemBindingImpl extends DialogSelectCar1ItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // plate_text, car_text and check_image take slots 1, 2 and 3; the constructor casts them
        // into the parent's carText, checkImage, plateText parameter order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.plate_text, 1);
        sViewsWithIds.put(R.id.car_text, 2);
        sViewsWithIds.put(R.id.check_image, 3);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogSelectCar1ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSelectCar1ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read as 2, 3, 1 to match the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        setRootTag(root);
        // Runs after the fields are assigned, so the first pass sees every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the same bit 0x1 as setVehicle, so a pass after invalidateAll rewrites the
                // views just as one after a new vehicle does.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll or setVehicle until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.vehicle is accepted; the value is cast to Vehicle, so another type throws
        // ClassCastException.
        if (com.renvenix.golo3.BR.vehicle == variableId) {
            setVehicle((com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle) variable);
        }
        else {
            // Any other id is refused and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVehicle(@Nullable com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle vehicle) {
        this.mVehicle = vehicle;
        synchronized(this) {
            // OR keeps other pending bits; with only one bit in use, the flags become 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for BR.vehicle; the views change only in the later pass.
        notifyPropertyChanged(com.renvenix.golo3.BR.vehicle);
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
            // Snapshot and clear under the lock; a setVehicle arriving mid-pass sets 0x1 again and
            // earns another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all three views come from the same vehicle even if setVehicle runs during
        // the pass.
        com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle value = mVehicle;
        // A null vehicle skips every write, so the row keeps showing whatever the previous vehicle
        // put there.
        if ((dirtyFlags & 0x1L) != 0 && value != null) {
            this.plateText.setText(value.getMine_car_plate_num());
            this.carText.setText(value.showBindVehicle());
            // isCurrent picks the drawable: true gives radio_check, false gives radio_uncheck.
            this.checkImage.setImageResource(value.isCurrent() ? R.drawable.radio_check : R.drawable.radio_uncheck);
        }
    }
}

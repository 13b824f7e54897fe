/*
 * Concrete car-item binding that copies the vehicle1 variable into carText. setVehicle1, called
 * directly or through setVariable, stores the vehicle, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the mask under the lock. If bit 0x1 was set and the
 * vehicle is non-null, it writes showBindVehicle1() into carText.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class SixCarItemBindingImpl extends SixCarItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.car_text, 1);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SixCarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses two slots: slot 0 is the root and slot 1 is car_text, mapped through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SixCarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Any other id returns false, so callers can tell that the variable is not part of this
        // layout. A value of the wrong type here throws ClassCastException.
        if (com.renvenix.golo3.BR.vehicle1 == variableId) {
            setVehicle1((com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVehicle1(@Nullable com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle vehicle1) {
        this.mVehicle1 = vehicle1;
        synchronized(this) {
            // OR rather than plain assignment keeps any other pending bits, although 0x1 is the
            // only bit used.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers first, and then requestRebind schedules the pass that
        // updates carText.
        notifyPropertyChanged(com.renvenix.golo3.BR.vehicle1);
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
        com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle value = mVehicle1;
        // With a null vehicle the text view is not touched, so it keeps its previous text.
        if ((dirtyFlags & 0x1L) != 0 && value != null) {
            this.carText.setText(value.showBindVehicle1());
        }
    }
}

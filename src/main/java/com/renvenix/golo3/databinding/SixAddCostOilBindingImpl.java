/*
 * Concrete binding for the fuel cost form: date, oil number, oil price, total price and submit
 * views under a LinearLayout root. The constructor maps the views into six slots, keeps the root,
 * tags it and queues a first bind. The maintences variable is set by id through setVariable or
 * directly through setMaintences, and each call stores the value, fires a property change and
 * requests a rebind. One long, guarded by this object's lock, tracks pending work.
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

public class SixAddCostOilBindingImpl extends SixAddCostOilBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // submit takes slot 5 and totalPrice slot 4, so these two are out of step with their
        // argument order. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.oil_number, 2);
        sViewsWithIds.put(R.id.oil_price, 3);
        sViewsWithIds.put(R.id.submit, 5);
        sViewsWithIds.put(R.id.total_price, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SixAddCostOilBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, hold the root and the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SixAddCostOilBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: date (slot 1), oilNumber (2), oilPrice (3),
        // submit (5), then totalPrice (4).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[4]
            );
        // The root occupies slot 0 and is cast to LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag next stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending bind, so hasPendingBindings is true right after construction.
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
            // Nonzero from construction or invalidateAll until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A matching id with a value that is not a CostRecordEntity fails at the cast; null passes
        // and clears the variable.
        if (BR.maintences == variableId) {
            setMaintences((com.renvenix.golo3.business.logic.vehicle.CostRecordEntity) variable);
        }
        else {
            // Unknown ids are reported back as false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMaintences(@Nullable com.renvenix.golo3.business.logic.vehicle.CostRecordEntity maintences) {
        this.mMaintences = maintences;
        // Listeners on this binding hear that BR.maintences changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.maintences);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there are no observed fields to report changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroes all dirty bits in one locked step.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All 64 bits are set before the constructor body runs; invalidateAll then narrows this to
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

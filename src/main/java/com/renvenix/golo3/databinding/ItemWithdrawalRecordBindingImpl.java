/*
 * Keeps a withdrawal-record row current. setWithDrawalRecord stores the record, sets dirty bit 0x1
 * and schedules a rebind. executeBindings then writes the amount, showTime() and status text, and,
 * when the record is non-null, sets the status colour from getColor(). The dirty-bit long is
 * shared by the setter, invalidateAll and executeBindings under synchronized(this). The
 * constructor ends with invalidateAll, so the first pass always binds.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.profit.WithDrawalRecord;

/**
 * Fills the row from the withDrawalRecord variable (BR id 42).
 */
public class ItemWithdrawalRecordBindingImpl extends ItemWithdrawalRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemWithdrawalRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root RelativeLayout at 0 and the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWithdrawalRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes moneyText, slot 3 statusText and slot 2 timeText, in the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only these bound views and the root carried tags for mapping, and each is cleared here.
        this.moneyText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // This leaves flag 0x2 set, so a row that never receives a record is still bound once, to
        // empty text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment overwrites any pending record bit. Since 0x2 alone passes the 0x3
                // test, no update is skipped.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            // Other ids return false. A value for this id that is not a WithDrawalRecord fails the
            // cast.
            setWithDrawalRecord((WithDrawalRecord) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWithDrawalRecord(@Nullable WithDrawalRecord WithDrawalRecord) {
        this.mWithDrawalRecord = WithDrawalRecord;
        synchronized(this) {
            // Example: the 0x2 left by construction becomes 0x3, and executeBindings then resets
            // it to 0.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are notified before the rebind is requested.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and resetting in one lock means a bit set by a concurrent setter lands in
            // the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        WithDrawalRecord withDrawalRecord = mWithDrawalRecord;

        if ((dirtyFlags & 0x3L) != 0) {
            // String.valueOf turns the money field into text. A null record writes null to all
            // three views.
            TextViewBindingAdapter.setText(this.moneyText, withDrawalRecord == null ? null : String.valueOf(withDrawalRecord.money));
            TextViewBindingAdapter.setText(this.timeText, withDrawalRecord == null ? null : withDrawalRecord.showTime());
            TextViewBindingAdapter.setText(this.statusText, withDrawalRecord == null ? null : withDrawalRecord.status_text);
            // The colour changes only for a non-null record. Setting null empties the text but
            // keeps whatever colour was last applied.
            if (withDrawalRecord != null) {
                this.statusText.setTextColor(withDrawalRecord.getColor());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): withDrawalRecord
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Keeps a trading-record row in step with a TradingRecordInfo. setRecordInfo stores the record,
 * sets dirty bit 0x1 and asks for a rebind. executeBindings later copies the order number, status
 * text, product name, price and showDate() into the five text views. One long of dirty bits,
 * guarded by synchronized(this), is shared by the setter, invalidateAll and executeBindings:
 * writers set bits, and executeBindings takes a copy and zeroes it in one locked step. The
 * constructor maps six views, clears their tags and ends with invalidateAll, so the first pass
 * always runs.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.order.TradingRecordInfo;

/**
 * Fills the row from the recordInfo variable (BR id 28).
 */
public class ItemTradingRecordBindingImpl extends ItemTradingRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemTradingRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root plus the five text views. With no includes and no id map, every
        // slot is filled from the indexes the layout gives its bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTradingRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the base constructor's parameter order, so each view is
        // picked by its own index rather than passed in sequence.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags only served mapBindings, so each bound view has its tag cleared once mapping is
        // done.
        this.mboundView0.setTag(null);
        this.orderNoText.setTag(null);
        this.statusText.setTag(null);
        this.productNameText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // This must come last. It leaves flag 0x2 set, so the first executeBindings fills every
        // view even if no record is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1. That loses nothing, because 0x2 alone
                // already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for a later pass instead of running it here.
        // Several changes in a row therefore collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed. This holds from construction until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this layout has no such
        // variable. A value of the wrong type for this id throws ClassCastException at the cast.
        if (28 == variableId) {
            setRecordInfo((TradingRecordInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecordInfo(@Nullable TradingRecordInfo RecordInfo) {
        this.mRecordInfo = RecordInfo;
        synchronized(this) {
            // Example: after construction the flags are 0x2. This line makes them 0x3, and the
            // next executeBindings resets them to 0.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on the binding are told this property changed before the views are
        // rebound.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero local fields, so there is no observed field whose change
        // could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock means a setter running at the same time sets its
            // bit for the next pass rather than having it wiped.
            mDirtyFlags = 0;
        }
        // The record is read after the lock is released. A record set between the copy and this
        // read is shown now and also triggers one more pass.
        TradingRecordInfo recordInfo = mRecordInfo;

        // The 0x3 mask covers both the record bit and the invalidate-all bit. Either one rebinds
        // all five views, because they share the single record variable.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null record writes null to each view, which empties the row.
            // TextViewBindingAdapter.setText skips the write when the text has not changed.
            TextViewBindingAdapter.setText(this.orderNoText, recordInfo == null ? null : recordInfo.getOrder_no());
            TextViewBindingAdapter.setText(this.statusText, recordInfo == null ? null : recordInfo.getStatus_text());
            TextViewBindingAdapter.setText(this.productNameText, recordInfo == null ? null : recordInfo.getProduct_name());
            TextViewBindingAdapter.setText(this.priceText, recordInfo == null ? null : recordInfo.getPrice());
            TextViewBindingAdapter.setText(this.dateText, recordInfo == null ? null : recordInfo.showDate());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recordInfo
        flag 1 (0x2L): null
    flag mapping end*/
}

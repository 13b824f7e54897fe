/*
 * Concrete binding that copies a ContentItem's time and content into two TextViews. setData or
 * setVariable stores the item, sets dirty bit 0x1 and requests a rebind. invalidateAll instead
 * sets bit 0x2, and executeBindings reads and clears the flags, then writes both texts whenever
 * either bit is set. A null item writes null to both views.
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

public class CarInsepctionProcessItemBindingImpl extends CarInsepctionProcessItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // content_text is in slot 2 and time_text in slot 1. The constructor passes them in the
        // superclass order (contentText, timeText).
        sViewsWithIds.put(R.id.content_text, 2);
        sViewsWithIds.put(R.id.time_text, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CarInsepctionProcessItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CarInsepctionProcessItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 after the field initializer. The first binding pass therefore
        // writes both views even if setData is never called, using null texts in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means rebind everything. Assigning rather than OR-ing drops a pending 0x1,
            // which is harmless because executeBindings tests both bits together.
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
        // Only BR.data is recognised. Any other id returns false, and an object that is not a
        // ContentItem fails the cast with a ClassCastException.
        if (BR.data == variableId) {
            setData((com.velneria.activity.car.diag.ContentItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.velneria.activity.car.diag.ContentItem data) {
        this.mData = data;
        synchronized(this) {
            // Bit 0x1 records that data changed. It is set under the lock that executeBindings
            // uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of BR.data before the rebind is queued, so listeners see the
        // change even before the views refresh.
        notifyPropertyChanged(BR.data);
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
        com.velneria.activity.car.diag.ContentItem data = mData;
        java.lang.CharSequence text0 = null;
        java.lang.CharSequence text1 = null;
        // Mask 0x3 covers both a data change (0x1) and a full invalidation (0x2). For example,
        // flags 0x1 after setData(item) pass the test, and both texts come from item.getTime() and
        // item.getContent(). Flags 0 skip all view writes.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                text0 = data.getTime();
                text1 = data.getContent();
            }
            // When data is null, text0 and text1 stay null and are still passed to both TextViews.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, text0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, text1);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}

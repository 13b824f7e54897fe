/*
 * Concrete binding for subscribe_detail_item. It collects the root container and the four text
 * views into a five-slot array, and the parent fields keep them. No variables are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only set, read and clear a single
 * dirty-flag word.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class SubscribeDetailItemBindingImpl extends SubscribeDetailItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 4; slot 0 is kept for the root, which is why mapBindings is asked
        // for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_1, 1);
        sViewsWithIds.put(R.id.tv_2, 2);
        sViewsWithIds.put(R.id.tv_3, 3);
        sViewsWithIds.put(R.id.tv_4, 4);
    }
    /**
     * All bits set at start means the binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SubscribeDetailItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SubscribeDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so the ll field is the row's top-level view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
        );
        // Clears the root tag once mapping is done, then setRootTag links the view back to this
        // binding.
        this.ll.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass through requestRebind.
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 marks the binding current; there are no view updates to make.
            mDirtyFlags = 0;
        }
    }
    //-----------以上是databinding生成的代码----------------//
}

/*
 * Implements the mileage layout binding by finding its views in one pass over the tree. It keeps
 * the usual dirty-flag cycle, even though the layout has no variables or expressions to apply. The
 * public constructor maps the tree into a five-slot array. The private constructor hands those
 * slots to the parent's fields, marks the root and schedules a first rebind. invalidateAll,
 * hasPendingBindings and executeBindings all read or write mDirtyFlags under the instance lock, so
 * a flag set on one thread is seen and cleared consistently on another.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.R;

public class NewTripMileageStaticLayoutBindingImpl extends NewTripMileageStaticLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so no include table is needed.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // numbering starts at 1. For example, chart_layout lands in bindings[1] and becomes
        // chartLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart_layout, 1);
        sViewsWithIds.put(R.id.personal_records_layout, 2);
        sViewsWithIds.put(R.id.personal_records_title_layout, 3);
        sViewsWithIds.put(R.id.static_datas, 4);
    }

    public NewTripMileageStaticLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewTripMileageStaticLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            );
        // The root view is contentLayout (bindings[0]). Its tag is cleared once mapping has used
        // it, and setRootTag then stores this binding on the root so a later bind on the same view
        // can find it.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables needing bits of their own.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted while storing nothing, since the layout declares
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and resets the flags in one locked step. No view is touched afterwards because the
        // layout has no expressions.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

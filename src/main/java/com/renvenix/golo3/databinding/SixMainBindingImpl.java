/*
 * Concrete main screen binding that places the pager container in slot 1 and the bottom menu in
 * slot 2, then hands both to the parent. It has no variables and no observed fields, so
 * invalidateAll only sets a flag and schedules executeBindings, which copies the flags and clears
 * them under the lock. The root is not kept as a field.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class SixMainBindingImpl extends SixMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 and 2 after the root's slot 0, so the array size is 3.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.bottom_menu_layout, 2);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SixMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root and both id views in one pass over the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SixMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, which is why slot 2 comes before slot
        // 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.renvenix.golo3.general.view.ViewPagerFixed) bindings[1]
            );
        setRootTag(root);
        // Runs after the fields are set, so the scheduled rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single flag bit.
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
            return variableSet;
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
            // The copied flags are not read afterwards, because there is nothing to bind.
            mDirtyFlags = 0;
        }
    }
}

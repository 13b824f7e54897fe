/*
 * Concrete binding for common_search_layout. The constructor fills a five-slot array through
 * mapBindings and casts slot 0 (the root LinearLayout) and slots 1 to 4 to the parent's fields. It
 * then clears the root's tag and schedules a first pass. Each pass only resets mDirtyFlags, which
 * invalidateAll sets and hasPendingBindings reads.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Binding for common_search_layout, which declares no variables.
 */
public class CommonSearchLayoutBindingImpl extends CommonSearchLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // base_search_input is slot 1, cannel slot 2, advance_search slot 3 and scrollview slot 4.
        // The root is not in the map and always takes slot 0.
        sViewsWithIds.put(R.id.base_search_input, 1);
        sViewsWithIds.put(R.id.cannel, 2);
        sViewsWithIds.put(R.id.advance_search, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
    }

    public CommonSearchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonSearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's field order, so advanceSearch comes from bindings[3]
        // before baseSearchInput from bindings[1].
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (ScrollView) bindings[4]
            );
        // The root is reached through the public commonLayou field, since no private root field
        // exists. Its tag is cleared after mapBindings used it.
        this.commonLayou.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Sets the pending flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single full-rebind bit, replacing the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a scheduled pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock invalidateAll uses. There are no views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

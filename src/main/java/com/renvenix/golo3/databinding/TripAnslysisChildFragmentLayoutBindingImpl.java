/*
 * Builds the trip child fragment binding, whose root LinearLayout is itself the contentLayout
 * field, so no separate root field is kept. mapBindings fills five slots: the root in slot 0 and
 * the four views from the static table in slots 1 to 4. The constructor passes them in the order
 * the superclass constructor expects. No variables or observables exist, so the dirty flag only
 * records that a first pass is pending, and executeBindings just clears it.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.R;

public class TripAnslysisChildFragmentLayoutBindingImpl extends TripAnslysisChildFragmentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_view_layout, 1);
        sViewsWithIds.put(R.id.static_datas, 2);
        sViewsWithIds.put(R.id.tip_layout, 3);
        // These slot numbers must match the bindings indices cast in the private constructor; the
        // array is sized 5 to hold slots 0 to 4.
        sViewsWithIds.put(R.id.tip_text, 4);
    }

    public TripAnslysisChildFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TripAnslysisChildFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            );
        // contentLayout is slot 0, the root, so this is the root's layout tag being cleared once
        // the views have been mapped.
        this.contentLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports true for any id while storing nothing.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

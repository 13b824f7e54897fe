/*
 * Builds the not-disturb time list binding by mapping the inflated tree into a seven-slot array.
 * It passes six id-mapped views to the parent and keeps the root privately. The constructor tags
 * the root and schedules one rebind. State is limited to mDirtyFlags, which invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears, each inside a block synchronized on this
 * instance.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.R;

public class PreNotDisturbTimeListLayoutBindingImpl extends PreNotDisturbTimeListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 follow the same order as the constructor parameters. For example,
        // check_layout is slot 4 and becomes checkLayout, and list_layout is slot 6 and becomes
        // listLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_img, 1);
        sViewsWithIds.put(R.id.bottom_menu_layout, 2);
        sViewsWithIds.put(R.id.check_img, 3);
        sViewsWithIds.put(R.id.check_layout, 4);
        sViewsWithIds.put(R.id.delete_layout, 5);
        sViewsWithIds.put(R.id.list_layout, 6);
    }

    /**
     * The root of this layout is a RelativeLayout, not a LinearLayout, and the cast in the private
     * constructor must match that.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public PreNotDisturbTimeListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PreNotDisturbTimeListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads slots 1 through 6 in sequence, matching the parameter order of the parent
        // constructor.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (FrameLayout) bindings[6]
            );
        // Slot 0 is the root. Its tag is cleared once mapping has used it, and setRootTag then
        // stores this binding on it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables needing separate bits.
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
        // Takes and resets the flags under the lock. No views change because there are no
        // expressions.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

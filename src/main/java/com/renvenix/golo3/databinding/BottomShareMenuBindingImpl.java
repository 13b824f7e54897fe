/*
 * Connects the views of the bottom share menu layout to BottomShareMenuBinding and tracks whether
 * a rebind is pending. The public constructor has mapBindings sort the inflated views into a
 * four-slot array. The private constructor casts those slots to the superclass fields, tags the
 * root and calls invalidateAll. mDirtyFlags is the shared state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the object's lock.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class BottomShareMenuBindingImpl extends BottomShareMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids fill slots 1 to 3 of the bindings array; slot 0 holds the root LinearLayout.
        sViewsWithIds.put(R.id.ll_trip_share_friend, 1);
        sViewsWithIds.put(R.id.ll_trip_share_wechat, 2);
        sViewsWithIds.put(R.id.rl_sharwindow_cancle, 3);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BottomShareMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is one past the highest slot in sViewsWithIds, which is 3 for
        // rl_sharwindow_cancle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomShareMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.bottomMenuSubLayout.setTag(null);
        setRootTag(root);
        // This leaves bit 0 set and schedules a pass, so executeBindings runs once even though
        // nothing is ever bound.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

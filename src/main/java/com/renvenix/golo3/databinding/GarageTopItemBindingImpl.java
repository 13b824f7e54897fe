/*
 * Concrete binding for garage_top_item that collects every view with an id into an array in one
 * tree walk and passes them to GarageTopItemBinding's constructor. sViewsWithIds gives each id its
 * slot, with slot 0 holding the root LinearLayout, and the constructor casts each slot back to the
 * field's type. No expressions are bound: the dirty flag only records a requested rebind, and
 * executeBindings clears it without touching a view.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class GarageTopItemBindingImpl extends GarageTopItemBinding  {

    /**
     * Null because no included layouts are bound here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must be unique and run from 1 to 11, so they fit the 12-slot array
        // requested in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_addr, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
        sViewsWithIds.put(R.id.tv_total, 5);
        sViewsWithIds.put(R.id.tv_km, 6);
        sViewsWithIds.put(R.id.tv_top, 7);
        sViewsWithIds.put(R.id.iv_top, 8);
        sViewsWithIds.put(R.id.rl_bottom, 9);
        sViewsWithIds.put(R.id.tv_description, 10);
        sViewsWithIds.put(R.id.iv_renzheng, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit set at start, so hasPendingBindings reports true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public GarageTopItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: root at 0 and eleven id-mapped views at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GarageTopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices mirror sViewsWithIds; for example, ivRenzheng takes bindings[11] because
        // R.id.iv_renzheng maps to 11. A mismatch passes the wrong view or throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout's tag on the root before setRootTag links this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the same lock that executeBindings uses to clear the flag.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views to update; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}

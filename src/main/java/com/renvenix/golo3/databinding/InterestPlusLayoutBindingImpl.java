/*
 * Concrete binding for interest_plus_layout: the public constructor has mapBindings scan the root
 * FrameLayout into a 12-slot array keyed by the static id table, and the private constructor casts
 * each slot to its view type and passes them in the parent's parameter order, which differs from
 * slot order. The layout binds no variables and watches no fields, so binding reduces to one dirty
 * bit that invalidateAll sets and executeBindings clears, with hasPendingBindings reading it under
 * the same lock.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class InterestPlusLayoutBindingImpl extends InterestPlusLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root and the highest slot here is 11, which is why mapBindings is
        // asked for 12 entries; a new view with an id needs both an entry here and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontal_scroll_view, 1);
        sViewsWithIds.put(R.id.three_line_flow_layout, 2);
        sViewsWithIds.put(R.id.compose_view, 3);
        sViewsWithIds.put(R.id.rv0, 4);
        sViewsWithIds.put(R.id.iv_up_and_down, 5);
        sViewsWithIds.put(R.id.rv1, 6);
        sViewsWithIds.put(R.id.rv2, 7);
        sViewsWithIds.put(R.id.rv3, 8);
        sViewsWithIds.put(R.id.tv_skip, 9);
        sViewsWithIds.put(R.id.tv_confirm, 10);
        sViewsWithIds.put(R.id.pb, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public InterestPlusLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private InterestPlusLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 11 goes fourth as
        // the ProgressBar, and slot 10 precedes slot 9 because tvConfirm comes before tvSkip; a
        // wrong slot either throws ClassCastException or swaps two views of the same type.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.velneria.activity.setting.adapter.ThreeLineFlowLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending flag and schedules a rebind, so the first pass runs without a caller
        // requesting it.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to views; clearing the flag under the lock is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

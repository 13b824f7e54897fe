/*
 * Concrete binding for the fifteen-view layout: it maps each child id to a slot, casts the slots
 * into the parent's typed fields, and keeps the root RelativeLayout privately. Because the layout
 * declares no variables, the single dirty bit only marks a pending rebind. invalidateAll sets it,
 * executeBindings clears it under the lock, and hasPendingBindings reports whether it is still
 * set.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class SixRegisteBindingImpl extends SixRegisteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of these entries, not the parent's field order; the
        // constructor below reads them by number.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.tishi, 2);
        sViewsWithIds.put(R.id.nick_name_layout, 3);
        sViewsWithIds.put(R.id.nickname, 4);
        sViewsWithIds.put(R.id.nickname_tip, 5);
        sViewsWithIds.put(R.id.head, 6);
        sViewsWithIds.put(R.id.phone_layout, 7);
        sViewsWithIds.put(R.id.phone, 8);
        sViewsWithIds.put(R.id.psw_layout, 9);
        sViewsWithIds.put(R.id.psw, 10);
        sViewsWithIds.put(R.id.psw_config_layout, 11);
        sViewsWithIds.put(R.id.psw_confirm, 12);
        sViewsWithIds.put(R.id.register, 13);
        sViewsWithIds.put(R.id.psw_tishi, 14);
        sViewsWithIds.put(R.id.terms, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SixRegisteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 for the root and 1 to 15 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SixRegisteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched by number, not position: the first argument back comes from slot 1,
        // while pswTishi and register take slots 14 and 13, the reverse of their order here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.renvenix.golo3.general.view.ClearEditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.renvenix.golo3.general.view.ClearEditText) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.renvenix.golo3.general.view.ClearEditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.renvenix.golo3.general.view.ClearEditText) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            );
        // The root must be a RelativeLayout, or this cast fails.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag used to find the root while mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so hasPendingBindings is true until the first pass runs.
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
            // There is no variable to store, so the id and value are ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is bound to data, so a pass only clears the pending state under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Maps the pay layout's eight child views and its LinearLayout root into a nine-slot array. The
 * children go to ControlActivityPayLayoutBinding and the root is kept here. The layout has no
 * variables or observed fields, so the rebind cycle only tracks a dirty flag. The constructor ends
 * with invalidateAll, which sets the flag and schedules executeBindings, and that pass just clears
 * it again.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class ControlActivityPayLayoutBindingImpl extends ControlActivityPayLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers do not follow declaration order: add sits in slot 6 and image in slot 1,
        // and the constructor below reads each view by that number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add, 6);
        sViewsWithIds.put(R.id.count, 5);
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.jianshao, 4);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.pay_price_text, 7);
        sViewsWithIds.put(R.id.pay_text, 8);
        sViewsWithIds.put(R.id.price, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ControlActivityPayLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ControlActivityPayLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots are read as 6, 5, 1, 4, 2, 7, 8,
        // 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root, before setRootTag links this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, so after construction the flag is exactly 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after invalidateAll until the next executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared for this layout, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count passed to super is 0), so this
        // never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag under the lock; no view is written.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is overwritten with 0x1 by the constructor's invalidateAll before
     * any pass reads it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

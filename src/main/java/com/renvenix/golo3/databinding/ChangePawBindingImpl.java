/*
 * Concrete binding for change_paw, which binds no variables. The constructor fills a five-slot
 * array through mapBindings, hands slots 1 to 4 to the parent's fields and keeps the root
 * LinearLayout from slot 0. It then schedules a first pass. Every pass only resets mDirtyFlags,
 * which invalidateAll sets and hasPendingBindings reads, all under the same lock.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.R;

public class ChangePawBindingImpl extends ChangePawBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // account_id_text is slot 1, paw slot 2, psw_tishi slot 3 and pwd_confirm slot 4. The root
        // always takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_id_text, 1);
        sViewsWithIds.put(R.id.paw, 2);
        sViewsWithIds.put(R.id.psw_tishi, 3);
        sViewsWithIds.put(R.id.pwd_confirm, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ChangePawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChangePawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes accountIdText and slot 3 becomes pswTishi, both TextViews. Slots 2 and 4
        // are the EditTexts.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit. The layout has no variables, so no other bit is used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a pass is still scheduled.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together so the reset cannot interleave with invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

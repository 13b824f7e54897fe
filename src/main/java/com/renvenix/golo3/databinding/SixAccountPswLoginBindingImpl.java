/*
 * Concrete binding for the account and password login layout, which has views but no bound
 * variables. The constructor collects the eight views in one pass using the id-to-slot table,
 * passes them to the base class in its parameter order, tags the root and requests a first bind.
 * Dirty state is a single long guarded by this object's lock: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class SixAccountPswLoginBindingImpl extends SixAccountPswLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers decide which array index each view lands in. For example, R.id.account maps
        // to 3, so the EditText with that id is read as bindings[3] and becomes the account field.
        // Slot 0 stays with the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.tishi, 2);
        sViewsWithIds.put(R.id.account, 3);
        sViewsWithIds.put(R.id.psw, 4);
        sViewsWithIds.put(R.id.login, 5);
        sViewsWithIds.put(R.id.user_sms_code_login, 6);
        sViewsWithIds.put(R.id.agree_check_box, 7);
        sViewsWithIds.put(R.id.login_wx, 8);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SixAccountPswLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one more than the highest slot (8), so every slot from 0 to 8 fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SixAccountPswLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are reordered from slot order into the base parameter order: account is slot
        // 3, agreeCheckBox slot 7, back slot 1, and so on. A view whose type does not match its
        // cast would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Lets a later bind on root find this instance.
        setRootTag(root);
        // Starts with a pending bind, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because no variables feed this layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The locked read pairs with the locked writes, since a long is not guaranteed to be read
        // atomically without synchronization.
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
        // With zero local fields registered, there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so an invalidateAll that arrives
        // afterwards leaves 0x1 for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

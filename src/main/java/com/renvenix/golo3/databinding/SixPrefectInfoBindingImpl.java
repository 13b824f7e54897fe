/*
 * Concrete binding for the same layout; it finds every child view by id and keeps the root
 * RelativeLayout in a private field. The layout has no variables or expressions, so the dirty mask
 * only records whether a rebind is pending. The constructor's invalidateAll sets bit 0x1 and
 * requests a rebind, and executeBindings simply clears the mask, after which hasPendingBindings
 * reports false.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class SixPrefectInfoBindingImpl extends SixPrefectInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array built by mapBindings, and the constructor casts
        // slots by number, so a slot change here must be matched there.
        sViewsWithIds.put(R.id.tishi, 1);
        sViewsWithIds.put(R.id.nick_name_layout, 2);
        sViewsWithIds.put(R.id.nickname, 3);
        sViewsWithIds.put(R.id.nickname_tip, 4);
        sViewsWithIds.put(R.id.bottom_line, 5);
        sViewsWithIds.put(R.id.head, 6);
        sViewsWithIds.put(R.id.psw_layout, 7);
        sViewsWithIds.put(R.id.pwd, 8);
        sViewsWithIds.put(R.id.psw_config_layout, 9);
        sViewsWithIds.put(R.id.psw_confirm, 10);
        sViewsWithIds.put(R.id.complete, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SixPrefectInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: slot 0 holds the root, and slots 1 to 11 hold the views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SixPrefectInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.renvenix.golo3.general.view.ClearEditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.renvenix.golo3.general.view.ClearEditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.renvenix.golo3.general.view.ClearEditText) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // The root is cast to RelativeLayout, so the layout's root element must be one or a
        // subclass.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that was used to locate the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed; with a single flag, both give the same result.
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

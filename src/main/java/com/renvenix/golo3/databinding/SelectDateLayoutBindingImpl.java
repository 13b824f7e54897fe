/*
 * Concrete binding for select_date_layout. It collects seven views into an array in its public
 * constructor, hands six of them to the superclass and keeps the root privately. After that, only
 * a dirty flag is tracked. invalidateAll sets the flag and asks for a rebind, hasPendingBindings
 * reports whether it is set, and executeBindings clears it without touching any view. Nothing is
 * observed, so onFieldChange reports no change.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class SelectDateLayoutBindingImpl extends SelectDateLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 go to the named views, and slot 0 stays for the root, so mapBindings needs
        // seven entries.
        sViewsWithIds.put(R.id.scroll_line, 1);
        sViewsWithIds.put(R.id.ll_datepicker, 2);
        sViewsWithIds.put(R.id.rank_date_type, 3);
        sViewsWithIds.put(R.id.date_type, 4);
        sViewsWithIds.put(R.id.month_type, 5);
        sViewsWithIds.put(R.id.year_type, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public SelectDateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 matches the highest slot used, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SelectDateLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, so the slots are read out of order:
        // dateType is slot 4, llDatepicker slot 2, monthType 5, rankDateType 3, scrollLine 1 and
        // yearType 6.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            );
        // The root has no field in the superclass, so it is kept here.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just bit 0, replacing the all-ones start value, before the rebind is
                // requested.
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
            mDirtyFlags = 0;
        }
    }

    /**
     * Begins as all ones, is narrowed to 0x1 by the constructor's invalidateAll and returns to 0
     * in executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

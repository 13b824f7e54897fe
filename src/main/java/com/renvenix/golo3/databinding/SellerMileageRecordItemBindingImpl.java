/*
 * Concrete binding for seller_mileage_record_item. It maps five slots, the root LinearLayout and
 * four TextViews, in the public constructor. It passes the text views to the superclass and keeps
 * the root privately. From then on only a dirty flag is tracked: invalidateAll sets it and asks
 * for a rebind, and executeBindings clears it without writing any view values.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class SellerMileageRecordItemBindingImpl extends SellerMileageRecordItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Text views fill slots 1 to 4 and slot 0 stays for the root, giving five slots in total.
        sViewsWithIds.put(R.id.item_txt, 1);
        sViewsWithIds.put(R.id.item_last, 2);
        sViewsWithIds.put(R.id.item_maintain, 3);
        sViewsWithIds.put(R.id.item_next, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public SellerMileageRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SellerMileageRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects itemLast, itemMaintain, itemNext, itemTxt, so the slots are read
        // as 2, 3, 4, 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // The root is not among the superclass fields, so it is held here.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0 set, replacing the all-ones start value, so hasPendingBindings
                // reports true until executeBindings runs.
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
            // Holds no variable; returns true for every id.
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
     * All ones at construction, narrowed to 0x1 by invalidateAll, cleared to 0 by executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

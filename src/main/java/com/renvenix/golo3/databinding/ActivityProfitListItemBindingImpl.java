/*
 * Fills one profit-list row from a ProfitDetail. setVariable or setProfitDetail stores the detail
 * and sets dirty bit 0, and invalidateAll sets bit 1. executeBindings later takes and clears the
 * bits under the lock and writes type, memo, date and amount into the four text views. The detail
 * itself is not observed, so editing its fields in place changes nothing on screen until
 * setProfitDetail is called again.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.profit.ProfitDetail;

/**
 * Fills the row from the profitDetail variable (BR id 26).
 */
public class ActivityProfitListItemBindingImpl extends ActivityProfitListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No ids are needed: all five views carry binding tags, and mapBindings finds them through
        // those tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityProfitListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityProfitListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.typeText.setTag(null);
        this.memoText.setTag(null);
        this.dateText.setTag(null);
        this.moneyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so a pending bit 0 is dropped. The 0x3 mask in
                // executeBindings still rewrites every view.
                mDirtyFlags = 0x2L;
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
        if (26 == variableId) {
            // A value of another type throws ClassCastException. Any id other than 26 returns
            // false, so the caller knows the value was not taken.
            setProfitDetail((ProfitDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfitDetail(@Nullable ProfitDetail ProfitDetail) {
        this.mProfitDetail = ProfitDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a set arriving mid-pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfitDetail profitDetail = mProfitDetail;

        // Either bit rewrites all four views. For example, after setProfitDetail alone the flags
        // are 0x1, and 0x1 & 0x3 = 0x1, so the texts update. A null detail clears all four texts.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.typeText, profitDetail == null ? null : profitDetail.type_text);
            TextViewBindingAdapter.setText(this.memoText, profitDetail == null ? null : profitDetail.memo);
            TextViewBindingAdapter.setText(this.dateText, profitDetail == null ? null : profitDetail.showDate());
            TextViewBindingAdapter.setText(this.moneyText, profitDetail == null ? null : String.valueOf(profitDetail.money));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profitDetail
        flag 1 (0x2L): null
    flag mapping end*/
}

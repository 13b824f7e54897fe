/*
 * Fills one order row from a TechOrderInfo. No view is looked up by ID, so mapBindings places all
 * six views by their tags. The root goes in slot 0; the order number, status, product name, price
 * and date go in slots 1 to 5. setTechOrderInfo raises bit 0 and invalidateAll raises bit 1.
 * executeBindings clears the flags and, if either bit was set, writes all five values into the
 * text views.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.order.TechOrderInfo;

/**
 * Fills the row from the techOrderInfo variable (BR id 36).
 */
public class ItemTechOrderRecordBindingImpl extends ItemTechOrderRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because every child slot comes from a binding tag, not a view ID.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemTechOrderRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTechOrderRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's alphabetical parameters, so the slot numbers
        // look shuffled. dateText is slot 5, orderNoText 1, priceText 4, productNameText 3 and
        // statusText 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears each bound view's tag after mapBindings has used it to place the view.
        this.orderNoText.setTag(null);
        this.statusText.setTag(null);
        this.productNameText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full refresh, separate from bit 0, which marks a change of the
                // variable.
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
        // Any id other than 36 returns false and leaves the current order unchanged.
        if (36 == variableId) {
            setTechOrderInfo((TechOrderInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTechOrderInfo(@Nullable TechOrderInfo TechOrderInfo) {
        // The field is written before bit 0 is raised under the lock, so a rebind that sees the
        // bit also reads this value.
        this.mTechOrderInfo = TechOrderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks with id 36, then schedules the view rebind.
        notifyPropertyChanged(36);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared. A set that arrives during this pass raises bit 0 again
        // and is bound on the next pass.
        TechOrderInfo techOrderInfo = mTechOrderInfo;

        // The mask covers both bits. A set alone gives 0x1 & 0x3 = 0x1, and invalidateAll alone
        // gives 0x2 & 0x3 = 0x2, so either one refreshes all five texts.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each getter runs only when techOrderInfo is non-null, and a null order clears every
            // text. TextViewBindingAdapter.setText leaves a view alone when its text already
            // equals the new value.
            TextViewBindingAdapter.setText(this.orderNoText, techOrderInfo == null ? null : techOrderInfo.getOrder_no());
            TextViewBindingAdapter.setText(this.statusText, techOrderInfo == null ? null : techOrderInfo.getStatus_text());
            TextViewBindingAdapter.setText(this.productNameText, techOrderInfo == null ? null : techOrderInfo.getProduct_name());
            TextViewBindingAdapter.setText(this.priceText, techOrderInfo == null ? null : techOrderInfo.getPrice());
            TextViewBindingAdapter.setText(this.dateText, techOrderInfo == null ? null : techOrderInfo.showDate());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): techOrderInfo
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Shows a HelperEntity's type_name in typeNameText and its key in a second TextView. setHelpEntity
 * stores the entity, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings swaps the flags to zero under the instance lock. When either bit was set, it
 * copies both fields through TextViewBindingAdapter.setText, and a null entity yields null text in
 * both views.
 */
package com.renvenix.golo3.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.battery.BR;
import com.renvenix.golo3.battery.R;

public class BHelpItemLayoutBindingImpl extends BHelpItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public BHelpItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BHelpItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] goes to the parent as typeNameText, so its tag can only be cleared after
        // super returns and the field is assigned.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.typeNameText.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.helpEntity is handled; other ids return false and change nothing, and a non-null
        // value that is not a HelperEntity throws ClassCastException at the cast.
        if (BR.helpEntity == variableId) {
            setHelpEntity((com.renvenix.golo3.battery.entity.HelperEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHelpEntity(@Nullable com.renvenix.golo3.battery.entity.HelperEntity HelpEntity) {
        this.mHelpEntity = HelpEntity;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so a full rebind requested earlier is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.helpEntity);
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
            // Reading and zeroing in one locked block means a set arriving during this pass raises
            // a fresh bit and schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvenix.golo3.battery.entity.HelperEntity helpEntity = mHelpEntity;
        java.lang.String helpEntityValue0 = null;
        java.lang.String helpEntityValue1 = null;
        // Example: after setHelpEntity alone the flags are 0x1, and 0x1 & 0x3 = 1, so both fields
        // are read and then written.
        if ((dirtyFlags & 0x3L) != 0) {
                if (helpEntity != null) {
                    // read helpEntity.type_name
                    helpEntityValue0 = helpEntity.type_name;
                    // read helpEntity.key
                    helpEntityValue1 = helpEntity.key;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeNameText, helpEntityValue0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, helpEntityValue1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

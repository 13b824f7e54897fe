/*
 * Shows a HelperEntity's key and value in two TextViews inside a root ScrollView. setHelpEntity1
 * stores the entity, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the instance lock. If either bit was set, it
 * reads key and value and applies them with TextViewBindingAdapter.setText. Both strings stay null
 * when the entity is null.
 */
package com.renvenix.golo3.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.battery.BR;
import com.renvenix.golo3.battery.R;

public class BHelpQuestionLayoutBindingImpl extends BHelpQuestionLayoutBinding {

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
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public BHelpQuestionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots found by tag: the ScrollView at 0, and the TextViews for key and value at 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BHelpQuestionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1; the 0x3 mask in
                // executeBindings still triggers a full pass.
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
        // Only BR.helpEntity1 is accepted; other ids return false, and a non-null value of another
        // type throws ClassCastException.
        if (BR.helpEntity1 == variableId) {
            setHelpEntity1((com.renvenix.golo3.battery.entity.HelperEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHelpEntity1(@Nullable com.renvenix.golo3.battery.entity.HelperEntity HelpEntity1) {
        this.mHelpEntity1 = HelpEntity1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The notice goes out at once, while the text views change only when the requested rebind
        // runs.
        notifyPropertyChanged(BR.helpEntity1);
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
            // Clearing in the same locked block means a set made during the pass leaves a new bit
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvenix.golo3.battery.entity.HelperEntity helpEntity1 = mHelpEntity1;
        java.lang.String helpEntity1Value0 = null;
        java.lang.String helpEntity1Value1 = null;
        // Example: invalidateAll followed by setHelpEntity1 gives 0x2 | 0x1 = 0x3; any non-zero
        // AND with 0x3 refreshes both texts.
        if ((dirtyFlags & 0x3L) != 0) {
                if (helpEntity1 != null) {
                    // read helpEntity1.key
                    helpEntity1Value0 = helpEntity1.key;
                    // read helpEntity1.value
                    helpEntity1Value1 = helpEntity1.value;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, helpEntity1Value0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, helpEntity1Value1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Drives the chosen-report layout together with the row binding included in it. The constructor
 * maps the tree using the include description, registers the row binding as a child and
 * invalidates both. invalidateAll, hasPendingBindings and setLifecycleOwner each reach down into
 * the child. Each pass here clears this layout's flags and then runs the child's pending pass, so
 * the row is bound as part of this binding.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenix.golo3.R;

/**
 * No variables and no observed fields. Rebinding only clears the dirty flag.
 */
public class SixReportLayoutBindingImpl extends SixReportLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Slot 1, topLayout, holds one include, and that include's binding fills slot 2 of the
        // 3-slot array.
        sIncludes.setIncludes(1, 
            new String[] {"six_report_item_layout"},
            new int[] {2},
            new int[] {R.layout.six_report_item_layout});
        sViewsWithIds = new android.util.SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SixReportLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SixReportLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.renvenix.golo3.databinding.SixReportItemLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.topLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the row's parent, so the row's rebind requests run through this
        // binding's pass.
        setContainedBinding(this.reportItemLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this layout's all-views bit, and bit 0 belongs to the include.
                mDirtyFlags = 0x2L;
        }
        reportItemLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending in the row counts here as well, because the row only runs from this
        // binding's pass.
        if (reportItemLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        reportItemLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the i-th include. A change to the whole include sets its own bit.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                // For example, localFieldId 0 with fieldId 0 sets bit 0 (0x1), while any other
                // fieldId is ignored.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the row's pending pass is all that runs.
        executeBindingsOn(reportItemLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

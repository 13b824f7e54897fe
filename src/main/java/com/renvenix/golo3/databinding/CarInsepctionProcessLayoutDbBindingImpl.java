/*
 * Concrete binding for car_insepction_process_layout_db. Its constructor walks the inflated tree
 * once, stores each view in the slot chosen by sViewsWithIds, and hands the slots to the parent's
 * typed fields. The layout declares no variables. invalidateAll sets a bit and requestRebind
 * schedules executeBindings, which clears it. That cycle only records that a pass is pending and
 * never touches a view.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class CarInsepctionProcessLayoutDbBindingImpl extends CarInsepctionProcessLayoutDbBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so for example R.id.asv lands in bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.asv, 4);
        sViewsWithIds.put(R.id.car_inspection_process_layout, 1);
        sViewsWithIds.put(R.id.lb_tv, 5);
        sViewsWithIds.put(R.id.progress_text, 3);
        sViewsWithIds.put(R.id.progressbar, 2);
        sViewsWithIds.put(R.id.rv_process, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CarInsepctionProcessLayoutDbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus the six ids mapped to slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CarInsepctionProcessLayoutDbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renvenix.golo3.general.view.AutoScrollView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (com.renvenix.golo3.general.view.LineBreakTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // The root LinearLayout is kept privately. Its tag is cleared now that mapBindings has
        // used it to locate the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it from
        // that view.
        setRootTag(root);
        // Sets the pending bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR. The single bit means rebind everything, and it replaces the
            // all-ones starting value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
     * The field initializer runs before the constructor body, which then calls invalidateAll and
     * narrows this to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

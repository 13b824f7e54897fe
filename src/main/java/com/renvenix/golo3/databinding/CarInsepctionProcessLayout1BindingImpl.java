/*
 * Concrete binding for car_insepction_process_layout1. mapBindings fills a 5-slot array, with the
 * root LinearLayout in slot 0 and the FrameLayout, ProgressBar, progress TextView and RecyclerView
 * in slots 1 to 4. The constructor then casts those slots into the superclass fields. There are no
 * variables, so setVariable refuses every id and executeBindings only clears the flag set by
 * invalidateAll.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class CarInsepctionProcessLayout1BindingImpl extends CarInsepctionProcessLayout1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_inspection_process_layout, 1);
        // progress_text is in slot 3 and progressbar in slot 2, yet the superclass takes the
        // TextView before the ProgressBar. The constructor therefore reads slots 1, 3, 2, 4, and
        // the casts must stay aligned with these numbers.
        sViewsWithIds.put(R.id.progress_text, 3);
        sViewsWithIds.put(R.id.progressbar, 2);
        sViewsWithIds.put(R.id.rv_process, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CarInsepctionProcessLayout1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CarInsepctionProcessLayout1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Slot 0 is the layout's root, kept here and not exposed through the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after field initialization, replacing all ones with 0x1 and queuing the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so the pass only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the logger-main binding from a single pass over the tree and runs an empty rebind cycle,
 * because nothing in this layout is bound to data. Construction maps ten slots, hands nine views
 * to the superclass, tags the root and marks the binding dirty. The rebind later runs
 * executeBindings, which only clears the flag word. So hasPendingBindings is true from
 * construction until that first pass.
 */
package com.renvenix.golo3.dvr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.dvr.R;

public class LayoutLoggerMainBindingImpl extends LayoutLoggerMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.back_img, 2);
        sViewsWithIds.put(R.id.setting_img, 3);
        sViewsWithIds.put(R.id.wifi_module_layout, 4);
        sViewsWithIds.put(R.id.wifi_status_text, 5);
        sViewsWithIds.put(R.id.function_layout, 6);
        sViewsWithIds.put(R.id.flow_manager_layout, 7);
        sViewsWithIds.put(R.id.live_time_layout, 8);
        // Nine ids plus root slot 0 give the 10 passed to mapBindings. For example, R.id.back_img
        // maps to 2, so bindings[2] becomes backImg, the first constructor argument.
        sViewsWithIds.put(R.id.cloud_space_layout, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutLoggerMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutLoggerMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: topLayout is bindings[1] but the seventh argument.
        // The id map and this argument list must change together.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll ends in requestRebind, so the first executeBindings is scheduled before
        // the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is set, and any non-zero word reads as pending in
                // hasPendingBindings. requestRebind is called after the lock is released.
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
        return true;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

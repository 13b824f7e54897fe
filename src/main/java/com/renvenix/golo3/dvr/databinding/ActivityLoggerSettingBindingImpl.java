/*
 * Fills the eight TextView fields of ActivityLoggerSettingBinding from an inflated view tree and
 * binds no expressions. mapBindings places each view in a nine-slot array by the id table below.
 * The private constructor passes those slots to the base constructor in its alphabetical parameter
 * order and keeps slot 0, the LinearLayout root. Rebinding only resets the dirty flag, which the
 * constructor sets, so a pending rebind is reported until executeBindings runs.
 */
package com.renvenix.golo3.dvr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.dvr.R;

public class ActivityLoggerSettingBindingImpl extends ActivityLoggerSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cloud_setting, 1);
        sViewsWithIds.put(R.id.tv_shou_quan, 2);
        sViewsWithIds.put(R.id.tv_voice_commands, 3);
        sViewsWithIds.put(R.id.tv_dash_cam, 4);
        sViewsWithIds.put(R.id.tv_ting_che_jian_kong, 5);
        sViewsWithIds.put(R.id.tv_dian_zi_gou, 6);
        sViewsWithIds.put(R.id.tv_storage_space, 7);
        // Slot numbers follow the ids here, not the field order. For example, tv_dash_cam goes to
        // slot 4, and the private constructor passes bindings[4] as the second argument, which
        // becomes tvDashCam.
        sViewsWithIds.put(R.id.tv_she_bei_dian_ya, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoggerSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: eight mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoggerSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true; requestRebind then asks the
                // base class to schedule executeBindings.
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

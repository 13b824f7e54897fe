/*
 * Maps an inflated layout onto its binding. mapBindings fills nine slots, the root LinearLayout in
 * slot 0 and the eight views listed in sViewsWithIds in slots 1 to 8, and the constructor casts
 * those slots to their view types for the superclass. With no variables or observed fields, the
 * dirty flag only marks a pending pass: invalidateAll sets bit 0 and requests a rebind, and
 * executeBindings clears it.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class ActivityUploadDrivingLicenseBindingImpl extends ActivityUploadDrivingLicenseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 follow the casts in the private constructor. Changing a slot here without
        // the matching cast there throws ClassCastException or binds the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_btn, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.driving_license_layout, 3);
        sViewsWithIds.put(R.id.driving_liscen_img, 4);
        sViewsWithIds.put(R.id.driving_upload_img, 5);
        sViewsWithIds.put(R.id.driving_upload_text, 6);
        sViewsWithIds.put(R.id.item_linearlayout, 7);
        sViewsWithIds.put(R.id.scroll, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUploadDrivingLicenseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityUploadDrivingLicenseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // No variable id is accepted, so every caller is told its value was not set.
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
     * All bits set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

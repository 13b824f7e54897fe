/*
 * Binds one CarNotifySettingEntity to a row layout whose root is a RelativeLayout and whose only
 * bound child is itemName. Setting the entity records dirty bit 0x1, announces property id 27 and
 * requests a rebind. executeBindings then copies the entity's typeName into the TextView.
 * invalidateAll instead sets bit 0x2, so the constructor's first pass also writes the text even
 * before any entity is set.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velneria.activity.car.CarNotifySettingEntity;

public class SixVehicleNotifyItemLv0BindingImpl extends SixVehicleNotifyItemLv0Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed: the two views are found through the binding tags in the layout.
        // Slot 0 is the root and slot 1 is itemName, which the count of 2 passed to mapBindings
        // covers.
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public SixVehicleNotifyItemLv0BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SixVehicleNotifyItemLv0BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // Clears the tags on both views before setRootTag records this binding on the root view.
        this.itemName.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Reports false for any id other than 27, letting the caller know the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 27: generated id of the carNotifySettingEntity variable
        if (27 == variableId) {
            setCarNotifySettingEntity((CarNotifySettingEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarNotifySettingEntity(@Nullable CarNotifySettingEntity carNotifySettingEntity) {
        this.mCarNotifySettingEntity = carNotifySettingEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself, then schedules executeBindings, which runs
        // later rather than inside this call.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so changes made inside the entity after it is set are not observed. Call
        // the setter again or invalidateAll to refresh the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarNotifySettingEntity carNotifySettingEntity = mCarNotifySettingEntity;
        java.lang.String carNotifySettingEntityTypeName = null;

        // Mask 0x3 covers both the entity bit and the full-rebind bit. For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 is 2, which is nonzero, so the text is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity the local stays null, and null is what setText receives.
                if (carNotifySettingEntity != null) {
                    // read carNotifySettingEntity.typeName
                    carNotifySettingEntityTypeName = carNotifySettingEntity.typeName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.itemName, carNotifySettingEntityTypeName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carNotifySettingEntity
        flag 1 (0x2L): null
    flag mapping end*/
}

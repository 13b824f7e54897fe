/*
 * Binds one CarNotifySettingSubEntity to a checkable row. Its root RelativeLayout is also the
 * public menuLayout field, so no separate root field is kept. The setter sets dirty bit 0x1,
 * announces property id 7 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * reads isCheck() and getRemarkText() from the entity and pushes them into the CheckBox and
 * itemName. The binding is one-way: it only pushes values into the views.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velneria.activity.car.CarNotifySettingEntity;

public class SixVehicleNotifyItemLv1BindingImpl extends SixVehicleNotifyItemLv1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SixVehicleNotifyItemLv1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: 0 is the root menuLayout, 1 is itemName and 2 is check. The casts in
        // the private constructor depend on these positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SixVehicleNotifyItemLv1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // Clears the tag on each bound view, including the root, before setRootTag records this
        // binding on the root.
        this.check.setTag(null);
        this.itemName.setTag(null);
        this.menuLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass even when no sub-entity has been set yet.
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
        // Only id 7 is accepted. Any other id returns false and leaves the stored entity
        // unchanged.
        boolean variableSet = true;
        // 7: generated id of the carNotifySettingSubEntity variable
        if (7 == variableId) {
            setCarNotifySettingSubEntity((CarNotifySettingEntity.CarNotifySettingSubEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarNotifySettingSubEntity(@Nullable CarNotifySettingEntity.CarNotifySettingSubEntity carNotifySettingSubEntity) {
        this.mCarNotifySettingSubEntity = carNotifySettingSubEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 7 matches the id that setVariable accepts. The rebind itself runs later.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so edits inside the sub-entity after it is set are not picked up.
        // Re-call the setter or invalidateAll to refresh the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive for a null sub-entity: the box unchecked and
        // the text null.
        boolean carNotifySettingSubEntityCheck = false;
        CarNotifySettingEntity.CarNotifySettingSubEntity carNotifySettingSubEntity = mCarNotifySettingSubEntity;
        java.lang.String carNotifySettingSubEntityRemarkText = null;

        // Mask 0x3 fires on either the entity bit or the full-rebind bit. For example, a setter
        // call after a pass leaves flags at 0x1, and 0x1 & 0x3 is 1, so both views update.
        if ((dirtyFlags & 0x3L) != 0) {



                if (carNotifySettingSubEntity != null) {
                    // read carNotifySettingSubEntity.remarkText
                    carNotifySettingSubEntityRemarkText = carNotifySettingSubEntity.getRemarkText();
                    // read carNotifySettingSubEntity.check
                    carNotifySettingSubEntityCheck = carNotifySettingSubEntity.isCheck();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only copies isCheck() into the box. Nothing here writes a user's toggle back into
            // the entity, and no listener is set on the CheckBox.
            CompoundButtonBindingAdapter.setChecked(this.check, carNotifySettingSubEntityCheck);
            TextViewBindingAdapter.setText(this.itemName, carNotifySettingSubEntityRemarkText);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carNotifySettingSubEntity
        flag 1 (0x2L): null
    flag mapping end*/
}

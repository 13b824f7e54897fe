/*
 * Connects an InspectionEntity to the item's icon, title and content views through two dirty bits:
 * 0x1 for a new entity and 0x2 for a full invalidation. setInspectionEntity and invalidateAll set
 * a bit under the object's lock and call requestRebind. executeBindings then takes and clears the
 * flags under the same lock. If either bit is set, it copies the entity's icon, title and content
 * into the views.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.BR;
import com.renvenix.golo3.R;

public class VehicleInspectionItemBindingImpl extends VehicleInspectionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_text, 3);
        sViewsWithIds.put(R.id.icon, 1);
        // Slot numbers differ from declaration order: content_text is slot 3, so the private
        // constructor passes bindings[3], bindings[1] and bindings[2] to match the superclass
        // order contentText, icon, titleText.
        sViewsWithIds.put(R.id.title_text, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VehicleInspectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VehicleInspectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, replacing a pending 0x1; nothing is lost because executeBindings treats
            // either bit the same way.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other id returns false, reporting that this layout has no such variable.
        if (BR.inspectionEntity == variableId) {
            setInspectionEntity((com.velneria.activity.maintenance.InspectionActivity.InspectionEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInspectionEntity(@Nullable com.velneria.activity.maintenance.InspectionActivity.InspectionEntity inspectionEntity) {
        // Stored before the flag is raised, so executeBindings reads this entity when it sees bit
        // 0x1.
        this.mInspectionEntity = inspectionEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inspectionEntity);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velneria.activity.maintenance.InspectionActivity.InspectionEntity inspectionEntity = mInspectionEntity;
        android.graphics.drawable.Drawable icon0 = null;
        java.lang.CharSequence text0 = null;
        java.lang.CharSequence text1 = null;
        // Mask 0x3 covers both bits: after setInspectionEntity the flags are 0x1, after
        // invalidateAll 0x2, and either gives a nonzero result; with flags 0 the views are left as
        // they are.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null entity leaves all three values null, so the icon is removed and both texts
            // are cleared.
            if (inspectionEntity != null) {
                icon0 = inspectionEntity.getIcon();
                text0 = inspectionEntity.getTitle();
                text1 = inspectionEntity.getContent();
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, icon0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, text0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, text1);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

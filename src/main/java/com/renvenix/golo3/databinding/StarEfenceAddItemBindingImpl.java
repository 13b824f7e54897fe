/*
 * Binds the star_efence_add_item layout and writes the EFence name into tvName. mapBindings fills
 * a four-slot array with the root RelativeLayout at slot 0 and the three views at slots 1 to 3.
 * Two dirty bits drive rebinding: 0x1 is set by setEfence and 0x2 by invalidateAll.
 * executeBindings reads and clears both under a lock, and if either bit was set it copies the
 * name, or null, into tvName.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.map.model.EFence;

public class StarEfenceAddItemBindingImpl extends StarEfenceAddItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the constructor's reads: cbDelete is bindings[1], ivResource is
        // bindings[2] and tvName is bindings[3]. With root at slot 0, the size is 4.
        sViewsWithIds.put(R.id.cbDelete, 1);
        sViewsWithIds.put(R.id.ivResource, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    public StarEfenceAddItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StarEfenceAddItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then ties root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes tvName even if no efence was ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping at the end of the class. Bit 0x1 is kept for efence
                // changes.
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
        // Id 14 must match the id passed to notifyPropertyChanged in setEfence. Any other id is
        // refused with false, and a value of another type makes the cast throw.
        if (14 == variableId) {
            setEfence((EFence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEfence(@Nullable EFence efence) {
        this.mEfence = efence;
        synchronized(this) {
            // ORs in bit 0x1 so that a pending invalidation bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the same lock the setters use, so a bit set during this call
            // stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once after the lock. A later setEfence marks the flags again and is
        // handled on the next pass.
        com.renvenix.golo3.business.interfaces.map.model.EFence efence = mEfence;
        java.lang.String efenceName = null;
        // Mask 0x3 covers both bits. For example, flags of 0x2 after construction give 0x2 & 0x3 =
        // 2, so the name is read; flags of 0 skip both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
                // read efence.name
                if (efence != null) {
                    // A null efence leaves efenceName null, so tvName receives null text.
                    efenceName = efence.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask as the read above, so the text is set only in a pass where
            // efenceName was computed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, efenceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): efence
        flag 1 (0x2L): null
    flag mapping end*/
}

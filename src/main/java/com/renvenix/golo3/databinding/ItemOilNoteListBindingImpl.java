/*
 * Puts the time from an OilNoteListInfo into the row's timeText. mapBindings fills three slots:
 * the root in 0, timeText in 1 through its binding tag, and tvEdit in 2 through its ID. Two dirty
 * bits drive the rebind: setOilNoteListInfo sets bit 0 and invalidateAll sets bit 1.
 * executeBindings updates the text when either bit is set.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvenix.golo3.R;
import com.velneria.activity.oil.OilNoteListInfo;

/**
 * Fills the row from the oilNoteListInfo variable (BR id 37).
 */
public class ItemOilNoteListBindingImpl extends ItemOilNoteListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_edit is found by ID. timeText has a binding expression, so it reaches slot 1
        // through its binding tag instead.
        sViewsWithIds.put(R.id.tv_edit, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOilNoteListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOilNoteListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // timeText's binding tag has already placed it in slot 1, so the tag is cleared here.
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full refresh, separate from bit 0, which marks a change of the
                // variable. Both lead to the same text update.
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
        // Any other id returns false without touching state.
        if (37 == variableId) {
            setOilNoteListInfo((OilNoteListInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOilNoteListInfo(@Nullable OilNoteListInfo OilNoteListInfo) {
        // The field is written before the flag is raised under the lock, so a rebind that sees bit
        // 0 also reads the new value.
        this.mOilNoteListInfo = OilNoteListInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding with id 37, then schedules the
        // view rebind.
        notifyPropertyChanged(37);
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
        // Read after the flags are cleared. A set that arrives during this pass raises bit 0 again
        // and gets another pass.
        OilNoteListInfo oilNoteListInfo = mOilNoteListInfo;

        // 0x3 covers both bits. After setOilNoteListInfo, dirtyFlags is 0x1; after invalidateAll,
        // it is 0x2. Both 0x1 & 0x3 and 0x2 & 0x3 are non-zero, so the text is set in either case.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null info passes null text, which the TextView shows as empty. getTime is called
            // only when the info is non-null.
            TextViewBindingAdapter.setText(this.timeText, oilNoteListInfo == null ? null : oilNoteListInfo.getTime());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): oilNoteListInfo
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Fills the history item's four text views from a BatteryTestHistoryEntity and uses a dirty-flag
 * word to decide when to redo that work. Setting the entity or calling invalidateAll marks bits in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes the flags
 * and resets them to zero, reads the entity's time, values and type strings, and writes them to
 * the views. The constructor captures the five tagged views, clears their tags and calls
 * invalidateAll, so the first pass always binds. No observable fields are watched, so
 * onFieldChange always reports no change.
 */
package com.renvenix.golo3.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.battery.BR;
import com.renvenix.golo3.battery.R;

public class BHistoryItemLayoutBindingImpl extends BHistoryItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null includes and a null id map mean that every view is found through its binding tag
        // alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings walks root and returns five slots indexed by tag number: slot 0 is the
     * LinearLayout root and slots 1 to 4 are the text views.
     */
    public BHistoryItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BHistoryItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags carried the slot indices that mapBindings used. Clearing them frees each view's
        // tag once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns this instance.
        setRootTag(root);
        // Makes sure the first executeBindings sees a non-zero flag even if no entity is ever set.
        // In that case all four views get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything". It also replaces the all-ones starting value.
                // executeBindings tests the mask 0x3, so it reacts both to this bit and to the
                // entity bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, because it has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller that sets variables by id can tell the variable
        // does not belong to this layout. A value of the wrong type for this id throws
        // ClassCastException.
        if (BR.batterTestHisotryEntity == variableId) {
            setBatterTestHisotryEntity((com.renvenix.golo3.battery.entity.BatteryTestHistoryEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBatterTestHisotryEntity(@Nullable com.renvenix.golo3.battery.entity.BatteryTestHistoryEntity BatterTestHisotryEntity) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // entity.
        this.mBatterTestHisotryEntity = BatterTestHisotryEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners added with addOnPropertyChangedCallback that the bindable entity
        // changed.
        notifyPropertyChanged(BR.batterTestHisotryEntity);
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
            // The flags are read and cleared under one lock. A setter running concurrently then
            // sets a fresh bit that causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvenix.golo3.battery.entity.BatteryTestHistoryEntity batterTestHisotryEntity = mBatterTestHisotryEntity;
        java.lang.String batterTestHisotryEntityValue0 = null;
        java.lang.String batterTestHisotryEntityValue1 = null;
        java.lang.String batterTestHisotryEntityValue2 = null;
        java.lang.String batterTestHisotryEntityValue3 = null;
        // Example: after the setter runs, the flags are 0x1 and 0x1 & 0x3 = 0x1, so all four
        // strings are read. A null entity leaves all four strings null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (batterTestHisotryEntity != null) {
                    // read batterTestHisotryEntity.showTime()
                    batterTestHisotryEntityValue0 = batterTestHisotryEntity.showTime();
                    // read batterTestHisotryEntity.getDcjcDcdy_valCur()
                    batterTestHisotryEntityValue1 = batterTestHisotryEntity.getDcjcDcdy_valCur();
                    // read batterTestHisotryEntity.getDcjcCcaValueCur()
                    batterTestHisotryEntityValue2 = batterTestHisotryEntity.getDcjcCcaValueCur();
                    // read batterTestHisotryEntity.getCcaType()
                    batterTestHisotryEntityValue3 = batterTestHisotryEntity.getCcaType();
                }
        }
        // The views are written under the same condition as the reads, so a null entity clears
        // their texts instead of leaving stale ones.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, batterTestHisotryEntityValue0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, batterTestHisotryEntityValue1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, batterTestHisotryEntityValue2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, batterTestHisotryEntityValue3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

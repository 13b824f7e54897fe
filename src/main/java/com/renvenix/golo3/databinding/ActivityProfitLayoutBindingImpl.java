/*
 * Binds activity_profit_layout: a root LinearLayout, seven id-mapped text views and one included
 * activity_get_score_clude_layout exposed as profitList. The constructor maps the view tree into
 * nine slots and passes them to the superclass. It then registers profitList as a contained
 * binding, so changes in the include reach onFieldChange as local field 0. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on profitList, so the
 * parent and the include are refreshed, reported and scoped together.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenix.golo3.R;

/**
 * No variables and no observed fields. Rebinding only clears the dirty flag.
 */
public class ActivityProfitLayoutBindingImpl extends ActivityProfitLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine matches the slot count given to mapBindings. The include entry places the included
        // layout inside slot 0, the root, and puts its binding in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"activity_get_score_clude_layout"},
            new int[] {8},
            new int[] {R.layout.activity_get_score_clude_layout});
        // Slots 1 to 7 must stay in step with the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profit_text, 1);
        sViewsWithIds.put(R.id.profit_freeze_text, 2);
        sViewsWithIds.put(R.id.profit_unfreeze_text, 3);
        sViewsWithIds.put(R.id.profit_tip_text, 4);
        sViewsWithIds.put(R.id.withdrawal_text, 5);
        sViewsWithIds.put(R.id.invite_friends_text, 6);
        sViewsWithIds.put(R.id.invitation_profit_text, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProfitLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityProfitLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the include. The casts follow the
        // superclass's parameter order, not slot order, which is why bindings[7] comes first.
        // Changing either side alone would cast the wrong view or throw ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.renvenix.golo3.databinding.ActivityGetScoreCludeLayoutBinding) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers profitList under local field 0, so its invalidations arrive through
        // onFieldChange below.
        setContainedBinding(this.profitList);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-rebind bit. Bit 0 is kept for the include's change notice.
                mDirtyFlags = 0x2L;
        }
        profitList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profitList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        profitList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the i-th include. A change to the whole include sets its own bit.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn brings profitList's views up to date in the same pass as this binding.
        executeBindingsOn(profitList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

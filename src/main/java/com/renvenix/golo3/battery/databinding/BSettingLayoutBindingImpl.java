/*
 * Builds the b_setting_layout binding from a root LinearLayout, an inner LinearLayout holding two
 * includes of b_setting_include_layout, an input field and a bottom text. It tracks each child
 * binding in its own local field and dirty bit, 0x1 for typeLayout and 0x2 for standerLayout, with
 * 0x4 meaning "rebind everything". Invalidation, pending checks, lifecycle owner and execution are
 * always forwarded to both children in the same order, typeLayout first. The parent has no
 * expressions; its flags only record that a pass is due.
 */
package com.renvenix.golo3.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.battery.R;

public class BSettingLayoutBindingImpl extends BSettingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 6 matches the binding slots. setIncludes(1, ...) states that the inner
        // LinearLayout in slot 1 contains two includes, bound into slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"b_setting_include_layout", "b_setting_include_layout"},
            new int[] {2, 3},
            new int[] {R.layout.b_setting_include_layout, R.layout.b_setting_include_layout});
        sViewsWithIds = new SparseIntArray();
        // input_edit goes to slot 4 and bottom_text to slot 5 by view id.
        sViewsWithIds.put(R.id.input_edit, 4);
        sViewsWithIds.put(R.id.bottom_text, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public BSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: two LinearLayouts, two child bindings and two views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields 0 and 1 watch the two children. Slot 3 becomes standerLayout and slot 2
        // becomes typeLayout, matching the base constructor's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (com.renvenix.golo3.battery.databinding.BSettingIncludeLayoutBinding) bindings[3]
            , (com.renvenix.golo3.battery.databinding.BSettingIncludeLayoutBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Both children are linked to this parent, so their rebind requests run through its pass.
        setContainedBinding(this.typeLayout);
        setContainedBinding(this.standerLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 sits above the two child bits, 0x1 and 0x2. Both children are
                // invalidated too, so their views refresh as well.
                mDirtyFlags = 0x4L;
        }
        typeLayout.invalidateAll();
        standerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while either child still has work.
        if (typeLayout.hasPendingBindings()) {
            return true;
        }
        if (standerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so observables in their expressions follow the
        // parent's lifecycle.
        typeLayout.setLifecycleOwner(lifecycleOwner);
        standerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is typeLayout and 1 is standerLayout, matching the order of the dirty
        // bits. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTypeLayout((com.renvenix.golo3.battery.databinding.BSettingIncludeLayoutBinding) object, fieldId);
            case 1 :
                return onChangeStanderLayout((com.renvenix.golo3.battery.databinding.BSettingIncludeLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTypeLayout(com.renvenix.golo3.battery.databinding.BSettingIncludeLayoutBinding TypeLayout, int fieldId) {
        // fieldId 0 means the whole child changed, so bit 0x1 is set and a rebind follows. Other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStanderLayout(com.renvenix.golo3.battery.databinding.BSettingIncludeLayoutBinding StanderLayout, int fieldId) {
        // Same rule as for typeLayout, but it sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The parent's flags are cleared first, then each child's pending bindings run inside
            // this pass, typeLayout before standerLayout.
            mDirtyFlags = 0;
        }
        executeBindingsOn(typeLayout);
        executeBindingsOn(standerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

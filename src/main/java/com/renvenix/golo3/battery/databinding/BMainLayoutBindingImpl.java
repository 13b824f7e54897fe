/*
 * Builds the b_main_layout binding around a ScrollView root, an inner LinearLayout, a buy image
 * and one included child binding, and keeps the child in step with the parent. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to batteryCheckLayout, so
 * any work done on the parent also reaches the included layout. The parent has no expressions of
 * its own; its flags only record that a pass is due.
 */
package com.renvenix.golo3.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.battery.R;

public class BMainLayoutBindingImpl extends BMainLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the binding slots. setIncludes(1, ...) states that the view in slot
        // 1, rootLayout, contains the include b_battery_check_item_layout, whose binding goes into
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"b_battery_check_item_layout"},
            new int[] {2},
            new int[] {R.layout.b_battery_check_item_layout});
        sViewsWithIds = new SparseIntArray();
        // buy_img is found by id and goes into slot 3.
        sViewsWithIds.put(R.id.buy_img, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public BMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, watches batteryCheckLayout. Slot 2 is cast to the child
        // binding, slot 3 to the image and slot 1 to the LinearLayout.
        super(bindingComponent, root, 1
            , (com.renvenix.golo3.battery.databinding.BBatteryCheckItemLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        // Links the child to this parent, so the child's rebind requests run through the parent's
        // pass.
        setContainedBinding(this.batteryCheckLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. The child is invalidated as well so that its views
                // are refreshed too.
                mDirtyFlags = 0x2L;
        }
        batteryCheckLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the child still has work, even if the parent's own
        // flags are zero.
        if (batteryCheckLayout.hasPendingBindings()) {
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
        // The child gets the same owner, so observables in its expressions follow the parent's
        // lifecycle.
        batteryCheckLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBatteryCheckLayout((com.renvenix.golo3.battery.databinding.BBatteryCheckItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBatteryCheckLayout(com.renvenix.golo3.battery.databinding.BBatteryCheckItemLayoutBinding BatteryCheckLayout, int fieldId) {
        // fieldId 0 means the whole child changed. That sets bit 0x1 and returns true, so a rebind
        // is scheduled. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // The parent's flags are cleared first, then the child's pending bindings run inside this
        // same pass.
        executeBindingsOn(batteryCheckLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

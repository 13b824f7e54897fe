/*
 * Wires the new_device_info_activity view tree to its binding. A static table maps view ids and
 * one included layout to slot indexes. The constructor fills an array from that table and unpacks
 * it into the base class fields. A dirty-flag word, read and written under the object's lock,
 * records pending work. invalidateAll and changes in the included binding set bits;
 * executeBindings clears them and runs the included car item binding.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class NewDeviceInfoActivityBindingImpl extends NewDeviceInfoActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: index 0 is the root, 1 is the scroll view, 2 is the included layout, and 3
        // to 10 are the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The view in slot 1 contains one include of new_car_item_layout, and its binding is
        // stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"new_car_item_layout"},
            new int[] {2},
            new int[] {R.layout.new_car_item_layout});
        sViewsWithIds = new SparseIntArray();
        // Each value is an array index. For example, the view with id base_info_layout lands in
        // bindings[5], which the constructor passes on as baseInfoLayout.
        sViewsWithIds.put(R.id.info_layout, 3);
        sViewsWithIds.put(R.id.serial_no_text, 4);
        sViewsWithIds.put(R.id.base_info_layout, 5);
        sViewsWithIds.put(R.id.device_type_text, 6);
        sViewsWithIds.put(R.id.device_soft_version_text, 7);
        sViewsWithIds.put(R.id.bind_vehicel_text, 8);
        sViewsWithIds.put(R.id.regis_time_text, 9);
        sViewsWithIds.put(R.id.bottom_text, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public NewDeviceInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NewDeviceInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observed fields, matching the single case 0 in
        // onFieldChange, which stands for the included layout.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.renvenix.golo3.databinding.NewCarItemLayoutBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollView.setTag(null);
        setContainedBinding(this.settingLayout);
        setRootTag(root);
        // The flag word starts with every bit set; this call narrows it to 0x2L and requests the
        // first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also marks the included binding as needing a full rebind, so its views are bound again
        // too.
        settingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; pending work in the included
        // layout still counts.
        if (settingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        settingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingLayout((com.renvenix.golo3.databinding.NewCarItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingLayout(com.renvenix.golo3.databinding.NewCarItemLayoutBinding SettingLayout, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0 for settingLayout and returns true so a rebind follows; any
                    // other field id is ignored and returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, so a change that arrives during the pass sets
            // fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(settingLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored for any id, yet the call always reports true.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SettingLayout
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Implements the binding for new_car_info_activity. It maps the inflated view tree into an index
 * array once, casts the entries into the typed fields, and links the two included item bindings so
 * that rebinding, pending checks and the lifecycle owner pass down to them. Its only state is a
 * dirty bit mask guarded by synchronized(this): bits 0x1 and 0x2 record changes reported for the
 * included bindings, and 0x4 marks a full invalidation. executeBindings sets no view properties of
 * its own; it clears the mask and runs the children's pending bindings.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class NewCarInfoActivityBindingImpl extends NewCarInfoActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 slots: index 0 is the root, 1 is the LinearLayout that holds the includes, 2 and 3
        // are the two included item layouts, and 4 to 18 are the views with ids mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Includes under the view at slot 1 go to slots 2 and 3 in the order the names are listed;
        // the constructor turns slot 2 into settingLayout and slot 3 into otherLayout.
        sIncludes.setIncludes(1, 
            new String[] {"new_car_item_layout", "new_car_item_layout"},
            new int[] {2, 3},
            new int[] {com.renvenix.golo3.R.layout.new_car_item_layout,
                com.renvenix.golo3.R.layout.new_car_item_layout});
        // Maps each view id to its slot; for example, R.id.info_layout goes to slot 4, which the
        // constructor casts to infoLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_layout, 4);
        sViewsWithIds.put(R.id.vehicle_car_plate_text, 5);
        sViewsWithIds.put(R.id.base_info_layout, 6);
        sViewsWithIds.put(R.id.commercial_info_layout, 7);
        sViewsWithIds.put(R.id.car_engine_text, 8);
        sViewsWithIds.put(R.id.car_commercial_vin_text, 9);
        sViewsWithIds.put(R.id.passenger_info_layout, 10);
        sViewsWithIds.put(R.id.car_brand_text, 11);
        sViewsWithIds.put(R.id.car_type_text, 12);
        sViewsWithIds.put(R.id.car_passenger_vin_text, 13);
        sViewsWithIds.put(R.id.default_layout, 14);
        sViewsWithIds.put(R.id.default_car_img, 15);
        sViewsWithIds.put(R.id.scroll_view, 16);
        sViewsWithIds.put(R.id.interests_layout, 17);
        sViewsWithIds.put(R.id.intereste_image, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public NewCarInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root once and fills a 19-element array using sIncludes
        // and sViewsWithIds; the private constructor then reads from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private NewCarInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.renvenix.golo3.databinding.NewCarItemLayoutBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ScrollView) bindings[16]
            , (com.renvenix.golo3.databinding.NewCarItemLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The root and the include container have no entry in sViewsWithIds, so they are kept in
        // private fields; clearing their tags removes the markers used to find them during
        // mapping.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding as the container of each included binding, so a rebind requested
        // by a child is routed through this binding.
        setContainedBinding(this.otherLayout);
        setContainedBinding(this.settingLayout);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending 0x1 or 0x2 bits with the
                // full-invalidation bit 0x4.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so their next pass redoes everything.
        settingLayout.invalidateAll();
        otherLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending; the children
            // are checked only when this mask is clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (settingLayout.hasPendingBindings()) {
            return true;
        }
        if (otherLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the method reports true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to both included bindings after the base class records it.
        super.setLifecycleOwner(lifecycleOwner);
        settingLayout.setLifecycleOwner(lifecycleOwner);
        otherLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 maps to settingLayout and 1 to otherLayout; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingLayout((com.renvenix.golo3.databinding.NewCarItemLayoutBinding) object, fieldId);
            case 1 :
                return onChangeOtherLayout((com.renvenix.golo3.databinding.NewCarItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingLayout(com.renvenix.golo3.databinding.NewCarItemLayoutBinding SettingLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other field id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtherLayout(com.renvenix.golo3.databinding.NewCarItemLayoutBinding OtherLayout, int fieldId) {
        // Same rule as onChangeSettingLayout, but with bit 0x2 for otherLayout.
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
            // The mask is cleared before the children run, so a change reported during their pass
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings inside this pass, settingLayout first and then
        // otherLayout.
        executeBindingsOn(settingLayout);
        executeBindingsOn(otherLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

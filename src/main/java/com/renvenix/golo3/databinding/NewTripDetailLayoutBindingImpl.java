/*
 * Binds the trip detail layout and coordinates six nested bindings of
 * new_trip_detail_child_include_layout that sit inside the bottom container. The constructor maps
 * the tree into 24 slots: slot 0 is the root, slot 1 is the container, slots 2 to 7 are the
 * includes, and slots 8 to 23 are views found by id. It then attaches each nested binding and
 * invalidates everything. A 64-bit dirty mask shares one bit per nested binding plus one bit for a
 * full pass. Invalidation, pending checks, lifecycle owner and execution are all passed on to the
 * six children, and the layout has no variables or expressions of its own.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvenix.golo3.BR;
import com.renvenix.golo3.R;

public class NewTripDetailLayoutBindingImpl extends NewTripDetailLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to match the 24 slots passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Declares that the view in slot 1, the bottom container, holds six includes of the child
        // layout, placed into slots 2 to 7. The constructor reads them as speed 2, oil 3, water 4,
        // height 5, nonstandard 6 and behavior 7.
        sIncludes.setIncludes(1, 
            new String[] {"new_trip_detail_child_include_layout", "new_trip_detail_child_include_layout", "new_trip_detail_child_include_layout", "new_trip_detail_child_include_layout", "new_trip_detail_child_include_layout", "new_trip_detail_child_include_layout"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.new_trip_detail_child_include_layout, R.layout.new_trip_detail_child_include_layout, R.layout.new_trip_detail_child_include_layout, R.layout.new_trip_detail_child_include_layout, R.layout.new_trip_detail_child_include_layout, R.layout.new_trip_detail_child_include_layout});
        // Slots 8 to 23 come after the root and the include slots, so no id overlaps the range 0
        // to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.share, 9);
        sViewsWithIds.put(R.id.cb_mark, 10);
        sViewsWithIds.put(R.id.bottom_btn_layout, 11);
        sViewsWithIds.put(R.id.play, 12);
        sViewsWithIds.put(R.id.center, 13);
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.base_info_layout, 15);
        sViewsWithIds.put(R.id.mileage_text, 16);
        sViewsWithIds.put(R.id.split, 17);
        sViewsWithIds.put(R.id.driving_time_text, 18);
        sViewsWithIds.put(R.id.car_plate, 19);
        sViewsWithIds.put(R.id.time, 20);
        sViewsWithIds.put(R.id.divider, 21);
        sViewsWithIds.put(R.id.other_data1, 22);
        sViewsWithIds.put(R.id.other_data2, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public NewTripDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private NewTripDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 covers the six nested bindings, which onFieldChange numbers 0
        // to 5. The slot order follows the parent constructor's alphabetical parameters, not the
        // slot numbers.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.renvenix.golo3.databinding.NewTripDetailChildIncludeLayoutBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[21]
            , (com.renvenix.golo3.general.view.TypeFaceTextView) bindings[18]
            , (com.renvenix.golo3.databinding.NewTripDetailChildIncludeLayoutBinding) bindings[5]
            , (com.renvenix.golo3.general.view.TypeFaceTextView) bindings[16]
            , (com.renvenix.golo3.databinding.NewTripDetailChildIncludeLayoutBinding) bindings[6]
            , (com.renvenix.golo3.databinding.NewTripDetailChildIncludeLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (com.renvenix.golo3.general.widget.KJScrollView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (com.renvenix.golo3.databinding.NewTripDetailChildIncludeLayoutBinding) bindings[2]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (com.renvenix.golo3.databinding.NewTripDetailChildIncludeLayoutBinding) bindings[4]
            );
        // Each setContainedBinding attaches a nested binding to this one, so the library links the
        // child's rebinds to this binding.
        setContainedBinding(this.behaviorLayout);
        // The include container sits in slot 1 rather than being located by id, and its plain tag
        // is cleared here like the root's.
        this.bottom.setTag(null);
        setContainedBinding(this.heightLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.nonstandardLayout);
        setContainedBinding(this.oilLayout);
        setContainedBinding(this.speedLayout);
        setContainedBinding(this.waterLayout);
        // Stores this binding on the root, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x40, the bit above the six child bits 0x1 to 0x20, to mark a full pass.
                // The children are invalidated as well, so executeBindingsOn has work to do for
                // each of them.
                mDirtyFlags = 0x40L;
        }
        speedLayout.invalidateAll();
        oilLayout.invalidateAll();
        waterLayout.invalidateAll();
        heightLayout.invalidateAll();
        nonstandardLayout.invalidateAll();
        behaviorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (speedLayout.hasPendingBindings()) {
            return true;
        }
        if (oilLayout.hasPendingBindings()) {
            return true;
        }
        if (waterLayout.hasPendingBindings()) {
            return true;
        }
        if (heightLayout.hasPendingBindings()) {
            return true;
        }
        if (nonstandardLayout.hasPendingBindings()) {
            return true;
        }
        if (behaviorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        speedLayout.setLifecycleOwner(lifecycleOwner);
        oilLayout.setLifecycleOwner(lifecycleOwner);
        waterLayout.setLifecycleOwner(lifecycleOwner);
        heightLayout.setLifecycleOwner(lifecycleOwner);
        nonstandardLayout.setLifecycleOwner(lifecycleOwner);
        behaviorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to a child: 0 water, 1 nonstandard, 2 oil, 3 speed, 4 height, 5
        // behavior. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeWaterLayout((com.renvenix.golo3.databinding.NewTripDetailChildIncludeLayoutBinding) object, fieldId);
            case 1 :
                return onChangeNonstandardLayout((com.renvenix.golo3.databinding.NewTripDetailChildIncludeLayoutBinding) object, fieldId);
            case 2 :
                return onChangeOilLayout((com.renvenix.golo3.databinding.NewTripDetailChildIncludeLayoutBinding) object, fieldId);
            case 3 :
                return onChangeSpeedLayout((com.renvenix.golo3.databinding.NewTripDetailChildIncludeLayoutBinding) object, fieldId);
            case 4 :
                return onChangeHeightLayout((com.renvenix.golo3.databinding.NewTripDetailChildIncludeLayoutBinding) object, fieldId);
            case 5 :
                return onChangeBehaviorLayout((com.renvenix.golo3.databinding.NewTripDetailChildIncludeLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWaterLayout(com.renvenix.golo3.databinding.NewTripDetailChildIncludeLayoutBinding WaterLayout, int fieldId) {
        // Only a BR._all notification marks the child dirty, and other field ids return false. For
        // example, if oilLayout reports BR._all, case 2 sets bit 0x4 and returns true, which
        // signals the library that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNonstandardLayout(com.renvenix.golo3.databinding.NewTripDetailChildIncludeLayoutBinding NonstandardLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOilLayout(com.renvenix.golo3.databinding.NewTripDetailChildIncludeLayoutBinding OilLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeedLayout(com.renvenix.golo3.databinding.NewTripDetailChildIncludeLayoutBinding SpeedLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeightLayout(com.renvenix.golo3.databinding.NewTripDetailChildIncludeLayoutBinding HeightLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBehaviorLayout(com.renvenix.golo3.databinding.NewTripDetailChildIncludeLayoutBinding BehaviorLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit without reading them. Then it runs the pending bindings of all six
            // children in a fixed order, whichever bit had been set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(speedLayout);
        executeBindingsOn(oilLayout);
        executeBindingsOn(waterLayout);
        executeBindingsOn(heightLayout);
        executeBindingsOn(nonstandardLayout);
        executeBindingsOn(behaviorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for six_car_body_head. Static tables describe a 34-slot array: slot 2 is an
 * included layout inside slot 1, and ids fill slots 3 to 33, while slot 0 is the RelativeLayout
 * root. mapBindings fills the array and the private constructor passes each slot to the superclass
 * fields. The included binding is registered as observed field 0, so its changes set dirty bit
 * 0x1, and invalidation, pending checks, lifecycle owner and execution all pass through to it. The
 * binding has no expressions of its own.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.BR;
import com.renvenix.golo3.R;

public class SixCarBodyHeadBindingImpl extends SixCarBodyHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has 34 entries, matching the bindings array size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // Within slot 1 (otherButtons), the include of six_car_body_include_data2_layout is placed
        // into slot 2 as a binding object rather than a view.
        sIncludes.setIncludes(1, 
            new String[] {"six_car_body_include_data2_layout"},
            new int[] {2},
            new int[] {R.layout.six_car_body_include_data2_layout});
        // Id slots start at 3 because slot 0 is the root and slots 1 and 2 are taken by the
        // include entries above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_head, 3);
        sViewsWithIds.put(R.id.rl_title, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.trip_bottom, 6);
        sViewsWithIds.put(R.id.new_car_main_abs_m, 7);
        sViewsWithIds.put(R.id.new_car_main_stopcar_m, 8);
        sViewsWithIds.put(R.id.new_car_main_aircondition_m, 9);
        sViewsWithIds.put(R.id.new_car_main_dangerlight_m, 10);
        sViewsWithIds.put(R.id.new_car_main_ecm_m, 11);
        sViewsWithIds.put(R.id.new_car_main_farlight_m, 12);
        sViewsWithIds.put(R.id.new_car_main_key_m, 13);
        sViewsWithIds.put(R.id.new_car_main_leftlight_m, 14);
        sViewsWithIds.put(R.id.new_car_main_littlelight_m, 15);
        sViewsWithIds.put(R.id.new_car_main_nearlight_m, 16);
        sViewsWithIds.put(R.id.new_car_main_oil_m, 17);
        sViewsWithIds.put(R.id.new_car_main_parking_m, 18);
        sViewsWithIds.put(R.id.new_car_main_remaining_m, 19);
        sViewsWithIds.put(R.id.new_car_main_rightlight_m, 20);
        sViewsWithIds.put(R.id.new_car_main_safe_m, 21);
        sViewsWithIds.put(R.id.new_car_main_srs_m, 22);
        sViewsWithIds.put(R.id.new_car_main_stoplight_m, 23);
        sViewsWithIds.put(R.id.new_car_main_wiper_m, 24);
        sViewsWithIds.put(R.id.new_car_main_wulight_m, 25);
        sViewsWithIds.put(R.id.ll_ybp_change, 26);
        sViewsWithIds.put(R.id.img_check_ybp, 27);
        sViewsWithIds.put(R.id.tv_fire, 28);
        sViewsWithIds.put(R.id.real_mileage_text, 29);
        sViewsWithIds.put(R.id.real_times_text, 30);
        sViewsWithIds.put(R.id.real_trip_share, 31);
        sViewsWithIds.put(R.id.data_stream, 32);
        sViewsWithIds.put(R.id.center, 33);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SixCarBodyHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to return the array before the delegating constructor can read it, which
        // is why construction is split across two constructors.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private SixCarBodyHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observable local field, id 0, for mileageLayout. The casts
        // follow the superclass parameter order, so slot 5 (back) comes first and slot 28 (tvFire)
        // comes last.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.renvenix.golo3.databinding.SixCarBodyIncludeData2LayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[28]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the include as a child, so this binding receives its change notifications and
        // shares its lifecycle owner.
        setContainedBinding(this.mileageLayout);
        // otherButtons is a bound parent of the include, so its tag is cleared here like the
        // root's.
        this.otherButtons.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets this binding's own bit, 0x2, leaving bit 0x1 (the include) clear, because
                // the include is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        // Keeps the child's dirty state in step, so one invalidateAll refreshes both layouts.
        mileageLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The result is true if either this binding or the child has pending work, e.g. flags of 0
        // with a dirty child still return true.
        if (mileageLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and keeps nothing, returning true in every case.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the include so that both bindings observe LiveData under the same
        // lifecycle.
        mileageLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is mileageLayout as registered by the count of 1 above; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMileageLayout((com.renvenix.golo3.databinding.SixCarBodyIncludeData2LayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMileageLayout(com.renvenix.golo3.databinding.SixCarBodyIncludeData2LayoutBinding MileageLayout, int fieldId) {
        // BR._all means any change in the child binding. Setting bit 0x1 records it, and returning
        // true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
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
            // Nothing of its own is bound, so clearing the flags is all that happens before the
            // child runs.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings, so a single executePendingBindings on this binding
        // also refreshes the included layout.
        executeBindingsOn(mileageLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mileageLayout
    flag mapping end*/
}

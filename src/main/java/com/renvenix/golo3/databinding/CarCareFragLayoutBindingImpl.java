/*
 * Wires the 26 views of car_care_frag_layout into CarCareFragLayoutBinding and does one piece of
 * view work, a gradient background on the TextView in slot 1. mapBindings fills a 26-slot array.
 * Slot 0 is the root, sv, and slot 1 is mboundView1; neither is listed in sViewsWithIds, so both
 * are found by their tags. The constructor clears those two tags, attaches the binding to the root
 * and calls invalidateAll, which schedules executeBindings. executeBindings copies and clears
 * mDirtyFlags under the lock, then applies the gradient only when bit 0 was set.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class CarCareFragLayoutBindingImpl extends CarCareFragLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The ids fill slots 2 to 25; slots 0 and 1 are the tagged root and mboundView1.
        sViewsWithIds.put(R.id.tv_plate_no, 2);
        sViewsWithIds.put(R.id.tv_year, 3);
        sViewsWithIds.put(R.id.tv_score, 4);
        sViewsWithIds.put(R.id.tv_fault_code_total_before, 5);
        sViewsWithIds.put(R.id.img_xiao_shou, 6);
        sViewsWithIds.put(R.id.tv_fault_code_total, 7);
        sViewsWithIds.put(R.id.tv_fault_code_total_after, 8);
        sViewsWithIds.put(R.id.btn_car_diagnose, 9);
        sViewsWithIds.put(R.id.tv_km, 10);
        sViewsWithIds.put(R.id.tv_byjh, 11);
        sViewsWithIds.put(R.id.mView, 12);
        sViewsWithIds.put(R.id.rl_recommend, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.tv_desc, 15);
        sViewsWithIds.put(R.id.iv_navigation, 16);
        sViewsWithIds.put(R.id.btn_year_diagnose, 17);
        sViewsWithIds.put(R.id.btn_clear_code, 18);
        sViewsWithIds.put(R.id.btn_battery_check, 19);
        sViewsWithIds.put(R.id.rv_diag, 20);
        sViewsWithIds.put(R.id.no_car_layout, 21);
        sViewsWithIds.put(R.id.no_car_image, 22);
        sViewsWithIds.put(R.id.bind_device_layout, 23);
        sViewsWithIds.put(R.id.tab_layout, 24);
        sViewsWithIds.put(R.id.view_pager, 25);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public CarCareFragLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 covers slots 0 through 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CarCareFragLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot whose id matches the field. For example, bindDeviceLayout comes
        // from slot 23 (bind_device_layout), viewPager from slot 25 and sv from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[0]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (com.velneria.view.NoSwipeViewPager) bindings[25]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // mapBindings has already used this tag to put the view in slot 1.
        this.mboundView1.setTag(null);
        this.sv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only bit that executeBindings tests, so setting just that bit is
                // enough to make the next pass reapply the gradient.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the count passed up is 0), so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. An invalidateAll that arrives during
        // the work below then sets a new bit and causes another pass instead of being cleared by
        // this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after construction the flags are 0x1, so the first pass applies the
        // gradient; a later pass with the flags at 0 skips it until invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {

                // The color is read from R.color.color_008875 through this view's resources. The
                // two null Integers are passed unchanged, and what they select is decided inside
                // BindingHelper.
                com.velneria.utils.BindingHelper.setRectangleGradient4HalfRadius(this.mboundView1, getColorFromResource(this.mboundView1, R.color.color_008875), (java.lang.Integer)null, (java.lang.Integer)null);
        }
    }
}

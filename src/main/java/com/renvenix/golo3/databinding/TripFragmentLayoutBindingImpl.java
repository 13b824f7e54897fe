/*
 * Builds the binding for the trip fragment layout by locating its CoordinatorLayout root and 26
 * views that carry ids. The layout has no variables and no expressions, so the only state is a
 * dirty flag. invalidateAll sets it to 0x1, hasPendingBindings reports it as pending, and
 * executeBindings clears it without touching any view.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class TripFragmentLayoutBindingImpl extends TripFragmentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every child view is located by id in slots 1 to 26, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cd_applayout, 1);
        sViewsWithIds.put(R.id.collapsingToolbarlayout, 2);
        sViewsWithIds.put(R.id.other_data_layout, 3);
        sViewsWithIds.put(R.id.topBg, 4);
        sViewsWithIds.put(R.id.lc_key, 5);
        sViewsWithIds.put(R.id.lc_lj, 6);
        sViewsWithIds.put(R.id.sc_key, 7);
        sViewsWithIds.put(R.id.sc_li, 8);
        sViewsWithIds.put(R.id.yh_key, 9);
        sViewsWithIds.put(R.id.yh_li, 10);
        sViewsWithIds.put(R.id.sd_key, 11);
        sViewsWithIds.put(R.id.sd_lj, 12);
        sViewsWithIds.put(R.id.rank, 13);
        sViewsWithIds.put(R.id.logo, 14);
        sViewsWithIds.put(R.id.rank_tishi, 15);
        sViewsWithIds.put(R.id.cd_toolbar, 16);
        sViewsWithIds.put(R.id.back_img, 17);
        sViewsWithIds.put(R.id.car_analysis, 18);
        sViewsWithIds.put(R.id.car_plate, 19);
        sViewsWithIds.put(R.id.car_statics, 20);
        sViewsWithIds.put(R.id.bottom_layout, 21);
        sViewsWithIds.put(R.id.trip_data_title_layout, 22);
        sViewsWithIds.put(R.id.tv_mark, 23);
        sViewsWithIds.put(R.id.v_mark, 24);
        sViewsWithIds.put(R.id.tablayout, 25);
        sViewsWithIds.put(R.id.viewpage, 26);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public TripFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the root plus the 26 ids above, and the resulting array goes straight to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private TripFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with the id table and with the superclass parameter order. For
        // example, bindings[17], mapped from back_img, becomes backImg, and bindings[1], mapped
        // from cd_applayout, becomes cdApplayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.renvenix.golo3.general.view.TypeFaceTextView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (com.renvenix.golo3.general.view.TypeFaceTextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.renvenix.golo3.general.view.TypeFaceTextView) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[24]
            , (com.renvenix.golo3.general.view.ViewPagerFixed) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (com.renvenix.golo3.general.view.TypeFaceTextView) bindings[10]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Only the root's tag is cleared, since every other view was found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until the next binding
                // pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing outside invalidateAll can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to views. After this, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

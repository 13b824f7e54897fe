/*
 * Binds the vehicle-info submission layout and applies one fixed styling step to the search
 * container. The constructor maps the view tree into a 14-slot array, passes the views to the base
 * class, clears the mapping tags and invalidates. A binding pass then reads and clears the dirty
 * flags under the instance lock. If bit 0x1 was set, it draws the search container's rounded
 * background through BindingHelper, using resources resolved from that view. Nothing else sets the
 * flag, so the styling runs on the first pass and again after each invalidateAll.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.velneria.utils.BindingHelper;

public class FragmentSubmitVehicleInfoBindingImpl extends FragmentSubmitVehicleInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 has no id entry. The search container is reached through its binding tag instead,
        // because an expression targets it, and slot 0 is the root.
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.serial_text, 4);
        sViewsWithIds.put(R.id.add_car_text, 5);
        sViewsWithIds.put(R.id.search_img, 6);
        sViewsWithIds.put(R.id.down_layout, 7);
        sViewsWithIds.put(R.id.down_img, 8);
        sViewsWithIds.put(R.id.vin_exit, 9);
        sViewsWithIds.put(R.id.vin_image, 10);
        sViewsWithIds.put(R.id.info_layout, 11);
        sViewsWithIds.put(R.id.error_vin_text, 12);
        sViewsWithIds.put(R.id.vehicle_info_layout, 13);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentSubmitVehicleInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover the root at 0, the search container at 1 and the twelve id-mapped views
        // at 2 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentSubmitVehicleInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor. For example, slot 1, the search container, is
        // passed eighth, matching the searchLayout parameter.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[13]
                , (com.renvenix.golo3.general.view.ClearEditText) bindings[9]
                , (android.widget.ImageView) bindings[10]
                );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that marked the search container for mapping, now that the view
        // is held in searchLayout.
        this.searchLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules the pass that applies the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always returns true because no variables exist to reject.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them under the lock lets the work below run outside it. An
        // invalidation that arrives meanwhile sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With the initial value -1L or after invalidateAll's 0x1, this test passes. Once the
        // flags are cleared, a pass skips the styling.
        if ((dirtyFlags & 0x1L) != 0) {
            // White rounded rectangle with a grey border around the search area
            BindingHelper.setRectangleGradient(this.searchLayout, this.searchLayout.getResources().getDimension(R.dimen.dp_4), getColorFromResource(this.searchLayout, R.color.color_white), getColorFromResource(this.searchLayout, R.color.color_b3b3b3), 2);
        }
    }

}

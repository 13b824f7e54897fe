/*
 * Renders a CarPlate into a single TextView that is both the root and the only view: its text
 * comes from singleArea, and its text color and the color passed for its rectangular gradient
 * background are chosen by isSelect. setCarPlate stores the plate, ORs in dirty bit 0x1 and
 * requests a rebind; executeBindings then snapshots and clears the flags under the lock, resolves
 * colors and the dp_2 dimension from the TextView's resources, and applies all three in one block.
 * invalidateAll sets bit 0x2 so the first pass runs even before a plate is set.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.vehicle.CarPlate;

public class ItemCarPlateBindingImpl extends ItemCarPlateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCarPlateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1 because the only bound view is the root, found at slot 0 with no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCarPlateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.carPlateAreaText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 7 is the only one this layout accepts; other ids return false.
        if (7 == variableId) {
            setCarPlate((CarPlate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarPlate(@Nullable CarPlate CarPlate) {
        this.mCarPlate = CarPlate;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll alive if the plate is set before the
            // first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setCarPlate arriving mid-pass sets a
            // new bit and triggers another rebind rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvenix.golo3.business.logic.vehicle.CarPlate carPlate = mCarPlate;
        int colorInt = 0;
        java.lang.String carPlateSingleArea = null;
        boolean carPlateIsSelect = false;
        int carPlateIsSelectCarPlateAreaTextAndroidColorColor008875CarPlateAreaTextAndroidColorColorWhiteInt1 = 0;
        int carPlateIsSelectCarPlateAreaTextAndroidColorColorWhiteCarPlateAreaTextAndroidColorColorBlackInt = 0;
        android.content.res.Resources carPlateAreaTextResourcesDimenDp2 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null plate keeps singleArea null and isSelect false, which picks the
                // unselected colors below and an empty text.
                if (carPlate != null) {
                    // read carPlate.singleArea
                    carPlateSingleArea = carPlate.singleArea;
                    // read carPlate.isSelect
                    carPlateIsSelect = carPlate.isSelect;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(carPlateIsSelect) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read carPlate.isSelect ? @color/color_008875 : @color/color_white
                carPlateIsSelectCarPlateAreaTextAndroidColorColor008875CarPlateAreaTextAndroidColorColorWhiteInt1 = ((carPlateIsSelect) ? getColorFromResource(carPlateAreaText, R.color.color_008875) : getColorFromResource(carPlateAreaText, R.color.color_white));
                // read carPlate.isSelect ? @color/color_white : @color/color_black
                carPlateIsSelectCarPlateAreaTextAndroidColorColorWhiteCarPlateAreaTextAndroidColorColorBlackInt = ((carPlateIsSelect) ? getColorFromResource(carPlateAreaText, R.color.color_white) : getColorFromResource(carPlateAreaText, R.color.color_black));

            // colorInt holds the background color for the helper: color_008875 for a selected
            // plate, with color_white text, and color_white for an unselected one, with
            // color_black text.
            colorInt = carPlateIsSelectCarPlateAreaTextAndroidColorColor008875CarPlateAreaTextAndroidColorColorWhiteInt1;
            // read carPlateAreaText.resources
            carPlateAreaTextResourcesDimenDp2 = carPlateAreaText.getResources();
        }
        // After setCarPlate with isSelect true, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so
        // text, white text color and the color_008875 background are all reapplied in this one
        // block.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carPlateAreaText, carPlateSingleArea);
            this.carPlateAreaText.setTextColor(carPlateIsSelectCarPlateAreaTextAndroidColorColorWhiteCarPlateAreaTextAndroidColorColorBlackInt);
            // The helper receives dp_2 in pixels, colorInt, color_abb3c6 and the literal 2;
            // color_abb3c6 is read again on each pass and does not depend on the plate.
            com.velneria.utils.BindingHelper.setRectangleGradient(this.carPlateAreaText, carPlateAreaTextResourcesDimenDp2.getDimension(R.dimen.dp_2), colorInt, getColorFromResource(carPlateAreaText, R.color.color_abb3c6), 2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carPlate
        flag 1 (0x2L): null
        flag 2 (0x4L): carPlate.isSelect ? @color/color_008875 : @color/color_white
        flag 3 (0x8L): carPlate.isSelect ? @color/color_008875 : @color/color_white
        flag 4 (0x10L): carPlate.isSelect ? @color/color_white : @color/color_black
        flag 5 (0x20L): carPlate.isSelect ? @color/color_white : @color/color_black
    flag mapping end*/
}

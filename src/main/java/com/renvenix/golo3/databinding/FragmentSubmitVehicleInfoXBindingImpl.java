/*
 * Binds the second vehicle-info layout to its eighteen views and holds no variables or
 * expressions. The constructor maps the tree into an 18-slot array, passes every slot to the base
 * constructor in that class's parameter order, clears the root's tag and invalidates. The dirty
 * flags, guarded by the instance lock, are set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings. No view state is written in a pass.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class FragmentSubmitVehicleInfoXBindingImpl extends FragmentSubmitVehicleInfoXBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The ids take slots 1 to 17. Slot 0 is the root, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_vin, 1);
        sViewsWithIds.put(R.id.tv_vin, 2);
        sViewsWithIds.put(R.id.l_view, 3);
        sViewsWithIds.put(R.id.et_vin, 4);
        sViewsWithIds.put(R.id.vehicle_info_layout, 5);
        sViewsWithIds.put(R.id.mileage_layout, 6);
        sViewsWithIds.put(R.id.car_mileage_pre_text, 7);
        sViewsWithIds.put(R.id.line_view1, 8);
        sViewsWithIds.put(R.id.car_mileage_edit, 9);
        sViewsWithIds.put(R.id.mileage_unit_text, 10);
        sViewsWithIds.put(R.id.car_plate_layout, 11);
        sViewsWithIds.put(R.id.car_plate_pre_text, 12);
        sViewsWithIds.put(R.id.line_view, 13);
        sViewsWithIds.put(R.id.car_plate_edit, 14);
        sViewsWithIds.put(R.id.btn_confirm, 15);
        sViewsWithIds.put(R.id.carPlatePre_layout, 16);
        sViewsWithIds.put(R.id.keyboardView, 17);
    }
    /**
     * No separate root field is kept, unlike the sibling bindings, because the root is passed to
     * the base class as rootView.
     */
    private long mDirtyFlags = -1L;

    public FragmentSubmitVehicleInfoXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root plus the seventeen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentSubmitVehicleInfoXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes sixteenth, into rootView. The remaining slots are arranged to
        // match the base parameter order, for example slot 15, the confirm button, goes first.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[15]
                , (com.renvenix.golo3.general.view.ClearEditText) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (com.renvenix.golo3.general.view.ClearEditText) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.EditText) bindings[4]
                , (com.velneria.view.MyKeybroadView) bindings[17]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                );
        // Clears the root's mapping tag through the base field, since this class holds no root
        // field of its own.
        this.rootView.setTag(null);
        // Stores the binding on the root so that it can later be looked up from that view.
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all the pass does. hasPendingBindings then returns false until the
        // next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}

/*
 * Concrete binding for the oil statistics layout. The static tables give each view with an id a
 * slot in a 15-entry array. Slot 0 is the root LinearLayout, slots 1 to 12 are the plain views,
 * and slots 13 and 14 are the two include_oil_chart layouts under the root. The private
 * constructor passes those slots to the parent's fields, registers both includes as contained
 * bindings and marks everything dirty. Bit 0x4 stands for rebinding everything, and bits 0 and 1
 * track the two includes. executeBindings only clears the flags and forwards rebinding to the
 * includes, so no view values are set here.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenix.golo3.R;

/**
 * No variables and no observed fields. Rebinding only clears the dirty flag.
 */
public class ActOilStatisticsLayoutBindingImpl extends ActOilStatisticsLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the slot count passed again to mapBindings, and it must cover slots 0 to 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Both includes sit under view 0, the root, and take slots 13 and 14.
        sIncludes.setIncludes(0, 
            new String[] {"include_oil_chart", "include_oil_chart"},
            new int[] {13, 14},
            new int[] {R.layout.include_oil_chart, R.layout.include_oil_chart});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 1);
        sViewsWithIds.put(R.id.tv_car_name, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.tv_fuel_title, 5);
        sViewsWithIds.put(R.id.img_fue, 6);
        sViewsWithIds.put(R.id.tv_level, 7);
        sViewsWithIds.put(R.id.content_layout_one, 8);
        sViewsWithIds.put(R.id.content_layout_two, 9);
        sViewsWithIds.put(R.id.ll_hint, 10);
        sViewsWithIds.put(R.id.tv_hint, 11);
        sViewsWithIds.put(R.id.tv_fuel_update, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActOilStatisticsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActOilStatisticsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 13 becomes fuelLayout and slot 14 becomes expensesLayout, because the parent's
        // arguments run alphabetically. Exchanging these indices would swap which chart each field
        // drives.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.renvenix.golo3.databinding.IncludeOilChartBinding) bindings[14]
            , (com.renvenix.golo3.databinding.IncludeOilChartBinding) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The includes are registered as children of this binding, which needs the fields that
        // super() just assigned.
        setContainedBinding(this.fuelLayout);
        setContainedBinding(this.expensesLayout);
        setRootTag(root);
        // Marks this binding and both includes dirty and schedules a rebind right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any include bits already set are replaced
                // by the single 0x4 bit.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated too, so their own rebinds are scheduled along with this
        // one.
        fuelLayout.invalidateAll();
        expensesLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is pending work if this binding or either include has some. The includes are
        // checked outside this lock, so their locks are never taken while this one is held.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fuelLayout.hasPendingBindings()) {
            return true;
        }
        if (expensesLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        fuelLayout.setLifecycleOwner(lifecycleOwner);
        expensesLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so the id and the value are ignored and true is
        // returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the i-th include. A change to the whole include sets its own bit.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
            synchronized(this) {
                // For example, localFieldId 1 with fieldId 0 sets 1L << 1 = 0x2 and leaves bit 0
                // and bit 0x4 untouched. Any other combination returns false and marks nothing.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes rebind, so a change that arrives during their
            // rebinding sets its bit again and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings now, the fuel chart first.
        executeBindingsOn(fuelLayout);
        executeBindingsOn(expensesLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete ActivityTmpsSettingBinding: the static table maps each view id to a bindings slot,
 * mapBindings fills a 9-slot array from the root view, and the constructor casts the slots into
 * the parent's eight fields, slot 0 being the root LinearLayout. With no variables or observable
 * fields, the dirty-flag cycle only records that a binding pass is pending, and executeBindings
 * clears it.
 */
package com.renvenix.golo3.tt7n.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.tt7n.R;

public class ActivityTmpsSettingBindingImpl extends ActivityTmpsSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the bindings indexes read in the constructor, e.g. pressure_maxvalue
        // maps to 2, the pressureMaxvalue argument.
        sViewsWithIds.put(R.id.title_pressure_max, 1);
        sViewsWithIds.put(R.id.pressure_maxvalue, 2);
        sViewsWithIds.put(R.id.title_pressure_min, 3);
        sViewsWithIds.put(R.id.pressure_minvalue, 4);
        sViewsWithIds.put(R.id.temperature_max, 5);
        sViewsWithIds.put(R.id.value_temp, 6);
        sViewsWithIds.put(R.id.title_tyre_change, 7);
        sViewsWithIds.put(R.id.title_instructions, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTmpsSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one root slot plus the 8 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTmpsSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order: slots 2, 4,
        // 5, 8, 1, 3, 7, 6; a wrong order casts the wrong view or throws.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Root slot 0 must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests the first, empty, binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id but stores nothing, as there are no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

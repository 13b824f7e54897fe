/*
 * Binds the service screen layout to typed view references and declares no data variables. The
 * public constructor walks the inflated tree once through mapBindings, hands the views it found to
 * the base class, and marks the binding dirty so that a binding pass gets scheduled. The only
 * state shared between methods is one dirty-flag word guarded by the instance lock. invalidateAll
 * sets it, hasPendingBindings reads it, and executeBindings clears it without evaluating any
 * expression.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class FragmentServiceLayoutBindingImpl extends FragmentServiceLayoutBinding {

    /**
     * Null means no included layouts are resolved while mapping, so only the id table below
     * decides which views get a slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id is mapped to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take 1 to 9 and the array size passed to mapBindings is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_img, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.content_title_text, 4);
        sViewsWithIds.put(R.id.service_layout, 5);
        sViewsWithIds.put(R.id.maintenance_text, 6);
        sViewsWithIds.put(R.id.maintenance_layout, 7);
        sViewsWithIds.put(R.id.content_title1_text, 8);
        sViewsWithIds.put(R.id.service1_layout, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1L sets every bit, so the binding counts as pending from the moment it exists. The
     * constructor's invalidateAll then narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentServiceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentServiceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. For
        // example, slot 8 (content_title1_text) is passed third, ahead of slot 4. The 0 is the
        // local field count, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ScrollView) bindings[2]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[5]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapping, so it does not linger on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now, so repeated
        // invalidations fold into one pass.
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
            // Accepts any variable id, ignores the value and reports success.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}

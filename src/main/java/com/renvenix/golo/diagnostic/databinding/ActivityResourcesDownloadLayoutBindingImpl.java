/*
 * Concrete binding for the resources-download screen. The constructor maps the inflated hierarchy
 * into a seven-slot array and hands six views to the superclass: five located by id, plus
 * contentLayout, which is located by its binding tag. It then marks the binding dirty.
 * executeBindings is the only method that draws anything: on each invalidation it paints
 * contentLayout with a white rounded rectangle whose radius comes from dp_10. There are no
 * variables or observed fields, so setVariable and onFieldChange ignore their input. mDirtyFlags,
 * guarded by synchronized(this), is the only state shared by the invalidate, query and execute
 * paths.
 */
package com.renvenix.golo.diagnostic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo.diagnostic.R;

public class ActivityResourcesDownloadLayoutBindingImpl extends ActivityResourcesDownloadLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 hold views found by id; slot 0 (the root) and slot 1 (contentLayout) are
        // found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.title_layout, 3);
        sViewsWithIds.put(R.id.back_img, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.enter_diag, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityResourcesDownloadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of slots in the bindings array, one for each indexed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityResourcesDownloadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views; setRootTag then tags
        // the root with this binding so it can be recovered from the view.
        this.contentLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the background is drawn even if nothing else ever triggers a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in this layout, so assigning it loses nothing that or-ing
                // would keep.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags; the initial
            // all-ones value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the same lock, so an invalidateAll that races
            // this pass sets a fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // getDimension returns dp_10 already converted to pixels; the two null Integer
            // arguments are passed to Tools.setRectangleGradient as they are.
            com.renvenix.golo.diagnostic.utils.Tools.setRectangleGradient(this.contentLayout, this.contentLayout.getResources().getDimension(R.dimen.dp_10), getColorFromResource(this.contentLayout, R.color.color_white), (java.lang.Integer) null, (java.lang.Integer) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

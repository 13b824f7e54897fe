/*
 * Binds the start-car layout, whose root is a NestedScrollView, to its one image view, with no
 * variables or expressions. The constructor maps the tree into a two-slot array, stores the root
 * and triggers invalidateAll. After that the dirty-flag word, shared under the instance lock, is
 * only set by invalidateAll and cleared by executeBindings.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class FragmentStartCarBindingImpl extends FragmentStartCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 goes to the image. Slot 0 is the root, which is why mapBindings gets an array
        // size of 2.
        sViewsWithIds.put(R.id.start_car_image, 1);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * All bits start set, so hasPendingBindings is true until the first pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentStartCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentStartCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. No observable fields are tracked, so onFieldChange never
        // has anything to react to.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Removes the mapping tag from the root scroll view once it has been found.
        this.mboundView0.setTag(null);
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
            // Any id is accepted and the value discarded, because this layout has no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass. Nothing is written to the views.
            mDirtyFlags = 0;
        }
    }

}

/*
 * Concrete binding for six_car_body_include_data1_layout. A static table maps five view ids to
 * slots 1 to 5 of a six-slot array, with slot 0 as the RelativeLayout root. mapBindings fills the
 * array and the private constructor hands the slots to the superclass fields. There are no
 * variables or observed fields, so the single dirty bit set by invalidateAll is only cleared by
 * executeBindings.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class SixCarBodyIncludeData1LayoutBindingImpl extends SixCarBodyIncludeData1LayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root, giving an array size of 6 for mapBindings.
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.altitude_text, 2);
        sViewsWithIds.put(R.id.speed_text, 3);
        sViewsWithIds.put(R.id.direction_text, 4);
        sViewsWithIds.put(R.id.notify_text, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SixCarBodyIncludeData1LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to build the array before the delegating constructor can use it, hence
        // the two-step construction.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SixCarBodyIncludeData1LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The casts follow the superclass order: slot 2
        // (altitudeText) is first, slot 4 (directionText) is second, and slot 1 (topLayout) is
        // last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's inflation marker, after which setRootTag stores this binding on the
        // root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so assigning rather than OR-ing loses nothing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and keeps nothing, returning true in every case.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is written because there are no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

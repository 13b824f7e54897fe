/*
 * Concrete binding for garage_item that finds every view with an id in one pass over the inflated
 * tree and hands them to GarageItemBinding's constructor. sViewsWithIds maps each view id to a
 * slot in the array that mapBindings fills, with slot 0 holding the root LinearLayout. The private
 * constructor reads the slots back by those same numbers. No expressions are bound, so the
 * dirty-flag methods only record whether a rebind is pending, and executeBindings writes nothing
 * into the views.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class GarageItemBindingImpl extends GarageItemBinding  {

    /**
     * Null: no included layouts are bound through this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot in the bindings array where mapBindings stores the view with that
        // id. The numbers must stay unique and lie from 1 to 16, inside the 17 slots requested
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.iv_tel, 3);
        sViewsWithIds.put(R.id.iv_navigation, 4);
        sViewsWithIds.put(R.id.tv_addr, 5);
        sViewsWithIds.put(R.id.tv_type, 6);
        sViewsWithIds.put(R.id.tv_1, 7);
        sViewsWithIds.put(R.id.tv_2, 8);
        sViewsWithIds.put(R.id.tv_3, 9);
        sViewsWithIds.put(R.id.tv_total, 10);
        sViewsWithIds.put(R.id.tv_km, 11);
        sViewsWithIds.put(R.id.tv_top, 12);
        sViewsWithIds.put(R.id.iv_top, 13);
        sViewsWithIds.put(R.id.rl_bottom, 14);
        sViewsWithIds.put(R.id.tv_description, 15);
        sViewsWithIds.put(R.id.iv_renzheng, 16);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll; 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public GarageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus the sixteen id-mapped views at 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private GarageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index comes from sViewsWithIds; for example, ivNavigation receives bindings[4]
        // because R.id.iv_navigation maps to 4. Changing a number in one place but not the other
        // hands the wrong view to a field or fails the cast.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[16]
            , (ImageView) bindings[3]
            , (ImageView) bindings[13]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout placed on the root, then setRootTag stores this binding on the
        // root so a later bind on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a rebind; the rebind here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so setting and clearing
        // the flag never interleave.
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, so hasPendingBindings turns false after the first pass.
            mDirtyFlags = 0;
        }
    }
}

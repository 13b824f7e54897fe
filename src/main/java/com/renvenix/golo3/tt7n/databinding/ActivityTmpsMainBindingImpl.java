/*
 * Concrete ActivityTmpsMainBinding that finds the layout's views once and passes them to the
 * parent constructor. The static table gives each view id a slot in the bindings array;
 * mapBindings fills a 24-slot array from the root view, slot 0 being the root ConstraintLayout,
 * and the private constructor casts each slot to the matching parent parameter. With no variables
 * or observable fields, the dirty-flag cycle only records that a binding pass is pending, and
 * executeBindings just clears it.
 */
package com.renvenix.golo3.tt7n.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.tt7n.R;

public class ActivityTmpsMainBindingImpl extends ActivityTmpsMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are the bindings array indexes read in the constructor, e.g.
        // R.id.bn_cmd_SEND maps to 23, the Button argument; slot 0 is the root and has no entry
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_hor, 1);
        sViewsWithIds.put(R.id.guideline_ver, 2);
        sViewsWithIds.put(R.id.cl_fl, 3);
        sViewsWithIds.put(R.id.tv_fl0, 4);
        sViewsWithIds.put(R.id.tv_fl, 5);
        sViewsWithIds.put(R.id.tv_front_l_p, 6);
        sViewsWithIds.put(R.id.tv_front_l_c, 7);
        sViewsWithIds.put(R.id.cl_fr, 8);
        sViewsWithIds.put(R.id.tv_fr0, 9);
        sViewsWithIds.put(R.id.tv_fr, 10);
        sViewsWithIds.put(R.id.tv_front_r_p, 11);
        sViewsWithIds.put(R.id.tv_front_r_c, 12);
        sViewsWithIds.put(R.id.cl_rl, 13);
        sViewsWithIds.put(R.id.tv_rl0, 14);
        sViewsWithIds.put(R.id.tv_rl, 15);
        sViewsWithIds.put(R.id.tv_rear_l_p, 16);
        sViewsWithIds.put(R.id.tv_rear_l_c, 17);
        sViewsWithIds.put(R.id.cl_rr, 18);
        sViewsWithIds.put(R.id.tv_rr0, 19);
        sViewsWithIds.put(R.id.tv_rr, 20);
        sViewsWithIds.put(R.id.tv_rear_r_p, 21);
        sViewsWithIds.put(R.id.tv_rear_r_c, 22);
        sViewsWithIds.put(R.id.bn_cmd_SEND, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTmpsMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one root slot plus the 23 mapped ids; it must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityTmpsMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Arguments are ordered by id name, not by
        // slot: slot 23 comes first, tv_fl (5) precedes tv_fl0 (4) and tv_front_l_c (7) precedes
        // tv_front_l_p (6); reordering breaks the casts or swaps views.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // Slot 0 is the root, which must be a ConstraintLayout or this cast throws
        // ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already located the root, so its tag is cleared.
        this.mboundView0.setTag(null);
        // Ties the root view to this instance so a later lookup of the binding from that view
        // returns it.
        setRootTag(root);
        // Marks the binding dirty and requests the first, empty, binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag.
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
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings false; there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

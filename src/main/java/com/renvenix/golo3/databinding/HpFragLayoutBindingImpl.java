/*
 * Concrete binding for hp_frag_layout that gathers every view with an id into a slot array in one
 * walk of the tree and passes them, cast to their field types, to HpFragLayoutBinding's
 * constructor. Slot 0 is the root LinearLayout, and sViewsWithIds assigns slots 1 to 7. With no
 * expressions bound, the dirty flag only marks a pending rebind, and executeBindings just clears
 * it.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renvenix.golo3.R;
import com.flyco.tablayout.SlidingTabLayout;

public class HpFragLayoutBindingImpl extends HpFragLayoutBinding  {

    /**
     * Null since this class binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots must be unique and lie from 1 to 7, inside the 8-slot array requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_search, 1);
        sViewsWithIds.put(R.id.iv1, 2);
        sViewsWithIds.put(R.id.et2, 3);
        sViewsWithIds.put(R.id.tvx, 4);
        sViewsWithIds.put(R.id.tv3, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits set, so a rebind counts as pending from construction until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public HpFragLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root at 0 plus seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HpFragLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, et2 takes bindings[3] because R.id.et2 maps to 3, and tabLayout takes
        // bindings[6]. Any slot changed in sViewsWithIds must change here too, or the cast fails
        // or the wrong view is stored.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (SlidingTabLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ViewPager) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock that executeBindings uses to clear it.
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
            // No views to update, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Implements NewCarGodStick1ActivityBinding. It finds the thirteen id-bearing views under the root
 * in a single tree walk and hands them to the parent constructor by index. The layout has no bound
 * expressions, so the rebind cycle only moves one dirty bit. invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it, with all three synchronizing on
 * this instance.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.renvenix.golo3.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewCarGodStick1ActivityBindingImpl extends NewCarGodStick1ActivityBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // so the ids take 1 through 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_plate, 1);
        sViewsWithIds.put(R.id.cd_applayout, 2);
        sViewsWithIds.put(R.id.cd_toolbar, 3);
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.date_layout, 5);
        sViewsWithIds.put(R.id.iv_star_back, 6);
        sViewsWithIds.put(R.id.magic_indicator, 7);
        sViewsWithIds.put(R.id.other_data_layout, 8);
        sViewsWithIds.put(R.id.rank_data, 9);
        sViewsWithIds.put(R.id.rank_num, 10);
        sViewsWithIds.put(R.id.rank_type, 11);
        sViewsWithIds.put(R.id.top_bg, 12);
        sViewsWithIds.put(R.id.viewpage, 13);
    }

    /**
     * The root CoordinatorLayout, found at slot 0 of the bindings array.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;

    public NewCarGodStick1ActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots means the root plus the 13 ids in sViewsWithIds. mapBindings runs inside the
        // this(...) argument because Java allows no statement before this(...), and the views must
        // exist before super is called.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NewCarGodStick1ActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, meaning no observables. Each cast matches the type at that index
        // in sViewsWithIds; for example, slot 13 is the viewpage id and is cast to ViewPager.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (AppBarLayout) bindings[2]
            , (Toolbar) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[6]
            , (MagicIndicator) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[12]
            , (ViewPager) bindings[13]
            );
        // Clears the root view's tag. setRootTag then records this binding on root, so a later
        // bind on the same view finds this instance.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by the time this body
        // runs. invalidateAll replaces that value with 1 and asks for the first rebind.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then calls requestRebind outside it. The bit stays
     * set until executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction, or from any invalidateAll, until executeBindings resets mDirtyFlags
     * to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports every variable id as set and stores nothing. This class has no variable fields for
     * executeBindings to read.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reads and zeroes the flags in one locked step, so an invalidateAll that arrives afterward
     * leaves a fresh 1 for the next pass. No expressions exist, so no view is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for subscribe_frag_layout. It finds the root and four child views in one walk
 * and passes them to the parent constructor in its parameter order. The layout binds no data, so
 * the only state is a dirty-flag word: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings tests it.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class SubscribeFragLayoutBindingImpl extends SubscribeFragLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // llHead takes slot 1, both tab bars take 2 and 3, and the list takes 4; the root sits in
        // slot 0, giving the 5-slot array.
        sViewsWithIds.put(R.id.llHead, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.tabLayout2, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }
    /**
     * Begins fully set, so a fresh binding reports pending work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SubscribeFragLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SubscribeFragLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // llHead is the first argument but comes from slot 1, while rlContent, the second
        // argument, is the root in slot 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.flyco.tablayout.CommonTabLayout) bindings[2]
            , (com.flyco.tablayout.CommonTabLayout) bindings[3]
        );
        // Frees the root's tag after mapping, and setRootTag then associates the root with this
        // binding.
        this.rlContent.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing anything.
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
            // Clearing the flags is all the binding pass does.
            mDirtyFlags = 0;
        }
    }
    //-------------以上为databinding生成------------//
}

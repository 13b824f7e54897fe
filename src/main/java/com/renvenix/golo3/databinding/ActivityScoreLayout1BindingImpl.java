/*
 * Concrete binding for the first score layout, which nests one included layout binding inside its
 * top LinearLayout. Construction maps fifteen slots from the view tree and passes them to the
 * parent's fields, and onFieldChange treats local field 0 as that nested binding. Invalidation,
 * pending-binding checks, the lifecycle owner and each bind pass are all forwarded to the nested
 * binding. mDirtyFlags uses bit 0x1 for a change reported by the nested binding and 0x2 for a full
 * invalidation.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvenix.golo3.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ActivityScoreLayout1BindingImpl extends ActivityScoreLayout1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 1, the top LinearLayout, holds the include. The nested binding it creates lands in
        // slot 2, which is why bindings[2] is cast to the included binding type below.
        sIncludes.setIncludes(1, 
            new String[] {"activity_get_score_clude_layout"},
            new int[] {2},
            new int[] {R.layout.activity_get_score_clude_layout});
        sViewsWithIds = new SparseIntArray();
        // Plain views with ids take slots 3 to 14. Slot 0 is the CoordinatorLayout root and slots
        // 1 and 2 are taken by the include, which gives the fifteen slots used by mapBindings.
        sViewsWithIds.put(R.id.cd_applayout, 3);
        sViewsWithIds.put(R.id.collapsingToolbarlayout, 4);
        sViewsWithIds.put(R.id.score_layout, 5);
        sViewsWithIds.put(R.id.score_count_text, 6);
        sViewsWithIds.put(R.id.explain_text, 7);
        sViewsWithIds.put(R.id.tv_to_mall, 8);
        sViewsWithIds.put(R.id.cd_toolbar, 9);
        sViewsWithIds.put(R.id.title_layout, 10);
        sViewsWithIds.put(R.id.back_img, 11);
        sViewsWithIds.put(R.id.title_text, 12);
        sViewsWithIds.put(R.id.score_list_layout, 13);
        sViewsWithIds.put(R.id.scores_title_text, 14);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;

    public ActivityScoreLayout1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityScoreLayout1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (AppBarLayout) bindings[3]
            , (Toolbar) bindings[9]
            , (CollapsingToolbarLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.renvenix.golo3.databinding.ActivityGetScoreCludeLayoutBinding) bindings[2]
            , (com.renvenix.golo3.general.view.TypeFaceTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Must follow super, because getScoreLayout is assigned there. It links the nested binding
        // to this one as its container.
        setContainedBinding(this.getScoreLayout);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so a full rebind also refreshes the included
        // views.
        getScoreLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts too, even when this binding's own flags are
        // clear.
        if (getScoreLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included views follow the same lifecycle owner as this binding.
        getScoreLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGetScoreLayout((com.renvenix.golo3.databinding.ActivityGetScoreCludeLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGetScoreLayout(com.renvenix.golo3.databinding.ActivityGetScoreCludeLayoutBinding GetScoreLayout, int fieldId) {
        // Only field id 0 from the nested binding sets bit 0x1 and reports true; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first under the lock, then the nested binding is run in the same pass.
        // Nothing else is set on this binding's own views.
        executeBindingsOn(getScoreLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

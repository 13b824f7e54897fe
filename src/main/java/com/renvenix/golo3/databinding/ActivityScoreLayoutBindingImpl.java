/*
 * Concrete binding for the score screen layout, which holds two includes of the same layout: one
 * inside an inner LinearLayout and one inside bottomLayout. Construction maps eighteen slots and
 * hands them to the parent. onFieldChange treats local field 0 as getScoreLayout and field 1 as
 * scoreListLayout. Invalidation, pending checks, the lifecycle owner and each bind pass go to both
 * nested bindings, in that order. mDirtyFlags uses 0x1 and 0x2 for changes from each nested
 * binding and 0x4 for a full invalidation.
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

public class ActivityScoreLayoutBindingImpl extends ActivityScoreLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Slot 1 is the inner LinearLayout, whose include yields the binding in slot 3. Slot 2,
        // bottomLayout, holds the second include, which lands in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"activity_get_score_clude_layout"},
            new int[] {3},
            new int[] {R.layout.activity_get_score_clude_layout});
        sIncludes.setIncludes(2, 
            new String[] {"activity_get_score_clude_layout"},
            new int[] {4},
            new int[] {R.layout.activity_get_score_clude_layout});
        sViewsWithIds = new SparseIntArray();
        // Views that have only an id fill slots 5 to 17. They come after the root in slot 0 and
        // the four include slots, which makes eighteen in total.
        sViewsWithIds.put(R.id.cd_applayout, 5);
        sViewsWithIds.put(R.id.collapsingToolbarlayout, 6);
        sViewsWithIds.put(R.id.score_layout, 7);
        sViewsWithIds.put(R.id.score_text, 8);
        sViewsWithIds.put(R.id.score_count_text, 9);
        sViewsWithIds.put(R.id.explain_text, 10);
        sViewsWithIds.put(R.id.equalse_text, 11);
        sViewsWithIds.put(R.id.shars_text, 12);
        sViewsWithIds.put(R.id.shars_count_text, 13);
        sViewsWithIds.put(R.id.cd_toolbar, 14);
        sViewsWithIds.put(R.id.title_layout, 15);
        sViewsWithIds.put(R.id.back_img, 16);
        sViewsWithIds.put(R.id.title_text, 17);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityScoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityScoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves one observed local field per nested binding, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (AppBarLayout) bindings[5]
            , (Toolbar) bindings[14]
            , (CollapsingToolbarLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.renvenix.golo3.databinding.ActivityGetScoreCludeLayoutBinding) bindings[3]
            , (com.renvenix.golo3.general.view.TypeFaceTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.renvenix.golo3.databinding.ActivityGetScoreCludeLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.renvenix.golo3.general.view.TypeFaceTextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        // These container views carry binding tags in the layout, and the tags are cleared once
        // the slot array has been filled.
        this.bottomLayout.setTag(null);
        setContainedBinding(this.getScoreLayout);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Needs the field set by super, like the call for getScoreLayout above.
        setContainedBinding(this.scoreListLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; 0x1 and 0x2 are left to the two nested-binding
                // change handlers.
                mDirtyFlags = 0x4L;
        }
        getScoreLayout.invalidateAll();
        // Both nested bindings are reset too, so the next pass refreshes every included view.
        scoreListLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks stop at the first source of pending work: own flags, then getScoreLayout, then
        // scoreListLayout.
        if (getScoreLayout.hasPendingBindings()) {
            return true;
        }
        if (scoreListLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        getScoreLayout.setLifecycleOwner(lifecycleOwner);
        // Both nested bindings get the same owner, so all three bindings follow one lifecycle.
        scoreListLayout.setLifecycleOwner(lifecycleOwner);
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
            case 1 :
                return onChangeScoreListLayout((com.renvenix.golo3.databinding.ActivityGetScoreCludeLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGetScoreLayout(com.renvenix.golo3.databinding.ActivityGetScoreCludeLayoutBinding GetScoreLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScoreListLayout(com.renvenix.golo3.databinding.ActivityGetScoreCludeLayoutBinding ScoreListLayout, int fieldId) {
        // Same rule as onChangeGetScoreLayout, but on bit 0x2, so changes from the two includes
        // set separate bits in the flag word.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // Own flags are cleared under the lock before either nested binding runs. getScoreLayout
        // goes first, then scoreListLayout.
        executeBindingsOn(getScoreLayout);
        executeBindingsOn(scoreListLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

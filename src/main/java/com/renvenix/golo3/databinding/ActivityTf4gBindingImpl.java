/*
 * Maps the activity_tf_4g hierarchy onto ActivityTf4gBinding's view fields and keeps minimal
 * rebind bookkeeping. The public constructor collects twelve views into a slot array, and the
 * private constructor casts them into the parent's constructor. The dirty word shared by
 * invalidateAll, hasPendingBindings and executeBindings only records that a pass is due, because
 * no view content is bound.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenix.golo3.R;

public class ActivityTf4gBindingImpl extends ActivityTf4gBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven ids fill slots 1 to 11, and slot 0 is the root RelativeLayout. The array size 12
        // below must therefore stay one more than the last slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llHead, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.flVideoView, 4);
        sViewsWithIds.put(R.id.PLVideoView, 5);
        sViewsWithIds.put(R.id.pbVideo, 6);
        sViewsWithIds.put(R.id.imgPortrait, 7);
        sViewsWithIds.put(R.id.fl_map, 8);
        sViewsWithIds.put(R.id.tv_take_photo, 9);
        sViewsWithIds.put(R.id.tv_take_live, 10);
        sViewsWithIds.put(R.id.fl_container, 11);
    }

    public ActivityTf4gBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTf4gBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's parameter order, not slot order: PLVideoView comes first
        // from slot 5, rlContent from slot 0, and tvTakeLive from slot 10 ahead of tvTakePhoto
        // from slot 9.
        super(bindingComponent, root, 0
            , (com.pili.pldroid.player.widget.PLVideoTextureView) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.flyco.tablayout.CommonTabLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.rlContent.setTag(null);
        setRootTag(root);
        // After this call mDirtyFlags is 0x1 instead of the all-ones initial value, and a first
        // pass has been requested.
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
        // Clearing the word is the whole pass. Afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

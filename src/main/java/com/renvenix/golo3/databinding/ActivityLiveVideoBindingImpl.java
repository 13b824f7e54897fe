/*
 * Resolves the live-video layout's views in one pass and hands them to the abstract binding.
 * mapBindings fills a fifteen-slot array using sViewsWithIds, and the constructor casts each slot
 * to the type of its matching field. Because the layout declares no variables or observable
 * fields, the rebind cycle reduces to setting and clearing a dirty flag.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class ActivityLiveVideoBindingImpl extends ActivityLiveVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order in which the ids are registered here, with 0 reserved for
        // the root. For example, tv_take_photo is slot 11 and tv_take_live slot 12, yet the
        // constructor passes bindings[12] before bindings[11] because tvTakeLive sorts first among
        // the fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llHead, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.setting_img, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.flVideoView, 5);
        sViewsWithIds.put(R.id.PLVideoView, 6);
        sViewsWithIds.put(R.id.pbVideo, 7);
        sViewsWithIds.put(R.id.imgPortrait, 8);
        sViewsWithIds.put(R.id.iv_switch, 9);
        sViewsWithIds.put(R.id.fl_map, 10);
        sViewsWithIds.put(R.id.tv_take_photo, 11);
        sViewsWithIds.put(R.id.tv_take_live, 12);
        sViewsWithIds.put(R.id.fl_container, 13);
        sViewsWithIds.put(R.id.fl_map2, 14);
    }

    public ActivityLiveVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLiveVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pili.pldroid.player.widget.PLVideoTextureView) bindings[6]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.flyco.tablayout.CommonTabLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // rlContent is slot 0, the layout root, so clearing its tag and then calling setRootTag
        // leaves the root carrying this binding.
        this.rlContent.setTag(null);
        setRootTag(root);
        // This marks everything dirty and schedules executeBindings, so one binding pass is queued
        // as soon as the binding exists.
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
        // This only clears the flag: the layout has no expressions, so there is nothing to write
        // to the views, and hasPendingBindings turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

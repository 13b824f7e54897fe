/*
 * Binds article_item. The public constructor runs one mapBindings pass that fills a nineteen-slot
 * array, and the private constructor casts eighteen of those slots into the parent's view fields;
 * slot 0, the root, is not kept in a field. It then tags the root with this binding and calls
 * invalidateAll, which sets mDirtyFlags and schedules a rebind. With no variables or observed
 * fields, executeBindings only resets those flags under the lock.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class ArticleItemBindingImpl extends ArticleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array. The numbers run from 1 to 18 because slot 0 is
        // the root, which is why the array size below is 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image_view, 1);
        sViewsWithIds.put(R.id.username_text_view, 2);
        sViewsWithIds.put(R.id.vehicle_details_text_view, 3);
        sViewsWithIds.put(R.id.title_text_view, 4);
        sViewsWithIds.put(R.id.part1, 5);
        sViewsWithIds.put(R.id.description_text_view, 6);
        sViewsWithIds.put(R.id.car_images_container, 7);
        sViewsWithIds.put(R.id.car_image_view1, 8);
        sViewsWithIds.put(R.id.car_image_view2, 9);
        sViewsWithIds.put(R.id.car_image_view3, 10);
        sViewsWithIds.put(R.id.vv_card_view, 11);
        sViewsWithIds.put(R.id.vv, 12);
        sViewsWithIds.put(R.id.category_text_view, 13);
        sViewsWithIds.put(R.id.date_text_view, 14);
        sViewsWithIds.put(R.id.ll_like, 15);
        sViewsWithIds.put(R.id.like_icon_image_view, 16);
        sViewsWithIds.put(R.id.like_count_text_view, 17);
        sViewsWithIds.put(R.id.ll_share, 18);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is root slot 0 plus the 18 ids above; a new id mapped here needs this count raised
        // too, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ArticleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is tracked, so onFieldChange has
        // nothing to report; for example, likeCountTextView takes bindings[17] and vv takes
        // bindings[12].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (cn.jzvd.JzvdStd) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[11]
            );
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x1 and schedules the first rebind, so
        // hasPendingBindings is true until that rebind runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen under one lock, so an invalidateAll from another thread is seen
        // either before them or after them, never between.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

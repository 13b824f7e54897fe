/*
 * Binds one feedback entity to a row. The public constructor has mapBindings collect the layout's
 * views into a five-slot array, and the private constructor hands four of them to the base class,
 * clears their tags and marks the row dirty. setFeedBack, or setVariable with id 15, stores the
 * entity, sets bit 0x1 and requests a rebind. executeBindings then takes and clears the dirty bits
 * under the lock and copies the content and creation time into two text views.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class ItemFeedbackBindingImpl extends ItemFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views found only by id take slots 3 and 4, after the tagged views in slots 0 to 2, so
        // the size 5 passed to mapBindings must reach index 4.
        sViewsWithIds.put(R.id.type_text, 3);
        sViewsWithIds.put(R.id.expand_img, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero registers no observable fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.contentText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first pass writes both text views even if
        // setFeedBack is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits with 0x2 alone; since executeBindings tests the
            // mask 0x3, either bit makes it rewrite both views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id of feedBack
        if (15 == variableId) {
            setFeedBack((com.renvenix.golo3.business.interfaces.im.mine.model.FeedbackEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFeedBack(@Nullable com.renvenix.golo3.business.interfaces.im.mine.model.FeedbackEntity FeedBack) {
        this.mFeedBack = FeedBack;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits inside one lock means a setFeedBack arriving during this
            // pass sets a fresh bit and schedules its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvenix.golo3.business.interfaces.im.mine.model.FeedbackEntity feedBack = mFeedBack;
        java.lang.String feedBackCreateTime = null;
        java.lang.String feedBackContentText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity both strings stay null, so both text views are left with no
                // text.
                if (feedBack != null) {
                    // read feedBack.create_time
                    feedBackCreateTime = feedBack.create_time;
                }


                if (feedBack != null) {
                    // read feedBack.showContent()
                    feedBackContentText = feedBack.showContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, feedBackContentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, feedBackCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedBack
        flag 1 (0x2L): null
    flag mapping end*/
}

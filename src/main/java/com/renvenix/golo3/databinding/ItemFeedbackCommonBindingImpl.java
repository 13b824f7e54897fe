/*
 * Fills the common feedback row from a comment. Construction maps four views, keeps three text
 * views in the base class and schedules a first bind. setComment, or setVariable with id 9, stores
 * the comment, raises bit 0x1 and requests a rebind. executeBindings then copies the comment's
 * content and create_time fields straight into the content and time text views, reading mComment
 * when the pass runs, so only the comment set last before a pass is shown.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class ItemFeedbackCommonBindingImpl extends ItemFeedbackCommonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // typeText has no binding expression, so it is located by id into slot 3; the size 4 given
        // to mapBindings is one more than this highest index.
        sViewsWithIds.put(R.id.type_text, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemFeedbackCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemFeedbackCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes contentText, 2 timeText and 3 typeText, in the order the base constructor
        // takes them.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.contentText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 stands for a full refresh and alone is enough to pass the 0x3 test in
            // executeBindings.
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
        // variable id of comment
        if (9 == variableId) {
            setComment((com.renvenix.golo3.business.interfaces.im.mine.model.FeedbackEntity.Comment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable com.renvenix.golo3.business.interfaces.im.mine.model.FeedbackEntity.Comment Comment) {
        this.mComment = Comment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 9 are told before the rebind is queued.
        notifyPropertyChanged(9);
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
            // Taking the bits and resetting them under one lock keeps a concurrent setComment from
            // being dropped: it sets 0x1 again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvenix.golo3.business.interfaces.im.mine.model.FeedbackEntity.Comment comment = mComment;
        java.lang.String commentCreateTime = null;
        java.lang.String commentContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: a comment with content "ok" and a null create_time shows "ok" and an
                // empty time view; a null comment empties both.
                if (comment != null) {
                    // read comment.create_time
                    commentCreateTime = comment.create_time;
                    // read comment.content
                    commentContent = comment.content;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, commentContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, commentCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): null
    flag mapping end*/
}

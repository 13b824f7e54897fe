/*
 * Binds a NewScoreEntity to a list row of four TextViews: date, description, integral and title.
 * The public constructor collects the row's views through mapBindings and passes them to the
 * parent binding, then invalidates everything so a first bind is queued. setNewScoreEntity stores
 * the entity, sets bit 0x1 of mDirtyFlags and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, reads four strings from the entity
 * and writes them to the views when either bit was set.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvenix.golo3.business.logic.score.NewScoreEntity;

public class ActivityScoreListItemBindingImpl extends ActivityScoreListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings finds every view
        // through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityScoreListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: index 0 is the root RelativeLayout and 1 to 4 are the bound
        // TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityScoreListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are watched, which is why onFieldChange returns
        // false. The slots map as title 1, desc 2, integral 3 and date 4.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.dateText.setTag(null);
        this.descText.setTag(null);
        this.integralText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are replaced. 0x2 still passes the
                // 0x3 test in executeBindings, so all four texts are rewritten.
                mDirtyFlags = 0x2L;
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
        // 24 is the only id accepted. Any other id returns false and leaves the entity untouched.
        if (24 == variableId) {
            setNewScoreEntity((com.renvenix.golo3.business.logic.score.NewScoreEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewScoreEntity(@Nullable NewScoreEntity NewScoreEntity) {
        this.mNewScoreEntity = NewScoreEntity;
        synchronized(this) {
            // The bit is set before notifyPropertyChanged and requestRebind, so the pending bind
            // sees the new entity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter call made during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newScoreEntityDesc = null;
        java.lang.String newScoreEntityShowDate = null;
        java.lang.String newScoreEntityShowIntegral = null;
        java.lang.String newScoreEntityTradeTitle = null;
        com.renvenix.golo3.business.logic.score.NewScoreEntity newScoreEntity = mNewScoreEntity;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity all four locals stay null, so the row's texts are cleared
                // rather than left stale.
                if (newScoreEntity != null) {
                    // read newScoreEntity.desc
                    newScoreEntityDesc = newScoreEntity.getDesc();
                    // read newScoreEntity.showDate()
                    newScoreEntityShowDate = newScoreEntity.showDate();
                    // read newScoreEntity.showIntegral()
                    newScoreEntityShowIntegral = newScoreEntity.showIntegral();
                    // read newScoreEntity.trade_title
                    newScoreEntityTradeTitle = newScoreEntity.getTrade_title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, newScoreEntityShowDate);
            TextViewBindingAdapter.setText(this.descText, newScoreEntityDesc);
            TextViewBindingAdapter.setText(this.integralText, newScoreEntityShowIntegral);
            TextViewBindingAdapter.setText(this.titleText, newScoreEntityTradeTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newScoreEntity
        flag 1 (0x2L): null
    flag mapping end*/
}

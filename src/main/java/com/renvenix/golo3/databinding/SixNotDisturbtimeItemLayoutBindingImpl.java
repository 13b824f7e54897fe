/*
 * Concrete binding for the row: it looks up the row's four views, then copies the model's time
 * text into the item name and its on state into the first check box. A long bitmask records what
 * changed: setting the model sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings takes
 * and clears the mask under the lock, updating both views if either bit was set. Callers set the
 * model through setNotdisturbTim or setVariable, and the framework later runs executeBindings
 * after requestRebind.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class SixNotDisturbtimeItemLayoutBindingImpl extends SixNotDisturbtimeItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The selection check box has no binding expression, so it is found by id and stored at
        // slot 3 of the mapped array, while the other three views are found through their binding
        // tags.
        sViewsWithIds.put(R.id.select_check, 3);
    }

    public SixNotDisturbtimeItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 and 2 the bound text view and check box, 3 the
        // id-only check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SixNotDisturbtimeItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            );
        // The tags used to locate bound views during mapping are cleared once the views are
        // stored.
        this.itemName.setTag(null);
        this.menuLayout.setTag(null);
        this.onCheck.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass fills the views even before any model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh; it replaces any earlier bits, and the 0x3 test in
                // executeBindings still updates both views.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of notdisturbTim
        if (25 == variableId) {
            setNotdisturbTim((com.renvenix.golo3.business.interfaces.im.mine.model.NotDisturbTime) variable);
        }
        else {
            // Any other id is left alone, and false tells the caller that no variable was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotdisturbTim(@Nullable com.renvenix.golo3.business.interfaces.im.mine.model.NotDisturbTime NotdisturbTim) {
        this.mNotdisturbTim = NotdisturbTim;
        synchronized(this) {
            // OR-ing keeps a pending full-refresh bit: 0x2 becomes 0x3, which still passes the 0x3
            // test.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified under the same id that setVariable matches, and only then is a
        // rebind requested.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter running during this pass sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean NotdisturbTimOn = false;
        java.lang.String NotdisturbTimTime = null;
        com.renvenix.golo3.business.interfaces.im.mine.model.NotDisturbTime notdisturbTim = mNotdisturbTim;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the views receive a null text and an unchecked state, the
                // defaults set above.
                if (notdisturbTim != null) {
                    // read NotdisturbTim.on
                    NotdisturbTimOn = notdisturbTim.on();
                    // read NotdisturbTim.time
                    NotdisturbTimTime = notdisturbTim.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, NotdisturbTimTime);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.onCheck, NotdisturbTimOn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notdisturbTim
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Builds the binding for a notification list item. The public constructor asks mapBindings to
 * collect the root's views into a seven-slot array, and the private constructor passes slots 1 to
 * 6 to the parent class and keeps slot 0 as the root LinearLayout. The smsNotifyEntity setter
 * stores the value, marks the single dirty bit and requests a rebind. executeBindings later clears
 * that bit under the same lock.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.BR;
import com.renvenix.golo3.R;

public class SixVehicleNotifyItem1BindingImpl extends SixVehicleNotifyItem1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the highest
        // slot, 6, gives the size of 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check, 3);
        sViewsWithIds.put(R.id.contacts, 4);
        sViewsWithIds.put(R.id.item_name, 2);
        sViewsWithIds.put(R.id.items, 5);
        sViewsWithIds.put(R.id.menu_layout, 1);
        sViewsWithIds.put(R.id.tishi, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SixVehicleNotifyItem1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SixVehicleNotifyItem1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root layout's tag is cleared once mapping is done, and setRootTag then ties root to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is called last, so the first rebind is requested only after every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned, not ORed, so a full invalidation replaces any bits already
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from a setter or invalidation until the next executeBindings resets the
            // flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the smsNotifyEntity id is accepted, and any other id returns false. A value of the
        // wrong type makes the cast throw ClassCastException.
        if (BR.smsNotifyEntity == variableId) {
            setSmsNotifyEntity((com.velneria.activity.car.SmsNotifyEntitiy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSmsNotifyEntity(@Nullable com.velneria.activity.car.SmsNotifyEntitiy smsNotifyEntity) {
        this.mSmsNotifyEntity = smsNotifyEntity;
        // This lock pairs with the reset in executeBindings, so a bit set from another thread is
        // not lost between a read and a clear.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.smsNotifyEntity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}

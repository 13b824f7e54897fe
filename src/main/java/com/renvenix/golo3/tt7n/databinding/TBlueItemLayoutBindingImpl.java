/*
 * Binds one scanned Bluetooth device entry to a list item layout, putting the device name into
 * valueText and the device address into addressText. Setting the device through setTtDevice or
 * setVariable marks a dirty bit and schedules a rebind. executeBindings later takes and clears the
 * dirty bits under the object lock and pushes the two strings to the views. The bits are shared
 * between caller threads and the binding pass, so every read or write of mDirtyFlags is
 * synchronized.
 */
package com.renvenix.golo3.tt7n.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.tt7n.BR;
import com.renvenix.golo3.tt7n.R;

public class TBlueItemLayoutBindingImpl extends TBlueItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 3 to 5 of the six-slot bindings array. Slots 0 to 2 hold
        // the root and the two text views, which are located by their layout tags instead.
        sViewsWithIds.put(R.id.key_value, 3);
        sViewsWithIds.put(R.id.device_layout, 4);
        sViewsWithIds.put(R.id.status_img, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public TBlueItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TBlueItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that was used to find each of these views, so the root, addressText and
        // valueText keep no leftover layout tag.
        this.addressText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 1, the full-refresh bit, so the next pass
                // rewrites both texts whatever was pending.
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
        // Only the ttDevice id is accepted. Any other id leaves the state unchanged and returns
        // false, and a value of another type makes the cast throw ClassCastException.
        if (BR.ttDevice == variableId) {
            setTtDevice((com.renvenix.golo3.general.blue.BleScanDeviceEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTtDevice(@Nullable com.renvenix.golo3.general.blue.BleScanDeviceEntity TtDevice) {
        this.mTtDevice = TtDevice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding are told the property changed, then requestRebind schedules
        // executeBindings for a later pass.
        notifyPropertyChanged(BR.ttDevice);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base was given a local field count of 0, so
        // no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing inside the lock means bits set by a concurrent setTtDevice
            // after this point schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvenix.golo3.general.blue.BleScanDeviceEntity tTtDevice = mTtDevice;
        java.lang.String tTtDeviceGetDeviceAddress = null;
        java.lang.String tTtDeviceGetDeviceName = null;

        // Mask 0x3 covers both bits, so either a new device (0x1) or a full refresh (0x2) rebinds.
        // A null device leaves both strings null, which clears both TextViews.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tTtDevice != null) {
                    // read ttDevice.deviceName
                    tTtDeviceGetDeviceName = tTtDevice.getDeviceName();
                    // read ttDevice.deviceAddress
                    tTtDeviceGetDeviceAddress = tTtDevice.getDeviceAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, tTtDeviceGetDeviceAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, tTtDeviceGetDeviceName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ttDevice
        flag 1 (0x2L): null
    flag mapping end*/
}

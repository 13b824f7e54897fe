/*
 * Shows one MyBlueDevice as a list row. setBlueToothDevice stores the device, raises dirty bit 0x1
 * and requests a rebind. executeBindings then writes the device name into nameText and picks the
 * selectRadio drawable from isSelect. deviceImg is located by id but is not written in this class.
 * mDirtyFlags, read and written under synchronized(this), links the setter to the rebind pass.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenix.golo3.R;

public class DeviceElement1BindingImpl extends DeviceElement1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // device_img has no bound expression, so it is mapped by id into slot 3 of the 4-slot
        // bindings array.
        sViewsWithIds.put(R.id.device_img, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DeviceElement1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeviceElement1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 comes first because the superclass takes deviceImg, nameText and selectRadio in
        // that order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.selectRadio.setTag(null);
        // Records this binding on the root view, so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Forces one full bind, so the row is drawn even before a device is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending bits with 0x2. The 0x3 mask in executeBindings
                // treats it like a variable change.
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
        // Only variable id 2 is handled. Any other id returns false.
        if (2 == variableId) {
            setBlueToothDevice((com.renvenix.golo3.general.blue.MyBlueDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBlueToothDevice(@Nullable com.renvenix.golo3.general.blue.MyBlueDevice BlueToothDevice) {
        // Null is accepted. The next pass then shows a null name and the unselected drawable.
        this.mBlueToothDevice = BlueToothDevice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a setter that runs during the pass
        // raises new bits rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvenix.golo3.general.blue.MyBlueDevice blueToothDevice = mBlueToothDevice;
        android.graphics.drawable.Drawable selectRadioDrawable = null;
        boolean blueToothDeviceIsSelect = false;
        java.lang.String blueToothDeviceGetDeviceName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null device, isSelect stays false and the name stays null.
                if (blueToothDevice != null) {
                    // read blueToothDevice.isSelect
                    blueToothDeviceIsSelect = blueToothDevice.isSelect;
                    // read blueToothDevice.getDeviceName()
                    blueToothDeviceGetDeviceName = blueToothDevice.getDeviceName();
                }

            // Example: isSelect true raises local bit 0x8 and loads pre_selected. False raises 0x4
            // and loads pre_no_select, which also covers a null device.
            if((dirtyFlags & 0x3L) != 0) {
                if(blueToothDeviceIsSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read blueToothDevice.isSelect ? R.drawable.pre_selected : R.drawable.pre_no_select
                selectRadioDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.selectRadio.getContext(), ((blueToothDeviceIsSelect) ? (R.drawable.pre_selected) : (R.drawable.pre_no_select)));
        }
        // The text and drawable are applied together whenever bit 0x1 or 0x2 was pending.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, blueToothDeviceGetDeviceName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selectRadio, selectRadioDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps a device row in step with its MyBlueDevice: the setter stores the device, sets dirty bit
 * 0x1 and requests a rebind, and executeBindings later reads the device's name and isSelect flag
 * and writes them to the TextView and ImageView. No view in the layout has an id, so mapBindings
 * finds the three views by their binding tags, which the constructor then clears. The flags word
 * is shared by the setter, invalidateAll, hasPendingBindings and executeBindings, and each of them
 * touches it only inside synchronized(this).
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.blue.MyBlueDevice;

public class ItemBlueDeviceBindingImpl extends ItemBlueDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, slots 1 and 2 are found through the views' binding tags, giving the
        // 3-slot array requested below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBlueDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBlueDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the name TextView and slot 1 the ImageView; the order here follows the parent
        // constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find these two views.
        this.nameText.setTag(null);
        this.selectRadio.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag; it falls inside the 0x3 mask tested in
                // executeBindings, so the first pass fills both views even when no device has been
                // set.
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
        // Only variable id 2 belongs to this layout; any other id returns false so the caller can
        // tell the value was not taken.
        if (2 == variableId) {
            setBlueToothDevice((MyBlueDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBlueToothDevice(@Nullable MyBlueDevice BlueToothDevice) {
        this.mBlueToothDevice = BlueToothDevice;
        synchronized(this) {
            // OR keeps bits already pending, such as 0x2 from invalidateAll, so setting a device
            // before the first pass does not drop the full refresh.
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is announced before the rebind runs, so right after this returns the views
        // still show the old device.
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
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter call that races
            // with this pass sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvenix.golo3.general.blue.MyBlueDevice blueToothDevice = mBlueToothDevice;
        java.lang.String blueToothDeviceDeviceName = null;
        boolean blueToothDeviceIsSelect = false;
        android.graphics.drawable.Drawable blueToothDeviceIsSelectSelectRadioAndroidDrawableCheckGreenSelectRadioAndroidDrawableUncheck = null;

        // The 0x3 mask covers a new device (0x1) and a full refresh (0x2); either one recomputes
        // both the name and the drawable.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null device leaves the name null and isSelect false, so the row shows empty
                // text and the uncheck drawable.
                if (blueToothDevice != null) {
                    // read blueToothDevice.isSelect
                    blueToothDeviceIsSelect = blueToothDevice.isSelect;
                    // read blueToothDevice.deviceName
                    blueToothDeviceDeviceName = blueToothDevice.getDeviceName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(blueToothDeviceIsSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(selectRadio.getContext(), blueToothDevice.isSelect ? R.drawable.check_green : R.drawable.uncheck)
                blueToothDeviceIsSelectSelectRadioAndroidDrawableCheckGreenSelectRadioAndroidDrawableUncheck = androidx.appcompat.content.res.AppCompatResources.getDrawable(selectRadio.getContext(), blueToothDeviceIsSelect ? R.drawable.check_green : R.drawable.uncheck);
        }
        // Views are written only when a relevant flag is set; after a setter call dirtyFlags is
        // 0x1, and 0x1 & 0x3 is nonzero, so both the name and the drawable are reapplied.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, blueToothDeviceDeviceName);
            // For isSelect true the drawable is check_green, resolved through AppCompatResources
            // with the ImageView's context; for false it is uncheck.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selectRadio, blueToothDeviceIsSelectSelectRadioAndroidDrawableCheckGreenSelectRadioAndroidDrawableUncheck);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blueToothDevice
        flag 1 (0x2L): null
        flag 2 (0x4L): blueToothDevice.isSelect ? R.drawable.check_green : R.drawable.uncheck
        flag 3 (0x8L): blueToothDevice.isSelect ? R.drawable.check_green : R.drawable.uncheck
    flag mapping end*/
}

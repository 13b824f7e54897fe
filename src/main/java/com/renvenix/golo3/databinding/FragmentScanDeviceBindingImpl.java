/*
 * Builds the typed view holder for the scan-device fragment layout. It finds thirteen views by id,
 * plus the root LinearLayout, in one pass over the inflated tree, and passes them to the
 * superclass constructor as typed fields. The layout binds no variables or observables, so the
 * rebinding cycle only keeps a dirty bit. invalidateAll sets that bit and schedules a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public class FragmentScanDeviceBindingImpl extends FragmentScanDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a fixed slot in the bindings array. Slots 1 to 13 must match the casts
        // in the private constructor; if they drift apart, a view is cast to the wrong field or
        // fails with ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.again_scan_blue_text, 7);
        sViewsWithIds.put(R.id.again_scan_text, 13);
        sViewsWithIds.put(R.id.ble_connection_layout, 2);
        sViewsWithIds.put(R.id.result_text, 12);
        sViewsWithIds.put(R.id.scan_fail_layout, 5);
        sViewsWithIds.put(R.id.scan_qrcode_get_text, 10);
        sViewsWithIds.put(R.id.scan_qrcode_layout, 8);
        sViewsWithIds.put(R.id.scan_qrcode_result_layout, 11);
        sViewsWithIds.put(R.id.scan_qrcode_tip_layout, 9);
        sViewsWithIds.put(R.id.scan_view, 3);
        sViewsWithIds.put(R.id.tip_content_text, 6);
        sViewsWithIds.put(R.id.type_text, 1);
        sViewsWithIds.put(R.id.useable_device_layout, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentScanDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 sizes the array that mapBindings fills. Slot 0 holds the root and slots 1
        // to 13 hold the ids in the table, since the highest slot used is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentScanDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.velneria.activity.device.bind.obd.ScanWaveView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Slot 0 is the layout root. The tag left on it during mapping is cleared, then setRootTag
        // links this binding to the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every field is assigned, so the first scheduled rebind
        // sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one dirty bit exists because nothing is bound. Setting it to 1 replaces the
            // all-ones start value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction until executeBindings has run once.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, change notifications never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is applied to the views. A rebind only clears the flags, under the same lock
            // that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

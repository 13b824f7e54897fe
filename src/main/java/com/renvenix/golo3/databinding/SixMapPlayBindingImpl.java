/*
 * Wires six_map_play to its views and to one nested binding. mapBindings fills seven slots: the
 * root at 0, four controls at 1 to 4 from the id table, the container at 5, and the speed panel
 * binding at 6, built from the include table. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each pass through to the nested binding, so the pair rebind together. This
 * binding's own dirty bits are set by invalidateAll (0x2) and by a whole-object change of the
 * nested binding (0x1).
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.renvenix.golo3.BR;
import com.renvenix.golo3.R;

public class SixMapPlayBindingImpl extends SixMapPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // slot 5 is the LinearLayout holding the include, slot 6 the included speed panel
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Each array holds one entry per include inside slot 5. A second include would need one
        // more entry in all three arrays and a larger slot count.
        sIncludes.setIncludes(5,
            new String[] {"six_car_body_include_data1_layout"},
            new int[] {6},
            new int[] {R.layout.six_car_body_include_data1_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.fast, 2);
        sViewsWithIds.put(R.id.play_pause, 3);
        sViewsWithIds.put(R.id.seek, 4);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView5;

    public SixMapPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SixMapPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which onFieldChange maps to speedLayout as id 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (SeekBar) bindings[4]
            , (SixCarBodyIncludeData1LayoutBinding) bindings[6]
            );
        // Marks speedLayout as contained in this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.speedLayout);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x2 rather than adding to them.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, so both redraw on the next pass.
        speedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts even when this binding's own flags are zero.
        if (speedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes with the same lifecycle owner.
        speedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSpeedLayout((SixCarBodyIncludeData1LayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpeedLayout(SixCarBodyIncludeData1LayoutBinding SpeedLayout, int fieldId) {
        // Only a whole-object change sets bit 0x1; any other field id returns false and queues
        // nothing. For example, after invalidateAll the flags are 0x2, a BR._all change makes them
        // 0x3, and executeBindings returns them to 0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after this binding's flags are cleared, so the nested panel updates in the same
        // pass.
        executeBindingsOn(speedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

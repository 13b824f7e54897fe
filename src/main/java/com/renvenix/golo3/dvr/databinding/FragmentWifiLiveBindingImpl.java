/*
 * Concrete binding for fragment_wifi_live. The public constructor scans the root once through
 * mapBindings, placing eight id-tagged views and the root into a nine-slot array. The private
 * constructor casts those slots into the superclass fields and tags the root with this binding.
 * With no variables or observed fields, invalidateAll, requestRebind and executeBindings only set
 * and clear the shared dirty flag under a lock on this.
 */
package com.renvenix.golo3.dvr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.dvr.R;

public class FragmentWifiLiveBindingImpl extends FragmentWifiLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 8 in the bindings array. Slot 0 is the root, which is why
        // mapBindings below asks for 9.
        sViewsWithIds.put(R.id.rl_surface_view, 1);
        sViewsWithIds.put(R.id.surface_view, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.iv_wifi_live_stream_refresh, 4);
        sViewsWithIds.put(R.id.tv_wifi_live_stream_refresh, 5);
        sViewsWithIds.put(R.id.iv_switch, 6);
        sViewsWithIds.put(R.id.switch_wh, 7);
        sViewsWithIds.put(R.id.img_portrait, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWifiLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The this(...) call computes the array before the superclass constructor runs, so one
        // scan serves every field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWifiLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the superclass's parameter order: imgPortrait is bindings[8],
        // ivSwitch bindings[6], ivWifiLiveStreamRefresh bindings[4] and switchWh bindings[7]. With
        // four ImageView slots, an index mix-up here would compile and run but wire up the wrong
        // icon.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.SurfaceView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the top LinearLayout; setRootTag then records this binding
        // on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and asks for a rebind, so hasPendingBindings is true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts any variable id and keeps nothing, because no field here stores a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass got 0), so there is never a change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only clears the flags under the same
        // lock that invalidateAll uses; hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a landscape vehicle-dashboard layout to typed view references and keeps no data variables.
 * The public constructor calls mapBindings, which walks the inflated view tree and fills a 70-slot
 * array. It uses the static id-to-slot table, with slot 0 holding the root FrameLayout. The
 * private constructor casts each slot to its widget type and passes it to the superclass. After
 * that, the dirty-flag methods (invalidateAll, hasPendingBindings, executeBindings) run the
 * data-binding refresh cycle, but no method here writes any value into a view.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Concrete binding for one layout; every view reference is resolved once at construction, and the
 * binding holds no observable state to refresh.
 */
public class NewCarLandscapeLayoutBindingImpl extends NewCarLandscapeLayoutBinding {

    /**
     * Null tells mapBindings that the layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its index in the bindings array that mapBindings fills; the
     * indices run from 1 to 69 because index 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own index. For example, R.id.altitude maps to 3, so mapBindings stores
        // that view in bindings[3], and the private constructor passes it as the second view
        // argument. Giving two ids the same index, or changing an index, would cause a view to be
        // cast to the wrong type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.the_travel_time, 1);
        sViewsWithIds.put(R.id.the_travel_mileage, 2);
        sViewsWithIds.put(R.id.altitude, 3);
        sViewsWithIds.put(R.id.direction, 4);
        sViewsWithIds.put(R.id.speed_image, 5);
        sViewsWithIds.put(R.id.urgent_to_accelerate_image, 6);
        sViewsWithIds.put(R.id.sharp_slowdown_image, 7);
        sViewsWithIds.put(R.id.sharp_turn_image, 8);
        sViewsWithIds.put(R.id.exit_btn, 9);
        sViewsWithIds.put(R.id.linear_dash_board, 10);
        sViewsWithIds.put(R.id.ll_state, 11);
        sViewsWithIds.put(R.id.ic_sound, 12);
        sViewsWithIds.put(R.id.ic_tmps, 13);
        sViewsWithIds.put(R.id.ic_battery, 14);
        sViewsWithIds.put(R.id.ic_wifi, 15);
        sViewsWithIds.put(R.id.ic_blue, 16);
        sViewsWithIds.put(R.id.hud, 17);
        sViewsWithIds.put(R.id.huds, 18);
        sViewsWithIds.put(R.id.my_progress1, 19);
        sViewsWithIds.put(R.id.new_car_main_tvmonenginespeed, 20);
        sViewsWithIds.put(R.id.water_temperature_tv, 21);
        sViewsWithIds.put(R.id.water_tenperature, 22);
        sViewsWithIds.put(R.id.new_car_main_tvcarspeed, 23);
        sViewsWithIds.put(R.id.my_progress2, 24);
        sViewsWithIds.put(R.id.voltage_tv, 25);
        sViewsWithIds.put(R.id.new_car_main_battery, 26);
        sViewsWithIds.put(R.id.ll_cen, 27);
        sViewsWithIds.put(R.id.new_car_main_leftdoor_front, 28);
        sViewsWithIds.put(R.id.new_car_main_leftdoor_back, 29);
        sViewsWithIds.put(R.id.new_car_main_carend, 30);
        sViewsWithIds.put(R.id.new_car_main_skylight, 31);
        sViewsWithIds.put(R.id.new_car_main_left_window, 32);
        sViewsWithIds.put(R.id.new_car_main_right_window, 33);
        sViewsWithIds.put(R.id.new_car_main_rightdoor_front, 34);
        sViewsWithIds.put(R.id.new_car_main_rightdoor_back, 35);
        sViewsWithIds.put(R.id.new_car_main_tvtotalmileage, 36);
        sViewsWithIds.put(R.id.new_car_main_P, 37);
        sViewsWithIds.put(R.id.new_car_main_R, 38);
        sViewsWithIds.put(R.id.new_car_main_N, 39);
        sViewsWithIds.put(R.id.new_car_main_D, 40);
        sViewsWithIds.put(R.id.moncarremainoilvalue, 41);
        sViewsWithIds.put(R.id.moncarremainoilvalue1, 42);
        sViewsWithIds.put(R.id.linearLayout, 43);
        sViewsWithIds.put(R.id.new_car_main_leftlight, 44);
        sViewsWithIds.put(R.id.new_car_main_rightlight, 45);
        sViewsWithIds.put(R.id.new_car_main_nearlight, 46);
        sViewsWithIds.put(R.id.new_car_main_farlight, 47);
        sViewsWithIds.put(R.id.new_car_main_wulight, 48);
        sViewsWithIds.put(R.id.new_car_main_littlelight, 49);
        sViewsWithIds.put(R.id.new_car_main_stoplight, 50);
        sViewsWithIds.put(R.id.new_car_main_dangerlight, 51);
        sViewsWithIds.put(R.id.new_car_main_oil, 52);
        sViewsWithIds.put(R.id.new_car_main_wiper, 53);
        sViewsWithIds.put(R.id.new_car_main_remaining, 54);
        sViewsWithIds.put(R.id.new_car_main_ecm, 55);
        sViewsWithIds.put(R.id.new_car_main_srs, 56);
        sViewsWithIds.put(R.id.new_car_main_abs, 57);
        sViewsWithIds.put(R.id.new_car_main_aircondition, 58);
        sViewsWithIds.put(R.id.new_car_main_stopcar, 59);
        sViewsWithIds.put(R.id.new_car_main_parking, 60);
        sViewsWithIds.put(R.id.new_car_main_safe, 61);
        sViewsWithIds.put(R.id.new_car_main_key, 62);
        sViewsWithIds.put(R.id.idle_speed_radio_tv, 63);
        sViewsWithIds.put(R.id.instantaneous_fuel_cosumpatiom_tv, 64);
        sViewsWithIds.put(R.id.air_inflow_temp, 65);
        sViewsWithIds.put(R.id.driving_manifold_pressure, 66);
        sViewsWithIds.put(R.id.amount_of_oil, 67);
        sViewsWithIds.put(R.id.landscape_dexcription, 68);
        sViewsWithIds.put(R.id.landscape_dexcription_exit, 69);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;

    /**
     * The array size 70 is the 69 id-mapped slots plus slot 0 for the root. If a view id is added
     * to sViewsWithIds with a higher index, this size must grow to match, or the write would fall
     * outside the array.
     */
    public NewCarLandscapeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array; the position of each cast in the super call must match the
     * superclass constructor's parameter order. Swapping two views of the same type would compile
     * but connect each view to the wrong field.
     */
    private NewCarLandscapeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (com.renvenix.golo3.general.view.MyProgressView) bindings[19]
            , (com.renvenix.golo3.general.view.MyProgressView) bindings[24]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            );
        // Slot 0 is the layout's root view, which mapBindings fills without any entry in
        // sViewsWithIds.
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root, so the tag is not left on
        // the view.
        this.rootFrameLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can later retrieve it from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, replacing the all-ones starting
        // value of mDirtyFlags with 1.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks the framework to run executeBindings on its next pass.
     */
    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags, which the framework and callers on other threads
        // may read or write.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the rebind does not hold the monitor.
        requestRebind();
    }

    /**
     * Any nonzero mDirtyFlags means a rebind is still pending. The flag is only reset to 0 by
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use, so a
            // half-finished update is never observed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success for every variableId and stores nothing, so passing a variable to this
     * binding changes no view.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, so no field change ever marks the binding dirty or triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when a scheduled rebind fires. Its only effect is to clear the dirty flags so that
     * hasPendingBindings returns false; no view is updated.
     */
    @Override
    protected void executeBindings() {
        // Reset under the lock so it cannot interleave with invalidateAll setting the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

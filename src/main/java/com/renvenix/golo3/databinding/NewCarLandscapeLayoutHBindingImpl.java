/*
 * Binds the views of a landscape dashboard layout to typed references by walking the inflated
 * hierarchy once and passing each view found to the superclass constructor. A static id table
 * tells the library's mapBindings which array slot each view with an id goes into. The constructor
 * then reads those slots back in the order the superclass constructor declares its parameters. No
 * variables or observable fields are bound, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears one flag and never writes to a view.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import com.renvenix.golo3.R;

/**
 * Every view lookup happens once, in the constructor; after that the binding holds no per-pass
 * state other than the dirty flag.
 */
public class NewCarLandscapeLayoutHBindingImpl extends NewCarLandscapeLayoutHBinding  {

    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a fixed slot in the bindings array; the slots run from 1 to 57 with no
     * gaps, which leaves slot 0 for the root view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The order of these puts does not matter, but each slot number must equal the index the
        // constructor casts from; for example, the_travel_time goes to slot 2 and is read back as
        // bindings[2].
        sViewsWithIds.put(R.id.ll_left_top, 1);
        sViewsWithIds.put(R.id.the_travel_time, 2);
        sViewsWithIds.put(R.id.the_travel_mileage, 3);
        sViewsWithIds.put(R.id.altitude, 4);
        sViewsWithIds.put(R.id.direction, 5);
        sViewsWithIds.put(R.id.ll_right_top, 6);
        sViewsWithIds.put(R.id.my_progress2, 7);
        sViewsWithIds.put(R.id.new_car_main_tv_total_mileage, 8);
        sViewsWithIds.put(R.id.moncarremainoilvalue, 9);
        sViewsWithIds.put(R.id.new_car_main_leftdoor_front, 10);
        sViewsWithIds.put(R.id.new_car_main_leftdoor_back, 11);
        sViewsWithIds.put(R.id.new_car_main_carend, 12);
        sViewsWithIds.put(R.id.new_car_main_skylight, 13);
        sViewsWithIds.put(R.id.new_car_main_left_window, 14);
        sViewsWithIds.put(R.id.new_car_main_right_window, 15);
        sViewsWithIds.put(R.id.new_car_main_rightdoor_front, 16);
        sViewsWithIds.put(R.id.new_car_main_rightdoor_back, 17);
        sViewsWithIds.put(R.id.new_car_main_P, 18);
        sViewsWithIds.put(R.id.new_car_main_R, 19);
        sViewsWithIds.put(R.id.new_car_main_N, 20);
        sViewsWithIds.put(R.id.new_car_main_D, 21);
        sViewsWithIds.put(R.id.ic_blue, 22);
        sViewsWithIds.put(R.id.my_progress1, 23);
        sViewsWithIds.put(R.id.new_car_main_battery, 24);
        sViewsWithIds.put(R.id.voltage_tv, 25);
        sViewsWithIds.put(R.id.tv_temperature_oil, 26);
        sViewsWithIds.put(R.id.ll_left_center, 27);
        sViewsWithIds.put(R.id.new_car_main_leftlight, 28);
        sViewsWithIds.put(R.id.new_car_main_rightlight, 29);
        sViewsWithIds.put(R.id.new_car_main_nearlight, 30);
        sViewsWithIds.put(R.id.new_car_main_farlight, 31);
        sViewsWithIds.put(R.id.new_car_main_wulight, 32);
        sViewsWithIds.put(R.id.new_car_main_littlelight, 33);
        sViewsWithIds.put(R.id.new_car_main_stoplight, 34);
        sViewsWithIds.put(R.id.new_car_main_dangerlight, 35);
        sViewsWithIds.put(R.id.new_car_main_oil, 36);
        sViewsWithIds.put(R.id.new_car_main_wiper, 37);
        sViewsWithIds.put(R.id.new_car_main_remaining, 38);
        sViewsWithIds.put(R.id.new_car_main_ecm, 39);
        sViewsWithIds.put(R.id.new_car_main_srs, 40);
        sViewsWithIds.put(R.id.new_car_main_abs, 41);
        sViewsWithIds.put(R.id.new_car_main_aircondition, 42);
        sViewsWithIds.put(R.id.new_car_main_stopcar, 43);
        sViewsWithIds.put(R.id.new_car_main_parking, 44);
        sViewsWithIds.put(R.id.new_car_main_safe, 45);
        sViewsWithIds.put(R.id.new_car_main_key, 46);
        sViewsWithIds.put(R.id.ll_bottom, 47);
        sViewsWithIds.put(R.id.idle_speed_radio_tv, 48);
        sViewsWithIds.put(R.id.instantaneous_fuel_cosumpatiom_tv, 49);
        sViewsWithIds.put(R.id.air_inflow_temp, 50);
        sViewsWithIds.put(R.id.driving_manifold_pressure, 51);
        sViewsWithIds.put(R.id.amount_of_oil, 52);
        sViewsWithIds.put(R.id.exit_btn, 53);
        sViewsWithIds.put(R.id.hud, 54);
        sViewsWithIds.put(R.id.huds, 55);
        sViewsWithIds.put(R.id.landscape_dexcription, 56);
        sViewsWithIds.put(R.id.landscape_dexcription_exit, 57);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewCarLandscapeLayoutHBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array is sized 58: slot 0 for the root plus slots 1 to 57 from the id table, so an
        // id mapped to 58 or higher would not fit. mapBindings fills each slot with the matching
        // view under root, and an id absent from the inflated layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private NewCarLandscapeLayoutHBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, then the views in the exact parameter order of the
        // superclass constructor. Each cast must match the widget type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.velneria.view.panelview.PanelView) bindings[23]
            , (com.velneria.view.panelview.PanelView) bindings[7]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            );
        // Slot 0 is the layout's root ConstraintLayout, kept in its own field; its plain tag is
        // cleared once mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can find it again from the view,
        // for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // The field initializer has already set every dirty bit by this point; this call narrows
        // the flag to 0x1 and schedules the first rebind pass.
        invalidateAll();
    }

    /**
     * The flag is written only while this object's lock is held, because a long write is not
     * atomic in Java and a rebind pass may read the flag from another thread.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released, so scheduling the pass never holds
        // this object's monitor.
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flag; right after the
     * constructor mDirtyFlags is 0x1, so this returns true until the first pass has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and drops the value, without storing it or requesting a rebind.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * The constructor registers zero observable fields, so no change callback can refer to one,
     * and this always reports that nothing needs rebinding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The rebind pass only resets the flag to 0 and writes no view properties, so view contents
     * come only from code that sets them through the view references.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

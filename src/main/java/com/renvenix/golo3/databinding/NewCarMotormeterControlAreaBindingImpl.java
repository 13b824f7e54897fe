/*
 * Implements the motor-meter control binding. A static table assigns each view id a slot, and
 * mapBindings fills a 45-slot array from the inflated root. The constructor casts those slots into
 * the parent's fields in the parent's parameter order and keeps slot 0, the root LinearLayout, for
 * itself. The layout has no variables or observable fields, so the dirty flag only records that a
 * pass is due, and executeBindings merely clears it.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * The parent's fields are filled only through the private constructor; the public one exists to
 * run mapBindings first.
 */
public class NewCarMotormeterControlAreaBindingImpl extends NewCarMotormeterControlAreaBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot. For example, R.id.moncarremainoilvalue maps to
        // 24, and bindings[24] is passed second to the parent, which is the moncarremainoilvalue
        // parameter. Slots 1 to 44 are each used once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_dash_board, 1);
        sViewsWithIds.put(R.id.my_progress1, 2);
        sViewsWithIds.put(R.id.new_car_main_tvmonenginespeed, 3);
        sViewsWithIds.put(R.id.moncartemperaturevalue, 4);
        sViewsWithIds.put(R.id.water_tenperature, 5);
        sViewsWithIds.put(R.id.new_car_main_tvcarspeed, 6);
        sViewsWithIds.put(R.id.my_progress2, 7);
        sViewsWithIds.put(R.id.moncarvoltagevalues, 8);
        sViewsWithIds.put(R.id.new_car_main_battery, 9);
        sViewsWithIds.put(R.id.new_car_main_leftdoor_front, 10);
        sViewsWithIds.put(R.id.new_car_main_leftdoor_back, 11);
        sViewsWithIds.put(R.id.new_car_main_middle, 12);
        sViewsWithIds.put(R.id.new_car_main_carend, 13);
        sViewsWithIds.put(R.id.new_car_main_skylight, 14);
        sViewsWithIds.put(R.id.new_car_main_left_window, 15);
        sViewsWithIds.put(R.id.new_car_main_right_window, 16);
        sViewsWithIds.put(R.id.new_car_main_rightdoor_front, 17);
        sViewsWithIds.put(R.id.new_car_main_rightdoor_back, 18);
        sViewsWithIds.put(R.id.new_car_main_tvtotalmileage, 19);
        sViewsWithIds.put(R.id.new_car_main_P, 20);
        sViewsWithIds.put(R.id.new_car_main_R, 21);
        sViewsWithIds.put(R.id.new_car_main_N, 22);
        sViewsWithIds.put(R.id.new_car_main_D, 23);
        sViewsWithIds.put(R.id.moncarremainoilvalue, 24);
        sViewsWithIds.put(R.id.moncarremainoilvalue1, 25);
        sViewsWithIds.put(R.id.new_car_main_leftlight, 26);
        sViewsWithIds.put(R.id.new_car_main_rightlight, 27);
        sViewsWithIds.put(R.id.new_car_main_nearlight, 28);
        sViewsWithIds.put(R.id.new_car_main_farlight, 29);
        sViewsWithIds.put(R.id.new_car_main_wulight, 30);
        sViewsWithIds.put(R.id.new_car_main_littlelight, 31);
        sViewsWithIds.put(R.id.new_car_main_stoplight, 32);
        sViewsWithIds.put(R.id.new_car_main_dangerlight, 33);
        sViewsWithIds.put(R.id.new_car_main_oil, 34);
        sViewsWithIds.put(R.id.new_car_main_wiper, 35);
        sViewsWithIds.put(R.id.new_car_main_remaining, 36);
        sViewsWithIds.put(R.id.new_car_main_ecm, 37);
        sViewsWithIds.put(R.id.new_car_main_srs, 38);
        sViewsWithIds.put(R.id.new_car_main_abs, 39);
        sViewsWithIds.put(R.id.new_car_main_aircondition, 40);
        sViewsWithIds.put(R.id.new_car_main_stopcar, 41);
        sViewsWithIds.put(R.id.new_car_main_parking, 42);
        sViewsWithIds.put(R.id.new_car_main_safe, 43);
        // 44 is the highest slot, hence the 45 passed to mapBindings.
        sViewsWithIds.put(R.id.new_car_main_key, 44);
    }
    /**
     * Bit 0 is the only flag; the initial -1 reads as pending until executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewCarMotormeterControlAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run inside the this(...) argument because Java requires the delegating
        // call first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private NewCarMotormeterControlAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent there are no observable fields. Every cast must match the class
        // the layout declares for that id, otherwise construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.renvenix.golo3.general.view.MyProgressView) bindings[2]
            , (com.renvenix.golo3.general.view.MyProgressView) bindings[7]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[5]
            );
        // Slot 0 is the root view, which is absent from the id table and cast to LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag the layout placed on the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the view can later be mapped back to it.
        setRootTag(root);
        // Leaves a pass scheduled so the dirty flag is cleared on the next rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags; the rebind request is made after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value, including the initial -1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every variableId is reported as handled and nothing is
        // kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so the pass only resets the flag and leaves every view unchanged.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Concrete binding for car_hud_layout. The public constructor maps the root view and 53 id-bearing
 * views into a 54-slot array, and the private constructor casts each slot to its widget type and
 * passes it to the base constructor. Each view's slot is fixed by the static id table, while its
 * place in the super call follows the base class's parameter order, so the two orders differ.
 * There are no bound variables or expressions, so the rebind cycle only moves a dirty flag between
 * 1 and 0.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenix.golo3.R;

public class CarHudLayoutBindingImpl extends CarHudLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 53 are assigned here in a fixed sequence, leaving slot 0 for the root view.
        // An added id needs a free slot and a matching increase in the size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.haiba_text, 1);
        sViewsWithIds.put(R.id.haiba_text_img, 2);
        sViewsWithIds.put(R.id.haiba, 3);
        sViewsWithIds.put(R.id.haiba_img, 4);
        sViewsWithIds.put(R.id.haiba_unit, 5);
        sViewsWithIds.put(R.id.haiba_unit_img, 6);
        sViewsWithIds.put(R.id.direction, 7);
        sViewsWithIds.put(R.id.direction_img, 8);
        sViewsWithIds.put(R.id.speed_unit, 9);
        sViewsWithIds.put(R.id.speed_unit_img, 10);
        sViewsWithIds.put(R.id.new_car_main_tvcarspeed, 11);
        sViewsWithIds.put(R.id.new_car_main_tvcarspeed_img, 12);
        sViewsWithIds.put(R.id.speed_text, 13);
        sViewsWithIds.put(R.id.speed_text_img, 14);
        sViewsWithIds.put(R.id.hud_power, 15);
        // left lands in slot 16 and also happens to be the sixteenth view argument of the super
        // call; most other views do not line up this way.
        sViewsWithIds.put(R.id.left, 16);
        sViewsWithIds.put(R.id.time_text, 17);
        sViewsWithIds.put(R.id.time_text_img, 18);
        sViewsWithIds.put(R.id.time, 19);
        sViewsWithIds.put(R.id.time_img, 20);
        sViewsWithIds.put(R.id.monaddtimeminunit, 21);
        sViewsWithIds.put(R.id.monaddtimeminunit_img, 22);
        sViewsWithIds.put(R.id.the_travel_mileage_text, 23);
        sViewsWithIds.put(R.id.the_travel_mileage_text_img, 24);
        sViewsWithIds.put(R.id.the_travel_mileage, 25);
        sViewsWithIds.put(R.id.the_travel_mileage_img, 26);
        sViewsWithIds.put(R.id.the_travel_mileage_unit, 27);
        sViewsWithIds.put(R.id.the_travel_mileage_unit_img, 28);
        sViewsWithIds.put(R.id.new_car_main_tvmonenginespeed_text, 29);
        sViewsWithIds.put(R.id.new_car_main_tvmonenginespeed_text_img, 30);
        sViewsWithIds.put(R.id.new_car_main_tvmonenginespeed, 31);
        sViewsWithIds.put(R.id.new_car_main_tvmonenginespeed_img, 32);
        sViewsWithIds.put(R.id.new_car_main_tvmonenginespeed_unit, 33);
        sViewsWithIds.put(R.id.new_car_main_tvmonenginespeed_unit_img, 34);
        // right takes slot 35, so in the super call it is bindings[35], the twenty-seventh view
        // argument.
        sViewsWithIds.put(R.id.right, 35);
        sViewsWithIds.put(R.id.instantaneous_fuel_cosumpatiom_tv_text, 36);
        sViewsWithIds.put(R.id.instantaneous_fuel_cosumpatiom_tv_text_img, 37);
        sViewsWithIds.put(R.id.instantaneous_fuel_cosumpatiom_tv, 38);
        sViewsWithIds.put(R.id.instantaneous_fuel_cosumpatiom_tv_img, 39);
        sViewsWithIds.put(R.id.instantaneous_fuel_cosumpatiom_unit, 40);
        sViewsWithIds.put(R.id.instantaneous_fuel_cosumpatiom_unit_img, 41);
        sViewsWithIds.put(R.id.voltage_tv_text, 42);
        sViewsWithIds.put(R.id.voltage_tv_text_img, 43);
        sViewsWithIds.put(R.id.voltage_tv, 44);
        sViewsWithIds.put(R.id.voltage_tv_img, 45);
        sViewsWithIds.put(R.id.voltage_tv_unit, 46);
        sViewsWithIds.put(R.id.voltage_tv_unit_img, 47);
        sViewsWithIds.put(R.id.water_temperature_tv_text, 48);
        sViewsWithIds.put(R.id.water_temperature_tv_text_img, 49);
        sViewsWithIds.put(R.id.water_temperature_tv, 50);
        sViewsWithIds.put(R.id.water_temperature_tv_img, 51);
        sViewsWithIds.put(R.id.water_temperature_tv_unit, 52);
        sViewsWithIds.put(R.id.water_temperature_tv_unit_img, 53);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CarHudLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 is one root slot plus the 53 ids in sViewsWithIds; if it were smaller, reading
        // bindings[53] below would throw an index error.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private CarHudLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the id table. The first view argument, direction, reads slot 7 because
        // R.id.direction was put at 7, and the last, waterTemperatureTvUnitImg, reads slot 53. A
        // wrong index throws ClassCastException when the types differ, or binds the wrong view
        // when they match. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.TextView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[53]
            );
        // Slot 0 always holds the root view, so its type must agree with the top element of the
        // layout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag used while mapping is cleared before setRootTag stores this binding on root, so
        // later lookups from the view return the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag with 1 and requests a rebind, so hasPendingBindings
        // stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is guarded by this lock here, in hasPendingBindings and in executeBindings, so
        // the rebind request and the rebind see a consistent value.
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
        // No variable is stored for any variableId, yet true is returned every time.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the 0 passed to the base constructor leaves no observed fields to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag under the lock is the whole rebind, since no view values are computed
        // here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

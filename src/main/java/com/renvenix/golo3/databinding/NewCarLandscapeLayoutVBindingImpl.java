/*
 * Links the landscape car-status layout to a fixed set of views. A static table gives each view id
 * a slot. mapBindings walks the inflated tree and fills a 78-slot array using that table. The
 * constructor then casts the slots and hands them to the superclass in that constructor's
 * parameter order, keeping the root scroll view at slot 0 for itself. The layout declares no
 * variables or observable fields, so the dirty-flag methods only track whether a binding pass is
 * still due, and executeBindings clears that flag without setting any view state.
 */
package com.renvenix.golo3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Concrete binding for the landscape layout; callers reach views through the superclass fields
 * filled in here rather than by searching for ids.
 */
public class NewCarLandscapeLayoutVBindingImpl extends NewCarLandscapeLayoutVBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no
     * included-layout slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Read only by mapBindings in the public constructor to decide which array slot each found
     * view goes into.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. For example, R.id.ic_wifi
        // maps to 2, so the ImageView found with that id lands in bindings[2]. Slots run from 1 to
        // 77 with no gaps or repeats, because slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_state, 1);
        sViewsWithIds.put(R.id.ic_wifi, 2);
        sViewsWithIds.put(R.id.ic_blue, 3);
        sViewsWithIds.put(R.id.ic_sound, 4);
        sViewsWithIds.put(R.id.ic_tmps, 5);
        sViewsWithIds.put(R.id.ic_battery, 6);
        sViewsWithIds.put(R.id.hud, 7);
        sViewsWithIds.put(R.id.huds, 8);
        sViewsWithIds.put(R.id.ll_fuel, 9);
        sViewsWithIds.put(R.id.moncarremainoilvalue, 10);
        sViewsWithIds.put(R.id.ll_panel, 11);
        // Slots 12 and 19 hold the two PanelView instances, which the constructor casts to
        // com.velneria.view.panelview.PanelView rather than a platform widget.
        sViewsWithIds.put(R.id.my_progress2, 12);
        sViewsWithIds.put(R.id.water_tenperature, 13);
        sViewsWithIds.put(R.id.water_temperature_tv, 14);
        sViewsWithIds.put(R.id.new_car_main_P, 15);
        sViewsWithIds.put(R.id.new_car_main_R, 16);
        sViewsWithIds.put(R.id.new_car_main_N, 17);
        sViewsWithIds.put(R.id.new_car_main_D, 18);
        sViewsWithIds.put(R.id.my_progress1, 19);
        sViewsWithIds.put(R.id.new_car_main_battery, 20);
        sViewsWithIds.put(R.id.voltage_tv, 21);
        sViewsWithIds.put(R.id.new_car_main_tvtotalmileage, 22);
        sViewsWithIds.put(R.id.tv_total_lc_title, 23);
        sViewsWithIds.put(R.id.ll_icon, 24);
        sViewsWithIds.put(R.id.new_car_main_leftlight, 25);
        sViewsWithIds.put(R.id.new_car_main_rightlight, 26);
        sViewsWithIds.put(R.id.new_car_main_nearlight, 27);
        sViewsWithIds.put(R.id.new_car_main_farlight, 28);
        sViewsWithIds.put(R.id.new_car_main_wulight, 29);
        sViewsWithIds.put(R.id.new_car_main_littlelight, 30);
        sViewsWithIds.put(R.id.new_car_main_stoplight, 31);
        sViewsWithIds.put(R.id.new_car_main_dangerlight, 32);
        sViewsWithIds.put(R.id.new_car_main_oil, 33);
        sViewsWithIds.put(R.id.new_car_main_wiper, 34);
        sViewsWithIds.put(R.id.new_car_main_remaining, 35);
        sViewsWithIds.put(R.id.new_car_main_ecm, 36);
        sViewsWithIds.put(R.id.new_car_main_srs, 37);
        sViewsWithIds.put(R.id.new_car_main_abs, 38);
        sViewsWithIds.put(R.id.new_car_main_aircondition, 39);
        sViewsWithIds.put(R.id.new_car_main_stopcar, 40);
        sViewsWithIds.put(R.id.new_car_main_parking, 41);
        sViewsWithIds.put(R.id.new_car_main_safe, 42);
        sViewsWithIds.put(R.id.new_car_main_key, 43);
        sViewsWithIds.put(R.id.tv_direction, 44);
        sViewsWithIds.put(R.id.img_check_map, 45);
        sViewsWithIds.put(R.id.img_hp, 46);
        sViewsWithIds.put(R.id.img_car, 47);
        sViewsWithIds.put(R.id.new_car_main_leftdoor_front, 48);
        sViewsWithIds.put(R.id.new_car_main_left_window_front, 49);
        sViewsWithIds.put(R.id.new_car_main_leftdoor_back, 50);
        sViewsWithIds.put(R.id.new_car_main_left_window_back, 51);
        sViewsWithIds.put(R.id.new_car_main_rightdoor_front, 52);
        sViewsWithIds.put(R.id.new_car_main_right_window_front, 53);
        sViewsWithIds.put(R.id.new_car_main_rightdoor_back, 54);
        sViewsWithIds.put(R.id.new_car_main_right_window_back, 55);
        sViewsWithIds.put(R.id.new_car_main_skylight, 56);
        sViewsWithIds.put(R.id.new_car_main_carend, 57);
        sViewsWithIds.put(R.id.tv_time, 58);
        sViewsWithIds.put(R.id.tv_time_unit, 59);
        sViewsWithIds.put(R.id.tv_time_hint, 60);
        sViewsWithIds.put(R.id.tv_mileage, 61);
        sViewsWithIds.put(R.id.tv_mileage_unit, 62);
        sViewsWithIds.put(R.id.tv_mileage_hint, 63);
        sViewsWithIds.put(R.id.tv_altitude_hint, 64);
        sViewsWithIds.put(R.id.tv_altitude_unit, 65);
        sViewsWithIds.put(R.id.tv_altitude, 66);
        sViewsWithIds.put(R.id.tv_oil_hint, 67);
        sViewsWithIds.put(R.id.tv_oil_unit, 68);
        sViewsWithIds.put(R.id.tv_oil, 69);
        sViewsWithIds.put(R.id.tv_average_speed, 70);
        sViewsWithIds.put(R.id.tv_average_speed_title, 71);
        sViewsWithIds.put(R.id.tv_instant_oil, 72);
        sViewsWithIds.put(R.id.tv_instant_oil_unit, 73);
        // This entry is the one slot the constructor casts only to the plain android.view.View
        // type.
        sViewsWithIds.put(R.id.v_center_line, 74);
        sViewsWithIds.put(R.id.tv_average_oil, 75);
        sViewsWithIds.put(R.id.tv_average_oil_title, 76);
        // Slot 77 is the highest index, which is why the constructor asks mapBindings for 78
        // slots; adding a view means raising that count to match.
        sViewsWithIds.put(R.id.tv_cost, 77);
    }
    /**
     * Bit 0 is the only flag in use. Starting at -1, with every bit set, makes any nonzero check
     * report pending work before the first pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * The lookup happens inside the this(...) argument because Java requires the delegating call
     * to come first, so the array must exist before the private constructor body runs.
     */
    public NewCarLandscapeLayoutVBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    private NewCarLandscapeLayoutVBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of local observable fields. The views follow in the superclass
        // parameter order, not slot order: bindings[7] from R.id.hud comes first and bindings[2]
        // from R.id.ic_wifi comes seventh. Each cast throws ClassCastException if the layout
        // declares another view class for that id, so this list, the id table and the layout must
        // change together.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (com.velneria.view.panelview.PanelView) bindings[19]
            , (com.velneria.view.panelview.PanelView) bindings[12]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[74]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            );
        // Slot 0 is the layout root; it has no entry in the id table and is cast to
        // NestedScrollView.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag the layout put on the root for mapping, which leaves the view's plain tag
        // free for other use.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be found again from that view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks a pass as pending and schedules it; with no expressions, that pass only resets
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against other threads; requestRebind runs after the block,
        // so scheduling never happens while the lock is held.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 and the 0x1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so nothing is stored and every variableId is reported as
        // handled.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no field change can ever request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the dirty bit is cleared, because no view property is computed from data; views
        // keep whatever values callers set on them directly.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

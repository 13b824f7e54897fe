/*
 * Binds one inflated layout to its views. A static table maps view ids to slots, mapBindings walks
 * the view tree once to fill a 155-slot array, and the constructor hands those slots to the base
 * class fields while keeping the root and one TextView privately. There are no data variables and
 * no observed fields, so the only binding work is styling that TextView. A dirty-flag word guarded
 * by the instance lock links the calls: invalidateAll sets bit 0x1 and schedules a rebind,
 * hasPendingBindings reports whether any bit is set, and executeBindings takes and clears the
 * flags before applying the background.
 */
package com.renvenix.golo3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenix.golo3.R;

/**
 * Apart from locating views, its only work is to set one background on the TextView in slot 1, on
 * each pass that has bit 0x1 set.
 */
public class SixUseCarLayoutBindingImpl extends SixUseCarLayoutBinding {

    /**
     * Null, so mapBindings creates no nested bindings for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lookup from view id to slot index in the bindings array. When mapBindings finds a view with
     * one of these ids, it stores the view at that slot; views whose ids are absent from the table
     * are not captured.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once when the class loads and shared by every instance. Slots 0 and 1 are not
        // listed because those views are found through their binding tags, not by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices run from 2 to 154 without gaps. A new view needs a fresh index, and the array
        // size passed to mapBindings must stay one above the highest index.
        sViewsWithIds.put(R.id.car_layout, 2);
        sViewsWithIds.put(R.id.has_car_layout, 3);
        sViewsWithIds.put(R.id.car_plate_text, 4);
        sViewsWithIds.put(R.id.tv_year, 5);
        sViewsWithIds.put(R.id.car_status_and_location_text, 6);
        sViewsWithIds.put(R.id.mrl, 7);
        // Slot 8 is cast to com.velneria.view.MapContainer in the constructor, so the layout must
        // use that class for this id or inflation fails with ClassCastException.
        sViewsWithIds.put(R.id.map_container, 8);
        sViewsWithIds.put(R.id.trip_bottom, 9);
        // Slots 10 through 28 hold the 19 ids ending in _m. Each has a counterpart without the
        // suffix in slots 59 through 77, and the two sets are distinct views passed to the base
        // class one by one.
        sViewsWithIds.put(R.id.new_car_main_abs_m, 10);
        sViewsWithIds.put(R.id.new_car_main_stopcar_m, 11);
        sViewsWithIds.put(R.id.new_car_main_aircondition_m, 12);
        sViewsWithIds.put(R.id.new_car_main_dangerlight_m, 13);
        sViewsWithIds.put(R.id.new_car_main_ecm_m, 14);
        sViewsWithIds.put(R.id.new_car_main_farlight_m, 15);
        sViewsWithIds.put(R.id.new_car_main_key_m, 16);
        sViewsWithIds.put(R.id.new_car_main_leftlight_m, 17);
        sViewsWithIds.put(R.id.new_car_main_littlelight_m, 18);
        sViewsWithIds.put(R.id.new_car_main_nearlight_m, 19);
        sViewsWithIds.put(R.id.new_car_main_oil_m, 20);
        sViewsWithIds.put(R.id.new_car_main_parking_m, 21);
        sViewsWithIds.put(R.id.new_car_main_remaining_m, 22);
        sViewsWithIds.put(R.id.new_car_main_rightlight_m, 23);
        sViewsWithIds.put(R.id.new_car_main_safe_m, 24);
        sViewsWithIds.put(R.id.new_car_main_srs_m, 25);
        sViewsWithIds.put(R.id.new_car_main_stoplight_m, 26);
        sViewsWithIds.put(R.id.new_car_main_wiper_m, 27);
        sViewsWithIds.put(R.id.new_car_main_wulight_m, 28);
        // Slot 29 is cast to plain View, so any widget type works for this id, whereas
        // specifically typed slots throw ClassCastException if the layout changes their widget
        // class.
        sViewsWithIds.put(R.id.mapClick, 29);
        sViewsWithIds.put(R.id.ll_check_ybp, 30);
        sViewsWithIds.put(R.id.img_check_ybp, 31);
        sViewsWithIds.put(R.id.tv_fire, 32);
        sViewsWithIds.put(R.id.real_mileage_text, 33);
        sViewsWithIds.put(R.id.real_times_text, 34);
        sViewsWithIds.put(R.id.cl_ybp, 35);
        sViewsWithIds.put(R.id.ll_state, 36);
        sViewsWithIds.put(R.id.ic_wifi, 37);
        sViewsWithIds.put(R.id.ic_blue, 38);
        sViewsWithIds.put(R.id.ic_sound, 39);
        sViewsWithIds.put(R.id.ic_tmps, 40);
        sViewsWithIds.put(R.id.ic_battery, 41);
        sViewsWithIds.put(R.id.hud, 42);
        sViewsWithIds.put(R.id.huds, 43);
        sViewsWithIds.put(R.id.ll_fuel, 44);
        sViewsWithIds.put(R.id.driving_manifold_pressure, 45);
        sViewsWithIds.put(R.id.ll_panel, 46);
        sViewsWithIds.put(R.id.my_progress2, 47);
        sViewsWithIds.put(R.id.water_tenperature, 48);
        sViewsWithIds.put(R.id.water_temperature_tv, 49);
        // Slots 50 to 53 are cast to TextView in the constructor, while the neighbouring slots
        // around them are cast to ImageView.
        sViewsWithIds.put(R.id.new_car_main_P, 50);
        sViewsWithIds.put(R.id.new_car_main_R, 51);
        sViewsWithIds.put(R.id.new_car_main_N, 52);
        sViewsWithIds.put(R.id.new_car_main_D, 53);
        // Slots 54 and 47 are the two slots cast to com.velneria.view.panelview.PanelView.
        sViewsWithIds.put(R.id.my_progress1, 54);
        sViewsWithIds.put(R.id.new_car_main_battery, 55);
        sViewsWithIds.put(R.id.voltage_tv, 56);
        sViewsWithIds.put(R.id.the_travel_mileage, 57);
        sViewsWithIds.put(R.id.img_check_map, 58);
        sViewsWithIds.put(R.id.new_car_main_leftlight, 59);
        sViewsWithIds.put(R.id.new_car_main_rightlight, 60);
        sViewsWithIds.put(R.id.new_car_main_nearlight, 61);
        sViewsWithIds.put(R.id.new_car_main_farlight, 62);
        sViewsWithIds.put(R.id.new_car_main_wulight, 63);
        sViewsWithIds.put(R.id.new_car_main_littlelight, 64);
        sViewsWithIds.put(R.id.new_car_main_stoplight, 65);
        sViewsWithIds.put(R.id.new_car_main_dangerlight, 66);
        sViewsWithIds.put(R.id.new_car_main_oil, 67);
        sViewsWithIds.put(R.id.new_car_main_wiper, 68);
        sViewsWithIds.put(R.id.new_car_main_remaining, 69);
        sViewsWithIds.put(R.id.new_car_main_ecm, 70);
        sViewsWithIds.put(R.id.new_car_main_srs, 71);
        sViewsWithIds.put(R.id.new_car_main_abs, 72);
        sViewsWithIds.put(R.id.new_car_main_aircondition, 73);
        sViewsWithIds.put(R.id.new_car_main_stopcar, 74);
        sViewsWithIds.put(R.id.new_car_main_parking, 75);
        sViewsWithIds.put(R.id.new_car_main_safe, 76);
        sViewsWithIds.put(R.id.new_car_main_key, 77);
        sViewsWithIds.put(R.id.no_car_layout, 78);
        sViewsWithIds.put(R.id.no_car_image, 79);
        sViewsWithIds.put(R.id.bind_device_layout, 80);
        sViewsWithIds.put(R.id.tv_logger_title, 81);
        sViewsWithIds.put(R.id.other_layout, 82);
        sViewsWithIds.put(R.id.v_logger_line, 83);
        sViewsWithIds.put(R.id.tv_key_car_title, 84);
        sViewsWithIds.put(R.id.key_car_layout, 85);
        sViewsWithIds.put(R.id.v_key_car_line, 86);
        sViewsWithIds.put(R.id.tv_control_title, 87);
        sViewsWithIds.put(R.id.goods_layout, 88);
        sViewsWithIds.put(R.id.v_goods_line, 89);
        sViewsWithIds.put(R.id.cv_middle_layout, 90);
        sViewsWithIds.put(R.id.middle_layout, 91);
        // Slot 92 is cast to com.youth.banner.Banner, so this id must stay on that widget.
        sViewsWithIds.put(R.id.banner, 92);
        sViewsWithIds.put(R.id.no_ad_image, 93);
        sViewsWithIds.put(R.id.oil_layout, 94);
        sViewsWithIds.put(R.id.oil_title_text, 95);
        sViewsWithIds.put(R.id.oil_more_text, 96);
        sViewsWithIds.put(R.id.tv_oil_update_time, 97);
        sViewsWithIds.put(R.id.cv_avg_oil_layout, 98);
        sViewsWithIds.put(R.id.avg_oil_layout, 99);
        sViewsWithIds.put(R.id.tv_closest_use_oil_title, 100);
        sViewsWithIds.put(R.id.oil_level_text, 101);
        sViewsWithIds.put(R.id.closest_use_oil_text, 102);
        sViewsWithIds.put(R.id.img_closest_use_oil, 103);
        sViewsWithIds.put(R.id.tv_closest_use_oil, 104);
        sViewsWithIds.put(R.id.cv_avg_speed_layout, 105);
        sViewsWithIds.put(R.id.avg_speed_layout, 106);
        sViewsWithIds.put(R.id.avg_speed_title, 107);
        sViewsWithIds.put(R.id.avg_speed_text, 108);
        sViewsWithIds.put(R.id.img_avg_speed, 109);
        sViewsWithIds.put(R.id.tv_avg_speed, 110);
        sViewsWithIds.put(R.id.cv_avg_oil_price_layout, 111);
        sViewsWithIds.put(R.id.avg_oil_price_layout, 112);
        sViewsWithIds.put(R.id.avg_oil_price_title, 113);
        sViewsWithIds.put(R.id.avg_oil_price_text, 114);
        sViewsWithIds.put(R.id.img_avg_oil_price, 115);
        sViewsWithIds.put(R.id.tv_avg_oil_price, 116);
        sViewsWithIds.put(R.id.cv_month_use_oil_layout, 117);
        sViewsWithIds.put(R.id.month_use_oil_layout, 118);
        sViewsWithIds.put(R.id.month_use_oil_title, 119);
        sViewsWithIds.put(R.id.tv_month_use_oil, 120);
        sViewsWithIds.put(R.id.cv_month_oil_price_layout, 121);
        sViewsWithIds.put(R.id.month_oil_price_layout, 122);
        sViewsWithIds.put(R.id.month_oil_price_title, 123);
        sViewsWithIds.put(R.id.month_oil_price, 124);
        sViewsWithIds.put(R.id.drive_layout, 125);
        sViewsWithIds.put(R.id.drive_title_text, 126);
        sViewsWithIds.put(R.id.tv_update_time, 127);
        sViewsWithIds.put(R.id.drive_more_text, 128);
        sViewsWithIds.put(R.id.cv_drive_data_layout, 129);
        sViewsWithIds.put(R.id.drive_data_layout_ne, 130);
        sViewsWithIds.put(R.id.level_img, 131);
        sViewsWithIds.put(R.id.content_text_title, 132);
        sViewsWithIds.put(R.id.content_text, 133);
        sViewsWithIds.put(R.id.v_drive_data_line_one, 134);
        sViewsWithIds.put(R.id.v_drive_data_line_two, 135);
        sViewsWithIds.put(R.id.mileage_text_title, 136);
        sViewsWithIds.put(R.id.mileage_text, 137);
        sViewsWithIds.put(R.id.drive_times_text_title, 138);
        sViewsWithIds.put(R.id.drive_times_text, 139);
        sViewsWithIds.put(R.id.cv_month_mileage, 140);
        sViewsWithIds.put(R.id.tv_month_mileage_title, 141);
        sViewsWithIds.put(R.id.tv_month_mileage, 142);
        sViewsWithIds.put(R.id.cv_month_drive_times, 143);
        sViewsWithIds.put(R.id.month_drive_times_title, 144);
        sViewsWithIds.put(R.id.tv_month_drive_times, 145);
        sViewsWithIds.put(R.id.mobility_scooter_layout, 146);
        sViewsWithIds.put(R.id.mobility_scooter_title_text, 147);
        sViewsWithIds.put(R.id.mobility_scooter_more_text, 148);
        sViewsWithIds.put(R.id.cv_mobility_scooter_data_layout, 149);
        sViewsWithIds.put(R.id.mobility_scooter_data_layout, 150);
        sViewsWithIds.put(R.id.v_empty, 151);
        sViewsWithIds.put(R.id.ll_new_energy_car, 152);
        sViewsWithIds.put(R.id.tv_new_energy_car_more, 153);
        // This id takes slot 154, the highest index, which is why mapBindings is asked for 155
        // slots; an index of 155 or more would not fit the array.
        sViewsWithIds.put(R.id.rv_car, 154);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The TextView from slot 1, held privately; after construction it is used only by
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Pending-change bits, read and written only inside synchronized(this). Starting at -1L (every
     * bit set) makes the binding count as pending from creation, before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and returns a 155-element array in which slot i holds the view
     * mapped to i; the private constructor then unpacks that array.
     */
    public SixUseCarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 155, sIncludes, sViewsWithIds));
    }
    /**
     * Every base argument is a cast of one slot, so the arguments must follow the base
     * constructor's parameter order exactly; a slot holding a different widget class throws
     * ClassCastException here.
     */
    private SixUseCarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[99]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[112]
            , (android.widget.TextView) bindings[114]
            , (android.widget.TextView) bindings[113]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[106]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[107]
            , (com.youth.banner.Banner) bindings[92]
            , (android.widget.LinearLayout) bindings[80]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[133]
            , (android.widget.TextView) bindings[132]
            , (android.widget.FrameLayout) bindings[98]
            , (android.widget.FrameLayout) bindings[111]
            , (android.widget.FrameLayout) bindings[105]
            , (android.widget.FrameLayout) bindings[129]
            , (androidx.cardview.widget.CardView) bindings[90]
            , (androidx.cardview.widget.CardView) bindings[149]
            , (android.widget.FrameLayout) bindings[143]
            , (android.widget.FrameLayout) bindings[140]
            , (android.widget.FrameLayout) bindings[121]
            , (android.widget.FrameLayout) bindings[117]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[130]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[125]
            , (android.widget.TextView) bindings[128]
            , (android.widget.TextView) bindings[139]
            , (android.widget.TextView) bindings[138]
            , (android.widget.TextView) bindings[126]
            , (android.widget.TextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[88]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[115]
            , (android.widget.ImageView) bindings[109]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[103]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.ImageView) bindings[131]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[152]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[36]
            , (android.view.View) bindings[29]
            , (com.velneria.view.MapContainer) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[91]
            , (android.widget.TextView) bindings[137]
            , (android.widget.TextView) bindings[136]
            , (android.widget.LinearLayout) bindings[150]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[146]
            , (android.widget.TextView) bindings[148]
            , (android.widget.TextView) bindings[147]
            , (android.widget.TextView) bindings[144]
            , (android.widget.TextView) bindings[124]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[122]
            , (android.widget.TextView) bindings[123]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[118]
            , (android.widget.TextView) bindings[119]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.velneria.view.panelview.PanelView) bindings[54]
            , (com.velneria.view.panelview.PanelView) bindings[47]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.TextView) bindings[53]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[51]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.ImageView) bindings[79]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[94]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[95]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[154]
            , (android.widget.TextView) bindings[57]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[116]
            , (android.widget.TextView) bindings[110]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[145]
            , (android.widget.TextView) bindings[142]
            , (android.widget.TextView) bindings[141]
            , (android.widget.TextView) bindings[120]
            , (android.widget.TextView) bindings[153]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[127]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[134]
            , (android.view.View) bindings[135]
            , (android.view.View) bindings[151]
            , (android.view.View) bindings[89]
            , (android.view.View) bindings[86]
            , (android.view.View) bindings[83]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[48]
            );
        // Slot 0 is the root NestedScrollView, found through its binding tag rather than an id.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The binding tag is needed only while mapBindings searches the tree; clearing it leaves
        // the view's tag free. The same is done for slot 1.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);

        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Must follow the assignment of every view field, because the scheduled executeBindings
        // reads mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1 instead of OR-ing it in, because 0x1 is the only bit this binding
                // uses, so the result is the same.
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the monitor is held only while the flag is
        // written.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit remains set. For example, right after construction the word is
            // 0x1 and stays so until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored and the value is ignored; the result is true for whatever variableId
        // is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (local field count 0), so there is never a change to
        // report.
        return false;
    }

    /**
     * Runs on the pass scheduled by requestRebind. With bit 0x1 set it gives slot 1's TextView its
     * background; otherwise it does nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means that an invalidateAll arriving while the
            // background is applied sets the bit again for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 0x1, so this branch runs; a second pass
        // without another invalidateAll sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            // getColorFromResource resolves R.color.color_008875 through the view's own context,
            // and the two trailing Integer arguments are passed as null.
            com.velneria.utils.BindingHelper.setRectangleGradient4HalfRadius(this.mboundView1, getColorFromResource(mboundView1, R.color.color_008875), (java.lang.Integer)null, (java.lang.Integer)null);
        }
    }
}

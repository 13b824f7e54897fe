/*
 * Maps Android layout resource ids and view tags to data binding objects for fifteen layouts. A
 * layout id is first turned into a local index from 1 to 15 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks that the root view's tag is the exact expected string before it
 * constructs the matching binding class. getLayoutId works in the other direction, from tag string
 * to resource id through InnerLayoutIdLookup, and convertBrIdToString turns numeric binding
 * variable ids into their names. collectDependencies returns the mappers of two other packages to
 * be consulted alongside this one, and all lookup tables are static, filled once in initializers
 * and only read afterwards.
 */
package com.renvenix.golo.partner.battery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo.partner.battery.databinding.BBatteryCheckItemLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BBlueItemLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BBlueResult1LayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BBlueResultLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BBlueResultProgressLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BCheckingViewLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BHelpItemLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BHelpOtherLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BHelpQuestionLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BHistoryItemLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BMainItemLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BMainLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BSettingIncludeLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BSettingLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.MapCurrentStartCarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
     * kept to mean that the layout is not one handled here; giving any layout the index 0 would
     * make getDataBinder skip it and return null.
     */
    private static final int LAYOUT_BBATTERYCHECKITEMLAYOUT = 1;
    private static final int LAYOUT_BBLUEITEMLAYOUT = 2;
    private static final int LAYOUT_BBLUERESULT1LAYOUT = 3;
    private static final int LAYOUT_BBLUERESULTLAYOUT = 4;
    private static final int LAYOUT_BBLUERESULTPROGRESSLAYOUT = 5;
    private static final int LAYOUT_BCHECKINGVIEWLAYOUT = 6;
    private static final int LAYOUT_BHELPITEMLAYOUT = 7;
    private static final int LAYOUT_BHELPOTHERLAYOUT = 8;
    private static final int LAYOUT_BHELPQUESTIONLAYOUT = 9;
    private static final int LAYOUT_BHISTORYITEMLAYOUT = 10;
    private static final int LAYOUT_BMAINITEMLAYOUT = 11;
    private static final int LAYOUT_BMAINLAYOUT = 12;
    private static final int LAYOUT_BSETTINGINCLUDELAYOUT = 13;
    private static final int LAYOUT_BSETTINGLAYOUT = 14;
    private static final int LAYOUT_MAPCURRENTSTARTCARLAYOUT = 15;

    /**
     * Translates R.layout values into the compact constants above so that the switch in
     * getDataBinder can use those constants as case labels; capacity 15 matches the number of
     * entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

    static {
        // Adding a layout needs three matching edits: an entry here, a case in getDataBinder and a
        // tag entry in InnerLayoutIdLookup. Without all three, getDataBinder returns null for it
        // or getLayoutId reports 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_battery_check_item_layout, LAYOUT_BBATTERYCHECKITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_blue_item_layout, LAYOUT_BBLUEITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_blue_result1_layout, LAYOUT_BBLUERESULT1LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_blue_result_layout, LAYOUT_BBLUERESULTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_blue_result_progress_layout, LAYOUT_BBLUERESULTPROGRESSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_checking_view_layout, LAYOUT_BCHECKINGVIEWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_help_item_layout, LAYOUT_BHELPITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_help_other_layout, LAYOUT_BHELPOTHERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_help_question_layout, LAYOUT_BHELPQUESTIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_history_item_layout, LAYOUT_BHISTORYITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_main_item_layout, LAYOUT_BMAINITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_main_layout, LAYOUT_BMAINLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_setting_include_layout, LAYOUT_BSETTINGINCLUDELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_setting_layout, LAYOUT_BSETTINGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_current_start_car_layout, LAYOUT_MAPCURRENTSTARTCARLAYOUT);
    }

    /**
     * Builds the binding for one inflated root view. It returns null when layoutId is not in the
     * lookup, for example an id from another package, which maps to 0. It throws RuntimeException
     * when the view has no tag, and IllegalArgumentException when the tag names a different layout
     * than the id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known, so views from unhandled layouts never
            // need one.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_BBATTERYCHECKITEMLAYOUT: {
                    // The match is an exact string comparison with the trailing _0 included. For
                    // example, R.layout.b_battery_check_item_layout maps to 1, and a view tagged
                    // "layout/b_battery_check_item_layout_0" yields a
                    // BBatteryCheckItemLayoutBindingImpl, while any other tag string throws.
                    // Calling equals on the constant also keeps a non-String tag from causing a
                    // cast error.
                    if ("layout/b_battery_check_item_layout_0".equals(tag)) {
                        return new BBatteryCheckItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for b_battery_check_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BBLUEITEMLAYOUT: {
                    if ("layout/b_blue_item_layout_0".equals(tag)) {
                        return new BBlueItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for b_blue_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BBLUERESULT1LAYOUT: {
                    if ("layout/b_blue_result1_layout_0".equals(tag)) {
                        return new BBlueResult1LayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for b_blue_result1_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BBLUERESULTLAYOUT: {
                    if ("layout/b_blue_result_layout_0".equals(tag)) {
                        return new BBlueResultLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for b_blue_result_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BBLUERESULTPROGRESSLAYOUT: {
                    if ("layout/b_blue_result_progress_layout_0".equals(tag)) {
                        return new BBlueResultProgressLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for b_blue_result_progress_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BCHECKINGVIEWLAYOUT: {
                    if ("layout/b_checking_view_layout_0".equals(tag)) {
                        return new BCheckingViewLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for b_checking_view_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BHELPITEMLAYOUT: {
                    if ("layout/b_help_item_layout_0".equals(tag)) {
                        return new BHelpItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for b_help_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BHELPOTHERLAYOUT: {
                    if ("layout/b_help_other_layout_0".equals(tag)) {
                        return new BHelpOtherLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for b_help_other_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BHELPQUESTIONLAYOUT: {
                    if ("layout/b_help_question_layout_0".equals(tag)) {
                        return new BHelpQuestionLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for b_help_question_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BHISTORYITEMLAYOUT: {
                    if ("layout/b_history_item_layout_0".equals(tag)) {
                        return new BHistoryItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for b_history_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BMAINITEMLAYOUT: {
                    if ("layout/b_main_item_layout_0".equals(tag)) {
                        return new BMainItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for b_main_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BMAINLAYOUT: {
                    if ("layout/b_main_layout_0".equals(tag)) {
                        return new BMainLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for b_main_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BSETTINGINCLUDELAYOUT: {
                    if ("layout/b_setting_include_layout_0".equals(tag)) {
                        return new BSettingIncludeLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for b_setting_include_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BSETTINGLAYOUT: {
                    if ("layout/b_setting_layout_0".equals(tag)) {
                        return new BSettingLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for b_setting_layout is invalid. Received: " + tag);
                }
                // The last case follows the same pattern as the others; each case either returns a
                // new binding or throws, so none falls through to the next one.
                case  LAYOUT_MAPCURRENTSTARTCARLAYOUT: {
                    if ("layout/map_current_start_car_layout_0".equals(tag)) {
                        return new MapCurrentStartCarLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for map_current_start_car_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup gave 0, because every index from 1 to 15 has a case above
        // that returns or throws.
        return null;
    }

    /**
     * Variant for layouts with several root views; it returns null for a null or empty array. For
     * a handled layout it only checks that the first view carries a tag and throws if not. It
     * constructs no binding, so every path that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the other roots are not checked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get gives null for tags from other packages; testing before unboxing avoids a
        // NullPointerException and turns that case into 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for ids with no entry, for example 5 or any negative id, because
        // SparseArray.get yields null for missing keys.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call, sized for exactly the two mappers added, so callers
        // may change it without affecting later calls.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Mapper from the data binding library's base adapters package.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Mapper of the golo3 lib package, added so that its layouts and ids can be resolved along
        // with the ones here.
        result.add(new com.renvenix.golo3.lib.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holder class, so that Java fills the table only when convertBrIdToString first reads
     * it. Index 0 is "_all" and 1 to 4 name the binding variables; the names are looked up as
     * written.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(6);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "myBludeDevice");
            sKeys.put(2, "helpEntity");
            sKeys.put(3, "helpEntity1");
            sKeys.put(4, "batterTestHisotryEntity");
        }
    }

    /**
     * Keys are the same tag strings that getDataBinder compares against, and values are the same
     * R.layout ids used in INTERNAL_LAYOUT_ID_LOOKUP, so a tag and an id resolve to one layout in
     * both directions. Like InnerBrLookup, the nested class delays filling the map until
     * getLayoutId first runs.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

        static {
            // For example, getLayoutId("layout/b_battery_check_item_layout_0") returns
            // R.layout.b_battery_check_item_layout, which INTERNAL_LAYOUT_ID_LOOKUP then maps to
            // index 1 in getDataBinder.
            sKeys.put("layout/b_battery_check_item_layout_0", com.renvenix.golo.partner.battery.R.layout.b_battery_check_item_layout);
            sKeys.put("layout/b_blue_item_layout_0", com.renvenix.golo.partner.battery.R.layout.b_blue_item_layout);
            sKeys.put("layout/b_blue_result1_layout_0", com.renvenix.golo.partner.battery.R.layout.b_blue_result1_layout);
            sKeys.put("layout/b_blue_result_layout_0", com.renvenix.golo.partner.battery.R.layout.b_blue_result_layout);
            sKeys.put("layout/b_blue_result_progress_layout_0", com.renvenix.golo.partner.battery.R.layout.b_blue_result_progress_layout);
            sKeys.put("layout/b_checking_view_layout_0", com.renvenix.golo.partner.battery.R.layout.b_checking_view_layout);
            sKeys.put("layout/b_help_item_layout_0", com.renvenix.golo.partner.battery.R.layout.b_help_item_layout);
            sKeys.put("layout/b_help_other_layout_0", com.renvenix.golo.partner.battery.R.layout.b_help_other_layout);
            sKeys.put("layout/b_help_question_layout_0", com.renvenix.golo.partner.battery.R.layout.b_help_question_layout);
            sKeys.put("layout/b_history_item_layout_0", com.renvenix.golo.partner.battery.R.layout.b_history_item_layout);
            sKeys.put("layout/b_main_item_layout_0", com.renvenix.golo.partner.battery.R.layout.b_main_item_layout);
            sKeys.put("layout/b_main_layout_0", com.renvenix.golo.partner.battery.R.layout.b_main_layout);
            sKeys.put("layout/b_setting_include_layout_0", com.renvenix.golo.partner.battery.R.layout.b_setting_include_layout);
            sKeys.put("layout/b_setting_layout_0", com.renvenix.golo.partner.battery.R.layout.b_setting_layout);
            sKeys.put("layout/map_current_start_car_layout_0", com.renvenix.golo.partner.battery.R.layout.map_current_start_car_layout);
        }
    }
}

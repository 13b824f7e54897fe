/*
 * Lets the data-binding runtime turn an inflated layout into its generated binding class for seven
 * layouts, including one whose binding class is imported from the battery package. A layout
 * resource id is first narrowed to a private key from 1 to 7, and the root view's tag is then
 * checked against the expected "layout/<name>_0" string before a binding is constructed. The two
 * nested holder tables give the reverse lookups: from a tag string to a layout id, and from a
 * property id to its name. collectDependencies names two further mappers, the base adapters one
 * and the general module's one, as companions to this one.
 */
package com.renvenix.golo3.tt7n;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.tt7n.databinding.ActivityTmpsGuideBindingImpl;
import com.renvenix.golo3.tt7n.databinding.ActivityTmpsMainBindingImpl;
import com.renvenix.golo3.tt7n.databinding.ActivityTmpsSettingBindingImpl;
import com.renvenix.golo3.tt7n.databinding.ActivityTmpsTyreChangeBindingImpl;
import com.renvenix.golo3.battery.databinding.BMainItemLayoutBindingImpl;
import com.renvenix.golo3.tt7n.databinding.TBlueItemLayoutBindingImpl;
import com.renvenix.golo3.tt7n.databinding.TCheckingViewLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These keys start at 1 because SparseIntArray.get returns 0 for an absent key, so getDataBinder
   * can treat 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYTMPSGUIDE = 1;

  private static final int LAYOUT_ACTIVITYTMPSMAIN = 2;

  private static final int LAYOUT_ACTIVITYTMPSSETTING = 3;

  private static final int LAYOUT_ACTIVITYTMPSTYRECHANGE = 4;

  private static final int LAYOUT_BMAINITEMLAYOUT = 5;

  private static final int LAYOUT_TBLUEITEMLAYOUT = 6;

  private static final int LAYOUT_TCHECKINGVIEWLAYOUT = 7;

  /**
   * The initial capacity of 7 matches the seven puts below, one for each layout this mapper knows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tmps_guide, LAYOUT_ACTIVITYTMPSGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tmps_main, LAYOUT_ACTIVITYTMPSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tmps_setting, LAYOUT_ACTIVITYTMPSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tmps_tyre_change, LAYOUT_ACTIVITYTMPSTYRECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_main_item_layout, LAYOUT_BMAINITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_blue_item_layout, LAYOUT_TBLUEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_checking_view_layout, LAYOUT_TCHECKINGVIEWLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_tmps_main maps to 2 and takes the second case, while an id
    // from another module maps to 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Generated layouts carry their tag on the root view, so a missing tag is treated as a hard
      // error rather than as an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTMPSGUIDE: {
          // The tag must equal the literal exactly, so a root view tagged for a different layout,
          // or for a variant other than _0, reaches the IllegalArgumentException below.
          if("layout/activity_tmps_guide_0".equals(tag)) {
            return new ActivityTmpsGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tmps_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTMPSMAIN: {
          if("layout/activity_tmps_main_0".equals(tag)) {
            return new ActivityTmpsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tmps_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTMPSSETTING: {
          if("layout/activity_tmps_setting_0".equals(tag)) {
            return new ActivityTmpsSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tmps_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTMPSTYRECHANGE: {
          if("layout/activity_tmps_tyre_change_0".equals(tag)) {
            return new ActivityTmpsTyreChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tmps_tyre_change is invalid. Received: " + tag);
        }
        case  LAYOUT_BMAINITEMLAYOUT: {
          if("layout/b_main_item_layout_0".equals(tag)) {
            return new BMainItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_main_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TBLUEITEMLAYOUT: {
          if("layout/t_blue_item_layout_0".equals(tag)) {
            return new TBlueItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_blue_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TCHECKINGVIEWLAYOUT: {
          if("layout/t_checking_view_layout_0".equals(tag)) {
            return new TCheckingViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_checking_view_layout is invalid. Received: " + tag);
        }
      }
    }
    // A layout id with no entry in INTERNAL_LAYOUT_ID_LOOKUP ends here and gives null instead of
    // an exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload never constructs a binding for
    // any of the seven layouts.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is consulted, and 0 is the same result an
    // unknown tag gets.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold, so any id other than 0 or 1 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The result always holds exactly two mappers, in this order: base adapters first, then the
    // general module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvenix.golo3.general.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static holder, this table is built by the JVM only when sKeys is first read, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ttDevice");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks, and values are the R.layout ids, so
     * this map is the reverse of the tag check done there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_tmps_guide_0", R.layout.activity_tmps_guide);
      sKeys.put("layout/activity_tmps_main_0", R.layout.activity_tmps_main);
      sKeys.put("layout/activity_tmps_setting_0", R.layout.activity_tmps_setting);
      sKeys.put("layout/activity_tmps_tyre_change_0", R.layout.activity_tmps_tyre_change);
      sKeys.put("layout/b_main_item_layout_0", R.layout.b_main_item_layout);
      sKeys.put("layout/t_blue_item_layout_0", R.layout.t_blue_item_layout);
      sKeys.put("layout/t_checking_view_layout_0", R.layout.t_checking_view_layout);
    }
  }
}

/*
 * Connects the eleven battery layouts to their generated binding classes. getDataBinder turns a
 * layout resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that
 * the root view's tag is the "layout/<name>_0" string expected for that layout, and constructs the
 * matching binding. getLayoutId runs the reverse lookup from tag to resource id, and
 * convertBrIdToString turns a variable id into its name. collectDependencies returns two further
 * mappers, and layouts that are not registered here give null or 0.
 */
package com.renvenix.golo3.battery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.battery.databinding.BBatteryCheckItemLayoutBindingImpl;
import com.renvenix.golo3.battery.databinding.BBlueItemLayoutBindingImpl;
import com.renvenix.golo3.battery.databinding.BBlueResult1LayoutBindingImpl;
import com.renvenix.golo3.battery.databinding.BHelpItemLayoutBindingImpl;
import com.renvenix.golo3.battery.databinding.BHelpOtherLayoutBindingImpl;
import com.renvenix.golo3.battery.databinding.BHelpQuestionLayoutBindingImpl;
import com.renvenix.golo3.battery.databinding.BHistoryItemLayoutBindingImpl;
import com.renvenix.golo3.battery.databinding.BMainItemLayoutBindingImpl;
import com.renvenix.golo3.battery.databinding.BMainLayoutBindingImpl;
import com.renvenix.golo3.battery.databinding.BSettingIncludeLayoutBindingImpl;
import com.renvenix.golo3.battery.databinding.BSettingLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_BBATTERYCHECKITEMLAYOUT = 1;

  private static final int LAYOUT_BBLUEITEMLAYOUT = 2;

  private static final int LAYOUT_BBLUERESULT1LAYOUT = 3;

  private static final int LAYOUT_BHELPITEMLAYOUT = 4;

  private static final int LAYOUT_BHELPOTHERLAYOUT = 5;

  private static final int LAYOUT_BHELPQUESTIONLAYOUT = 6;

  private static final int LAYOUT_BHISTORYITEMLAYOUT = 7;

  private static final int LAYOUT_BMAINITEMLAYOUT = 8;

  private static final int LAYOUT_BMAINLAYOUT = 9;

  private static final int LAYOUT_BSETTINGINCLUDELAYOUT = 10;

  private static final int LAYOUT_BSETTINGLAYOUT = 11;

  /**
   * R.layout ids are large and not consecutive, so this table maps them onto the dense range 1 to
   * 11 that the switch below uses. The initial capacity matches the eleven entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_battery_check_item_layout, LAYOUT_BBATTERYCHECKITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_blue_item_layout, LAYOUT_BBLUEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_blue_result1_layout, LAYOUT_BBLUERESULT1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_help_item_layout, LAYOUT_BHELPITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_help_other_layout, LAYOUT_BHELPOTHERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_help_question_layout, LAYOUT_BHELPQUESTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_history_item_layout, LAYOUT_BHISTORYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_main_item_layout, LAYOUT_BMAINITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_main_layout, LAYOUT_BMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_setting_include_layout, LAYOUT_BSETTINGINCLUDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_setting_layout, LAYOUT_BSETTINGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For any layout id that is not registered, get yields 0, the block is skipped and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout must be inflated with a tagged root view; a null tag throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BBATTERYCHECKITEMLAYOUT: {
          // The tag has to match this exact layout. For example, a view tagged
          // "layout/b_main_layout_0" passed with R.layout.b_blue_item_layout throws
          // IllegalArgumentException rather than producing a binding of the wrong type.
          if("layout/b_battery_check_item_layout_0".equals(tag)) {
            return new BBatteryCheckItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_battery_check_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BBLUEITEMLAYOUT: {
          if("layout/b_blue_item_layout_0".equals(tag)) {
            return new BBlueItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_blue_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BBLUERESULT1LAYOUT: {
          if("layout/b_blue_result1_layout_0".equals(tag)) {
            return new BBlueResult1LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_blue_result1_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BHELPITEMLAYOUT: {
          if("layout/b_help_item_layout_0".equals(tag)) {
            return new BHelpItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_help_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BHELPOTHERLAYOUT: {
          if("layout/b_help_other_layout_0".equals(tag)) {
            return new BHelpOtherLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_help_other_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BHELPQUESTIONLAYOUT: {
          if("layout/b_help_question_layout_0".equals(tag)) {
            return new BHelpQuestionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_help_question_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BHISTORYITEMLAYOUT: {
          if("layout/b_history_item_layout_0".equals(tag)) {
            return new BHistoryItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_history_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BMAINITEMLAYOUT: {
          if("layout/b_main_item_layout_0".equals(tag)) {
            return new BMainItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_main_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BMAINLAYOUT: {
          if("layout/b_main_layout_0".equals(tag)) {
            return new BMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BSETTINGINCLUDELAYOUT: {
          if("layout/b_setting_include_layout_0".equals(tag)) {
            return new BSettingIncludeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_setting_include_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BSETTINGLAYOUT: {
          if("layout/b_setting_layout_0".equals(tag)) {
            return new BSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_setting_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered layout ids, because every case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a null tag throws, as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for a registered layout with a tagged first view the method
      // falls through and returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value used for "unknown", instead of being passed to the
    // HashMap.
    if (tag == null) {
      return 0;
    }
    // Unknown tags return 0. The boxed null is never unboxed, because it is checked before the
    // conversion to int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. Only ids 0 to 4 are registered here,
    // so any other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below, the library's base adapters and the
    // general module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvenix.golo3.general.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that its static table is built only the first time
   * convertBrIdToString is called, because Java initializes a class on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "batterTestHisotryEntity");
      sKeys.put(2, "helpEntity");
      sKeys.put(3, "helpEntity1");
      sKeys.put(4, "myBludeDevice");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, and the values are
     * the matching R.layout ids. For example, "layout/b_main_layout_0" returns
     * R.layout.b_main_layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/b_battery_check_item_layout_0", R.layout.b_battery_check_item_layout);
      sKeys.put("layout/b_blue_item_layout_0", R.layout.b_blue_item_layout);
      sKeys.put("layout/b_blue_result1_layout_0", R.layout.b_blue_result1_layout);
      sKeys.put("layout/b_help_item_layout_0", R.layout.b_help_item_layout);
      sKeys.put("layout/b_help_other_layout_0", R.layout.b_help_other_layout);
      sKeys.put("layout/b_help_question_layout_0", R.layout.b_help_question_layout);
      sKeys.put("layout/b_history_item_layout_0", R.layout.b_history_item_layout);
      sKeys.put("layout/b_main_item_layout_0", R.layout.b_main_item_layout);
      sKeys.put("layout/b_main_layout_0", R.layout.b_main_layout);
      sKeys.put("layout/b_setting_include_layout_0", R.layout.b_setting_include_layout);
      sKeys.put("layout/b_setting_layout_0", R.layout.b_setting_layout);
    }
  }
}

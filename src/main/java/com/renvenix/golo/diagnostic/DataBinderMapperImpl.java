/*
 * Lets the data binding runtime turn an inflated layout into its generated binding class for three
 * layouts. A layout resource id is first mapped to a small local number. The root view's tag
 * string is then checked against the expected tag before the matching binding is built.
 * getLayoutId does the reverse lookup from tag to resource id, and collectDependencies returns the
 * mappers of two other modules.
 */
package com.renvenix.golo.diagnostic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo.diagnostic.databinding.ActivityResourcesDownloadLayoutBindingImpl;
import com.renvenix.golo.diagnostic.databinding.DialogUpdateLayoutBindingImpl;
import com.renvenix.golo.diagnostic.databinding.ItemDownloadLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYRESOURCESDOWNLOADLAYOUT = 1;

  private static final int LAYOUT_DIALOGUPDATELAYOUT = 2;

  private static final int LAYOUT_ITEMDOWNLOADLAYOUT = 3;

  /**
   * Maps layout resource ids to the local numbers 1 to 3; SparseIntArray returns 0 for absent
   * keys, which is why 0 is never used as a local number.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resources_download_layout, LAYOUT_ACTIVITYRESOURCESDOWNLOADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_layout, LAYOUT_DIALOGUPDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_layout, LAYOUT_ITEMDOWNLOADLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A resource id not in the table yields 0, so the method skips the checks and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is an error, not a miss, so it throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYRESOURCESDOWNLOADLAYOUT: {
          // The whole tag string must match; any other tag for this layout throws.
          if("layout/activity_resources_download_layout_0".equals(tag)) {
            return new ActivityResourcesDownloadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resources_download_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATELAYOUT: {
          if("layout/dialog_update_layout_0".equals(tag)) {
            return new DialogUpdateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADLAYOUT: {
          if("layout/item_download_layout_0".equals(tag)) {
            return new ItemDownloadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null; for a known layout only the first view's tag is checked
    // and no binding is built, so the result is null whenever nothing throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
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
    // Reverse of the tag check: the tag maps back to its resource id, and an unknown tag returns
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside the table, which here means any id other than 0
    // or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added, the library's base adapters and the golo3 general
    // module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvenix.golo3.general.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialised on first use, so each table is built only when
   * getLayoutId or convertBrIdToString first needs it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "downLoadInfo");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_resources_download_layout_0", R.layout.activity_resources_download_layout);
      sKeys.put("layout/dialog_update_layout_0", R.layout.dialog_update_layout);
      sKeys.put("layout/item_download_layout_0", R.layout.item_download_layout);
    }
  }
}

/*
 * Turns a layout resource id plus its root view into the matching binding object, and turns a root
 * tag string back into a layout id. getDataBinder maps the R.layout id to a private code from 1 to
 * 19 through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the view's tag to be the exact string
 * "layout/<layout name>_0" before it constructs that layout's binding class. getLayoutId goes the
 * other way through InnerLayoutIdLookup, convertBrIdToString reads InnerBrLookup, and
 * collectDependencies returns two further mappers. The constants, both tables and the switch cases
 * must list the same nineteen layouts under matching names.
 */
package com.renvenix.golo3.dvr;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.dvr.databinding.ActivityCloudAlbumBindingImpl;
import com.renvenix.golo3.dvr.databinding.ActivityCloudSettingBindingImpl;
import com.renvenix.golo3.dvr.databinding.ActivityDashCamSettingBindingImpl;
import com.renvenix.golo3.dvr.databinding.ActivityEDogSettingBindingImpl;
import com.renvenix.golo3.dvr.databinding.ActivityLoggerSettingAuthorizationBindingImpl;
import com.renvenix.golo3.dvr.databinding.ActivityLoggerSettingBindingImpl;
import com.renvenix.golo3.dvr.databinding.ActivityParkingSettingBindingImpl;
import com.renvenix.golo3.dvr.databinding.ActivitySpaceSettingBindingImpl;
import com.renvenix.golo3.dvr.databinding.ActivityVideoplayBindingImpl;
import com.renvenix.golo3.dvr.databinding.ActivityVoltageSettingBindingImpl;
import com.renvenix.golo3.dvr.databinding.ActivityWifiConnectBindingImpl;
import com.renvenix.golo3.dvr.databinding.FragmentWifiLiveBindingImpl;
import com.renvenix.golo3.dvr.databinding.ItemLoggerFunctionBindingImpl;
import com.renvenix.golo3.dvr.databinding.ItemVideoBindingImpl;
import com.renvenix.golo3.dvr.databinding.ItemVideoHeadBindingImpl;
import com.renvenix.golo3.dvr.databinding.LayoutDialogBindingImpl;
import com.renvenix.golo3.dvr.databinding.LayoutDownloadBindingImpl;
import com.renvenix.golo3.dvr.databinding.LayoutLoggerMainBindingImpl;
import com.renvenix.golo3.dvr.databinding.LayoutToastBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper; it holds no instance state, so every
 * instance answers from the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private codes run from 1 to 19 without gaps and none may be 0, because getDataBinder reads
   * 0 from the lookup as "layout not known here".
   */
  private static final int LAYOUT_ACTIVITYCLOUDALBUM = 1;

  private static final int LAYOUT_ACTIVITYCLOUDSETTING = 2;

  private static final int LAYOUT_ACTIVITYDASHCAMSETTING = 3;

  private static final int LAYOUT_ACTIVITYEDOGSETTING = 4;

  private static final int LAYOUT_ACTIVITYLOGGERSETTING = 5;

  private static final int LAYOUT_ACTIVITYLOGGERSETTINGAUTHORIZATION = 6;

  private static final int LAYOUT_ACTIVITYPARKINGSETTING = 7;

  private static final int LAYOUT_ACTIVITYSPACESETTING = 8;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 9;

  private static final int LAYOUT_ACTIVITYVOLTAGESETTING = 10;

  private static final int LAYOUT_ACTIVITYWIFICONNECT = 11;

  private static final int LAYOUT_FRAGMENTWIFILIVE = 12;

  private static final int LAYOUT_ITEMLOGGERFUNCTION = 13;

  private static final int LAYOUT_ITEMVIDEO = 14;

  private static final int LAYOUT_ITEMVIDEOHEAD = 15;

  private static final int LAYOUT_LAYOUTDIALOG = 16;

  private static final int LAYOUT_LAYOUTDOWNLOAD = 17;

  private static final int LAYOUT_LAYOUTLOGGERMAIN = 18;

  private static final int LAYOUT_LAYOUTTOAST = 19;

  /**
   * Keys are R.layout ids and values are the private codes above; the capacity of 19 matches the
   * number of entries put in the static block below, so the array starts large enough for all of
   * them.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Filled once when the class is initialised. A new layout needs a line here, a constant, a
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup, or lookups for it fall through
    // to null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_album, LAYOUT_ACTIVITYCLOUDALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_setting, LAYOUT_ACTIVITYCLOUDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dash_cam_setting, LAYOUT_ACTIVITYDASHCAMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_dog_setting, LAYOUT_ACTIVITYEDOGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logger_setting, LAYOUT_ACTIVITYLOGGERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logger_setting_authorization, LAYOUT_ACTIVITYLOGGERSETTINGAUTHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parking_setting, LAYOUT_ACTIVITYPARKINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_space_setting, LAYOUT_ACTIVITYSPACESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_videoplay, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voltage_setting, LAYOUT_ACTIVITYVOLTAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_connect, LAYOUT_ACTIVITYWIFICONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_live, LAYOUT_FRAGMENTWIFILIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logger_function, LAYOUT_ITEMLOGGERFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_head, LAYOUT_ITEMVIDEOHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog, LAYOUT_LAYOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_download, LAYOUT_LAYOUTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_logger_main, LAYOUT_LAYOUTLOGGERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toast, LAYOUT_LAYOUTTOAST);
  }

  /**
   * Builds the binding for a single root view. SparseIntArray.get returns 0 for an id not in the
   * table, so an unknown layout skips straight to returning null. For a known layout the tag is
   * checked first: a missing tag raises RuntimeException, and a tag that differs from the expected
   * string raises IllegalArgumentException. Every private code in the table has its own case, so a
   * known layout always ends in a new binding or an exception. Example: R.layout.item_video gives
   * 14, tag "layout/item_video_0" yields a new ItemVideoBindingImpl, while "layout/item_video_1"
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is an Object and is compared by calling equals on a string literal, so a tag that
      // is not a String fails the match and throws IllegalArgumentException rather than
      // ClassCastException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLOUDALBUM: {
          if("layout/activity_cloud_album_0".equals(tag)) {
            return new ActivityCloudAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cloud_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOUDSETTING: {
          if("layout/activity_cloud_setting_0".equals(tag)) {
            return new ActivityCloudSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cloud_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHCAMSETTING: {
          if("layout/activity_dash_cam_setting_0".equals(tag)) {
            return new ActivityDashCamSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dash_cam_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDOGSETTING: {
          if("layout/activity_e_dog_setting_0".equals(tag)) {
            return new ActivityEDogSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_dog_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGGERSETTING: {
          if("layout/activity_logger_setting_0".equals(tag)) {
            return new ActivityLoggerSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logger_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGGERSETTINGAUTHORIZATION: {
          if("layout/activity_logger_setting_authorization_0".equals(tag)) {
            return new ActivityLoggerSettingAuthorizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logger_setting_authorization is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARKINGSETTING: {
          if("layout/activity_parking_setting_0".equals(tag)) {
            return new ActivityParkingSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_parking_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPACESETTING: {
          if("layout/activity_space_setting_0".equals(tag)) {
            return new ActivitySpaceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_space_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if("layout/activity_videoplay_0".equals(tag)) {
            return new ActivityVideoplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_videoplay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOLTAGESETTING: {
          if("layout/activity_voltage_setting_0".equals(tag)) {
            return new ActivityVoltageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voltage_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFICONNECT: {
          if("layout/activity_wifi_connect_0".equals(tag)) {
            return new ActivityWifiConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFILIVE: {
          if("layout/fragment_wifi_live_0".equals(tag)) {
            return new FragmentWifiLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGGERFUNCTION: {
          if("layout/item_logger_function_0".equals(tag)) {
            return new ItemLoggerFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_logger_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOHEAD: {
          if("layout/item_video_head_0".equals(tag)) {
            return new ItemVideoHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOG: {
          if("layout/layout_dialog_0".equals(tag)) {
            return new LayoutDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOWNLOAD: {
          if("layout/layout_download_0".equals(tag)) {
            return new LayoutDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_download is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGGERMAIN: {
          if("layout/layout_logger_main_0".equals(tag)) {
            return new LayoutLoggerMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_logger_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOAST: {
          if("layout/layout_toast_0".equals(tag)) {
            return new LayoutToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toast is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Overload for a root given as several views. A null or empty array returns null before any
   * lookup. Otherwise only views[0] is inspected: for a layout in the table, a missing tag on it
   * raises RuntimeException. In every other case, including a tagged known layout, the method
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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

  /**
   * Maps a root tag back to its R.layout id, returning 0 for a null tag or a tag not in
   * InnerLayoutIdLookup, the same "not found" value the SparseIntArray lookup uses. Example:
   * "layout/layout_toast_0" gives R.layout.layout_toast, while "layout/layout_toast_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing; returning tmpVal directly as int would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, mapped to "_all"; SparseArray.get returns null for any other id, and
   * that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with fresh instances on each call: the mapper from the library's base
   * adapters and the one from the com.renvenix.golo3.general package. The capacity of 2 matches
   * the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvenix.golo3.general.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, its table is built only on first access to sKeys, not when the outer
   * class is initialised.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string and likewise built lazily on first
   * use by getLayoutId. A requested capacity of 19 rounds up to 32 buckets with a resize threshold
   * of 24 at the default 0.75 load factor, so the 19 puts never trigger a resize.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key is the same literal that the matching case in getDataBinder compares against;
      // changing one without the other breaks the round trip from tag to layout id to binding.
      sKeys.put("layout/activity_cloud_album_0", R.layout.activity_cloud_album);
      sKeys.put("layout/activity_cloud_setting_0", R.layout.activity_cloud_setting);
      sKeys.put("layout/activity_dash_cam_setting_0", R.layout.activity_dash_cam_setting);
      sKeys.put("layout/activity_e_dog_setting_0", R.layout.activity_e_dog_setting);
      sKeys.put("layout/activity_logger_setting_0", R.layout.activity_logger_setting);
      sKeys.put("layout/activity_logger_setting_authorization_0", R.layout.activity_logger_setting_authorization);
      sKeys.put("layout/activity_parking_setting_0", R.layout.activity_parking_setting);
      sKeys.put("layout/activity_space_setting_0", R.layout.activity_space_setting);
      sKeys.put("layout/activity_videoplay_0", R.layout.activity_videoplay);
      sKeys.put("layout/activity_voltage_setting_0", R.layout.activity_voltage_setting);
      sKeys.put("layout/activity_wifi_connect_0", R.layout.activity_wifi_connect);
      sKeys.put("layout/fragment_wifi_live_0", R.layout.fragment_wifi_live);
      sKeys.put("layout/item_logger_function_0", R.layout.item_logger_function);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      sKeys.put("layout/item_video_head_0", R.layout.item_video_head);
      sKeys.put("layout/layout_dialog_0", R.layout.layout_dialog);
      sKeys.put("layout/layout_download_0", R.layout.layout_download);
      sKeys.put("layout/layout_logger_main_0", R.layout.layout_logger_main);
      sKeys.put("layout/layout_toast_0", R.layout.layout_toast);
    }
  }
}

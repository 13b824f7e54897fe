/*
 * Maps nine layout resource ids to the binding classes that wrap their inflated views for androidx
 * data binding. A resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * constant from 1 to 9, then the root view's tag is checked against the expected tag string before
 * the matching binding is built. getLayoutId goes the other way, from tag string to resource id,
 * and collectDependencies hands the framework one further mapper to consult. The lookup tables are
 * static and filled once at class load.
 */
package com.renvenix.golo3.general;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.general.databinding.LoadingDiagLayoutBindingImpl;
import com.renvenix.golo3.general.databinding.SixActivityBaseBindingImpl;
import com.renvenix.golo3.general.databinding.SixLoadingViewLayoutBindingImpl;
import com.renvenix.golo3.general.databinding.SixNoDataLayoutBindingImpl;
import com.renvenix.golo3.general.databinding.SixSwiperRefreshLayoutBindingImpl;
import com.renvenix.golo3.general.databinding.SixTabViewpageBindingImpl;
import com.renvenix.golo3.general.databinding.SixViewpageBindingImpl;
import com.renvenix.golo3.general.databinding.TipDiagLayout1BindingImpl;
import com.renvenix.golo3.general.databinding.TipDiagLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_LOADINGDIAGLAYOUT = 1;

  private static final int LAYOUT_SIXACTIVITYBASE = 2;

  private static final int LAYOUT_SIXLOADINGVIEWLAYOUT = 3;

  private static final int LAYOUT_SIXNODATALAYOUT = 4;

  private static final int LAYOUT_SIXSWIPERREFRESHLAYOUT = 5;

  private static final int LAYOUT_SIXTABVIEWPAGE = 6;

  private static final int LAYOUT_SIXVIEWPAGE = 7;

  private static final int LAYOUT_TIPDIAGLAYOUT = 8;

  private static final int LAYOUT_TIPDIAGLAYOUT1 = 9;

  /**
   * Keys are resource ids from the dvr module's R class and values are the local constants above;
   * the initial capacity matches the nine entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.dvr.R.layout.loading_diag_layout, LAYOUT_LOADINGDIAGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.dvr.R.layout.six_activity_base, LAYOUT_SIXACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.dvr.R.layout.six_loading_view_layout, LAYOUT_SIXLOADINGVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.dvr.R.layout.six_no_data_layout, LAYOUT_SIXNODATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.dvr.R.layout.six_swiper_refresh_layout, LAYOUT_SIXSWIPERREFRESHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.dvr.R.layout.six_tab_viewpage, LAYOUT_SIXTABVIEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.dvr.R.layout.six_viewpage, LAYOUT_SIXVIEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.dvr.R.layout.tip_diag_layout, LAYOUT_TIPDIAGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.dvr.R.layout.tip_diag_layout1, LAYOUT_TIPDIAGLAYOUT1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 and falls through to the null return, so this mapper gives no
    // binding for layouts it does not list.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag names which layout variant was inflated; without it no binding can be chosen, so a
      // known layout with no tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOADINGDIAGLAYOUT: {
          // Each layout has one variant, tagged with the suffix _0: a view from
          // loading_diag_layout tagged layout/loading_diag_layout_0 gets a
          // LoadingDiagLayoutBindingImpl, and any other tag throws IllegalArgumentException.
          if ("layout/loading_diag_layout_0".equals(tag)) {
            return new LoadingDiagLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_diag_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXACTIVITYBASE: {
          if ("layout/six_activity_base_0".equals(tag)) {
            return new SixActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXLOADINGVIEWLAYOUT: {
          if ("layout/six_loading_view_layout_0".equals(tag)) {
            return new SixLoadingViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_loading_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXNODATALAYOUT: {
          if ("layout/six_no_data_layout_0".equals(tag)) {
            return new SixNoDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_no_data_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXSWIPERREFRESHLAYOUT: {
          if ("layout/six_swiper_refresh_layout_0".equals(tag)) {
            return new SixSwiperRefreshLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_swiper_refresh_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXTABVIEWPAGE: {
          if ("layout/six_tab_viewpage_0".equals(tag)) {
            return new SixTabViewpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_tab_viewpage is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXVIEWPAGE: {
          if ("layout/six_viewpage_0".equals(tag)) {
            return new SixViewpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_viewpage is invalid. Received: " + tag);
        }
        case  LAYOUT_TIPDIAGLAYOUT: {
          if ("layout/tip_diag_layout_0".equals(tag)) {
            return new TipDiagLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tip_diag_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TIPDIAGLAYOUT1: {
          if ("layout/tip_diag_layout1_0".equals(tag)) {
            return new TipDiagLayout1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tip_diag_layout1 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Every path of this multi-root form returns null; for a listed layout it throws only when the
    // first view has no tag.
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
    // Null and unknown tags both give 0, the value that means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so this returns "_all" for 0 and null for any other id, including
    // BR ids such as 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returns a single dependency, the androidx base adapters mapper, which the data binding
    // framework also consults.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested static class, this table is built the first time convertBrIdToString reads it,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag string to resource id, used by getLayoutId; the keys must match exactly the tag strings
   * that getDataBinder compares, or a tag would resolve here but be rejected there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/loading_diag_layout_0", com.renvenix.golo3.dvr.R.layout.loading_diag_layout);
      sKeys.put("layout/six_activity_base_0", com.renvenix.golo3.dvr.R.layout.six_activity_base);
      sKeys.put("layout/six_loading_view_layout_0", com.renvenix.golo3.dvr.R.layout.six_loading_view_layout);
      sKeys.put("layout/six_no_data_layout_0", com.renvenix.golo3.dvr.R.layout.six_no_data_layout);
      sKeys.put("layout/six_swiper_refresh_layout_0", com.renvenix.golo3.dvr.R.layout.six_swiper_refresh_layout);
      sKeys.put("layout/six_tab_viewpage_0", com.renvenix.golo3.dvr.R.layout.six_tab_viewpage);
      sKeys.put("layout/six_viewpage_0", com.renvenix.golo3.dvr.R.layout.six_viewpage);
      sKeys.put("layout/tip_diag_layout_0", com.renvenix.golo3.dvr.R.layout.tip_diag_layout);
      sKeys.put("layout/tip_diag_layout1_0", com.renvenix.golo3.dvr.R.layout.tip_diag_layout1);
    }
  }
}

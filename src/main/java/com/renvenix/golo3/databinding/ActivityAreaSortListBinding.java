/*
 * Typed holder for the four views with ids in activity_area_sort_list: the region ListView, the
 * search EditText, the select-city TextView and the SideBar. Each is assigned once by the
 * constructor and never reassigned. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_area_sort_list. Overloads without a component use
 * DataBindingUtil's default one, and the deprecated ones let the caller pass its own.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.R;
import com.velneria.view.SideBar;

public abstract class ActivityAreaSortListBinding extends ViewDataBinding {
  @NonNull
  public final ListView regionList;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final TextView selectCityDialog;

  @NonNull
  public final SideBar sidebar;

  /**
   * _localFieldCount is the number of observed fields, and ActivityAreaSortListBindingImpl passes
   * 0 because this layout observes none.
   */
  protected ActivityAreaSortListBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView regionList, EditText searchBar, TextView selectCityDialog, SideBar sidebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.regionList = regionList;
    this.searchBar = searchBar;
    this.selectCityDialog = selectCityDialog;
    this.sidebar = sidebar;
  }

  @NonNull
  public static ActivityAreaSortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAreaSortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAreaSortListBinding>inflateInternal(inflater, R.layout.activity_area_sort_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAreaSortListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAreaSortListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAreaSortListBinding>inflateInternal(inflater, R.layout.activity_area_sort_list, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_area_sort_list, because the result is cast to
   * this type.
   */
  public static ActivityAreaSortListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAreaSortListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAreaSortListBinding)bind(component, view, R.layout.activity_area_sort_list);
  }
}

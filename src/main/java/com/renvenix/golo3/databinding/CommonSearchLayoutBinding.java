/*
 * Exposes the search input, the cannel and advanceSearch TextViews, the ScrollView and the root
 * LinearLayout commonLayou of common_search_layout as final fields. Static methods create the
 * binding. inflate with a parent and bind each fill in DataBindingUtil's default component and
 * forward to a deprecated overload that takes any component and calls ViewDataBinding with this
 * layout's resource id. There is no overload without a root argument, so callers always pass one,
 * which may be null.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Holds typed references to the views of the common_search_layout layout.
 */
public abstract class CommonSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView advanceSearch;

  @NonNull
  public final EditText baseSearchInput;

  @NonNull
  public final TextView cannel;

  /**
   * Unlike the other fields, this is the layout's root view, which the subclass fills from slot 0.
   */
  @NonNull
  public final LinearLayout commonLayou;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Parameters follow the field order, not the slot order the subclass reads from.
   */
  protected CommonSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView advanceSearch, EditText baseSearchInput, TextView cannel, LinearLayout commonLayou,
      ScrollView scrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advanceSearch = advanceSearch;
    this.baseSearchInput = baseSearchInput;
    this.cannel = cannel;
    this.commonLayou = commonLayou;
    this.scrollview = scrollview;
  }

  @NonNull
  public static CommonSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root, and false uses root only for layout params. A null
    // root returns a detached tree.
    return ViewDataBinding.<CommonSearchLayoutBinding>inflateInternal(inflater, R.layout.common_search_layout, root, attachToRoot, component);
  }

  public static CommonSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a common_search_layout tree.
    return (CommonSearchLayoutBinding)bind(component, view, R.layout.common_search_layout);
  }
}

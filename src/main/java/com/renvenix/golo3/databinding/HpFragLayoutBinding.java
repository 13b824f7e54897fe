/*
 * Holds typed references to the seven views of hp_frag_layout, among them a SlidingTabLayout and a
 * ViewPager, and offers static factories that inflate that layout or attach to a view already
 * built from it. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.hp_frag_layout. The subclass created there fills the final fields once through the
 * protected constructor.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renvenix.golo3.R;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class HpFragLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText et2;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvx;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow the field declaration order, and a subclass must pass the views in that
   * order.
   */
  protected HpFragLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et2, ImageView iv1, RelativeLayout rlSearch, SlidingTabLayout tabLayout,
      TextView tv3, TextView tvx, ViewPager viewPager) {
    // The local field count tells the base class how many observable fields to watch;
    // HpFragLayoutBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.et2 = et2;
    this.iv1 = iv1;
    this.rlSearch = rlSearch;
    this.tabLayout = tabLayout;
    this.tv3 = tv3;
    this.tvx = tvx;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HpFragLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpFragLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only given its layout
    // parameters.
    return ViewDataBinding.<HpFragLayoutBinding>inflateInternal(inflater, R.layout.hp_frag_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpFragLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpFragLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root with no parent layout parameters; the caller places it.
    return ViewDataBinding.<HpFragLayoutBinding>inflateInternal(inflater, R.layout.hp_frag_layout, null, false, component);
  }

  @NonNull
  public static HpFragLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpFragLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an hp_frag_layout, since the result is cast to this type.
    return (HpFragLayoutBinding)bind(component, view, R.layout.hp_frag_layout);
  }
}

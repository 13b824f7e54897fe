/*
 * Holds typed references to the 26 views of the trip_fragment_layout layout. The layout has no
 * binding variables, so callers reach each view through a public final field instead of looking it
 * up by id. The static inflate overloads create the views from that layout, and the bind overloads
 * wrap views already inflated from it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its sibling, and both kinds end in the base class with
 * the same layout resource. Only the constructor sets the fields, so they keep the views found at
 * construction for the binding's lifetime.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.view.TypeFaceTextView;
import com.renvenix.golo3.general.view.ViewPagerFixed;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TripFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView carAnalysis;

  @NonNull
  public final TextView carPlate;

  @NonNull
  public final TextView carStatics;

  @NonNull
  public final AppBarLayout cdApplayout;

  @NonNull
  public final Toolbar cdToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarlayout;

  @NonNull
  public final TextView lcKey;

  @NonNull
  public final TypeFaceTextView lcLj;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout otherDataLayout;

  @NonNull
  public final RelativeLayout rank;

  @NonNull
  public final TextView rankTishi;

  @NonNull
  public final TextView scKey;

  @NonNull
  public final TypeFaceTextView scLi;

  @NonNull
  public final TextView sdKey;

  @NonNull
  public final TypeFaceTextView sdLj;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final RelativeLayout topBg;

  @NonNull
  public final RelativeLayout tripDataTitleLayout;

  @NonNull
  public final TextView tvMark;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vMark;

  @NonNull
  public final ViewPagerFixed viewpage;

  @NonNull
  public final TextView yhKey;

  @NonNull
  public final TypeFaceTextView yhLi;

  /**
   * The parameter order fixes which mapped view lands in which field. The subclass casts its
   * bindings array in exactly this order, so adding, removing or reordering a view means changing
   * the parameters, the assignments and that cast list together.
   */
  protected TripFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg, LinearLayout bottomLayout, TextView carAnalysis, TextView carPlate,
      TextView carStatics, AppBarLayout cdApplayout, Toolbar cdToolbar,
      CollapsingToolbarLayout collapsingToolbarlayout, TextView lcKey, TypeFaceTextView lcLj,
      ImageView logo, LinearLayout otherDataLayout, RelativeLayout rank, TextView rankTishi,
      TextView scKey, TypeFaceTextView scLi, TextView sdKey, TypeFaceTextView sdLj,
      TabLayout tablayout, RelativeLayout topBg, RelativeLayout tripDataTitleLayout,
      TextView tvMark, View vMark, ViewPagerFixed viewpage, TextView yhKey, TypeFaceTextView yhLi) {
    // _localFieldCount sets how many observed fields the base class tracks; the subclass passes 0
    // because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.bottomLayout = bottomLayout;
    this.carAnalysis = carAnalysis;
    this.carPlate = carPlate;
    this.carStatics = carStatics;
    this.cdApplayout = cdApplayout;
    this.cdToolbar = cdToolbar;
    this.collapsingToolbarlayout = collapsingToolbarlayout;
    this.lcKey = lcKey;
    this.lcLj = lcLj;
    this.logo = logo;
    this.otherDataLayout = otherDataLayout;
    this.rank = rank;
    this.rankTishi = rankTishi;
    this.scKey = scKey;
    this.scLi = scLi;
    this.sdKey = sdKey;
    this.sdLj = sdLj;
    this.tablayout = tablayout;
    this.topBg = topBg;
    this.tripDataTitleLayout = tripDataTitleLayout;
    this.tvMark = tvMark;
    this.vMark = vMark;
    this.viewpage = viewpage;
    this.yhKey = yhKey;
    this.yhLi = yhLi;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static TripFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the trip_fragment_layout resource, whichever overload the
    // caller used.
    return ViewDataBinding.<TripFragmentLayoutBinding>inflateInternal(inflater, R.layout.trip_fragment_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the component overload below.
   */
  @NonNull
  public static TripFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TripFragmentLayoutBinding>inflateInternal(inflater, R.layout.trip_fragment_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from trip_fragment_layout instead of creating a new tree.
   */
  public static TripFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TripFragmentLayoutBinding)bind(component, view, R.layout.trip_fragment_layout);
  }
}

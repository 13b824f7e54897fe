/*
 * Gives typed access to the views in the new_car_god_stick1_activity layout. Each public final
 * field holds one view and is assigned once, in the constructor. Callers get an instance by
 * inflating the layout through an inflate overload, or by wrapping an already inflated view
 * through bind. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this same layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and then forward to the deprecated overloads that take
 * one.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.renvenix.golo3.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Subclasses supply the view references. Holders of this type only read the fields and never
 * replace them.
 */
public abstract class NewCarGodStick1ActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView carPlate;

  @NonNull
  public final AppBarLayout cdApplayout;

  @NonNull
  public final Toolbar cdToolbar;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final ImageView ivStarBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout otherDataLayout;

  @NonNull
  public final TextView rankData;

  @NonNull
  public final TextView rankNum;

  @NonNull
  public final TextView rankType;

  @NonNull
  public final LinearLayout topBg;

  @NonNull
  public final ViewPager viewpage;

  /**
   * Assigns the thirteen views in parameter order, so a caller must pass them in exactly this
   * sequence. _localFieldCount is handed to ViewDataBinding as the number of observable fields the
   * binding tracks; the Impl passes 0.
   */
  protected NewCarGodStick1ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView carPlate, AppBarLayout cdApplayout, Toolbar cdToolbar, TextView date, LinearLayout dateLayout, ImageView ivStarBack, MagicIndicator magicIndicator, LinearLayout otherDataLayout, TextView rankData, TextView rankNum, TextView rankType, LinearLayout topBg, ViewPager viewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carPlate = carPlate;
    this.cdApplayout = cdApplayout;
    this.cdToolbar = cdToolbar;
    this.date = date;
    this.dateLayout = dateLayout;
    this.ivStarBack = ivStarBack;
    this.magicIndicator = magicIndicator;
    this.otherDataLayout = otherDataLayout;
    this.rankData = rankData;
    this.rankNum = rankNum;
    this.rankType = rankType;
    this.topBg = topBg;
    this.viewpage = viewpage;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated root view. The
   * returned binding's root is not yet a child of root.
   */
  @NonNull
  public static NewCarGodStick1ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewCarGodStick1ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads with a parent converge here. Because the layout id is fixed, the
    // result always wraps this layout. component may be null.
    return ViewDataBinding.<NewCarGodStick1ActivityBinding>inflateInternal(inflater, R.layout.new_car_god_stick1_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. LayoutInflater then drops the layout_* attributes of the root element
   * until the caller adds the view to a container.
   */
  @NonNull
  public static NewCarGodStick1ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewCarGodStick1ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<NewCarGodStick1ActivityBinding>inflateInternal(inflater, R.layout.new_car_god_stick1_activity, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout, such as an activity's content view.
   */
  public static NewCarGodStick1ActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewCarGodStick1ActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being keyed by this layout's id, so the binding that comes
    // back is built for new_car_god_stick1_activity.
    return (NewCarGodStick1ActivityBinding)bind(component, view, R.layout.new_car_god_stick1_activity);
  }
}

/*
 * Base binding for the item_god_stick_rank row. It keeps seven views, among them a RoundImageView
 * head image, the rank and name text views and the praise layout, as final fields assigned once in
 * the constructor, plus a nullable RankInfo set through the abstract setRankInfo. The static
 * inflate overloads reach ViewDataBinding.inflateInternal with that layout id, and bind wraps a
 * view already inflated from it; overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.trip.RankInfo;
import com.renvenix.golo3.general.widget.RoundImageView;

public abstract class ItemGodStickRankBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView headView;

  @NonNull
  public final LinearLayout praiseLayout;

  @NonNull
  public final TextView rankDetail;

  @NonNull
  public final RelativeLayout rankLayout;

  @NonNull
  public final TextView rankNum;

  @NonNull
  public final ImageView rankOutBg;

  @NonNull
  public final TextView userName;

  /**
   * Protected so the subclass can store into it; getRankInfo returns null until setRankInfo has
   * run.
   */
  @Bindable
  protected RankInfo mRankInfo;

  /**
   * The parameters arrive in the order the subclass passes them from its view array, and each is
   * stored unchanged.
   */
  protected ItemGodStickRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView headView, LinearLayout praiseLayout, TextView rankDetail,
      RelativeLayout rankLayout, TextView rankNum, ImageView rankOutBg, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.praiseLayout = praiseLayout;
    this.rankDetail = rankDetail;
    this.rankLayout = rankLayout;
    this.rankNum = rankNum;
    this.rankOutBg = rankOutBg;
    this.userName = userName;
  }

  public abstract void setRankInfo(@Nullable RankInfo rankInfo);

  @Nullable
  public RankInfo getRankInfo() {
    return mRankInfo;
  }

  @NonNull
  public static ItemGodStickRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGodStickRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true and a non-null root, the inflated view is added to root.
    return ViewDataBinding.<ItemGodStickRankBinding>inflateInternal(inflater, R.layout.item_god_stick_rank, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemGodStickRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGodStickRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false leave the inflated row detached.
    return ViewDataBinding.<ItemGodStickRankBinding>inflateInternal(inflater, R.layout.item_god_stick_rank, null, false, bindingComponent);
  }

  public static ItemGodStickRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGodStickRankBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view came from item_god_stick_rank.
    return (ItemGodStickRankBinding)bind(bindingComponent, view, R.layout.item_god_stick_rank);
  }
}

/*
 * Declares the typed view references for the score screen layout, and the static inflate and bind
 * entry points for activity_score_layout. The overloads without a component fetch the default
 * component and forward to deprecated twins. Those twins call ViewDataBinding's inflateInternal or
 * bind with that fixed layout id. Two fields, getScoreLayout and scoreListLayout, are nested
 * bindings of the same included layout type; the rest are plain views that the subclass finds and
 * passes to the constructor.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityScoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppBarLayout cdApplayout;

  @NonNull
  public final Toolbar cdToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarlayout;

  @NonNull
  public final TextView equalseText;

  @NonNull
  public final TextView explainText;

  /**
   * Same included-layout binding type as scoreListLayout, but a separate instance for a different
   * include.
   */
  @NonNull
  public final ActivityGetScoreCludeLayoutBinding getScoreLayout;

  @NonNull
  public final TypeFaceTextView scoreCountText;

  @NonNull
  public final RelativeLayout scoreLayout;

  /**
   * A nested binding, not a layout view; the included views are reached through its own fields.
   */
  @NonNull
  public final ActivityGetScoreCludeLayoutBinding scoreListLayout;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TypeFaceTextView sharsCountText;

  @NonNull
  public final TextView sharsText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  protected ActivityScoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg, LinearLayout bottomLayout, AppBarLayout cdApplayout, Toolbar cdToolbar,
      CollapsingToolbarLayout collapsingToolbarlayout, TextView equalseText, TextView explainText,
      ActivityGetScoreCludeLayoutBinding getScoreLayout, TypeFaceTextView scoreCountText,
      RelativeLayout scoreLayout, ActivityGetScoreCludeLayoutBinding scoreListLayout,
      TextView scoreText, TypeFaceTextView sharsCountText, TextView sharsText,
      RelativeLayout titleLayout, TextView titleText) {
    // Passed up first, as Java requires, before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.bottomLayout = bottomLayout;
    this.cdApplayout = cdApplayout;
    this.cdToolbar = cdToolbar;
    this.collapsingToolbarlayout = collapsingToolbarlayout;
    this.equalseText = equalseText;
    this.explainText = explainText;
    this.getScoreLayout = getScoreLayout;
    this.scoreCountText = scoreCountText;
    this.scoreLayout = scoreLayout;
    this.scoreListLayout = scoreListLayout;
    this.scoreText = scoreText;
    this.sharsCountText = sharsCountText;
    this.sharsText = sharsText;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the inflater uses the parent only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScoreLayoutBinding>inflateInternal(inflater, R.layout.activity_score_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add the result to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScoreLayoutBinding>inflateInternal(inflater, R.layout.activity_score_layout, null, false, component);
  }

  public static ActivityScoreLayoutBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one has been set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree to this layout's binding and narrows the result to this
    // type.
    return (ActivityScoreLayoutBinding)bind(component, view, R.layout.activity_score_layout);
  }
}

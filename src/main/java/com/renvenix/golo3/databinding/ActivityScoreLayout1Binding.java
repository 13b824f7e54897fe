/*
 * Declares the typed view references for the first score layout variant, and the static entry
 * points that create or attach a binding for it. Each inflate and bind overload without a
 * component argument fetches the default component and forwards to its deprecated twin. That twin
 * asks ViewDataBinding to inflate or bind the fixed activity_score_layout1 resource. The
 * constructor only stores the views a subclass has already found, and getScoreLayout holds a
 * nested binding for an included layout rather than a plain view.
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

public abstract class ActivityScoreLayout1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final AppBarLayout cdApplayout;

  @NonNull
  public final Toolbar cdToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarlayout;

  @NonNull
  public final TextView explainText;

  /**
   * A nested binding rather than a view: the included layout's own views are reached through it,
   * and the subclass keeps it in step with this binding.
   */
  @NonNull
  public final ActivityGetScoreCludeLayoutBinding getScoreLayout;

  @NonNull
  public final TypeFaceTextView scoreCountText;

  @NonNull
  public final RelativeLayout scoreLayout;

  @NonNull
  public final LinearLayout scoreListLayout;

  @NonNull
  public final TextView scoresTitleText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvToMall;

  protected ActivityScoreLayout1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg, AppBarLayout cdApplayout, Toolbar cdToolbar,
      CollapsingToolbarLayout collapsingToolbarlayout, TextView explainText,
      ActivityGetScoreCludeLayoutBinding getScoreLayout, TypeFaceTextView scoreCountText,
      RelativeLayout scoreLayout, LinearLayout scoreListLayout, TextView scoresTitleText,
      RelativeLayout titleLayout, TextView titleText, LinearLayout topLayout, TextView tvToMall) {
    // The local field count passed up tells the base class how many observed slots to reserve for
    // change listeners. Java requires this call before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.cdApplayout = cdApplayout;
    this.cdToolbar = cdToolbar;
    this.collapsingToolbarlayout = collapsingToolbarlayout;
    this.explainText = explainText;
    this.getScoreLayout = getScoreLayout;
    this.scoreCountText = scoreCountText;
    this.scoreLayout = scoreLayout;
    this.scoreListLayout = scoreListLayout;
    this.scoresTitleText = scoresTitleText;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.tvToMall = tvToMall;
  }

  @NonNull
  public static ActivityScoreLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the inflater uses the parent only for layout
    // parameters and does not add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScoreLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScoreLayout1Binding>inflateInternal(inflater, R.layout.activity_score_layout1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScoreLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no container layout parameters until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScoreLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScoreLayout1Binding>inflateInternal(inflater, R.layout.activity_score_layout1, null, false, component);
  }

  public static ActivityScoreLayout1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScoreLayout1Binding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the base bind call can tie the view to this layout's binding
    // before the result is narrowed to this type.
    return (ActivityScoreLayout1Binding)bind(component, view, R.layout.activity_score_layout1);
  }
}

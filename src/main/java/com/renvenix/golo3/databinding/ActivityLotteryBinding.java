/*
 * Holds sixteen views of the activity_lottery layout: three FrameLayouts, six ImageViews, three
 * ConstraintLayouts and four TextViews. A subclass resolves the views and passes them to the
 * constructor, which keeps them in final fields. The static inflate overloads build the layout
 * attached or detached, and bind wraps an existing view of it. Each overload without a component
 * argument first obtains DataBindingUtil's default component and then delegates.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class ActivityLotteryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bg1;

  @NonNull
  public final FrameLayout bg2;

  @NonNull
  public final FrameLayout bg3;

  @NonNull
  public final ImageView card1;

  @NonNull
  public final ImageView card2;

  @NonNull
  public final ImageView card3;

  @NonNull
  public final ImageView card4;

  @NonNull
  public final ImageView center;

  @NonNull
  public final ConstraintLayout clCards;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView iknow;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvResult;

  /**
   * All sixteen views arrive as one positional list in field order. Several share a type, for
   * example card1 to card4, so the compiler cannot catch a subclass that passes them in the wrong
   * order.
   */
  protected ActivityLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bg1, FrameLayout bg2, FrameLayout bg3, ImageView card1, ImageView card2,
      ImageView card3, ImageView card4, ImageView center, ConstraintLayout clCards,
      ConstraintLayout clResult, ImageView close, ConstraintLayout constraintLayout,
      TextView iknow, TextView tip, TextView tvContent, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.center = center;
    this.clCards = clCards;
    this.clResult = clResult;
    this.close = close;
    this.constraintLayout = constraintLayout;
    this.iknow = iknow;
    this.tip = tip;
    this.tvContent = tvContent;
    this.tvResult = tvResult;
  }

  @NonNull
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null parent, the inflated tree becomes that parent's child;
    // with false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLotteryBinding>inflateInternal(inflater, R.layout.activity_lottery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // In this detached form no parent is given, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityLotteryBinding>inflateInternal(inflater, R.layout.activity_lottery, null, false, component);
  }

  public static ActivityLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed on as given, including null.
   */
  @Deprecated
  public static ActivityLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLotteryBinding)bind(component, view, R.layout.activity_lottery);
  }
}

/*
 * Declares the views of the score-rule item layout and the ScoreRule it shows, leaving
 * setScoreRule to a subclass. The inflate overloads funnel into inflateInternal with
 * R.layout.activity_score_rule_item, and the bind overloads into ViewDataBinding.bind with the
 * same layout. Each fills in the default DataBindingComponent when none is given.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.score.ScoreRule;

public abstract class ActivityScoreRuleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnText;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView integralText;

  @NonNull
  public final TextView nameText;

  /**
   * Holds the last value passed to setScoreRule. getScoreRule returns it unchanged, and it is null
   * until first set.
   */
  @Bindable
  protected ScoreRule mScoreRule;

  /**
   * Each view reference is assigned once here and never changes. The subclass decides which mapped
   * view goes to which parameter.
   */
  protected ActivityScoreRuleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnText, ImageView iconImg, TextView integralText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnText = btnText;
    this.iconImg = iconImg;
    this.integralText = integralText;
    this.nameText = nameText;
  }

  public abstract void setScoreRule(@Nullable ScoreRule scoreRule);

  @Nullable
  public ScoreRule getScoreRule() {
    return mScoreRule;
  }

  @NonNull
  public static ActivityScoreRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so callers without a component get the
    // default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version of this method having DataBindingComponent as a type.
   */
  @Deprecated
  @NonNull
  public static ActivityScoreRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through to the inflation along with the layout id.
    return ViewDataBinding.<ActivityScoreRuleItemBinding>inflateInternal(inflater, R.layout.activity_score_rule_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScoreRuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version of this method having DataBindingComponent as a type.
   */
  @Deprecated
  @NonNull
  public static ActivityScoreRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ActivityScoreRuleItemBinding>inflateInternal(inflater, R.layout.activity_score_rule_item, null, false, component);
  }

  public static ActivityScoreRuleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version of this method having DataBindingComponent as a type.
   */
  @Deprecated
  public static ActivityScoreRuleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding lookup which binding type to produce for this view. The cast
    // relies on the view coming from activity_score_rule_item.
    return (ActivityScoreRuleItemBinding)bind(component, view, R.layout.activity_score_rule_item);
  }
}

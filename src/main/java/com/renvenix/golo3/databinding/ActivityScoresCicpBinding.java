/*
 * Exposes the single FrameLayout of the activity_scores_cicp layout and declares no data
 * variables. The inflate overloads pass through to inflateInternal and the bind overloads to
 * ViewDataBinding.bind, with the default DataBindingComponent filled in when none is given.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class ActivityScoresCicpBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  protected ActivityScoresCicpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    // flContent is the only view reference. It is set once and stays final.
    this.flContent = flContent;
  }

  @NonNull
  public static ActivityScoresCicpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form only adds the default component; root and attachToRoot pass through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version of this method having DataBindingComponent as a type.
   */
  @Deprecated
  @NonNull
  public static ActivityScoresCicpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScoresCicpBinding>inflateInternal(inflater, R.layout.activity_scores_cicp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScoresCicpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless form, so the caller gets a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version of this method having DataBindingComponent as a type.
   */
  @Deprecated
  @NonNull
  public static ActivityScoresCicpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityScoresCicpBinding>inflateInternal(inflater, R.layout.activity_scores_cicp, null, false, component);
  }

  public static ActivityScoresCicpBinding bind(@NonNull View view) {
    // Works on a view already inflated from activity_scores_cicp. The layout id passed below
    // selects this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version of this method having DataBindingComponent as a type.
   */
  @Deprecated
  public static ActivityScoresCicpBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityScoresCicpBinding)bind(component, view, R.layout.activity_scores_cicp);
  }
}

/*
 * Gives typed access to the three views of the activity_get_score_clude_layout layout: a concrete
 * subclass receives them already looked up and stores them in the final fields, while the static
 * factories either inflate the layout or wrap a view that was already inflated from it. Each
 * factory without a component argument fetches DataBindingUtil's default component and hands off
 * to the overload that takes one, so both inflate paths and the bind path end in ViewDataBinding's
 * helpers keyed by R.layout.activity_get_score_clude_layout.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class ActivityGetScoreCludeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Views arrive already resolved, so the constructor only stores them after the base class
   * records the component, root and local field count.
   */
  protected ActivityGetScoreCludeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, LinearLayout scoreLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.scoreLayout = scoreLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityGetScoreCludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetScoreCludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetScoreCludeLayoutBinding>inflateInternal(inflater, R.layout.activity_get_score_clude_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetScoreCludeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetScoreCludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated tree detached, and the root
    // element's XML layout parameters are not applied.
    return ViewDataBinding.<ActivityGetScoreCludeLayoutBinding>inflateInternal(inflater, R.layout.activity_get_score_clude_layout, null, false, component);
  }

  public static ActivityGetScoreCludeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetScoreCludeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGetScoreCludeLayoutBinding)bind(component, view, R.layout.activity_get_score_clude_layout);
  }
}

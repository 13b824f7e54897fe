/*
 * Abstract binding for the item_feedback row, exposing content, time and type TextViews plus an
 * expand ImageView, together with one bindable FeedbackEntity variable. The concrete subclass
 * implements setFeedBack to store the entity and request a rebind; getFeedBack returns the last
 * value stored, null until one is set. Every inflate and bind overload ends in the library's
 * inflateInternal or bind with R.layout.item_feedback, using DataBindingUtil's default component
 * when none is passed.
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
import com.renvenix.golo3.business.interfaces.im.mine.model.FeedbackEntity;

public abstract class ItemFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView expandImg;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  /**
   * Written through setFeedBack, which also marks the binding dirty; the views reflect this field
   * only after the next binding pass.
   */
  @Bindable
  protected FeedbackEntity mFeedBack;

  /**
   * The views arrive already cast, in alphabetical order of their field names, and the subclass
   * must pass them in exactly this order.
   */
  protected ItemFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, ImageView expandImg, TextView timeText, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.expandImg = expandImg;
    this.timeText = timeText;
    this.typeText = typeText;
  }

  /**
   * Implementations record a dirty bit and call requestRebind rather than write views directly, so
   * several sets before a frame lead to one binding pass.
   */
  public abstract void setFeedBack(@Nullable FeedbackEntity feedBack);

  @Nullable
  public FeedbackEntity getFeedBack() {
    return mFeedBack;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the row is added to parent at once; with false, parent only
    // supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedbackBinding>inflateInternal(inflater, R.layout.item_feedback, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and lacks parent-derived layout params.
    return ViewDataBinding.<ItemFeedbackBinding>inflateInternal(inflater, R.layout.item_feedback, null, false, component);
  }

  public static ItemFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_feedback.
    return (ItemFeedbackBinding)bind(component, view, R.layout.item_feedback);
  }
}

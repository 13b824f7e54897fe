/*
 * Declares the view fields and static factories for the item_feedback_common layout: its three
 * text views are fixed at construction, and the nullable comment sits in a protected field that a
 * subclass fills through setComment. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads wrap a view already
 * inflated from it; the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.im.mine.model.FeedbackEntity;

public abstract class ItemFeedbackCommonBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  /**
   * Stays null until setComment runs, so getComment returns null on a fresh binding.
   */
  @Bindable
  protected FeedbackEntity.Comment mComment;

  protected ItemFeedbackCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, TextView timeText, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.timeText = timeText;
    this.typeText = typeText;
  }

  public abstract void setComment(@Nullable FeedbackEntity.Comment comment);

  @Nullable
  public FeedbackEntity.Comment getComment() {
    return mComment;
  }

  @NonNull
  public static ItemFeedbackCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemFeedbackCommonBinding>inflateInternal(inflater, R.layout.item_feedback_common, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemFeedbackCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent and false yields a detached view with no parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemFeedbackCommonBinding>inflateInternal(inflater, R.layout.item_feedback_common, null, false, bindingComponent);
  }

  public static ItemFeedbackCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackCommonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view came from item_feedback_common.
    return (ItemFeedbackCommonBinding)bind(bindingComponent, view, R.layout.item_feedback_common);
  }
}

/*
 * Abstract binding for interest_plus_layout that exposes its eleven id-bearing views as public
 * final fields, so callers reach them without findViewById. Every static inflate and bind overload
 * ends in the library's inflateInternal or bind with R.layout.interest_plus_layout, using
 * DataBindingUtil's default component unless one is passed in. The concrete subclass maps the
 * inflated tree into views and hands them to the protected constructor, which stores them once.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo3.R;
import com.velneria.activity.setting.adapter.ThreeLineFlowLayout;

public abstract class InterestPlusLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView ivUpAndDown;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rv0;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final ThreeLineFlowLayout threeLineFlowLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSkip;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass for this
   * layout passes 0.
   */
  protected InterestPlusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, HorizontalScrollView horizontalScrollView, ImageView ivUpAndDown,
      ProgressBar pb, RecyclerView rv0, RecyclerView rv1, RecyclerView rv2, RecyclerView rv3,
      ThreeLineFlowLayout threeLineFlowLayout, TextView tvConfirm, TextView tvSkip) {
    // The base constructor must run before the view fields are assigned; after that they stay
    // fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.horizontalScrollView = horizontalScrollView;
    this.ivUpAndDown = ivUpAndDown;
    this.pb = pb;
    this.rv0 = rv0;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.threeLineFlowLayout = threeLineFlowLayout;
    this.tvConfirm = tvConfirm;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static InterestPlusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the new root is added to parent; with false, parent still supplies
    // layout params but the view comes back unattached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InterestPlusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Deprecated overload that takes an explicit component; the three-argument version forwards
    // here with the default one.
    return ViewDataBinding.<InterestPlusLayoutBinding>inflateInternal(inflater, R.layout.interest_plus_layout, parent, attachToParent, component);
  }

  @NonNull
  public static InterestPlusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InterestPlusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return ViewDataBinding.<InterestPlusLayoutBinding>inflateInternal(inflater, R.layout.interest_plus_layout, null, false, component);
  }

  public static InterestPlusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InterestPlusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only for views whose tree came from
    // interest_plus_layout.
    return (InterestPlusLayoutBinding)bind(component, view, R.layout.interest_plus_layout);
  }
}

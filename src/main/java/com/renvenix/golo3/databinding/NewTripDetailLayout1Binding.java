/*
 * Gives typed access to the two id-bearing views of the new_trip_detail_layout1 layout: a
 * ConstraintLayout and a score TextView. It also provides static factories that inflate the layout
 * or attach to an existing view. The overloads without a component pass the Data Binding default
 * component to the deprecated overloads, and those hand the layout id to ViewDataBinding. A
 * concrete subclass resolves the views and passes them to the constructor.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class NewTripDetailLayout1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView scoreText;

  /**
   * Stores the views a subclass has already located. _localFieldCount goes to ViewDataBinding as
   * the number of observed local fields.
   */
  protected NewTripDetailLayout1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout infoLayout, TextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLayout = infoLayout;
    this.scoreText = scoreText;
  }

  @NonNull
  public static NewTripDetailLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the inflated root is added to parent. With a null parent the root
    // is not attached and receives no layout params from a parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTripDetailLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NewTripDetailLayout1Binding>inflateInternal(inflater, R.layout.new_trip_detail_layout1, parent, attachToParent, component);
  }

  @NonNull
  public static NewTripDetailLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTripDetailLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root stays detached and the caller must add it to a
    // view hierarchy.
    return ViewDataBinding.<NewTripDetailLayout1Binding>inflateInternal(inflater, R.layout.new_trip_detail_layout1, null, false, component);
  }

  public static NewTripDetailLayout1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewTripDetailLayout1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library resolved a binding for new_trip_detail_layout1, so the view
    // should be the root inflated from that layout.
    return (NewTripDetailLayout1Binding)bind(component, view, R.layout.new_trip_detail_layout1);
  }
}

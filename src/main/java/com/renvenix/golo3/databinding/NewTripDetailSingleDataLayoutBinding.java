/*
 * Gives typed access to a single data row: a name TextView, a unit TextView and a value shown in a
 * TypeFaceTextView. It also provides static factories that inflate
 * new_trip_detail_single_data_layout or attach to an already inflated view. The overloads without
 * a component fill in the Data Binding default component and delegate to the deprecated overloads,
 * which pass the layout id to ViewDataBinding. A concrete subclass locates the three views and
 * passes them to the constructor.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.view.TypeFaceTextView;

public abstract class NewTripDetailSingleDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TypeFaceTextView value;

  /**
   * Parameters come in alphabetical order of the fields, name then unit then value, and the
   * subclass passes its array slots in that same order.
   */
  protected NewTripDetailSingleDataLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name, TextView unit, TypeFaceTextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.unit = unit;
    this.value = value;
  }

  @NonNull
  public static NewTripDetailSingleDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent. With a null parent it is not attached
    // and gets no parent layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTripDetailSingleDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passes the component through unchanged to ViewDataBinding together with this layout's id.
    return ViewDataBinding.<NewTripDetailSingleDataLayoutBinding>inflateInternal(inflater, R.layout.new_trip_detail_single_data_layout, parent, attachToParent, component);
  }

  @NonNull
  public static NewTripDetailSingleDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTripDetailSingleDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached, so the caller must add it to a hierarchy.
    return ViewDataBinding.<NewTripDetailSingleDataLayoutBinding>inflateInternal(inflater, R.layout.new_trip_detail_single_data_layout, null, false, component);
  }

  public static NewTripDetailSingleDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewTripDetailSingleDataLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library resolving a binding for new_trip_detail_single_data_layout,
    // so the view should be that layout's root.
    return (NewTripDetailSingleDataLayoutBinding)bind(component, view, R.layout.new_trip_detail_single_data_layout);
  }
}

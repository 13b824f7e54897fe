/*
 * Abstract holder for the dialog_update_layout resource, exposing its one id-located CheckBox. The
 * inflate overloads without a component fetch DataBindingUtil's default component and forward to
 * the deprecated overloads, which inflate dialog_update_layout through inflateInternal. The bind
 * method goes through ViewDataBinding.bind with the same layout id and casts the result to this
 * type.
 */
package com.renvenix.golo.diagnostic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogUpdateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  /**
   * The check box arrives already located by the subclass; this class only stores it.
   */
  protected DialogUpdateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the root gets no parent-derived layout params and the caller
    // places it.
    return ViewDataBinding.<DialogUpdateLayoutBinding>inflateInternal(inflater, com.renvenix.golo.diagnostic.R.layout.dialog_update_layout, null, false, component);
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Supplying a parent with attachToRoot false gives the root matching layout params without
    // adding it to that parent.
    return ViewDataBinding.<DialogUpdateLayoutBinding>inflateInternal(inflater, com.renvenix.golo.diagnostic.R.layout.dialog_update_layout, root, attachToRoot, component);
  }

  public static DialogUpdateLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose hierarchy came from the update dialog layout.
    return (DialogUpdateLayoutBinding)bind(component, view, com.renvenix.golo.diagnostic.R.layout.dialog_update_layout);
  }
}

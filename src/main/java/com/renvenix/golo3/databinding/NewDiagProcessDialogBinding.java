/*
 * Gives typed access to the two text views of the new_diag_process_dialog layout. It also offers
 * static ways to get a binding, either by inflating that layout or by wrapping a view already
 * inflated from it. Overloads without a component use the default component from DataBindingUtil
 * and pass it to the deprecated overloads, which supply the layout id.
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

public abstract class NewDiagProcessDialogBinding extends ViewDataBinding {

  public final TextView errorText;
  public final TextView tipText;

  /**
   * Takes text views that a subclass has already located and keeps them in final fields.
   */
  protected NewDiagProcessDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView errorText, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.tipText = tipText;
  }

  @NonNull
  public static NewDiagProcessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewDiagProcessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not
    // attached to it.
    return ViewDataBinding.<NewDiagProcessDialogBinding>inflateInternal(inflater, R.layout.new_diag_process_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static NewDiagProcessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewDiagProcessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated tree detached.
    return ViewDataBinding.<NewDiagProcessDialogBinding>inflateInternal(inflater, R.layout.new_diag_process_dialog, null, false, component);
  }

  public static NewDiagProcessDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewDiagProcessDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from new_diag_process_dialog.
    return (NewDiagProcessDialogBinding)bind(component, view, R.layout.new_diag_process_dialog);
  }
}

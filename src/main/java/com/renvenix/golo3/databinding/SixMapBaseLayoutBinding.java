/*
 * Declares the binding for six_map_base_layout, exposing its top LinearLayout as a public field.
 * Static inflate and bind methods reach inflateInternal or ViewDataBinding.bind with the layout
 * id, and each non-deprecated method passes DataBindingUtil's default component. A concrete
 * subclass supplies the field through the constructor.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.R;

public abstract class SixMapBaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topLayout;

  /**
   * Stores the top layout passed in by the concrete binding after it maps the views.
   */
  protected SixMapBaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
  }

  @NonNull
  public static SixMapBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixMapBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic parameter types the result, so no cast is needed; attachToRoot controls whether
    // the view is added to root.
    return ViewDataBinding.<SixMapBaseLayoutBinding>inflateInternal(inflater, R.layout.six_map_base_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SixMapBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixMapBaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout params.
    return ViewDataBinding.<SixMapBaseLayoutBinding>inflateInternal(inflater, R.layout.six_map_base_layout, null, false, component);
  }

  public static SixMapBaseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SixMapBaseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or finds the binding for a view inflated from six_map_base_layout; the cast relies on
    // that layout id.
    return (SixMapBaseLayoutBinding)bind(component, view, R.layout.six_map_base_layout);
  }
}

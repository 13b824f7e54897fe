/*
 * Exposes the listLayout FrameLayout of R.layout.efence_grid_layout and offers static factories
 * that inflate that layout or wrap an existing view of it. The short overloads fill in the default
 * binding component and delegate to the overloads that take a component. Those pass the layout id
 * to ViewDataBinding, which builds the concrete subclass.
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

public abstract class EfenceGridLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout listLayout;

  /**
   * listLayout is final and is set once here from the view the subclass found by id.
   */
  protected EfenceGridLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout listLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLayout = listLayout;
  }

  @NonNull
  public static EfenceGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EfenceGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is also added to root; with false, root only lends
    // its layout parameters.
    return ViewDataBinding.<EfenceGridLayoutBinding>inflateInternal(inflater, R.layout.efence_grid_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EfenceGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EfenceGridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout parameters on the root element of the XML are not applied until the
    // view is added to a container.
    return ViewDataBinding.<EfenceGridLayoutBinding>inflateInternal(inflater, R.layout.efence_grid_layout, null, false, component);
  }

  public static EfenceGridLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EfenceGridLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from efence_grid_layout.
    return (EfenceGridLayoutBinding)bind(component, view, R.layout.efence_grid_layout);
  }
}

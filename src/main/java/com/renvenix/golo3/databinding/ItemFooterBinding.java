/*
 * Holds the single footerTextView of the item_footer layout and offers the usual factories. The
 * inflate overloads route to ViewDataBinding.inflateInternal with that layout id, and bind wraps
 * an existing view inflated from it. No bindable variable is declared, and footerTextView is the
 * only view exposed.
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

public abstract class ItemFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerTextView;

  protected ItemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Public and final, so the view reference cannot be replaced after construction.
    this.footerTextView = footerTextView;
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, the same path the component-taking
    // overload uses.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemFooterBinding>inflateInternal(inflater, R.layout.item_footer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false give back a root view that is not attached anywhere.
    return ViewDataBinding.<ItemFooterBinding>inflateInternal(inflater, R.layout.item_footer, null, false, bindingComponent);
  }

  public static ItemFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFooterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from item_footer.
    return (ItemFooterBinding)bind(bindingComponent, view, R.layout.item_footer);
  }
}

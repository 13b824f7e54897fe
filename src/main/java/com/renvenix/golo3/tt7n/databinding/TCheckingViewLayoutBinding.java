/*
 * Abstract binding for the checking layout, holding its progress container, text view and image
 * view as final fields set once in the constructor. The inflate and bind overloads that take no
 * component pass the default component from DataBindingUtil to the overloads that take one. Those
 * overloads then inflate or bind R.layout.t_checking_view_layout through ViewDataBinding.
 */
package com.renvenix.golo3.tt7n.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.tt7n.R;

public abstract class TCheckingViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loadBaseProgress;

  @NonNull
  public final TextView loadText;

  @NonNull
  public final ImageView progress;

  protected TCheckingViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loadBaseProgress, TextView loadText, ImageView progress) {
    // The views are assigned after the base constructor runs. The local field count passed by a
    // subclass tells the base class how many observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadBaseProgress = loadBaseProgress;
    this.loadText = loadText;
    this.progress = progress;
  }

  @NonNull
  public static TCheckingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.t_checking_view_layout, root, attachToRoot, component);
   */
  @NonNull
  @Deprecated
  public static TCheckingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, though root can still supply
    // layout parameters for it.
    return ViewDataBinding.<TCheckingViewLayoutBinding>inflateInternal(inflater, R.layout.t_checking_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TCheckingViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.t_checking_view_layout, null, false, component);
   */
  @NonNull
  @Deprecated
  public static TCheckingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout is inflated without layout parameters from a parent and
    // is left detached.
    return ViewDataBinding.<TCheckingViewLayoutBinding>inflateInternal(inflater, R.layout.t_checking_view_layout, null, false, component);
  }

  public static TCheckingViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static TCheckingViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind of ViewDataBinding returns a general binding for the given layout id, and
    // this cast narrows it. It throws ClassCastException if the binding found is of another class.
    return (TCheckingViewLayoutBinding)bind(component, view, R.layout.t_checking_view_layout);
  }
}

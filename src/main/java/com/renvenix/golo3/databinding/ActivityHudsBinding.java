/*
 * Exposes the only id-bearing view of the activity_huds layout, an ImageView, to callers that
 * inflate that layout or wrap an already inflated copy. The static inflate and bind overloads come
 * in pairs: the short form fills in DataBindingUtil's default component and delegates, and the
 * long form calls ViewDataBinding with R.layout.activity_huds, so the binding that is built
 * matches that layout.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class ActivityHudsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView landscapeDexcriptionExit;

  protected ActivityHudsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView landscapeDexcriptionExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.landscapeDexcriptionExit = landscapeDexcriptionExit;
  }

  @NonNull
  public static ActivityHudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so with a non-null parent and true the inflated tree is
    // added to that parent at once.
    return ViewDataBinding.<ActivityHudsBinding>inflateInternal(inflater, R.layout.activity_huds, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHudsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHudsBinding>inflateInternal(inflater, R.layout.activity_huds, null, false, component);
  }

  public static ActivityHudsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is forwarded untouched and may be null.
   */
  @Deprecated
  public static ActivityHudsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHudsBinding)bind(component, view, R.layout.activity_huds);
  }
}

/*
 * Holds typed references to the five views of im_about_new, and offers static factories that
 * inflate that layout or attach to a view from it. All factories pass R.layout.im_about_new to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The subclass returned there sets the
 * final fields once through the protected constructor.
 */
package com.renvenix.golo3.databinding;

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

import com.renvenix.golo3.R;

public abstract class ImAboutNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ImageView1;

  @NonNull
  public final TextView TextVersion;

  @NonNull
  public final TextView inc;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView terms;

  /**
   * Arguments follow the field declaration order; three are TextViews, so swapped arguments still
   * compile.
   */
  protected ImAboutNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ImageView1, TextView TextVersion, TextView inc, LinearLayout itemLayout,
      TextView terms) {
    // ImAboutNewBindingImpl passes 0 here, so no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageView1 = ImageView1;
    this.TextVersion = TextVersion;
    this.inc = inc;
    this.itemLayout = itemLayout;
    this.terms = terms;
  }

  @NonNull
  public static ImAboutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil and is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImAboutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; with false it only takes root's
    // layout parameters.
    return ViewDataBinding.<ImAboutNewBinding>inflateInternal(inflater, R.layout.im_about_new, root, attachToRoot, component);
  }

  @NonNull
  public static ImAboutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImAboutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller must add it to a container.
    return ViewDataBinding.<ImAboutNewBinding>inflateInternal(inflater, R.layout.im_about_new, null, false, component);
  }

  @NonNull
  public static ImAboutNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImAboutNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid on the root of an im_about_new layout, because the result is cast to this type.
    return (ImAboutNewBinding)bind(component, view, R.layout.im_about_new);
  }
}

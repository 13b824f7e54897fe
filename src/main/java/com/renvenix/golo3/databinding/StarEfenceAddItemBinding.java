/*
 * Defines the binding for the star_efence_add_item layout. It holds a delete CheckBox, an
 * ImageView and a name TextView as final fields, plus an EFence kept in the @Bindable field
 * mEfence. Subclasses implement setEfence. getEfence returns whatever was stored last, or null
 * before any set. The static inflate and bind overloads create instances through ViewDataBinding,
 * using DataBindingUtil.getDefaultComponent() unless a component is given.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.map.model.EFence;

public abstract class StarEfenceAddItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final TextView tvName;

  /**
   * Written by setEfence in the subclass and read by its executeBindings; it is protected so the
   * subclass can reach it.
   */
  @Bindable
  protected EFence mEfence;

  /**
   * Only the subclass calls this, passing views it has already located; the view fields never
   * change afterwards.
   */
  protected StarEfenceAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbDelete, ImageView ivResource, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDelete = cbDelete;
    this.ivResource = ivResource;
    this.tvName = tvName;
  }

  /**
   * StarEfenceAddItemBindingImpl stores the value, sets a dirty bit and requests a rebind, which
   * is how tvName picks up the new name.
   */
  public abstract void setEfence(@Nullable EFence efence);

  @Nullable
  public EFence getEfence() {
    return mEfence;
  }

  @NonNull
  public static StarEfenceAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new view is added to root. When it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StarEfenceAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StarEfenceAddItemBinding>inflateInternal(inflater, R.layout.star_efence_add_item, root, attachToRoot, component);
  }

  @NonNull
  public static StarEfenceAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StarEfenceAddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root with false attachToRoot inflates a detached view without parent layout params.
    return ViewDataBinding.<StarEfenceAddItemBinding>inflateInternal(inflater, R.layout.star_efence_add_item, null, false, component);
  }

  public static StarEfenceAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StarEfenceAddItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a star_efence_add_item layout.
    return (StarEfenceAddItemBinding)bind(component, view, R.layout.star_efence_add_item);
  }
}

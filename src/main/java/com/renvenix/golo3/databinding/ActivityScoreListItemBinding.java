/*
 * Declares the typed views for one score list item row, the bindable NewScoreEntity it shows, and
 * static inflate and bind entry points for activity_score_list_item. Overloads without a component
 * fetch the default one and forward to deprecated twins that call ViewDataBinding with that fixed
 * layout id. Setting the entity is left abstract, while the getter simply reads the protected
 * field.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.score.NewScoreEntity;

public abstract class ActivityScoreListItemBinding extends ViewDataBinding {
  @Bindable
  protected NewScoreEntity mNewScoreEntity;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView integralText;

  @NonNull
  public final TextView titleText;

  protected ActivityScoreListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, TextView descText, TextView integralText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.descText = descText;
    this.integralText = integralText;
    this.titleText = titleText;
  }

  /**
   * Abstract so the concrete binding decides how a new entity is stored and applied; null is an
   * accepted argument.
   */
  public abstract void setNewScoreEntity(@Nullable NewScoreEntity newScoreEntity);

  @Nullable
  public NewScoreEntity getNewScoreEntity() {
    return mNewScoreEntity;
  }

  @NonNull
  public static ActivityScoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScoreListItemBinding>inflateInternal(inflater, R.layout.activity_score_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row root gets no layout parameters until a container adds it.
    return ViewDataBinding.<ActivityScoreListItemBinding>inflateInternal(inflater, R.layout.activity_score_list_item, null, false, component);
  }

  public static ActivityScoreListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScoreListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type, for a view already inflated from
    // activity_score_list_item.
    return (ActivityScoreListItemBinding)bind(component, view, R.layout.activity_score_list_item);
  }
}

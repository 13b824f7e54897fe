/*
 * Wraps one inflated row layout that shows a NotDisturbTime entry, holding final references to its
 * text view, container layout and two check boxes. The static inflate and bind factories create or
 * attach a binding for that layout, and the shorter overloads pass the default binding component
 * to the longer ones. Storing the model is left to the subclass through the abstract setter, while
 * the getter reads the shared protected field that setter writes.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.im.mine.model.NotDisturbTime;

public abstract class SixNotDisturbtimeItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final CheckBox onCheck;

  @NonNull
  public final CheckBox selectCheck;

  /**
   * Null until a subclass setter stores a model; the getter returns it as stored.
   */
  @Bindable
  protected NotDisturbTime mNotdisturbTim;

  protected SixNotDisturbtimeItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemName, LinearLayout menuLayout, CheckBox onCheck,
      CheckBox selectCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
    this.menuLayout = menuLayout;
    this.onCheck = onCheck;
    this.selectCheck = selectCheck;
  }

  /**
   * The implementation stores the value in mNotdisturbTim and schedules a rebind, so the row's
   * views catch up on the next binding pass.
   */
  public abstract void setNotdisturbTim(@Nullable NotDisturbTime notdisturbTim);

  @Nullable
  public NotDisturbTime getNotdisturbTim() {
    return mNotdisturbTim;
  }

  @NonNull
  public static SixNotDisturbtimeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the inflated row to root, false uses root
    // only to resolve layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixNotDisturbtimeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SixNotDisturbtimeItemLayoutBinding>inflateInternal(inflater, R.layout.six_not_disturbtime_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SixNotDisturbtimeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixNotDisturbtimeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SixNotDisturbtimeItemLayoutBinding>inflateInternal(inflater, R.layout.six_not_disturbtime_item_layout, null, false, component);
  }

  public static SixNotDisturbtimeItemLayoutBinding bind(@NonNull View view) {
    // The view must be the root of the row layout, because the overload below casts the returned
    // binding to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SixNotDisturbtimeItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SixNotDisturbtimeItemLayoutBinding)bind(component, view, R.layout.six_not_disturbtime_item_layout);
  }
}

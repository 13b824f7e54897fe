/*
 * Holds the im_not_disturb_timepicker layout's four WheelView fields: fromHour, fromMinute, toHour
 * and toMinute. The static inflate and bind methods pass the default component to deprecated
 * overloads, which call the data binding library with this layout id. The library returns the
 * concrete subclass, which finds the four wheels and supplies them to the protected constructor.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.R;
import com.renvenix.golo3.general.view.timepicker.WheelView;

public abstract class ImNotDisturbTimepickerBinding extends ViewDataBinding {
  @NonNull
  public final WheelView fromHour;

  @NonNull
  public final WheelView fromMinute;

  @NonNull
  public final WheelView toHour;

  @NonNull
  public final WheelView toMinute;

  /**
   * Stores each wheel once. The fields are final, so pointing at different views needs a new
   * binding. _localFieldCount goes straight to the base class.
   */
  protected ImNotDisturbTimepickerBinding(Object _bindingComponent, View _root, int _localFieldCount, WheelView fromHour, WheelView fromMinute, WheelView toHour, WheelView toMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fromHour = fromHour;
    this.fromMinute = fromMinute;
    this.toHour = toHour;
    this.toMinute = toMinute;
  }

  @NonNull
  public static ImNotDisturbTimepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImNotDisturbTimepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument lets inflateInternal return this type without an explicit cast.
    return ViewDataBinding.<ImNotDisturbTimepickerBinding>inflateInternal(inflater, R.layout.im_not_disturb_timepicker, root, attachToRoot, component);
  }

  @NonNull
  public static ImNotDisturbTimepickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller adds the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImNotDisturbTimepickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ImNotDisturbTimepickerBinding>inflateInternal(inflater, R.layout.im_not_disturb_timepicker, null, false, component);
  }

  public static ImNotDisturbTimepickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImNotDisturbTimepickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout. The layout id decides which binding the
    // library builds, so the cast holds for such a view.
    return (ImNotDisturbTimepickerBinding)bind(component, view, R.layout.im_not_disturb_timepicker);
  }
}

/*
 * Holds typed references to the six views of im_activity_feed_back_head: two RadioButtons, an
 * EditText, two TextViews and a MyRadioGroup. It offers static factories that inflate that layout
 * or attach to an existing view from it. Each factory passes R.layout.im_activity_feed_back_head
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The object built there fills the
 * final fields once through the protected constructor.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.view.MyRadioGroup;

public abstract class ImActivityFeedBackHeadBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton button1;

  @NonNull
  public final RadioButton button2;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final MyRadioGroup radioGroup;

  @NonNull
  public final TextView submitText;

  /**
   * Views arrive in field declaration order. button1 and button2 share a type, as do historyText
   * and submitText, so swapping either pair compiles but mislabels the views.
   */
  protected ImActivityFeedBackHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton button1, RadioButton button2, EditText etFeedback, TextView historyText,
      MyRadioGroup radioGroup, TextView submitText) {
    // The local field count is how many observable fields the base class watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.etFeedback = etFeedback;
    this.historyText = historyText;
    this.radioGroup = radioGroup;
    this.submitText = submitText;
  }

  @NonNull
  public static ImActivityFeedBackHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the DataBindingUtil default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImActivityFeedBackHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<ImActivityFeedBackHeadBinding>inflateInternal(inflater, R.layout.im_activity_feed_back_head, root, attachToRoot, component);
  }

  @NonNull
  public static ImActivityFeedBackHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImActivityFeedBackHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view to a container.
    return ViewDataBinding.<ImActivityFeedBackHeadBinding>inflateInternal(inflater, R.layout.im_activity_feed_back_head, null, false, component);
  }

  @NonNull
  public static ImActivityFeedBackHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImActivityFeedBackHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an im_activity_feed_back_head layout, since the result is cast
    // to this type.
    return (ImActivityFeedBackHeadBinding)bind(component, view, R.layout.im_activity_feed_back_head);
  }
}

/*
 * Gives typed access to the six views of a layout with one ClearEditText field, the RelativeLayout
 * that contains it, and four text views. The subclass passes the views to the constructor, which
 * stores them in final fields. The static inflate and bind methods create or wrap a binding for
 * that layout, and the non-deprecated ones forward to the deprecated ones with the default binding
 * component.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.view.ClearEditText;

public abstract class SixRegisteCompletionBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  /**
   * Declared as ClearEditText, so the view found for this field must be that class or a subclass.
   */
  @NonNull
  public final ClearEditText code;

  @NonNull
  public final RelativeLayout codeLayout;

  @NonNull
  public final TextView nicknameTip;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView tishi;

  /**
   * The subclass must pass the views in this order; swapping any of the four TextView arguments
   * compiles but wires the wrong fields.
   */
  protected SixRegisteCompletionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, ClearEditText code, RelativeLayout codeLayout, TextView nicknameTip,
      TextView register, TextView tishi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.code = code;
    this.codeLayout = codeLayout;
    this.nicknameTip = nicknameTip;
    this.register = register;
    this.tishi = tishi;
  }

  @NonNull
  public static SixRegisteCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the inflated tree to root, false uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixRegisteCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SixRegisteCompletionBinding>inflateInternal(inflater, R.layout.six_registe_completion, root, attachToRoot, component);
  }

  @NonNull
  public static SixRegisteCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixRegisteCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SixRegisteCompletionBinding>inflateInternal(inflater, R.layout.six_registe_completion, null, false, component);
  }

  public static SixRegisteCompletionBinding bind(@NonNull View view) {
    // The view must be the root of this layout, because the overload below casts the result to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SixRegisteCompletionBinding bind(@NonNull View view, @Nullable Object component) {
    return (SixRegisteCompletionBinding)bind(component, view, R.layout.six_registe_completion);
  }
}

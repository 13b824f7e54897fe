/*
 * Gives typed access to the views of a layout with three ClearEditText input fields, three
 * RelativeLayout rows, three text views, an image view and a plain divider view. The constructor
 * stores each view reference passed in by the subclass, and the static inflate and bind methods
 * create or wrap a binding for that layout. The shorter factory overloads forward to the
 * deprecated ones with the default binding component, and those hand the layout resource to
 * ViewDataBinding.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.view.ClearEditText;

public abstract class SixPrefectInfoBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView complete;

  @NonNull
  public final ImageView head;

  @NonNull
  public final RelativeLayout nickNameLayout;

  @NonNull
  public final ClearEditText nickname;

  @NonNull
  public final TextView nicknameTip;

  @NonNull
  public final RelativeLayout pswConfigLayout;

  @NonNull
  public final ClearEditText pswConfirm;

  @NonNull
  public final RelativeLayout pswLayout;

  @NonNull
  public final ClearEditText pwd;

  @NonNull
  public final TextView tishi;

  /**
   * The subclass must pass the views in exactly this order; swapping two of the same type would
   * still compile but wire the wrong fields.
   */
  protected SixPrefectInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, TextView complete, ImageView head, RelativeLayout nickNameLayout,
      ClearEditText nickname, TextView nicknameTip, RelativeLayout pswConfigLayout,
      ClearEditText pswConfirm, RelativeLayout pswLayout, ClearEditText pwd, TextView tishi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.complete = complete;
    this.head = head;
    this.nickNameLayout = nickNameLayout;
    this.nickname = nickname;
    this.nicknameTip = nicknameTip;
    this.pswConfigLayout = pswConfigLayout;
    this.pswConfirm = pswConfirm;
    this.pswLayout = pswLayout;
    this.pwd = pwd;
    this.tishi = tishi;
  }

  @NonNull
  public static SixPrefectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the inflated tree to root, false uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixPrefectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and builds the matching binding through the
    // given component.
    return ViewDataBinding.<SixPrefectInfoBinding>inflateInternal(inflater, R.layout.six_prefect_info, root, attachToRoot, component);
  }

  @NonNull
  public static SixPrefectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixPrefectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SixPrefectInfoBinding>inflateInternal(inflater, R.layout.six_prefect_info, null, false, component);
  }

  public static SixPrefectInfoBinding bind(@NonNull View view) {
    // The view must be the root of this layout, because the overload below casts the result to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SixPrefectInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (SixPrefectInfoBinding)bind(component, view, R.layout.six_prefect_info);
  }
}

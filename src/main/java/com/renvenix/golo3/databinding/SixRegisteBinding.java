/*
 * Gives typed access to the fifteen views of a layout with four ClearEditText input fields, four
 * RelativeLayout rows, six text views and an image view. The constructor stores each view the
 * subclass passes in, and the static inflate and bind methods create or wrap a binding for that
 * layout resource. The non-deprecated overloads only add the default binding component and forward
 * to the deprecated ones, which call into ViewDataBinding.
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

public abstract class SixRegisteBinding extends ViewDataBinding {
  /**
   * Declared as TextView, so the view mapped to this field must be a TextView or subclass, or the
   * cast in the subclass constructor fails.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final ImageView head;

  @NonNull
  public final RelativeLayout nickNameLayout;

  @NonNull
  public final ClearEditText nickname;

  @NonNull
  public final TextView nicknameTip;

  @NonNull
  public final ClearEditText phone;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final ClearEditText psw;

  @NonNull
  public final RelativeLayout pswConfigLayout;

  @NonNull
  public final ClearEditText pswConfirm;

  @NonNull
  public final RelativeLayout pswLayout;

  @NonNull
  public final TextView pswTishi;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView tishi;

  /**
   * Parameter order is fixed by the subclass call; views of the same type, such as the four
   * ClearEditText fields, would be miswired silently if swapped.
   */
  protected SixRegisteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, ImageView head, RelativeLayout nickNameLayout, ClearEditText nickname,
      TextView nicknameTip, ClearEditText phone, RelativeLayout phoneLayout, ClearEditText psw,
      RelativeLayout pswConfigLayout, ClearEditText pswConfirm, RelativeLayout pswLayout,
      TextView pswTishi, TextView register, TextView terms, TextView tishi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.head = head;
    this.nickNameLayout = nickNameLayout;
    this.nickname = nickname;
    this.nicknameTip = nicknameTip;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.psw = psw;
    this.pswConfigLayout = pswConfigLayout;
    this.pswConfirm = pswConfirm;
    this.pswLayout = pswLayout;
    this.pswTishi = pswTishi;
    this.register = register;
    this.terms = terms;
    this.tishi = tishi;
  }

  @NonNull
  public static SixRegisteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the inflated tree to root, false uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixRegisteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and builds the matching binding through the
    // given component.
    return ViewDataBinding.<SixRegisteBinding>inflateInternal(inflater, R.layout.six_registe, root, attachToRoot, component);
  }

  @NonNull
  public static SixRegisteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixRegisteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SixRegisteBinding>inflateInternal(inflater, R.layout.six_registe, null, false, component);
  }

  public static SixRegisteBinding bind(@NonNull View view) {
    // The view must be the root of this layout, because the overload below casts the result to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SixRegisteBinding bind(@NonNull View view, @Nullable Object component) {
    return (SixRegisteBinding)bind(component, view, R.layout.six_registe);
  }
}

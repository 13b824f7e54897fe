/*
 * Exposes the set_paw layout's views: a resend Button, three EditTexts (code, paw and pwdConfirm),
 * and the phone and pswTishi TextViews. It also provides the static factories that inflate that
 * layout or bind a view already made from it. Overloads without a component supply
 * DataBindingUtil's default one and defer to the deprecated overloads, which call ViewDataBinding
 * with R.layout.set_paw. The subclass picked there fills these final fields through the protected
 * constructor, in its parameter order.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.R;

public abstract class SetPawBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReSend;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText paw;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView pswTishi;

  @NonNull
  public final EditText pwdConfirm;

  protected SetPawBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnReSend, EditText code, EditText paw, TextView phone, TextView pswTishi, EditText pwdConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReSend = btnReSend;
    this.code = code;
    this.paw = paw;
    this.phone = phone;
    this.pswTishi = pswTishi;
    this.pwdConfirm = pwdConfirm;
  }

  @NonNull
  public static SetPawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetPawBinding>inflateInternal(inflater, R.layout.set_paw, root, attachToRoot, component);
  }

  @NonNull
  public static SetPawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SetPawBinding>inflateInternal(inflater, R.layout.set_paw, null, false, component);
  }

  public static SetPawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetPawBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing R.layout.set_paw makes the library build the binding for that layout around the
    // given view, which must be the root of a set_paw inflation for the cast to hold.
    return (SetPawBinding)bind(component, view, R.layout.set_paw);
  }
}

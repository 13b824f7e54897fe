/*
 * Exposes the views of the six_bind_mobile layout as final fields and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.six_bind_mobile, and both bind overloads
 * end in the base bind with the same id. The data-binding runtime then creates the concrete
 * subclass, which fills each field exactly once through the protected constructor.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SixBindMobileBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnReSend;

  @NonNull
  public final View codeBgView;

  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final View phoneBgView;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView titleText;

  /**
   * Each argument arrives already cast from the subclass's slot array, and the fields never change
   * after this. The argument order must match this parameter list exactly, not the order of views
   * in the layout.
   */
  protected SixBindMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnReSend, View codeBgView, AppCompatEditText codeEdit, TextView codeText,
      View phoneBgView, AppCompatEditText phoneEdit, TextView phoneText, Button submit,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReSend = btnReSend;
    this.codeBgView = codeBgView;
    this.codeEdit = codeEdit;
    this.codeText = codeText;
    this.phoneBgView = phoneBgView;
    this.phoneEdit = phoneEdit;
    this.phoneText = phoneText;
    this.submit = submit;
    this.titleText = titleText;
  }

  @NonNull
  public static SixBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SixBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view; with
    // true, the inflated view is also added to root.
    return ViewDataBinding.<SixBindMobileBinding>inflateInternal(inflater, R.layout.six_bind_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static SixBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SixBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root gets no layout parameters from a parent and
    // is attached nowhere.
    return ViewDataBinding.<SixBindMobileBinding>inflateInternal(inflater, R.layout.six_bind_mobile, null, false, component);
  }

  public static SixBindMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SixBindMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from six_bind_mobile, since the base bind resolves the
    // binding class from that layout id.
    return (SixBindMobileBinding)bind(component, view, R.layout.six_bind_mobile);
  }
}

/*
 * Exposes the views of the personalinformation_phone_bind layout: two buttons (btnReSend, submit),
 * a tips text, and two edit fields (etxtPhone, etxtCheckCode). It offers static inflate and bind
 * helpers that return this type. Callers read and wire these views directly, since the binding
 * itself sets no values on them. All inflate overloads reach ViewDataBinding.inflateInternal with
 * the same layout id, using the default component when none is given.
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

public abstract class PersonalinformationPhoneBindBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReSend;

  @NonNull
  public final TextView changePhoneNumTips;

  @NonNull
  public final EditText etxtCheckCode;

  @NonNull
  public final EditText etxtPhone;

  @NonNull
  public final Button submit;

  /**
   * The order is Button, TextView, EditText, EditText, Button. The two EditText parameters (check
   * code, then phone) share a type, so swapping them would compile but cross the fields.
   */
  protected PersonalinformationPhoneBindBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnReSend, TextView changePhoneNumTips, EditText etxtCheckCode, EditText etxtPhone, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReSend = btnReSend;
    this.changePhoneNumTips = changePhoneNumTips;
    this.etxtCheckCode = etxtCheckCode;
    this.etxtPhone = etxtPhone;
    this.submit = submit;
  }

  @NonNull
  public static PersonalinformationPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalinformationPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalinformationPhoneBindBinding>inflateInternal(inflater, R.layout.personalinformation_phone_bind, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalinformationPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalinformationPhoneBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving layout parameters unset until the
    // view is added somewhere.
    return ViewDataBinding.<PersonalinformationPhoneBindBinding>inflateInternal(inflater, R.layout.personalinformation_phone_bind, null, false, component);
  }

  public static PersonalinformationPhoneBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalinformationPhoneBindBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of personalinformation_phone_bind. The cast holds only for that
    // layout.
    return (PersonalinformationPhoneBindBinding)bind(component, view, R.layout.personalinformation_phone_bind);
  }
}

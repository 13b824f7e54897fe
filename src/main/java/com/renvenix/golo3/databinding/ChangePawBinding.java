/*
 * Gives typed access to accountIdText, the two password EditTexts and the pswTishi TextView of
 * change_paw, plus static factories that inflate or bind that layout. The overloads without a
 * component argument pass DataBindingUtil's default component to deprecated overloads that accept
 * one. Those call ViewDataBinding's inflateInternal or bind with R.layout.change_paw. The fields
 * are final and filled once by the subclass constructor.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.R;

public abstract class ChangePawBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountIdText;

  @NonNull
  public final EditText paw;

  @NonNull
  public final TextView pswTishi;

  @NonNull
  public final EditText pwdConfirm;

  /**
   * The subclass passes views already cast from the slots its id map assigned.
   */
  protected ChangePawBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accountIdText, EditText paw, TextView pswTishi, EditText pwdConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountIdText = accountIdText;
    this.paw = paw;
    this.pswTishi = pswTishi;
    this.pwdConfirm = pwdConfirm;
  }

  @NonNull
  public static ChangePawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. False only uses root to resolve the root
    // view's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangePawBinding>inflateInternal(inflater, R.layout.change_paw, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation with no parent, so the root's layout_ attributes are not resolved.
    return ViewDataBinding.<ChangePawBinding>inflateInternal(inflater, R.layout.change_paw, null, false, component);
  }

  public static ChangePawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePawBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires the root view of a change_paw tree for the cast to hold.
    return (ChangePawBinding)bind(component, view, R.layout.change_paw);
  }
}

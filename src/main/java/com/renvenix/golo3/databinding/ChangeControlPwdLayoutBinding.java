/*
 * Gives typed access to the three EditTexts and the submit Button of change_control_pwd_layout,
 * plus static factories that create the binding. Overloads without a component fill in
 * DataBindingUtil's default component. They forward to deprecated counterparts that accept any
 * component and call ViewDataBinding's inflateInternal or bind with this layout's resource id. The
 * fields are final and set once by the subclass constructor, so they always point at the views of
 * the tree this binding was made from.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.R;

public abstract class ChangeControlPwdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText newPwd;

  @NonNull
  public final EditText oldPwd;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText surePwd;

  /**
   * Parameters follow the field order. The subclass supplies each view from the slot its id was
   * mapped to.
   */
  protected ChangeControlPwdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText newPwd, EditText oldPwd, Button submit, EditText surePwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newPwd = newPwd;
    this.oldPwd = oldPwd;
    this.submit = submit;
    this.surePwd = surePwd;
  }

  @NonNull
  public static ChangeControlPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. False only uses root to resolve the root view's
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeControlPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets inflateInternal's result be returned without a cast.
    return ViewDataBinding.<ChangeControlPwdLayoutBinding>inflateInternal(inflater, R.layout.change_control_pwd_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeControlPwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeControlPwdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root view to a container
    // itself.
    return ViewDataBinding.<ChangeControlPwdLayoutBinding>inflateInternal(inflater, R.layout.change_control_pwd_layout, null, false, component);
  }

  public static ChangeControlPwdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeControlPwdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root inflated from change_control_pwd_layout.
    return (ChangeControlPwdLayoutBinding)bind(component, view, R.layout.change_control_pwd_layout);
  }
}

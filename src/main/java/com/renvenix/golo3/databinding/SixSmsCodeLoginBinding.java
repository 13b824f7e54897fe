/*
 * Gives typed access to the nine views of six_sms_code_login: the phone and code entries, the
 * sendCode, login, userAccountLogin and tryUse texts, tishi, the agreeCheckBox and the loginWx
 * image. No variable is bound, so this class only hands these views to the screen, which reads and
 * sets them itself.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SixSmsCodeLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox agreeCheckBox;
    @NonNull
    public final android.widget.EditText code;
    @NonNull
    public final android.widget.TextView login;
    @NonNull
    public final android.widget.ImageView loginWx;
    @NonNull
    public final android.widget.EditText phone;
    @NonNull
    public final android.widget.TextView sendCode;
    @NonNull
    public final android.widget.TextView tishi;
    @NonNull
    public final android.widget.TextView tryUse;
    @NonNull
    public final android.widget.TextView userAccountLogin;
    /**
     * The parameters come in name order, not slot order, and the implementation reorders the
     * slots. For example, agreeCheckBox comes from slot 8 and code from slot 5.
     */
    protected SixSmsCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox agreeCheckBox
        , android.widget.EditText code
        , android.widget.TextView login
        , android.widget.ImageView loginWx
        , android.widget.EditText phone
        , android.widget.TextView sendCode
        , android.widget.TextView tishi
        , android.widget.TextView tryUse
        , android.widget.TextView userAccountLogin
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeCheckBox = agreeCheckBox;
        this.code = code;
        this.login = login;
        this.loginWx = loginWx;
        this.phone = phone;
        this.sendCode = sendCode;
        this.tishi = tishi;
        this.tryUse = tryUse;
        this.userAccountLogin = userAccountLogin;
    }
    /**
     * Delegates with DataBindingUtil's default component, which is null unless the app set one.
     */
    @NonNull
    public static SixSmsCodeLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed with the layout id to inflateInternal, which creates the binding for
     * six_sms_code_login.
     */
    @NonNull
    @Deprecated
    public static SixSmsCodeLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (SixSmsCodeLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_sms_code_login, root, attachToRoot, _bindingComponent);
    }
    /**
     * Inflates with no parent and does not attach, so the caller adds the root. The root's layout
     * parameters then have no parent to resolve against.
     */
    @NonNull
    public static SixSmsCodeLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SixSmsCodeLoginBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (SixSmsCodeLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_sms_code_login, null, false, _bindingComponent);
    }
    /**
     * Wraps a view that is already the root of an inflated six_sms_code_login instead of inflating
     * a new one.
     */
    public static SixSmsCodeLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SixSmsCodeLoginBinding bind(@NonNull View view, Object _bindingComponent) {
        return (SixSmsCodeLoginBinding)bind(_bindingComponent, view, R.layout.six_sms_code_login);
    }

}

/*
 * Exposes the views of the six_account_psw_login layout as final fields and offers static
 * factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.six_account_psw_login, which makes the
 * library create the concrete subclass that fills the fields. The overloads without a component
 * argument pass the process-wide default component from DataBindingUtil.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * The view fields are set once in the constructor by a subclass that has already found each view,
 * and being final they are never reassigned.
 */
public abstract class SixAccountPswLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText account;
    @NonNull
    public final android.widget.CheckBox agreeCheckBox;
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.TextView login;
    @NonNull
    public final android.widget.ImageView loginWx;
    @NonNull
    public final android.widget.EditText psw;
    @NonNull
    public final android.widget.TextView tishi;
    @NonNull
    public final android.widget.TextView userSmsCodeLogin;
    /**
     * Parameters follow the field order, not the slot order the subclass uses, so the subclass
     * must cast and reorder its slots to match.
     */
    protected SixAccountPswLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText account
        , android.widget.CheckBox agreeCheckBox
        , android.widget.ImageView back
        , android.widget.TextView login
        , android.widget.ImageView loginWx
        , android.widget.EditText psw
        , android.widget.TextView tishi
        , android.widget.TextView userSmsCodeLogin
        ) {
        // Java requires the base constructor to finish before the view fields below are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.account = account;
        this.agreeCheckBox = agreeCheckBox;
        this.back = back;
        this.login = login;
        this.loginWx = loginWx;
        this.psw = psw;
        this.tishi = tishi;
        this.userSmsCodeLogin = userSmsCodeLogin;
    }
    @NonNull
    public static SixAccountPswLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component. When attachToRoot is
        // true the inflated tree is added to root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SixAccountPswLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast holds because inflateInternal returns the binding created for the given layout
        // id.
        return (SixAccountPswLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_account_psw_login, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static SixAccountPswLoginBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the returned root gets no container layout parameters until it is
        // added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SixAccountPswLoginBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Same as the three-argument form with root null and attachToRoot false.
        return (SixAccountPswLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_account_psw_login, null, false, _bindingComponent);
    }
    public static SixAccountPswLoginBinding bind(@NonNull View view) {
        // Binds an already inflated view, which must be the root of a six_account_psw_login tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SixAccountPswLoginBinding bind(@NonNull View view, Object _bindingComponent) {
        // Calls the inherited static bind with the component first; the layout id lets the library
        // create the matching concrete binding.
        return (SixAccountPswLoginBinding)bind(_bindingComponent, view, R.layout.six_account_psw_login);
    }

}

/*
 * Declares the login screen's views (account text, head image, login text, password field) and a
 * bindable login handler that the layout's click expressions read. The subclass implements
 * setLoginHandler to store the handler and trigger a rebind that attaches click listeners. The
 * static inflate and bind methods all reach inflateInternal or ViewDataBinding.bind with
 * R.layout.six_login, using the default component unless one is given.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SixLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView account;
    @NonNull
    public final android.widget.ImageView head;
    @NonNull
    public final android.widget.TextView login;
    @NonNull
    public final android.widget.EditText psw;
    /**
     * The handler the layout's expressions call into. It is null until setLoginHandler runs, and
     * while it is null no click listeners are attached.
     */
    @Bindable
    protected com.velneria.activity.login.LoginHandler mLoginHandler;

    protected SixLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView account
        , android.widget.ImageView head
        , android.widget.TextView login
        , android.widget.EditText psw
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.account = account;
        this.head = head;
        this.login = login;
        this.psw = psw;
    }
    /**
     * The implementation must store the handler in mLoginHandler and request a rebind so the
     * listeners follow the new value.
     */
    public abstract void setLoginHandler(@Nullable com.velneria.activity.login.LoginHandler loginHandler);

    @Nullable
    public com.velneria.activity.login.LoginHandler getLoginHandler() {
        // Returns whatever was last set, including null.
        return mLoginHandler;
    }
    @NonNull
    public static SixLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and forwards to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SixLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // Unlike the other bindings, this uses an explicit cast rather than the generic parameter;
        // the result type is the same.
        return (SixLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_login, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static SixLoginBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SixLoginBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Null parent and false: the view is not attached and gets no parent layout params.
        return (SixLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_login, null, false, _bindingComponent);
    }
    public static SixLoginBinding bind(@NonNull View view) {
        // For a view already inflated from six_login. The handler still has to be set on the
        // returned binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SixLoginBinding bind(@NonNull View view, Object _bindingComponent) {
        return (SixLoginBinding)bind(_bindingComponent, view, R.layout.six_login);
    }

}

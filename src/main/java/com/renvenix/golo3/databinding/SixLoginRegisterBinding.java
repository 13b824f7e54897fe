/*
 * Declares the binding for six_login_register, which has no public view fields and one bindable
 * LoginRegisterHanlder that the layout's click expressions use. The subclass implements the setter
 * and turns the handler into listeners on two text views. Static inflate and bind methods create
 * or attach the binding through inflateInternal or ViewDataBinding.bind with the layout id, using
 * the default component when none is passed.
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

public abstract class SixLoginRegisterBinding extends ViewDataBinding {

    /**
     * Read by the subclass's executeBindings. It stays null until the setter runs.
     */
    @Bindable
    protected com.velneria.activity.login.LoginRegisterHanlder mLoginRegisterHanlder;

    protected SixLoginRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);

    }
    /**
     * The implementation stores the handler, marks the binding dirty and requests a rebind.
     */
    public abstract void setLoginRegisterHanlder(@Nullable com.velneria.activity.login.LoginRegisterHanlder loginRegisterHanlder);

    @Nullable
    public com.velneria.activity.login.LoginRegisterHanlder getLoginRegisterHanlder() {
        // Returns the last handler stored, which may be null.
        return mLoginRegisterHanlder;
    }
    @NonNull
    public static SixLoginRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SixLoginRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast picks the type; inflateInternal builds the concrete binding for this layout id.
        return (SixLoginRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_login_register, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static SixLoginRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SixLoginRegisterBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Detached inflation: no parent and no attach.
        return (SixLoginRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_login_register, null, false, _bindingComponent);
    }
    public static SixLoginRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SixLoginRegisterBinding bind(@NonNull View view, Object _bindingComponent) {
        // Reuses a binding already on the view, or builds one for this layout id.
        return (SixLoginRegisterBinding)bind(_bindingComponent, view, R.layout.six_login_register);
    }

}

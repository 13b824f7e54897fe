/*
 * Gives typed access to the four views of six_reset_psw: the psw and pswConfirm entry fields, the
 * pswRuleText text and the ok view. The layout binds no variables, so this class only finds these
 * views. Reading the entries and reacting to ok is left to the caller.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SixResetPswBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView ok;
    @NonNull
    public final android.widget.EditText psw;
    @NonNull
    public final android.widget.EditText pswConfirm;
    @NonNull
    public final android.widget.TextView pswRuleText;
    /**
     * Keeps the views in the order they are passed. The implementation pulls each one from its
     * slot in the mapped array.
     */
    protected SixResetPswBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView ok
        , android.widget.EditText psw
        , android.widget.EditText pswConfirm
        , android.widget.TextView pswRuleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ok = ok;
        this.psw = psw;
        this.pswConfirm = pswConfirm;
        this.pswRuleText = pswRuleText;
    }
    /**
     * Delegates with DataBindingUtil's default component, which is null unless the app set one.
     */
    @NonNull
    public static SixResetPswBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SixResetPswBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (SixResetPswBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_reset_psw, root, attachToRoot, _bindingComponent);
    }
    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root.
     */
    @NonNull
    public static SixResetPswBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SixResetPswBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (SixResetPswBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_reset_psw, null, false, _bindingComponent);
    }
    /**
     * Wraps a view that is already the root of an inflated six_reset_psw instead of inflating a
     * new one.
     */
    public static SixResetPswBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SixResetPswBinding bind(@NonNull View view, Object _bindingComponent) {
        return (SixResetPswBinding)bind(_bindingComponent, view, R.layout.six_reset_psw);
    }

}

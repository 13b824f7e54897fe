/*
 * Holds the two named views of the six_welcome layout, the ImageView advert and the TextView skip,
 * and offers static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.six_welcome, and the result is cast to
 * this abstract type. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SixWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView advert;
    @NonNull
    public final android.widget.TextView skip;
    /**
     * _localFieldCount is the number of observed local fields; SixWelcomeBindingImpl passes 0. The
     * view fields are set once here and never reassigned.
     */
    protected SixWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView advert
        , android.widget.TextView skip
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advert = advert;
        this.skip = skip;
    }
    @NonNull
    public static SixWelcomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SixWelcomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (SixWelcomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_welcome, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static SixWelcomeBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout is inflated detached (null root, attachToRoot false), so no
        // parent layout params are applied to its root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SixWelcomeBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (SixWelcomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_welcome, null, false, _bindingComponent);
    }
    public static SixWelcomeBinding bind(@NonNull View view) {
        // Expects the root view of an inflated six_welcome layout, since the result is cast to
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SixWelcomeBinding bind(@NonNull View view, Object _bindingComponent) {
        return (SixWelcomeBinding)bind(_bindingComponent, view, R.layout.six_welcome);
    }

}

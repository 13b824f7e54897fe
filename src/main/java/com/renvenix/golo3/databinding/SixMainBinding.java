/*
 * Declares the main screen binding with a bottom menu LinearLayout and a ViewPagerFixed container
 * as public fields. Static inflate and bind methods create or attach it for R.layout.six_main, and
 * each non-deprecated method supplies DataBindingUtil's default component before reaching
 * inflateInternal or ViewDataBinding.bind. The subclass provides both views from its bindings
 * array.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SixMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bottomMenuLayout;
    @NonNull
    public final com.renvenix.golo3.general.view.ViewPagerFixed container;
    protected SixMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomMenuLayout
        , com.renvenix.golo3.general.view.ViewPagerFixed container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMenuLayout = bottomMenuLayout;
        this.container = container;
    }
    @NonNull
    public static SixMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload, passing the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SixMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // Builds the layout and the matching concrete binding; attachToRoot decides whether the
        // view is added to root.
        return (SixMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_main, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static SixMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SixMainBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Inflated with no parent and not attached.
        return (SixMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_main, null, false, _bindingComponent);
    }
    public static SixMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SixMainBinding bind(@NonNull View view, Object _bindingComponent) {
        // Returns the binding already registered on the view, or creates one for six_main.
        return (SixMainBinding)bind(_bindingComponent, view, R.layout.six_main);
    }

}

/*
 * Holds the three views of js_frag_layout: a RecyclerView, a no-data LinearLayout and a
 * ProgressBar. No variables are bound, so calling code drives them directly. The inflate and bind
 * overloads all reach inflateInternal or bind with R.layout.js_frag_layout, and use
 * DataBindingUtil's default component when none is given.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class JsFragLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llNoData;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    /**
     * The subclass passes 0 local fields, because nothing in this layout is observed.
     */
    protected JsFragLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llNoData
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView rv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llNoData = llNoData;
        this.progressBar = progressBar;
        this.rv = rv;
    }
    @NonNull
    public static JsFragLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is passed so that adapters registered on it still apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JsFragLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // If attachToRoot is true, the view is added to root. If it is false, root only supplies
        // layout params.
        return (JsFragLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.js_frag_layout, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static JsFragLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JsFragLayoutBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Inflating with no parent means the root gets no container layout params.
        return (JsFragLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.js_frag_layout, null, false, _bindingComponent);
    }
    public static JsFragLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static JsFragLayoutBinding bind(@NonNull View view, Object _bindingComponent) {
        // view must be the root of a js_frag_layout inflation, or the cast to this type cannot
        // hold.
        return (JsFragLayoutBinding)bind(_bindingComponent, view, R.layout.js_frag_layout);
    }

}

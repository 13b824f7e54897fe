/*
 * Holds the five views of the top_10_frag_layout layout as final fields: a filter ImageView and
 * TextView, a RadioGroup, a RecyclerView and a no-data LinearLayout. Static factories inflate or
 * bind that layout through ViewDataBinding.inflateInternal or bind, casting the result to this
 * type. The overloads without a component argument supply DataBindingUtil.getDefaultComponent(),
 * and those that take one are marked @Deprecated.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class Top10FragLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivFilter;
    @NonNull
    public final android.widget.LinearLayout llNoData;
    @NonNull
    public final android.widget.RadioGroup rg;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tvFilter;
    /**
     * Only subclasses call this, passing views already found by id. Arguments arrive in
     * alphabetical field order, not in the layout's slot order, so callers must match them by type
     * and name.
     */
    protected Top10FragLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivFilter
        , android.widget.LinearLayout llNoData
        , android.widget.RadioGroup rg
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView tvFilter
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFilter = ivFilter;
        this.llNoData = llNoData;
        this.rg = rg;
        this.rv = rv;
        this.tvFilter = tvFilter;
    }
    @NonNull
    public static Top10FragLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the new view is added to root. When it is false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Top10FragLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (Top10FragLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.top_10_frag_layout, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static Top10FragLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Top10FragLayoutBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // A null root and false attachToRoot return a detached view with no parent layout params
        // applied.
        return (Top10FragLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.top_10_frag_layout, null, false, _bindingComponent);
    }
    public static Top10FragLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Top10FragLayoutBinding bind(@NonNull View view, Object _bindingComponent) {
        // The cast assumes view is the root of a top_10_frag_layout layout.
        return (Top10FragLayoutBinding)bind(_bindingComponent, view, R.layout.top_10_frag_layout);
    }

}

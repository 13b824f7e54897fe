/*
 * Exposes six views of R.layout.filter_activity_layout as typed final fields: a back image, an
 * edit field, a search text, a tab layout, a RecyclerView and a no-data container. Static
 * factories inflate that layout, with or without a parent, or wrap an existing view of it. The
 * short forms supply the default binding component. The layout declares no variables, so callers
 * fill the list and tabs and handle input through these fields.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class FilterActivityLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText et2;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout llNoData;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final com.flyco.tablayout.CommonTabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvSearch;
    /**
     * Parameters arrive in alphabetical field order, which differs from the slot order the
     * subclass uses for lookup.
     */
    protected FilterActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText et2
        , android.widget.ImageView ivBack
        , android.widget.LinearLayout llNoData
        , androidx.recyclerview.widget.RecyclerView rv
        , com.flyco.tablayout.CommonTabLayout tabLayout
        , android.widget.TextView tvSearch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.et2 = et2;
        this.ivBack = ivBack;
        this.llNoData = llNoData;
        this.rv = rv;
        this.tabLayout = tabLayout;
        this.tvSearch = tvSearch;
    }
    @NonNull
    public static FilterActivityLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice; only the component is filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FilterActivityLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (FilterActivityLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.filter_activity_layout, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static FilterActivityLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FilterActivityLayoutBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Inflates detached, so layout parameters on the root element of the XML are not applied
        // until the view is added to a parent.
        return (FilterActivityLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.filter_activity_layout, null, false, _bindingComponent);
    }
    public static FilterActivityLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FilterActivityLayoutBinding bind(@NonNull View view, Object _bindingComponent) {
        // Wraps an already inflated filter_activity_layout view.
        return (FilterActivityLayoutBinding)bind(_bindingComponent, view, R.layout.filter_activity_layout);
    }

}

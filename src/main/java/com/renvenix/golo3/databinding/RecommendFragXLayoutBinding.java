/*
 * Holds the views of recommend_frag_x_layout: a swipe-to-refresh container, its RecyclerView and a
 * no-data LinearLayout. It also provides the static entry points for getting them. inflate creates
 * a fresh view tree from the layout, while bind wraps a view that already came from it. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which do the work through ViewDataBinding and cast the result to this type. The protected
 * constructor is where the subclass's mapped views land in these final fields.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class RecommendFragXLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llNoData;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    protected RecommendFragXLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llNoData
        , androidx.recyclerview.widget.RecyclerView rv
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llNoData = llNoData;
        this.rv = rv;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    @NonNull
    public static RecommendFragXLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecommendFragXLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters and the caller attaches the view later.
        return (RecommendFragXLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recommend_frag_x_layout, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static RecommendFragXLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecommendFragXLayoutBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (RecommendFragXLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recommend_frag_x_layout, null, false, _bindingComponent);
    }
    public static RecommendFragXLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecommendFragXLayoutBinding bind(@NonNull View view, Object _bindingComponent) {
        // The layout id passed here tells the library which binding implementation to build around
        // the given view, which is expected to be that layout's root.
        return (RecommendFragXLayoutBinding)bind(_bindingComponent, view, R.layout.recommend_frag_x_layout);
    }

}

/*
 * Holds the garage_frag_layout views as public final fields set once in the protected constructor:
 * a no-data LinearLayout, a ProgressBar and a RecyclerView. The static inflate and bind factories
 * pass the default component to deprecated overloads, which call the data binding library with
 * this layout id. The library returns the concrete subclass, which locates the three views and
 * calls the constructor.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class GarageFragLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llNoData;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    /**
     * Views arrive in alphabetical field order. The implementation maps slots 2, 3 and 1 onto them
     * in that order.
     */
    protected GarageFragLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static GarageFragLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers don't have to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GarageFragLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // root supplies layout params, and attachToRoot decides whether the new tree is added to
        // it now or left for the caller.
        return (GarageFragLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.garage_frag_layout, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static GarageFragLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GarageFragLayoutBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // No parent and no attach, so the caller must add the returned root to a container.
        return (GarageFragLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.garage_frag_layout, null, false, _bindingComponent);
    }
    public static GarageFragLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GarageFragLayoutBinding bind(@NonNull View view, Object _bindingComponent) {
        // Wraps a view already inflated from this layout. The cast holds because the library
        // builds the binding for that layout id.
        return (GarageFragLayoutBinding)bind(_bindingComponent, view, R.layout.garage_frag_layout);
    }

}

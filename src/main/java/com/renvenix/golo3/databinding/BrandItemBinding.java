/*
 * Declares the typed view handles for the brand_item layout and the static ways to obtain them.
 * The inflate overloads build a new view tree from R.layout.brand_item, while bind wraps a view
 * tree that already exists. The overloads without a component argument pass DataBindingUtil's
 * default component on to the full overloads. The concrete subclass fills ll and tv through the
 * protected constructor, so both stay fixed for the life of the binding.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class BrandItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout ll;
    @NonNull
    public final android.widget.TextView tv;
    protected BrandItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout ll
        , android.widget.TextView tv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll = ll;
        this.tv = tv;
    }
    @NonNull
    public static BrandItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BrandItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters, and the returned
        // binding's root is not added to it.
        return (BrandItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.brand_item, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static BrandItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BrandItemBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // This passes a null parent, so the root view gets no layout parameters from a container
        // until the caller adds it somewhere.
        return (BrandItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.brand_item, null, false, _bindingComponent);
    }
    public static BrandItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BrandItemBinding bind(@NonNull View view, Object _bindingComponent) {
        // The cast throws ClassCastException if the binding found for view is of another type.
        return (BrandItemBinding)bind(_bindingComponent, view, R.layout.brand_item);
    }

}

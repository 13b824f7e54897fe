/*
 * Declares the typed view handles for brand_select_layout: a text input, two images, a
 * RelativeLayout, a RecyclerView and a TextView. The static inflate overloads create the tree from
 * R.layout.brand_select_layout, under a parent or detached. bind wraps a tree that already exists.
 * Each overload without a component passes DataBindingUtil's default component on to its full
 * form. The concrete subclass supplies every view once through the protected constructor, and the
 * final fields keep those views for the life of the binding.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class BrandSelectLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText et2;
    @NonNull
    public final android.widget.ImageView iv1;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.RelativeLayout rlSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tv3;
    /**
     * The arguments arrive in the order of the field names, not the slot order. iv1 and ivClose
     * share a type, so passing them in the wrong order would still compile but would put each view
     * in the other's field.
     */
    protected BrandSelectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText et2
        , android.widget.ImageView iv1
        , android.widget.ImageView ivClose
        , android.widget.RelativeLayout rlSearch
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView tv3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.et2 = et2;
        this.iv1 = iv1;
        this.ivClose = ivClose;
        this.rlSearch = rlSearch;
        this.rv = rv;
        this.tv3 = tv3;
    }
    @NonNull
    public static BrandSelectLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BrandSelectLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // With attachToRoot false, root only shapes the layout parameters and the new tree is left
        // detached.
        return (BrandSelectLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.brand_select_layout, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static BrandSelectLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BrandSelectLayoutBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // A null parent means the root gets no container layout parameters until it is added
        // somewhere.
        return (BrandSelectLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.brand_select_layout, null, false, _bindingComponent);
    }
    public static BrandSelectLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BrandSelectLayoutBinding bind(@NonNull View view, Object _bindingComponent) {
        // This throws ClassCastException if the binding recorded for view belongs to another
        // layout's class.
        return (BrandSelectLayoutBinding)bind(_bindingComponent, view, R.layout.brand_select_layout);
    }

}

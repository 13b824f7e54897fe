/*
 * Holds two TextViews and a LinearLayout from base_items_layout as final fields and provides the
 * static inflate and bind factories for that layout. Every factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.base_items_layout. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking forms, which are marked @Deprecated.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class BaseItemsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView bottomText;
    @NonNull
    public final android.widget.TextView bottomText1;
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    /**
     * Only a subclass calls this, after locating the three views in the inflated tree; the fields
     * then stay fixed for the life of the binding.
     */
    protected BaseItemsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView bottomText
        , android.widget.TextView bottomText1
        , android.widget.LinearLayout itemLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomText = bottomText;
        this.bottomText1 = bottomText1;
        this.itemLayout = itemLayout;
    }
    @NonNull
    public static BaseItemsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BaseItemsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast narrows the ViewDataBinding that inflateInternal returns; with attachToRoot
        // true and a non-null root, the tree is added to root.
        return (BaseItemsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_items_layout, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static BaseItemsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BaseItemsLayoutBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // No parent and no attaching, so the caller places the returned root itself.
        return (BaseItemsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_items_layout, null, false, _bindingComponent);
    }
    public static BaseItemsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseItemsLayoutBinding bind(@NonNull View view, Object _bindingComponent) {
        // Binds a view already inflated from base_items_layout; the base bind returns
        // ViewDataBinding, hence the cast.
        return (BaseItemsLayoutBinding)bind(_bindingComponent, view, R.layout.base_items_layout);
    }

}

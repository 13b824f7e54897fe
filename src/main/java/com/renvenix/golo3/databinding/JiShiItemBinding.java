/*
 * Holds the image and four text views of ji_shi_item. The layout binds no variables, so calling
 * code fills the views itself. The inflate and bind overloads go through inflateInternal or bind
 * with R.layout.ji_shi_item, and use DataBindingUtil's default component when none is given. A
 * subclass finds the views through its id map and passes them to the constructor.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * The views are exposed as public final fields so that adapter code can set the image and texts
 * directly on each row.
 */
public abstract class JiShiItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    public final android.widget.TextView tvAddr;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvType;
    /**
     * Parameters arrive in alphabetical field order, not layout order, so the subclass picks each
     * view from its mapped slot to match.
     */
    protected JiShiItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iv
        , android.widget.TextView tvAddr
        , android.widget.TextView tvDesc
        , android.widget.TextView tvName
        , android.widget.TextView tvType
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.tvAddr = tvAddr;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvType = tvType;
    }
    @NonNull
    public static JiShiItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is passed so that any adapters registered on it still apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JiShiItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // If attachToRoot is true, the row is added to root. If it is false, root only supplies
        // layout params.
        return (JiShiItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ji_shi_item, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static JiShiItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JiShiItemBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // With no parent, the inflated root gets no layout params from a container.
        return (JiShiItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ji_shi_item, null, false, _bindingComponent);
    }
    public static JiShiItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static JiShiItemBinding bind(@NonNull View view, Object _bindingComponent) {
        // view must be the root of a ji_shi_item inflation for the cast to this type to hold.
        return (JiShiItemBinding)bind(_bindingComponent, view, R.layout.ji_shi_item);
    }

}

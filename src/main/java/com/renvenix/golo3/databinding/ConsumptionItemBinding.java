/*
 * Holds final references to the two ImageViews and four TextViews of consumption_item and creates
 * the binding through static factories. Each overload without a component forwards
 * DataBindingUtil's default component to a deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal or bind with R.layout.consumption_item and casts the result to
 * this type. The view fields are set once in the protected constructor, which only a subclass can
 * call.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class ConsumptionItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    public final android.widget.ImageView ivTop;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tvTop;
    /**
     * Parameters follow the field order. A subclass supplies the views it located in the inflated
     * tree.
     */
    protected ConsumptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iv
        , android.widget.ImageView ivTop
        , android.widget.TextView tv1
        , android.widget.TextView tv2
        , android.widget.TextView tv3
        , android.widget.TextView tvTop
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.ivTop = ivTop;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvTop = tvTop;
    }
    @NonNull
    public static ConsumptionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false keeps the root's layout params while leaving
        // attachment to the caller, as a RecyclerView adapter needs.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConsumptionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // inflateInternal is called without a type argument here, so its result is cast.
        return (ConsumptionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consumption_item, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static ConsumptionItemBinding inflate(LayoutInflater inflater) {
        // Delegates with the default component to the parentless overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConsumptionItemBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // No parent, so the tree comes back detached and the root's layout_ attributes are not
        // resolved.
        return (ConsumptionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consumption_item, null, false, _bindingComponent);
    }
    public static ConsumptionItemBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads without one do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ConsumptionItemBinding bind(@NonNull View view, Object _bindingComponent) {
        // The cast assumes the view is the root of a consumption_item tree.
        return (ConsumptionItemBinding)bind(_bindingComponent, view, R.layout.consumption_item);
    }

}

/*
 * Exposes one row of the subscribe detail list: a LinearLayout container and four text views.
 * Static factories either inflate subscribe_detail_item or bind a view that already holds it. Each
 * path hands off to a library call keyed by that layout id and casts the returned binding to this
 * type, and the overloads without a component fill in the default one.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SubscribeDetailItemBinding extends ViewDataBinding {

    /**
     * Receives the views already looked up, so each final field is assigned exactly once.
     */
    protected SubscribeDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout ll, TextView tv1,
        TextView tv2, TextView tv3, TextView tv4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll = ll;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
    }
    //------------以下为databinding生成的代码------------//
    public final LinearLayout ll;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tv4;


    public static SubscribeDetailItemBinding inflate(LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot) {
        // Pass the parent a list or adapter will attach the row to, with attachToRoot usually
        // false so the caller controls when it is added.
        return inflate(inflater, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribeDetailItemBinding inflate(LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object bindingComponent) {
        return (SubscribeDetailItemBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.subscribe_detail_item, root,
            attachToRoot, bindingComponent);
    }

    public static SubscribeDetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribeDetailItemBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // A null parent means no layout parameters are taken from a container.
        return (SubscribeDetailItemBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.subscribe_detail_item, null, false,
            bindingComponent);
    }

    public static SubscribeDetailItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribeDetailItemBinding bind(View view,
        Object bindingComponent) {
        // Uses the layout id to find the binding for an existing view, so nothing new is inflated.
        return (SubscribeDetailItemBinding) bind(bindingComponent, view,
            R.layout.subscribe_detail_item);
    }
}

/*
 * Binds the smallest list row, subscribe_item, which is a LinearLayout root with one text view.
 * Static inflate and bind factories route through library calls keyed by that layout id and cast
 * the result. The overloads without a component use the default binding component.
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

public abstract class SubscribeItemBinding extends ViewDataBinding {

    /**
     * Stores the root container and its single label.
     */
    protected SubscribeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout ll, TextView tv1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll = ll;
        this.tv1 = tv1;
    }
    //------------以下为databinding生成的代码------------//
    public final LinearLayout ll;
    public final TextView tv1;


    public static SubscribeItemBinding inflate(LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, the row is sized for root but not yet added to it.
        return inflate(inflater, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribeItemBinding inflate(LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object bindingComponent) {
        return (SubscribeItemBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.subscribe_item, root,
            attachToRoot, bindingComponent);
    }

    public static SubscribeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribeItemBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // Inflates detached, with no parent for layout parameters.
        return (SubscribeItemBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.subscribe_item, null, false,
            bindingComponent);
    }

    public static SubscribeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribeItemBinding bind(View view,
        Object bindingComponent) {
        // Wraps an existing subscribe_item tree rather than inflating one.
        return (SubscribeItemBinding) bind(bindingComponent, view,
            R.layout.subscribe_item);
    }
}

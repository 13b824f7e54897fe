/*
 * Exposes eight views of the malfunction_item layout, two ImageViews and six TextViews, as final
 * fields set once by the protected constructor. Static factories produce a binding by inflating
 * the layout or by binding a view already inflated from it. The overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding with this layout's id. No bindable variable is declared, so callers fill the
 * views directly.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class MalfunctionItemBinding extends ViewDataBinding {


    public final ImageView iv;

    public final ImageView ivTop;

    public final TextView tv1;

    public final TextView tv2;

    public final TextView tv3;

    public final TextView tv4;

    public final TextView tv5;

    public final TextView tvTop;

    /**
     * The argument order fixes which located view each field receives, so subclasses must pass the
     * views in this exact order.
     */
    protected MalfunctionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv, ImageView ivTop, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tvTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.ivTop = ivTop;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tvTop = tvTop;
    }

    @NonNull
    public static MalfunctionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component may be null, as its annotation allows, and is passed unchanged to
     * ViewDataBinding together with the layout id.
     */
    @NonNull
    @Deprecated
    public static MalfunctionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MalfunctionItemBinding>inflateInternal(inflater, R.layout.malfunction_item, root, attachToRoot, component);
    }
    @NonNull
    public static MalfunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MalfunctionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MalfunctionItemBinding>inflateInternal(inflater, R.layout.malfunction_item, null, false, component);
    }
    public static MalfunctionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MalfunctionItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (MalfunctionItemBinding)bind(component, view, R.layout.malfunction_item);
    }
}

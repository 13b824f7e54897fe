/*
 * Exposes nine views of the mechanic_detail_layout layout as final fields assigned once by the
 * protected constructor: a MapContainer, a ScrollView, two ImageViews and five TextViews. Static
 * factories build a binding by inflating that layout or by binding a view already inflated from
 * it. Overloads without a component argument pass DataBindingUtil's default component to their
 * deprecated counterparts, which give ViewDataBinding the layout id, so every path ends in the
 * library's inflate or bind routine. No bindable variable is declared, so callers write to the
 * views directly.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.velneria.view.MapContainer;

public abstract class MechanicDetailLayoutBinding extends ViewDataBinding {


    public final ImageView iv;

    public final ImageView ivNavigation;

    public final MapContainer mapContainer;

    public final ScrollView sv;

    public final TextView tvAddr;

    public final TextView tvBrands;

    public final TextView tvBrandsTitle;

    public final TextView tvName;

    public final TextView tvTotal;

    /**
     * Views must arrive in parameter order; a subclass that swaps two TextView arguments would
     * still compile but store each view under the other's name.
     */
    protected MechanicDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv, ImageView ivNavigation, MapContainer mapContainer, ScrollView sv, TextView tvAddr, TextView tvBrands, TextView tvBrandsTitle, TextView tvName, TextView tvTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.ivNavigation = ivNavigation;
        this.mapContainer = mapContainer;
        this.sv = sv;
        this.tvAddr = tvAddr;
        this.tvBrands = tvBrands;
        this.tvBrandsTitle = tvBrandsTitle;
        this.tvName = tvName;
        this.tvTotal = tvTotal;
    }

    @NonNull
    public static MechanicDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MechanicDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MechanicDetailLayoutBinding>inflateInternal(inflater, R.layout.mechanic_detail_layout, root, attachToRoot, component);
    }
    @NonNull
    public static MechanicDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MechanicDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MechanicDetailLayoutBinding>inflateInternal(inflater, R.layout.mechanic_detail_layout, null, false, component);
    }
    public static MechanicDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The library's result is cast to this type, so the call throws ClassCastException if it
     * returns a binding of another type.
     */
    @Deprecated
    public static MechanicDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (MechanicDetailLayoutBinding)bind(component, view, R.layout.mechanic_detail_layout);
    }
}

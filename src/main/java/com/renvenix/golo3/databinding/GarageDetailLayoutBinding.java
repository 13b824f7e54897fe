/*
 * Holds the garage_detail_layout views as eleven public final fields, including a MapContainer.
 * The protected constructor fills them once from the views a concrete subclass locates. Callers
 * get an instance through the static factories: inflate builds a new tree and bind wraps an
 * existing one. Each public overload passes the default component to a deprecated overload, which
 * calls the data binding library with this layout id.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class GarageDetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivNavigation;
    @NonNull
    public final android.widget.ImageView ivPhone;
    /**
     * Like the other fields, this is cast from a slot by the implementation. The view at
     * map_container must therefore be a MapContainer or a subclass, or construction fails with
     * ClassCastException.
     */
    @NonNull
    public final com.velneria.view.MapContainer mapContainer;
    @NonNull
    public final android.widget.RelativeLayout rlBottom;
    @NonNull
    public final android.widget.ScrollView sv;
    @NonNull
    public final android.widget.TextView tvAddr;
    @NonNull
    public final android.widget.TextView tvBrands;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * Parameters come in alphabetical field order. The implementation reorders its slots to fit,
     * passing slot 3 first and slot 4 last.
     */
    protected GarageDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iv
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivNavigation
        , android.widget.ImageView ivPhone
        , com.velneria.view.MapContainer mapContainer
        , android.widget.RelativeLayout rlBottom
        , android.widget.ScrollView sv
        , android.widget.TextView tvAddr
        , android.widget.TextView tvBrands
        , android.widget.TextView tvDescription
        , android.widget.TextView tvName
        ) {
        // _localFieldCount tells the base class how many observable fields to track. The
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.ivBack = ivBack;
        this.ivNavigation = ivNavigation;
        this.ivPhone = ivPhone;
        this.mapContainer = mapContainer;
        this.rlBottom = rlBottom;
        this.sv = sv;
        this.tvAddr = tvAddr;
        this.tvBrands = tvBrands;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
    }
    @NonNull
    public static GarageDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GarageDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The layout id selects the implementation that inflateInternal returns, which is why the
        // cast to this type holds.
        return (GarageDetailLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.garage_detail_layout, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static GarageDetailLayoutBinding inflate(LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GarageDetailLayoutBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Null parent: no container layout params are applied and nothing is attached, so the
        // caller adds the root.
        return (GarageDetailLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.garage_detail_layout, null, false, _bindingComponent);
    }
    public static GarageDetailLayoutBinding bind(@NonNull View view) {
        // Wraps a view already inflated from garage_detail_layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GarageDetailLayoutBinding bind(@NonNull View view, Object _bindingComponent) {
        return (GarageDetailLayoutBinding)bind(_bindingComponent, view, R.layout.garage_detail_layout);
    }

}

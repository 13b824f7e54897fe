/*
 * Exposes two ImageViews, alertImage and close, from the six_alert_layout layout, and provides
 * factories that inflate or bind it. The short overloads forward to the deprecated ones with
 * DataBindingUtil's default component. Those overloads, and bind, call into ViewDataBinding with
 * R.layout.six_alert_layout, which yields the concrete subclass that assigns the fields.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SixAlertLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView alertImage;
    @NonNull
    public final android.widget.ImageView close;
    /**
     * The subclass passes views it has already found and cast, and the base constructor must
     * finish before they are stored.
     */
    protected SixAlertLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView alertImage
        , android.widget.ImageView close
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertImage = alertImage;
        this.close = close;
    }
    @NonNull
    public static SixAlertLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. attachToRoot true adds the tree to root; false uses
        // root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SixAlertLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast holds because the layout id selects this layout's binding class.
        return (SixAlertLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_alert_layout, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static SixAlertLayoutBinding inflate(LayoutInflater inflater) {
        // Forwards with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SixAlertLayoutBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // The returned root is detached and has no container layout parameters.
        return (SixAlertLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_alert_layout, null, false, _bindingComponent);
    }
    public static SixAlertLayoutBinding bind(@NonNull View view) {
        // Binds an existing view, which must be the root of six_alert_layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SixAlertLayoutBinding bind(@NonNull View view, Object _bindingComponent) {
        // The layout id lets the library build the concrete binding for this view.
        return (SixAlertLayoutBinding)bind(_bindingComponent, view, R.layout.six_alert_layout);
    }

}

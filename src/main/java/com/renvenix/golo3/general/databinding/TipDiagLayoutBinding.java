/*
 * Binding for the tip_diag_layout layout, exposing two LinearLayouts, a TextView and an ImageView
 * from it as typed fields. All inflate and bind overloads delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.tip_diag_layout. When the
 * caller gives no component, they use DataBindingUtil.getDefaultComponent().
 * TipDiagLayoutBindingImpl finds the views and supplies them through the protected constructor.
 */
package com.renvenix.golo3.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.general.R;

public abstract class TipDiagLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout buttonsLayout;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.LinearLayout contentView;
    @NonNull
    public final android.widget.ImageView image;

    /**
     * Takes views that are already found and only stores them. _localFieldCount goes unchanged to
     * ViewDataBinding as the count of observed fields.
     */
    protected TipDiagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout buttonsLayout,
        android.widget.TextView contentText,
        android.widget.LinearLayout contentView,
        android.widget.ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsLayout = buttonsLayout;
        this.contentText = contentText;
        this.contentView = contentView;
        this.image = image;
    }

    @NonNull
    public static TipDiagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Same root and attachToRoot, plus the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static TipDiagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // If root is non-null but attachToRoot is false, LayoutInflater still reads root to create
        // layout parameters for the inflated top view.
        return ViewDataBinding.<TipDiagLayoutBinding>inflateInternal(inflater, R.layout.tip_diag_layout, root, attachToRoot, component);
    }

    @NonNull
    public static TipDiagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static TipDiagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the top view is left without container layout parameters and
        // is attached to nothing.
        return ViewDataBinding.<TipDiagLayoutBinding>inflateInternal(inflater, R.layout.tip_diag_layout, null, false, component);
    }

    public static TipDiagLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static TipDiagLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of an inflated tip_diag_layout. ViewDataBinding uses the layout id
        // to produce the binding, and the cast assumes it is this class.
        return (TipDiagLayoutBinding)bind(component, view, R.layout.tip_diag_layout);
    }
}

/*
 * Exposes the five views of six_no_data_layout as public final fields and provides static methods
 * that inflate that layout or bind an existing view to it. Each overload without a component
 * argument fills in DataBindingUtil.getDefaultComponent() and calls the overload that takes an
 * Object component. That overload calls inflateInternal or bind with R.layout.six_no_data_layout,
 * and a concrete subclass supplies the actual views through the protected constructor.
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

public abstract class SixNoDataLayoutBinding extends ViewDataBinding {
    /**
     * All five view fields are set once in the constructor and never change, so callers can keep
     * references to them.
     */
    @NonNull
    public final android.widget.LinearLayout defaultLayout;
    @NonNull
    public final android.widget.ImageView noDataImage;
    @NonNull
    public final android.widget.RelativeLayout noDataLayout;
    @NonNull
    public final android.widget.TextView txtEvaluate;
    @NonNull
    public final android.widget.TextView txtHint;

    protected SixNoDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout defaultLayout,
        android.widget.ImageView noDataImage,
        android.widget.RelativeLayout noDataLayout,
        android.widget.TextView txtEvaluate,
        android.widget.TextView txtHint) {
        // The superclass receives the count of observable fields to watch.
        // SixNoDataLayoutBindingImpl passes 0, so nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultLayout = defaultLayout;
        this.noDataImage = noDataImage;
        this.noDataLayout = noDataLayout;
        this.txtEvaluate = txtEvaluate;
        this.txtHint = txtHint;
    }

    @NonNull
    public static SixNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The default component fills the fourth argument, which is the only difference from the
        // deprecated overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static SixNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Returns a binding for a new six_no_data_layout tree. If attachToRoot is true, the tree
        // is added to root.
        return ViewDataBinding.<SixNoDataLayoutBinding>inflateInternal(inflater, R.layout.six_no_data_layout, root, attachToRoot, component);
    }

    @NonNull
    public static SixNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static SixNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates the layout on its own, with no parent layout parameters.
        return ViewDataBinding.<SixNoDataLayoutBinding>inflateInternal(inflater, R.layout.six_no_data_layout, null, false, component);
    }

    public static SixNoDataLayoutBinding bind(@NonNull View view) {
        // Binding an existing view reuses its views instead of inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static SixNoDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding that the library returns for this layout id.
        return (SixNoDataLayoutBinding)bind(component, view, R.layout.six_no_data_layout);
    }
}

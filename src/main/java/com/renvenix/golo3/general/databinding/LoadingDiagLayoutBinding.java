/*
 * Typed access to contentText, the one id-bearing view of R.layout.loading_diag_layout. New trees
 * go through ViewDataBinding.inflateInternal and existing ones through ViewDataBinding.bind, both
 * keyed by that layout id so the data binding mapper returns the right subclass. Overloads lacking
 * a component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class LoadingDiagLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView contentText;

    /**
     * Called by the subclass once contentText has been found and cast. It is stored in a final
     * field, so it stays fixed for the binding's life.
     */
    protected LoadingDiagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
    }

    @NonNull
    public static LoadingDiagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the inflated tree is added to root. The
        // binding is returned either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LoadingDiagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoadingDiagLayoutBinding>inflateInternal(inflater, R.layout.loading_diag_layout, root, attachToRoot, component);
    }

    @NonNull
    public static LoadingDiagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LoadingDiagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to a null parent with attachToRoot false, so the tree comes back detached.
        return ViewDataBinding.<LoadingDiagLayoutBinding>inflateInternal(inflater, R.layout.loading_diag_layout, null, false, component);
    }

    public static LoadingDiagLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static LoadingDiagLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds views that already exist, without inflating. The layout id decides the class,
        // which keeps the cast valid.
        return (LoadingDiagLayoutBinding)bind(component, view, R.layout.loading_diag_layout);
    }
}

/*
 * Wraps R.layout.layout_toast and exposes its single TextView as toastText. All six static methods
 * reduce to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Overloads
 * that take no component fill in the default DataBindingUtil component, and the mapper for the id
 * returns the concrete subclass.
 */
package com.renvenix.golo3.dvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.dvr.R;

/**
 * Typed holder for the views of R.layout.layout_toast.
 */
public abstract class LayoutToastBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView toastText;

    /**
     * Called by the subclass with toastText already located and cast. The field is final, so it
     * cannot be swapped after construction.
     */
    protected LayoutToastBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        android.widget.TextView toastText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toastText = toastText;
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false still applies the parent's layout params to the
        // root, without adding it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutToastBinding>inflateInternal(inflater, R.layout.layout_toast, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root's own layout width and height attributes are not applied until
        // the caller adds it somewhere.
        return ViewDataBinding.<LayoutToastBinding>inflateInternal(inflater, R.layout.layout_toast, null, false, component);
    }

    public static LayoutToastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static LayoutToastBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated tree. The layout id fixes the class, so the cast holds.
        return (LayoutToastBinding)bind(component, view, R.layout.layout_toast);
    }
}

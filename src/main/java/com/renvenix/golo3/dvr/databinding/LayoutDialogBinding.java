/*
 * Exposes the four TextViews of the layout_dialog layout (title, content, cancel and ok) as final
 * fields, and provides the inflate and bind factories for that layout. Every factory reaches
 * ViewDataBinding with R.layout.layout_dialog, and the library builds the concrete subclass, which
 * passes the views to the protected constructor. Callers set text and click listeners directly on
 * these fields, because the binding itself holds no variables.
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
 * Typed holder for the views of R.layout.layout_dialog.
 */
public abstract class LayoutDialogBinding extends ViewDataBinding {
    /**
     * All four fields are TextView, so the compiler cannot catch a mix-up between them; only the
     * constructor's argument order decides which view lands where.
     */
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvOk;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The order is alphabetical by name: tvCancel, tvContent, tvOk, tvTitle. Passing the views in
     * layout order instead would put the title view into tvCancel without any error.
     */
    protected LayoutDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        android.widget.TextView tvCancel,
        android.widget.TextView tvContent,
        android.widget.TextView tvOk,
        android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards the call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_dialog under root, attaching only if attachToRoot is true.
        return ViewDataBinding.<LayoutDialogBinding>inflateInternal(inflater, R.layout.layout_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given a parent's layout params, which
        // the caller must supply when showing it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same inflateInternal call, fixed to null root and no attachment.
        return ViewDataBinding.<LayoutDialogBinding>inflateInternal(inflater, R.layout.layout_dialog, null, false, component);
    }

    public static LayoutDialogBinding bind(@NonNull View view) {
        // Default-component path for an existing view tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static LayoutDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only while the library maps layout_dialog to a subclass of this type.
        return (LayoutDialogBinding)bind(component, view, R.layout.layout_dialog);
    }
}

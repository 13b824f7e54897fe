/*
 * Gives typed, non-null access to the three views of R.layout.layout_download: a ProgressBar and
 * two TextViews. Every static entry point ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The data binding mapper for that id picks the concrete
 * subclass that fills the fields. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, so the only
 * difference between paths is which component is passed.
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
 * Typed holder for the views of R.layout.layout_download.
 */
public abstract class LayoutDownloadBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar pbProgress;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvProgress;

    /**
     * Only subclasses call this, with the views already found and cast. Each final field is
     * assigned once here, matched by parameter name rather than by view-id order.
     */
    protected LayoutDownloadBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        android.widget.ProgressBar pbProgress,
        android.widget.TextView tvCancel,
        android.widget.TextView tvProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbProgress = pbProgress;
        this.tvCancel = tvCancel;
        this.tvProgress = tvProgress;
    }

    @NonNull
    public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout params for the returned view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutDownloadBinding>inflateInternal(inflater, R.layout.layout_download, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree whose root has no parent
        // layout params until the caller adds it somewhere.
        return ViewDataBinding.<LayoutDownloadBinding>inflateInternal(inflater, R.layout.layout_download, null, false, component);
    }

    public static LayoutDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static LayoutDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        // Unlike inflate, this maps an existing tree. The cast holds because the layout id decides
        // which binding class the mapper builds.
        return (LayoutDownloadBinding)bind(component, view, R.layout.layout_download);
    }
}

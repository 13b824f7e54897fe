/*
 * Declares a ProgressBar and three TextView fields for R.layout.activity_space_setting, with
 * static inflate and bind entry points. The shorter overloads add
 * DataBindingUtil.getDefaultComponent() and, for the parentless inflate forms, null and false.
 * They then reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The
 * constructor stores what it is given, so the subclass's choice of view for each parameter decides
 * what each field holds.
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
 * Typed holder for the views of R.layout.activity_space_setting.
 */
public abstract class ActivitySpaceSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView tvAll;
    @NonNull
    public final android.widget.TextView tvPercent;
    @NonNull
    public final android.widget.TextView tvUsed;

    /**
     * Parameters follow the fields' alphabetical order. The compiler cannot tell tvAll, tvPercent
     * and tvUsed apart by type, so only their position keeps them in the right fields.
     */
    protected ActivitySpaceSettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        android.widget.ProgressBar progressBar,
        android.widget.TextView tvAll,
        android.widget.TextView tvPercent,
        android.widget.TextView tvUsed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.tvAll = tvAll;
        this.tvPercent = tvPercent;
        this.tvUsed = tvUsed;
    }

    @NonNull
    public static ActivitySpaceSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivitySpaceSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySpaceSettingBinding>inflateInternal(inflater, R.layout.activity_space_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySpaceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Acts like inflate(inflater, null, false): there is no parent and nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivitySpaceSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivitySpaceSettingBinding>inflateInternal(inflater, R.layout.activity_space_setting, null, false, component);
    }

    public static ActivitySpaceSettingBinding bind(@NonNull View view) {
        // Returns the binding for an already-inflated R.layout.activity_space_setting root; the
        // view must come from that layout for the lookup and cast to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivitySpaceSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySpaceSettingBinding)bind(component, view, R.layout.activity_space_setting);
    }
}

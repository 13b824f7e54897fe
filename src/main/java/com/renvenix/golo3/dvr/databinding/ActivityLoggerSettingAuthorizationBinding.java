/*
 * Gives typed access to the logger authorization screen's RecyclerView and two text views, and
 * creates bindings for that one layout resource. The inflate overloads build a new view tree, and
 * bind wraps one that already exists. The overloads without a component argument forward to the
 * deprecated ones with DataBindingUtil.getDefaultComponent(). Every path reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_logger_setting_authorization.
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
 * Typed holder for the views of R.layout.activity_logger_setting_authorization.
 */
public abstract class ActivityLoggerSettingAuthorizationBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAuth;
    @NonNull
    public final android.widget.TextView tvCloudSetting;
    @NonNull
    public final android.widget.TextView tvVoiceCommands;

    /**
     * The concrete subclass maps the inflated tree and passes these views; each is assigned once
     * to a final field.
     */
    protected ActivityLoggerSettingAuthorizationBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView rvAuth,
        android.widget.TextView tvCloudSetting,
        android.widget.TextView tvVoiceCommands) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAuth = rvAuth;
        this.tvCloudSetting = tvCloudSetting;
        this.tvVoiceCommands = tvVoiceCommands;
    }

    @NonNull
    public static ActivityLoggerSettingAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false root only provides
        // layout parameters, and a null root gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityLoggerSettingAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoggerSettingAuthorizationBinding>inflateInternal(inflater, R.layout.activity_logger_setting_authorization, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoggerSettingAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument deprecated form below, which passes a null parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityLoggerSettingAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityLoggerSettingAuthorizationBinding>inflateInternal(inflater, R.layout.activity_logger_setting_authorization, null, false, component);
    }

    public static ActivityLoggerSettingAuthorizationBinding bind(@NonNull View view) {
        // Wraps a tree that was inflated from this layout without a binding; the cast in the
        // overload below relies on that.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityLoggerSettingAuthorizationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoggerSettingAuthorizationBinding)bind(component, view, R.layout.activity_logger_setting_authorization);
    }
}

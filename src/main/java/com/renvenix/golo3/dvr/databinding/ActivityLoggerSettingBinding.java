/*
 * Declares eight TextView fields for R.layout.activity_logger_setting and the static ways to get
 * an instance. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and both bind overloads end in ViewDataBinding.bind with it. The shorter forms only fill in
 * DataBindingUtil.getDefaultComponent(), and the inflate forms without a parent pass null and
 * false. The abstract constructor just stores the views it is given, so the subclass decides which
 * inflated view goes into which field.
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
 * Typed holder for the views of R.layout.activity_logger_setting.
 */
public abstract class ActivityLoggerSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCloudSetting;
    @NonNull
    public final android.widget.TextView tvDashCam;
    @NonNull
    public final android.widget.TextView tvDianZiGou;
    @NonNull
    public final android.widget.TextView tvSheBeiDianYa;
    @NonNull
    public final android.widget.TextView tvShouQuan;
    @NonNull
    public final android.widget.TextView tvStorageSpace;
    @NonNull
    public final android.widget.TextView tvTingCheJianKong;
    @NonNull
    public final android.widget.TextView tvVoiceCommands;

    /**
     * Arguments arrive in alphabetical field order, not in the slot order the subclass numbers its
     * views by. All eight share the TextView type, so a swapped position still compiles and only
     * shows as the wrong text on screen.
     */
    protected ActivityLoggerSettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        android.widget.TextView tvCloudSetting,
        android.widget.TextView tvDashCam,
        android.widget.TextView tvDianZiGou,
        android.widget.TextView tvSheBeiDianYa,
        android.widget.TextView tvShouQuan,
        android.widget.TextView tvStorageSpace,
        android.widget.TextView tvTingCheJianKong,
        android.widget.TextView tvVoiceCommands) {
        // _localFieldCount is the number of observable fields the base class tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCloudSetting = tvCloudSetting;
        this.tvDashCam = tvDashCam;
        this.tvDianZiGou = tvDianZiGou;
        this.tvSheBeiDianYa = tvSheBeiDianYa;
        this.tvShouQuan = tvShouQuan;
        this.tvStorageSpace = tvStorageSpace;
        this.tvTingCheJianKong = tvTingCheJianKong;
        this.tvVoiceCommands = tvVoiceCommands;
    }

    @NonNull
    public static ActivityLoggerSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root as a child; with false, root
        // only supplies layout params. Either way the binding for the inflated root view is
        // returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityLoggerSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoggerSettingBinding>inflateInternal(inflater, R.layout.activity_logger_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoggerSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityLoggerSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root view comes back unattached and its layout params are not
        // resolved against a parent.
        return ViewDataBinding.<ActivityLoggerSettingBinding>inflateInternal(inflater, R.layout.activity_logger_setting, null, false, component);
    }

    public static ActivityLoggerSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityLoggerSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated R.layout.activity_logger_setting.
        // ViewDataBinding.bind looks up or creates the binding for that layout id, and the cast
        // exposes the typed fields.
        return (ActivityLoggerSettingBinding)bind(component, view, R.layout.activity_logger_setting);
    }
}

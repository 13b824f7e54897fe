/*
 * Declares the single RadioGroup field of R.layout.activity_voltage_setting, with static ways to
 * inflate or bind it. The inflate overloads reach ViewDataBinding.inflateInternal with this layout
 * id, filling in DataBindingUtil.getDefaultComponent() and, when no parent is given, null and
 * false. The bind overloads reach ViewDataBinding.bind with the same id. The constructor stores
 * the view the subclass passes.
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
 * Typed holder for the views of R.layout.activity_voltage_setting.
 */
public abstract class ActivityVoltageSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RadioGroup radioGroup;

    protected ActivityVoltageSettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        android.widget.RadioGroup radioGroup) {
        // Passes the observable field count through; the subclass gives 0, so no field changes are
        // tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroup = radioGroup;
    }

    @NonNull
    public static ActivityVoltageSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root; false uses root only for layout params, and a
        // null root means neither.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityVoltageSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVoltageSettingBinding>inflateInternal(inflater, R.layout.activity_voltage_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVoltageSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityVoltageSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Parentless form: the root comes back unattached.
        return ViewDataBinding.<ActivityVoltageSettingBinding>inflateInternal(inflater, R.layout.activity_voltage_setting, null, false, component);
    }

    public static ActivityVoltageSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityVoltageSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated R.layout.activity_voltage_setting for the lookup
        // and cast to work.
        return (ActivityVoltageSettingBinding)bind(component, view, R.layout.activity_voltage_setting);
    }
}

/*
 * Abstract typed view holder for activity_tmps_setting: eight final view fields plus static
 * factories. The inflate overloads inflate the layout, optionally under a parent, and bind returns
 * the holder for a view already inflated; both routes go through ViewDataBinding, which builds the
 * concrete ActivityTmpsSettingBindingImpl whose constructor fills these fields. Overloads without
 * a component use DataBindingUtil's default component.
 */
package com.renvenix.golo3.tt7n.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.tt7n.R;

/**
 * Typed holder for the views of R.layout.activity_tmps_setting.
 */
public abstract class ActivityTmpsSettingBinding extends ViewDataBinding {
    /**
     * Final and non-null: each field is set once by the subclass constructor from the inflated
     * views.
     */
    @NonNull
    public final android.widget.TextView pressureMaxvalue;
    @NonNull
    public final android.widget.TextView pressureMinvalue;
    @NonNull
    public final android.widget.LinearLayout temperatureMax;
    @NonNull
    public final android.widget.TextView titleInstructions;
    @NonNull
    public final android.widget.TextView titlePressureMax;
    @NonNull
    public final android.widget.TextView titlePressureMin;
    @NonNull
    public final android.widget.TextView titleTyreChange;
    @NonNull
    public final android.widget.TextView valueTemp;

    /**
     * Parameters are in field-name order; _localFieldCount goes to ViewDataBinding as the number
     * of observable fields to track, and the implementation passes 0.
     */
    protected ActivityTmpsSettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        android.widget.TextView pressureMaxvalue,
        android.widget.TextView pressureMinvalue,
        android.widget.LinearLayout temperatureMax,
        android.widget.TextView titleInstructions,
        android.widget.TextView titlePressureMax,
        android.widget.TextView titlePressureMin,
        android.widget.TextView titleTyreChange,
        android.widget.TextView valueTemp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pressureMaxvalue = pressureMaxvalue;
        this.pressureMinvalue = pressureMinvalue;
        this.temperatureMax = temperatureMax;
        this.titleInstructions = titleInstructions;
        this.titlePressureMax = titlePressureMax;
        this.titlePressureMin = titlePressureMin;
        this.titleTyreChange = titleTyreChange;
        this.valueTemp = valueTemp;
    }

    @NonNull
    public static ActivityTmpsSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityTmpsSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout with root as parent and binds the result; with attachToRoot false,
        // root supplies layout parameters and the view is returned unattached.
        return ViewDataBinding.<ActivityTmpsSettingBinding>inflateInternal(inflater, R.layout.activity_tmps_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTmpsSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, delegating with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityTmpsSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent the new root is returned detached and has no parent layout parameters.
        return ViewDataBinding.<ActivityTmpsSettingBinding>inflateInternal(inflater, R.layout.activity_tmps_setting, null, false, component);
    }

    public static ActivityTmpsSettingBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_tmps_setting layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityTmpsSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding registered for the layout id and binds the view with it; the cast
        // assumes that binding is of this type.
        return (ActivityTmpsSettingBinding)bind(component, view, R.layout.activity_tmps_setting);
    }
}

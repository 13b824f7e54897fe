/*
 * Exposes the two SeekBars of the six_alert_vibration_layout layout, seekTpt and seekVibration, as
 * final fields. The static inflate and bind factories pass R.layout.six_alert_vibration_layout
 * with the default component, so the library returns the concrete subclass that locates the bars
 * and fills these fields.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SixAlertVibrationLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.SeekBar seekTpt;
    @NonNull
    public final android.widget.SeekBar seekVibration;

    /**
     * The subclass supplies both SeekBars already cast; the base constructor runs first.
     */
    protected SixAlertVibrationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.SeekBar seekTpt
        , android.widget.SeekBar seekVibration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekTpt = seekTpt;
        this.seekVibration = seekVibration;
    }

    @NonNull
    public static SixAlertVibrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Not attached to any parent; the caller places the root itself.
        return ViewDataBinding.<SixAlertVibrationLayoutBinding>inflateInternal(inflater, R.layout.six_alert_vibration_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SixAlertVibrationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return ViewDataBinding.<SixAlertVibrationLayoutBinding>inflateInternal(inflater, R.layout.six_alert_vibration_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SixAlertVibrationLayoutBinding bind(@NonNull View view) {
        // The cast is needed because the inherited bind returns the base type. The view must be
        // this layout's root.
        return (SixAlertVibrationLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.six_alert_vibration_layout);
    }
}

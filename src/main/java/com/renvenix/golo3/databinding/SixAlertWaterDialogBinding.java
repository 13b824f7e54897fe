/*
 * Exposes the two SeekBars of the six_alert_water_dialog layout, seekTpt and seekVibration, as
 * final fields. The static inflate and bind factories pass R.layout.six_alert_water_dialog with
 * the default component, so the library builds the concrete subclass, which finds the bars and
 * fills these fields.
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

public abstract class SixAlertWaterDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.SeekBar seekTpt;
    @NonNull
    public final android.widget.SeekBar seekVibration;

    /**
     * Receives both SeekBars already found and cast, after the base constructor runs.
     */
    protected SixAlertWaterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.SeekBar seekTpt
        , android.widget.SeekBar seekVibration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekTpt = seekTpt;
        this.seekVibration = seekVibration;
    }

    @NonNull
    public static SixAlertWaterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree with no parent.
        return ViewDataBinding.<SixAlertWaterDialogBinding>inflateInternal(inflater, R.layout.six_alert_water_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SixAlertWaterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return ViewDataBinding.<SixAlertWaterDialogBinding>inflateInternal(inflater, R.layout.six_alert_water_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SixAlertWaterDialogBinding bind(@NonNull View view) {
        // The view must be the root of a six_alert_water_dialog tree; the cast narrows the
        // inherited return type.
        return (SixAlertWaterDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.six_alert_water_dialog);
    }
}

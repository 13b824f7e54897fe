/*
 * Gives typed access to the off text, on text and Switch of the pre_control_single_btn layout. It
 * offers only the plain inflate and bind forms, with no component parameter. Every entry point
 * passes DataBindingUtil.getDefaultComponent() itself and reaches the ViewDataBinding helpers with
 * the same layout id.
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

public abstract class PreControlSingleBtnBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView offText;
    @NonNull
    public final android.widget.TextView onText;
    @NonNull
    public final android.widget.Switch switchButton;

    /**
     * The order is offText, onText, switchButton. A subclass must pass views in this order
     * whatever their array slot numbers are.
     */
    protected PreControlSingleBtnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView offText
        , android.widget.TextView onText
        , android.widget.Switch switchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offText = offText;
        this.onText = onText;
        this.switchButton = switchButton;
    }

    @NonNull
    public static PreControlSingleBtnBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<PreControlSingleBtnBinding>inflateInternal(inflater, R.layout.pre_control_single_btn, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PreControlSingleBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PreControlSingleBtnBinding>inflateInternal(inflater, R.layout.pre_control_single_btn, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PreControlSingleBtnBinding bind(@NonNull View view) {
        // Binds an existing view of pre_control_single_btn using the default component. The cast
        // holds only for that layout.
        return (PreControlSingleBtnBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pre_control_single_btn);
    }
}

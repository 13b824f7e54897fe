/*
 * Exposes the two text views of six_find_device_step_layout as public fields and offers static
 * ways to get a binding for that layout. Both inflate methods build the layout through
 * inflateInternal with the default binding component, while bind wraps a view that is already
 * inflated. The concrete subclass fills the fields from its bindings array.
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

public abstract class SixFindDeviceStepLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView stepIndexText;
    @NonNull
    public final android.widget.TextView stepTipText;

    protected SixFindDeviceStepLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView stepIndexText
        , android.widget.TextView stepTipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepIndexText = stepIndexText;
        this.stepTipText = stepTipText;
    }

    @NonNull
    public static SixFindDeviceStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and takes no layout params from a
        // container.
        return ViewDataBinding.<SixFindDeviceStepLayoutBinding>inflateInternal(inflater, R.layout.six_find_device_step_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SixFindDeviceStepLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the new layout is added to root, so root must then be
        // non-null; LayoutInflater rejects a null root with true.
        return ViewDataBinding.<SixFindDeviceStepLayoutBinding>inflateInternal(inflater, R.layout.six_find_device_step_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SixFindDeviceStepLayoutBinding bind(@NonNull View view) {
        // The layout id tells the library which binding class to build for the view, and the cast
        // depends on the view coming from this layout.
        return (SixFindDeviceStepLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.six_find_device_step_layout);
    }
}

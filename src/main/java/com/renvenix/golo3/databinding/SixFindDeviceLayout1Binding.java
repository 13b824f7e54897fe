/*
 * Binding base for six_find_device_layout1, exposing a ViewPagerFixed named container, the
 * nextText TextView and the top ConstraintLayout. These are final fields that the subclass assigns
 * once. The static methods inflate the layout with or without a parent, or bind an existing root,
 * always through the default binding component.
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

public abstract class SixFindDeviceLayout1Binding extends ViewDataBinding {
    /**
     * Filled from bindings slot 2, which holds the view with id container.
     */
    @NonNull
    public final com.renvenix.golo3.general.view.ViewPagerFixed container;
    @NonNull
    public final android.widget.TextView nextText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout top;

    /**
     * Stores the three views the subclass passes, in parameter order container, nextText, top.
     */
    protected SixFindDeviceLayout1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.renvenix.golo3.general.view.ViewPagerFixed container
        , android.widget.TextView nextText
        , androidx.constraintlayout.widget.ConstraintLayout top) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nextText = nextText;
        this.top = top;
    }

    @NonNull
    public static SixFindDeviceLayout1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so attaching the root is left to the caller.
        return ViewDataBinding.<SixFindDeviceLayout1Binding>inflateInternal(inflater, R.layout.six_find_device_layout1, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SixFindDeviceLayout1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SixFindDeviceLayout1Binding>inflateInternal(inflater, R.layout.six_find_device_layout1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SixFindDeviceLayout1Binding bind(@NonNull View view) {
        // The view must be the root of this layout.
        return (SixFindDeviceLayout1Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.six_find_device_layout1);
    }
}

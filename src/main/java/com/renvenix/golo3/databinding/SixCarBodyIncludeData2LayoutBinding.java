/*
 * Typed entry points for the six_car_body_include_data2_layout layout. The static methods either
 * inflate the layout or attach to a view that is already inflated, and all of them pass that
 * layout id to ViewDataBinding.inflateInternal or bind, then cast the result to this type. The
 * layout exposes no view fields, so the binding offers only the lifecycle behaviour it inherits
 * from ViewDataBinding.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SixCarBodyIncludeData2LayoutBinding extends ViewDataBinding {

    /**
     * Passes the local field count straight to ViewDataBinding and stores nothing itself.
     */
    protected SixCarBodyIncludeData2LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);

    }
    @NonNull
    public static SixCarBodyIncludeData2LayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SixCarBodyIncludeData2LayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (SixCarBodyIncludeData2LayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_car_body_include_data2_layout, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static SixCarBodyIncludeData2LayoutBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root view to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SixCarBodyIncludeData2LayoutBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (SixCarBodyIncludeData2LayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.six_car_body_include_data2_layout, null, false, _bindingComponent);
    }
    /**
     * Expects the root view of six_car_body_include_data2_layout and binds it with the default
     * component.
     */
    public static SixCarBodyIncludeData2LayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SixCarBodyIncludeData2LayoutBinding bind(@NonNull View view, Object _bindingComponent) {
        return (SixCarBodyIncludeData2LayoutBinding)bind(_bindingComponent, view, R.layout.six_car_body_include_data2_layout);
    }

}

/*
 * Abstract binding for the car_insepction_process_layout layout that exposes a FrameLayout and an
 * exit TextView as final fields and declares no variables. Instances come from the static inflate
 * and bind factories, which pass the default DataBindingComponent and this layout id to the
 * ViewDataBinding helpers.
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

public abstract class CarInsepctionProcessLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout carInspectionProcessLayout;
    @NonNull
    public final android.widget.TextView exit;

    protected CarInsepctionProcessLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout carInspectionProcessLayout
        , android.widget.TextView exit) {
        // The subclass passes 0 for _localFieldCount because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.carInspectionProcessLayout = carInspectionProcessLayout;
        this.exit = exit;
    }

    @NonNull
    public static CarInsepctionProcessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent with attachToRoot false, so the returned root is detached.
        return ViewDataBinding.<CarInsepctionProcessLayoutBinding>inflateInternal(inflater, R.layout.car_insepction_process_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarInsepctionProcessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CarInsepctionProcessLayoutBinding>inflateInternal(inflater, R.layout.car_insepction_process_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CarInsepctionProcessLayoutBinding bind(@NonNull View view) {
        // The view must belong to this layout, whose id is what matches it to this binding type.
        return (CarInsepctionProcessLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.car_insepction_process_layout);
    }
}

/*
 * Abstract binding for the car_insepction_process_layout1 layout that exposes a FrameLayout, a
 * progress TextView, a ProgressBar and a RecyclerView as final fields. The subclass passes them in
 * that order after locating them by tag. The static factories pass the default
 * DataBindingComponent with this layout id to the ViewDataBinding helpers. No variables are
 * declared, so these fields are the only way to reach the views.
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

public abstract class CarInsepctionProcessLayout1Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout carInspectionProcessLayout;
    @NonNull
    public final android.widget.TextView progressText;
    @NonNull
    public final android.widget.ProgressBar progressbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProcess;

    protected CarInsepctionProcessLayout1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout carInspectionProcessLayout
        , android.widget.TextView progressText
        , android.widget.ProgressBar progressbar
        , androidx.recyclerview.widget.RecyclerView rvProcess) {
        // The local field count comes from the subclass, which passes 0 because no observable
        // fields exist.
        super(_bindingComponent, _root, _localFieldCount);
        this.carInspectionProcessLayout = carInspectionProcessLayout;
        this.progressText = progressText;
        this.progressbar = progressbar;
        this.rvProcess = rvProcess;
    }

    @NonNull
    public static CarInsepctionProcessLayout1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the root itself.
        return ViewDataBinding.<CarInsepctionProcessLayout1Binding>inflateInternal(inflater, R.layout.car_insepction_process_layout1, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarInsepctionProcessLayout1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root during inflation.
        return ViewDataBinding.<CarInsepctionProcessLayout1Binding>inflateInternal(inflater, R.layout.car_insepction_process_layout1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CarInsepctionProcessLayout1Binding bind(@NonNull View view) {
        // Matches an existing view to this layout's binding by passing the layout id.
        return (CarInsepctionProcessLayout1Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.car_insepction_process_layout1);
    }
}

/*
 * Abstract binding for the basic_detection layout that exposes its two TextViews as final fields.
 * Callers obtain instances through the static factories, which all pass the default
 * DataBindingComponent and R.layout.basic_detection to the ViewDataBinding helpers that build the
 * binding.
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

public abstract class BasicDetectionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView diag;
    @NonNull
    public final android.widget.TextView text1;

    protected BasicDetectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView diag
        , android.widget.TextView text1) {
        // _localFieldCount is the number of observable fields the subclass tracks. The concrete
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.diag = diag;
        this.text1 = text1;
    }

    @NonNull
    public static BasicDetectionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root detached from any
        // hierarchy.
        return ViewDataBinding.<BasicDetectionBinding>inflateInternal(inflater, R.layout.basic_detection, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BasicDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BasicDetectionBinding>inflateInternal(inflater, R.layout.basic_detection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BasicDetectionBinding bind(@NonNull View view) {
        // The layout id lets the helper match an already-inflated view to this layout's binding.
        return (BasicDetectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.basic_detection);
    }
}

/*
 * Gives typed access to the start-car layout, whose only exposed view is the car image. The
 * inflate overloads without a component argument fill in DataBindingUtil's default component and
 * forward to the deprecated overloads. Those pass the layout resource to inflateInternal, and bind
 * does the same for a view that is already inflated. All paths return the generated subclass as
 * this abstract type.
 */
package com.renvenix.golo3.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Suppresses lint's restricted-API warning that calls to inflateInternal and the base bind would
 * raise.
 */
@SuppressLint("RestrictedApi")
public abstract class FragmentStartCarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView startCarImage;

    /**
     * Only the generated subclass calls this, after it has located the image view by id.
     */
    protected FragmentStartCarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView startCarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startCarImage = startCarImage;
    }

    @NonNull
    public static FragmentStartCarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStartCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentStartCarBinding>inflateInternal(inflater, R.layout.fragment_start_car, null, false, component);
    }

    @NonNull
    public static FragmentStartCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged. Passing a parent lets the inflater apply its
        // layout params even when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStartCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentStartCarBinding>inflateInternal(inflater, R.layout.fragment_start_car, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStartCarBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStartCarBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind is keyed on the layout id, and its result is cast down to this binding
        // type.
        return (FragmentStartCarBinding) bind(component, view, R.layout.fragment_start_car);
    }
}

/*
 * Abstract typed view holder for activity_tmps_tyre_change: one image view and four text views as
 * final fields, plus static factories. The inflate overloads inflate the layout, optionally under
 * a parent, and bind returns the holder for a view already inflated; both routes go through
 * ViewDataBinding, which builds the concrete ActivityTmpsTyreChangeBindingImpl whose constructor
 * fills the fields. Overloads without a component use DataBindingUtil's default component.
 */
package com.renvenix.golo3.tt7n.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.tt7n.R;

/**
 * Typed holder for the views of R.layout.activity_tmps_tyre_change.
 */
public abstract class ActivityTmpsTyreChangeBinding extends ViewDataBinding {
    /**
     * Final and non-null: each field is set once by the subclass constructor from the inflated
     * views.
     */
    @NonNull
    public final android.widget.ImageView ivChange;
    @NonNull
    public final android.widget.TextView tvFl0;
    @NonNull
    public final android.widget.TextView tvFr0;
    @NonNull
    public final android.widget.TextView tvRl0;
    @NonNull
    public final android.widget.TextView tvRr0;

    /**
     * Parameters are in field-name order; _localFieldCount goes to ViewDataBinding as the number
     * of observable fields to track, and the implementation passes 0.
     */
    protected ActivityTmpsTyreChangeBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        android.widget.ImageView ivChange,
        android.widget.TextView tvFl0,
        android.widget.TextView tvFr0,
        android.widget.TextView tvRl0,
        android.widget.TextView tvRr0) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChange = ivChange;
        this.tvFl0 = tvFl0;
        this.tvFr0 = tvFr0;
        this.tvRl0 = tvRl0;
        this.tvRr0 = tvRr0;
    }

    @NonNull
    public static ActivityTmpsTyreChangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityTmpsTyreChangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout with root as parent and binds the result; with attachToRoot false,
        // root supplies layout parameters only.
        return ViewDataBinding.<ActivityTmpsTyreChangeBinding>inflateInternal(inflater, R.layout.activity_tmps_tyre_change, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTmpsTyreChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, delegating with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityTmpsTyreChangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent the new root is returned detached.
        return ViewDataBinding.<ActivityTmpsTyreChangeBinding>inflateInternal(inflater, R.layout.activity_tmps_tyre_change, null, false, component);
    }

    public static ActivityTmpsTyreChangeBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_tmps_tyre_change layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityTmpsTyreChangeBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding registered for the layout id and binds the view with it; the cast
        // assumes that binding is of this type.
        return (ActivityTmpsTyreChangeBinding)bind(component, view, R.layout.activity_tmps_tyre_change);
    }
}

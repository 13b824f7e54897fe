/*
 * Holds the seven views with ids in activity_car_key as final ImageView fields, assigned once by
 * the constructor in declaration order. Every inflate and bind overload resolves to
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_car_key. Overloads without a
 * component argument fill in DataBindingUtil's default component, and the deprecated ones accept
 * the caller's own. The class keeps only view references and sets no content on them.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Views of activity_car_key: the back button and the six key buttons.
 */
public abstract class ActivityCarKeyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final ImageView iv4;

    @NonNull
    public final ImageView iv5;

    @NonNull
    public final ImageView iv6;

    /**
     * The parameter order must match the order ActivityCarKeyBindingImpl passes the views: imgBack
     * first, then iv1 to iv6.
     */
    protected ActivityCarKeyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgBack
        , ImageView iv1
        , ImageView iv2
        , ImageView iv3
        , ImageView iv4
        , ImageView iv5
        , ImageView iv6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.iv6 = iv6;
    }

    /**
     * With attachToRoot true the root is added to root. With false, root only supplies layout
     * parameters and may be null.
     */
    @NonNull
    public static ActivityCarKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCarKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCarKeyBinding>inflateInternal(inflater, R.layout.activity_car_key, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCarKeyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCarKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCarKeyBinding>inflateInternal(inflater, R.layout.activity_car_key, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_car_key, because the result is cast to this
     * type.
     */
    public static ActivityCarKeyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCarKeyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCarKeyBinding)bind(component, view, R.layout.activity_car_key);
    }
}

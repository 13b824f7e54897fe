/*
 * Holds three views of the item_logger_function layout, an icon ImageView and two TextViews, as
 * final fields. It also provides the inflate and bind entry points for that layout. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with R.layout.item_logger_function, and bind
 * reaches the library lookup by the same id. Either way, the library constructs the concrete
 * subclass, which passes the matching views to the protected constructor.
 */
package com.renvenix.golo3.dvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.dvr.R;

/**
 * Typed holder for the views of R.layout.item_logger_function.
 */
public abstract class ItemLoggerFunctionBinding extends ViewDataBinding {
    /**
     * descText and titleText are both TextView, so only the constructor's parameter order keeps
     * them apart.
     */
    @NonNull
    public final android.widget.TextView descText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The order is alphabetical by field name: descText, then iconImage, then titleText. A
     * subclass that swapped the two TextView arguments would still run, but would put the title
     * where the description belongs.
     */
    protected ItemLoggerFunctionBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        android.widget.TextView descText,
        android.widget.ImageView iconImage,
        android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descText = descText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemLoggerFunctionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemLoggerFunctionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_logger_function under root, attaching only if attachToRoot is true.
        return ViewDataBinding.<ItemLoggerFunctionBinding>inflateInternal(inflater, R.layout.item_logger_function, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLoggerFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without a parent's layout params and is
        // never attached here.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemLoggerFunctionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same inflateInternal call as above, with null root and attachToRoot fixed to false.
        return ViewDataBinding.<ItemLoggerFunctionBinding>inflateInternal(inflater, R.layout.item_logger_function, null, false, component);
    }

    public static ItemLoggerFunctionBinding bind(@NonNull View view) {
        // Binds an existing view tree through the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemLoggerFunctionBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding class from the layout id; the cast assumes that class is a
        // subclass of this one.
        return (ItemLoggerFunctionBinding)bind(component, view, R.layout.item_logger_function);
    }
}

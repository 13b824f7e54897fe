/*
 * Declares the binding type for R.layout.b_help_item_layout, exposing typeNameText directly and
 * holding one bindable HelperEntity. The subclass supplies setHelpEntity and finds the views.
 * getHelpEntity returns the value last set, or null before any set. The static inflate and bind
 * overloads all reduce to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. They use DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.renvenix.golo3.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.battery.R;

/**
 * Typed holder for the views of R.layout.b_help_item_layout.
 */
public abstract class BHelpItemLayoutBinding extends ViewDataBinding {
    /**
     * Also written by executeBindings from the entity's type_name, so text set here directly is
     * overwritten on the next rebind that has a dirty bit set.
     */
    @NonNull
    public final android.widget.TextView typeNameText;

    /**
     * Read on every executeBindings pass; assigning the field directly sets no dirty bit and
     * requests no rebind, whereas setHelpEntity does both.
     */
    @Bindable
    protected com.renvenix.golo3.battery.entity.HelperEntity mHelpEntity;

    protected BHelpItemLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        android.widget.TextView typeNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeNameText = typeNameText;
    }

    /**
     * Implementations mark the entity dirty and request a rebind; passing null makes both bound
     * texts null on the next pass.
     */
    public abstract void setHelpEntity(@Nullable com.renvenix.golo3.battery.entity.HelperEntity helpEntity);

    @Nullable
    public com.renvenix.golo3.battery.entity.HelperEntity getHelpEntity() {
        return mHelpEntity;
    }

    @NonNull
    public static BHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BHelpItemLayoutBinding>inflateInternal(inflater, R.layout.b_help_item_layout, root, attachToRoot, component);
    }

    /**
     * No parent, not attached, default component.
     */
    @NonNull
    public static BHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<BHelpItemLayoutBinding>inflateInternal(inflater, R.layout.b_help_item_layout, null, false, component);
    }

    public static BHelpItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static BHelpItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (BHelpItemLayoutBinding)bind(component, view, R.layout.b_help_item_layout);
    }
}

/*
 * Declares the typed binding for the b_history_item_layout layout, which holds one bindable
 * BatteryTestHistoryEntity that a concrete subclass turns into view text. Every static inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's resource id, while bind
 * wraps a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Callers set the entity through setBatterTestHisotryEntity
 * and read back the stored field with the getter.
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
 * Typed holder for the views of R.layout.b_history_item_layout.
 */
public abstract class BHistoryItemLayoutBinding extends ViewDataBinding {

    /**
     * Holds the last entity handed to the setter and is null until one is set. The concrete
     * binding reads it when it refreshes the views.
     */
    @Bindable
    protected com.renvenix.golo3.battery.entity.BatteryTestHistoryEntity mBatterTestHisotryEntity;

    protected BHistoryItemLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract so that the concrete binding can store the value and also schedule a rebind. The
     * getter below only returns the field.
     */
    public abstract void setBatterTestHisotryEntity(@Nullable com.renvenix.golo3.battery.entity.BatteryTestHistoryEntity batterTestHisotryEntity);

    @Nullable
    public com.renvenix.golo3.battery.entity.BatteryTestHistoryEntity getBatterTestHisotryEntity() {
        return mBatterTestHisotryEntity;
    }

    @NonNull
    public static BHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller must add the returned root view itself, and root then
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BHistoryItemLayoutBinding>inflateInternal(inflater, R.layout.b_history_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component. The inflated root therefore has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with false means the root view gets no layout parameters from a container.
        return ViewDataBinding.<BHistoryItemLayoutBinding>inflateInternal(inflater, R.layout.b_history_item_layout, null, false, component);
    }

    public static BHistoryItemLayoutBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static BHistoryItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout resource id tells the data binding library which concrete binding to build
        // for the view. The cast holds only for views inflated from b_history_item_layout.
        return (BHistoryItemLayoutBinding)bind(component, view, R.layout.b_history_item_layout);
    }
}

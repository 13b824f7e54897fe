/*
 * Exposes the three TextViews of add_content_oil as final fields and builds them either by
 * inflating that layout or by binding a view already inflated from it. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.add_content_oil, which
 * returns the concrete subclass whose constructor supplies the views. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Views of add_content_oil, one figure of the oil statistics screen.
 */
public abstract class AddContentOilBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContentTitle;

    @NonNull
    public final TextView tvUnit;

    /**
     * Parameters follow the field order, not the slot order: the subclass passes bindings[2],
     * bindings[1] and bindings[3] here, so tvContent comes from slot 2.
     */
    protected AddContentOilBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvContent
        , TextView tvContentTitle
        , TextView tvUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvContentTitle = tvContentTitle;
        this.tvUnit = tvUnit;
    }

    @NonNull
    public static AddContentOilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddContentOilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AddContentOilBinding>inflateInternal(inflater, R.layout.add_content_oil, root, attachToRoot, component);
    }

    @NonNull
    public static AddContentOilBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddContentOilBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and nothing is attached, so the caller adds the returned root
        // wherever it is needed.
        return ViewDataBinding.<AddContentOilBinding>inflateInternal(inflater, R.layout.add_content_oil, null, false, component);
    }

    public static AddContentOilBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddContentOilBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast down; view is expected to be the root of an add_content_oil
        // tree.
        return (AddContentOilBinding)bind(component, view, R.layout.add_content_oil);
    }
}

/*
 * Declares the five text views of item_tech_order_record and the bindable TechOrderInfo whose
 * values fill them, plus static factories for the layout. ItemTechOrderRecordBindingImpl
 * implements setTechOrderInfo: it stores the value in mTechOrderInfo and schedules a rebind, and
 * getTechOrderInfo returns that field. inflate creates the layout with or without a parent, and
 * bind wraps an inflated root. Both fall back to DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.order.TechOrderInfo;

/**
 * Holds the views of item_tech_order_record and the TechOrderInfo shown in them: one shop order
 * row.
 */
public abstract class ItemTechOrderRecordBinding extends ViewDataBinding {

    /**
     * Filled from TechOrderInfo.showDate() at each rebind.
     */
    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView orderNoText;

    /**
     * Filled from TechOrderInfo.getPrice() at each rebind.
     */
    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView productNameText;

    @NonNull
    public final TextView statusText;

    /**
     * Null until setTechOrderInfo runs. A null value blanks all five texts at the next rebind.
     */
    @Bindable
    protected TechOrderInfo mTechOrderInfo;

    /**
     * Parameters run in alphabetical order of field name, which differs from the slot order the
     * subclass reads the views from.
     */
    protected ItemTechOrderRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dateText
        , TextView orderNoText
        , TextView priceText
        , TextView productNameText
        , TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.orderNoText = orderNoText;
        this.priceText = priceText;
        this.productNameText = productNameText;
        this.statusText = statusText;
    }

    /**
     * The row shows the new order only after the rebind this call schedules has run.
     */
    public abstract void setTechOrderInfo(@Nullable TechOrderInfo techOrderInfo);

    @Nullable
    public TechOrderInfo getTechOrderInfo() {
        return mTechOrderInfo;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static ItemTechOrderRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTechOrderRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTechOrderRecordBinding>inflateInternal(inflater, R.layout.item_tech_order_record, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTechOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTechOrderRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTechOrderRecordBinding>inflateInternal(inflater, R.layout.item_tech_order_record, null, false, component);
    }

    /**
     * view must be the root of an item_tech_order_record tree.
     */
    public static ItemTechOrderRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTechOrderRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTechOrderRecordBinding)bind(component, view, R.layout.item_tech_order_record);
    }
}

/*
 * Declares the five text views of item_trading_record and a bindable TradingRecordInfo held in
 * mRecordInfo. Static factories inflate R.layout.item_trading_record or bind to an inflated root.
 * Subclasses implement setRecordInfo. getRecordInfo returns mRecordInfo, which stays null until a
 * subclass or this package writes it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones take the component as a plain
 * Object.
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
import com.renvenix.golo3.business.logic.order.TradingRecordInfo;

/**
 * Holds the views of item_trading_record and the TradingRecordInfo shown in them: one trading record
 * row.
 */
public abstract class ItemTradingRecordBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once in the constructor, so they always refer to the views
     * of this one inflated tree.
     */
    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView orderNoText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView productNameText;

    @NonNull
    public final TextView statusText;

    @Bindable
    protected TradingRecordInfo mRecordInfo;

    /**
     * The views arrive in alphabetical field order. _localFieldCount is the number of observed
     * fields the subclass tracks.
     */
    protected ItemTradingRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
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
     * Declared abstract, so the concrete binding decides how the value is stored and when the
     * views refresh.
     */
    public abstract void setRecordInfo(@Nullable TradingRecordInfo recordInfo);

    /**
     * Returns null until a record has been written into mRecordInfo.
     */
    @Nullable
    public TradingRecordInfo getRecordInfo() {
        return mRecordInfo;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters to the inflated row.
     */
    @NonNull
    public static ItemTradingRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTradingRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTradingRecordBinding>inflateInternal(inflater, R.layout.item_trading_record, root, attachToRoot, component);
    }

    /**
     * Inflates the row with no parent container.
     */
    @NonNull
    public static ItemTradingRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTradingRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTradingRecordBinding>inflateInternal(inflater, R.layout.item_trading_record, null, false, component);
    }

    /**
     * view must be the root of an item_trading_record tree.
     */
    public static ItemTradingRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only when binding view yields the binding registered for item_trading_record.
     */
    @Deprecated
    public static ItemTradingRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTradingRecordBinding)bind(component, view, R.layout.item_trading_record);
    }
}

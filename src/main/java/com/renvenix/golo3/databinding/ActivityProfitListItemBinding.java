/*
 * Holds the four text views of activity_profit_list_item and the ProfitDetail they show, and
 * offers static factories that inflate or wrap that layout. Each inflate or bind overload without
 * a component passes DataBindingUtil's default component to its deprecated twin. The twin asks
 * ViewDataBinding for the binding of activity_profit_list_item and casts it to this class; the
 * concrete subclass fills the views from mProfitDetail.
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
import com.renvenix.golo3.business.logic.profit.ProfitDetail;

/**
 * Holds the views of activity_profit_list_item and the ProfitDetail shown in them: one row of the
 * profit list.
 */
public abstract class ActivityProfitListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView memoText;

    @NonNull
    public final TextView moneyText;

    @NonNull
    public final TextView typeText;

    @Bindable
    protected ProfitDetail mProfitDetail;

    protected ActivityProfitListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dateText
        , TextView memoText
        , TextView moneyText
        , TextView typeText) {
        // _localFieldCount sizes the parent's table of observed fields; the row implementation
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.memoText = memoText;
        this.moneyText = moneyText;
        this.typeText = typeText;
    }

    public abstract void setProfitDetail(@Nullable ProfitDetail profitDetail);

    @Nullable
    public ProfitDetail getProfitDetail() {
        // Returns the last value given to setProfitDetail, or null before the first call.
        return mProfitDetail;
    }

    @NonNull
    public static ActivityProfitListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProfitListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityProfitListItemBinding>inflateInternal(inflater, R.layout.activity_profit_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProfitListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProfitListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false inflates the row detached, so the caller must add it
        // to a parent.
        return ViewDataBinding.<ActivityProfitListItemBinding>inflateInternal(inflater, R.layout.activity_profit_list_item, null, false, component);
    }

    public static ActivityProfitListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProfitListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an inflated activity_profit_list_item.
        return (ActivityProfitListItemBinding)bind(component, view, R.layout.activity_profit_list_item);
    }
}

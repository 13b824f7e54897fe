/*
 * Holds typed references to the five id-carrying views of activity_withdrawal_layout and provides
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_withdrawal_layout, which returns the concrete subclass whose constructor fills
 * these final fields. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the ones that take it.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Views of activity_withdrawal_layout.
 */
public abstract class ActivityWithdrawalLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView applyWithdrawalText;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView minMoneyText;

    @NonNull
    public final TextView withdrawalMoneyText;

    @NonNull
    public final TextView withdrawalRecordText;

    /**
     * Only subclasses call this, passing views already found in the inflated tree;
     * _localFieldCount is how many observable objects the base class tracks for this binding.
     */
    protected ActivityWithdrawalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView applyWithdrawalText
        , LinearLayout itemLayout
        , TextView minMoneyText
        , TextView withdrawalMoneyText
        , TextView withdrawalRecordText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyWithdrawalText = applyWithdrawalText;
        this.itemLayout = itemLayout;
        this.minMoneyText = minMoneyText;
        this.withdrawalMoneyText = withdrawalMoneyText;
        this.withdrawalRecordText = withdrawalRecordText;
    }

    @NonNull
    public static ActivityWithdrawalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: when it is true and root is non-null, the
        // inflated tree is added to root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWithdrawalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWithdrawalLayoutBinding>inflateInternal(inflater, R.layout.activity_withdrawal_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWithdrawalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWithdrawalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWithdrawalLayoutBinding>inflateInternal(inflater, R.layout.activity_withdrawal_layout, null, false, component);
    }

    public static ActivityWithdrawalLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWithdrawalLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, hence the cast; view is expected to be the root
        // of an activity_withdrawal_layout tree.
        return (ActivityWithdrawalLayoutBinding)bind(component, view, R.layout.activity_withdrawal_layout);
    }
}

/*
 * Base type for a withdrawal-record row. It holds the three text views of item_withdrawal_record
 * and the bound WithDrawalRecord, and leaves the abstract setter that refreshes them to a
 * subclass. The static inflate and bind overloads all lead to inflateInternal or bind with
 * R.layout.item_withdrawal_record. When the caller gives no component, they pass DataBindingUtil's
 * default one.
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
import com.renvenix.golo3.business.logic.profit.WithDrawalRecord;

/**
 * Holds the views of item_withdrawal_record and the WithDrawalRecord shown in them: amount, time
 * and coloured status.
 */
public abstract class ItemWithdrawalRecordBinding extends ViewDataBinding {

    @NonNull
    public final TextView moneyText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    @Bindable
    protected WithDrawalRecord mWithDrawalRecord;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The implementation
     * passes 0.
     */
    protected ItemWithdrawalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView moneyText
        , TextView statusText
        , TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moneyText = moneyText;
        this.statusText = statusText;
        this.timeText = timeText;
    }

    /**
     * The implementation stores the record, sets a dirty bit, notifies listeners and schedules a
     * rebind. Passing null empties the three texts.
     */
    public abstract void setWithDrawalRecord(@Nullable WithDrawalRecord withDrawalRecord);

    @Nullable
    public WithDrawalRecord getWithDrawalRecord() {
        // This returns the last record given to the setter, or null before any is set. It does not
        // reflect what the views currently show.
        return mWithDrawalRecord;
    }

    @NonNull
    public static ItemWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is passed so that binding adapters registered on it still apply to
        // this row.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the row is added to root. If it is false, root only supplies
        // layout params, or none when root is null.
        return ViewDataBinding.<ItemWithdrawalRecordBinding>inflateInternal(inflater, R.layout.item_withdrawal_record, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with no parent means the row's root gets no layout params from a container.
        return ViewDataBinding.<ItemWithdrawalRecordBinding>inflateInternal(inflater, R.layout.item_withdrawal_record, null, false, component);
    }

    public static ItemWithdrawalRecordBinding bind(@NonNull View view) {
        // This uses the same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWithdrawalRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of an item_withdrawal_record inflation, since the result
        // is cast to this binding type.
        return (ItemWithdrawalRecordBinding)bind(component, view, R.layout.item_withdrawal_record);
    }
}

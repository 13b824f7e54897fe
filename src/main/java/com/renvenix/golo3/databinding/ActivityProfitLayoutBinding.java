/*
 * Declares typed handles for the activity_profit_layout screen, seven text views and one included
 * layout, plus the static factories that obtain them. inflate builds a new tree from
 * R.layout.activity_profit_layout and bind wraps an existing one. Both go through ViewDataBinding,
 * which creates the concrete subclass and passes the located views and the included binding into
 * the constructor. Component-free overloads supply DataBindingUtil.getDefaultComponent(); the
 * component overloads are deprecated.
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
 * Views of activity_profit_layout: the profit amounts, the withdrawal and invitation entries and
 * the included detail list.
 */
public abstract class ActivityProfitLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView invitationProfitText;

    @NonNull
    public final TextView inviteFriendsText;

    @NonNull
    public final TextView profitFreezeText;

    /**
     * The included layout is exposed as its own ActivityGetScoreCludeLayoutBinding rather than as
     * a view, so its views are reached through that binding's fields.
     */
    @NonNull
    public final ActivityGetScoreCludeLayoutBinding profitList;

    @NonNull
    public final TextView profitText;

    @NonNull
    public final TextView profitTipText;

    @NonNull
    public final TextView profitUnfreezeText;

    @NonNull
    public final TextView withdrawalText;

    /**
     * Parameters are listed in alphabetical order of the field names, which the concrete subclass
     * must match when casting its bindings array. Swapping two TextView arguments would still
     * compile but would attach the handles to the wrong views.
     */
    protected ActivityProfitLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView invitationProfitText
        , TextView inviteFriendsText
        , TextView profitFreezeText
        , ActivityGetScoreCludeLayoutBinding profitList
        , TextView profitText
        , TextView profitTipText
        , TextView profitUnfreezeText
        , TextView withdrawalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.invitationProfitText = invitationProfitText;
        this.inviteFriendsText = inviteFriendsText;
        this.profitFreezeText = profitFreezeText;
        this.profitList = profitList;
        this.profitText = profitText;
        this.profitTipText = profitTipText;
        this.profitUnfreezeText = profitUnfreezeText;
        this.withdrawalText = withdrawalText;
    }

    @NonNull
    public static ActivityProfitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProfitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityProfitLayoutBinding>inflateInternal(inflater, R.layout.activity_profit_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProfitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProfitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree that the caller must add
        // to the window or to a parent.
        return ViewDataBinding.<ActivityProfitLayoutBinding>inflateInternal(inflater, R.layout.activity_profit_layout, null, false, component);
    }

    public static ActivityProfitLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProfitLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityProfitLayoutBinding)bind(component, view, R.layout.activity_profit_layout);
    }
}

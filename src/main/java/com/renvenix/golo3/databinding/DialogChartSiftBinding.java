/*
 * Holds the three views of dialog_chart_sift that callers reach directly, plus factories that
 * create the binding. Every inflate and bind overload funnels into ViewDataBinding.inflateInternal
 * or bind with R.layout.dialog_chart_sift. The shorter overloads supply DataBindingUtil's default
 * component and forward to the deprecated ones, which take the component as a plain Object. The
 * returned object is the concrete subclass, which fills these final fields from the inflated tree.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Views of dialog_chart_sift: the period choices and the cancel button.
 */
public abstract class DialogChartSiftBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bgLayout;

    @NonNull
    public final TextView bnCancel;

    /**
     * The binding installs no listener on this group; selection handling is left to whoever holds
     * the binding.
     */
    @NonNull
    public final RadioGroup radioGroup;

    protected DialogChartSiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bgLayout
        , TextView bnCancel
        , RadioGroup radioGroup) {
        // Stores each view as passed; the subclass supplies them in this parameter order, not in
        // slot order.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgLayout = bgLayout;
        this.bnCancel = bnCancel;
        this.radioGroup = radioGroup;
    }

    @NonNull
    public static DialogChartSiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which is null unless one has been registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogChartSiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both parent-taking overloads end here, so the layout id for this path lives only in this
        // call.
        return ViewDataBinding.<DialogChartSiftBinding>inflateInternal(inflater, R.layout.dialog_chart_sift, root, attachToRoot, component);
    }

    @NonNull
    public static DialogChartSiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: the overload below passes a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogChartSiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The component is passed through unchanged; null is allowed.
        return ViewDataBinding.<DialogChartSiftBinding>inflateInternal(inflater, R.layout.dialog_chart_sift, null, false, component);
    }

    public static DialogChartSiftBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogChartSiftBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result to this type; view must be the root of dialog_chart_sift.
        return (DialogChartSiftBinding)bind(component, view, R.layout.dialog_chart_sift);
    }
}

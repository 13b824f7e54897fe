/*
 * Exposes the views of six_report_layout and, as reportItemLayout, the binding of the row layout
 * included in it. A screen reaches the included row's views and its setReportItem through this
 * object. inflate and bind create or wrap the layout the same way as for the row binding.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Views of six_report_layout: the chosen-report panel (select mode); the report list is added
 * below it.
 */
public abstract class SixReportLayoutBinding extends ViewDataBinding {

    /**
     * This is the binding of the included six_report_item_layout. This layout never sets its
     * ReportItem, so the screen must call reportItemLayout.setReportItem.
     */
    @NonNull
    public final SixReportItemLayoutBinding reportItemLayout;

    /**
     * This container holds the included row.
     */
    @NonNull
    public final LinearLayout topLayout;

    /**
     * The implementation passes a _localFieldCount of 1, because it watches the included binding
     * as local field 0.
     */
    protected SixReportLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SixReportItemLayoutBinding reportItemLayout
        , LinearLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reportItemLayout = reportItemLayout;
        this.topLayout = topLayout;
    }

    @NonNull
    public static SixReportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SixReportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SixReportLayoutBinding>inflateInternal(inflater, R.layout.six_report_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller adds the returned root itself.
     */
    @NonNull
    public static SixReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SixReportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SixReportLayoutBinding>inflateInternal(inflater, R.layout.six_report_layout, null, false, component);
    }

    public static SixReportLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SixReportLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (SixReportLayoutBinding)bind(component, view, R.layout.six_report_layout);
    }
}

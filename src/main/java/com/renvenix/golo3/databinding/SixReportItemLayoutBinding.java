/*
 * Gives typed access to the views of six_report_item_layout and keeps the ReportItem they display.
 * A caller gets an instance from inflate, which creates the layout, or from bind, which wraps a
 * root that is already inflated, and then calls setReportItem. The subclass copies the item's
 * values into the two texts on its next binding pass, while the screen sets the image and
 * container views itself.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.report.ReportItem;

/**
 * Holds the views of six_report_item_layout and the ReportItem shown in them: one row of the report
 * list, also included as the chosen-report panel of six_report_layout.
 */
public abstract class SixReportItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgReportCheck;

    @NonNull
    public final ImageView imgReportType;

    @NonNull
    public final TextView reportNoChoose;

    @NonNull
    public final RelativeLayout rlReportLayout;

    @NonNull
    public final TextView txtReportName;

    @NonNull
    public final TextView txtReportTime;

    @Bindable
    protected ReportItem mReportItem;

    /**
     * Stores the views in the order the subclass pulls them from its slots. The subclass passes a
     * _localFieldCount of 0 because it watches no observable values.
     */
    protected SixReportItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgReportCheck
        , ImageView imgReportType
        , TextView reportNoChoose
        , RelativeLayout rlReportLayout
        , TextView txtReportName
        , TextView txtReportTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgReportCheck = imgReportCheck;
        this.imgReportType = imgReportType;
        this.reportNoChoose = reportNoChoose;
        this.rlReportLayout = rlReportLayout;
        this.txtReportName = txtReportName;
        this.txtReportTime = txtReportTime;
    }

    /**
     * The subclass stores the item, marks it dirty and schedules a rebind, so the texts change on
     * the next pass, not at once.
     */
    public abstract void setReportItem(@Nullable ReportItem reportItem);

    @Nullable
    public ReportItem getReportItem() {
        return mReportItem;
    }

    /**
     * Delegates with DataBindingUtil's default component, which is null unless the app set one.
     */
    @NonNull
    public static SixReportItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SixReportItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SixReportItemLayoutBinding>inflateInternal(inflater, R.layout.six_report_item_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the root's layout parameters have no
     * container to resolve against. Use the three-argument form when the row goes inside a list.
     */
    @NonNull
    public static SixReportItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SixReportItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SixReportItemLayoutBinding>inflateInternal(inflater, R.layout.six_report_item_layout, null, false, component);
    }

    /**
     * The view must be the root of an inflated six_report_item_layout, because the result is cast
     * to this type.
     */
    public static SixReportItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SixReportItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (SixReportItemLayoutBinding)bind(component, view, R.layout.six_report_item_layout);
    }
}

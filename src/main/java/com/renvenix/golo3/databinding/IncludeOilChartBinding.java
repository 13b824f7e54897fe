/*
 * Declares the typed view handles of the include_oil_chart layout and the static entry points that
 * create them. The inflate overloads inflate R.layout.include_oil_chart through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that is already inflated. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass hands the
 * seven views to the protected constructor, and the final fields never change after that.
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
 * Views of include_oil_chart, one chart card of the oil statistics screen.
 */
public abstract class IncludeOilChartBinding extends ViewDataBinding {

    /**
     * The layout's root view: the subclass fills it from slot 0 of the bindings array.
     */
    @NonNull
    public final LinearLayout cardLayout;

    @NonNull
    public final LinearLayout chartView;

    @NonNull
    public final LinearLayout llChartHint;

    @NonNull
    public final TextView tvChartHint;

    @NonNull
    public final TextView tvFl;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnit;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, and the subclass
     * passes 0. The views arrive in alphabetical field order, not in their slot order.
     */
    protected IncludeOilChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout cardLayout
        , LinearLayout chartView
        , LinearLayout llChartHint
        , TextView tvChartHint
        , TextView tvFl
        , TextView tvTitle
        , TextView tvUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.chartView = chartView;
        this.llChartHint = llChartHint;
        this.tvChartHint = tvChartHint;
        this.tvFl = tvFl;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
    }

    /**
     * With attachToRoot true the new tree is added to root. With false, root only supplies the
     * layout parameters of the new tree.
     */
    @NonNull
    public static IncludeOilChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the component as a plain Object and passes it on unchanged, so a null component
     * reaches inflateInternal as null.
     */
    @NonNull
    @Deprecated
    public static IncludeOilChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeOilChartBinding>inflateInternal(inflater, R.layout.include_oil_chart, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned tree has no layout
     * parameters from a container.
     */
    @NonNull
    public static IncludeOilChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeOilChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IncludeOilChartBinding>inflateInternal(inflater, R.layout.include_oil_chart, null, false, component);
    }

    /**
     * view must be the root of an include_oil_chart tree. The cast assumes that binding it yields
     * this type.
     */
    public static IncludeOilChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeOilChartBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeOilChartBinding)bind(component, view, R.layout.include_oil_chart);
    }
}

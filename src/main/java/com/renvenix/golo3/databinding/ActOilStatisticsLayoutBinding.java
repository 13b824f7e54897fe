/*
 * Typed view holder for act_oil_statistics_layout. Each public final field is a view from that
 * layout, assigned once in the constructor, and fuelLayout and expensesLayout are nested bindings
 * of the included chart layout rather than plain views. Every static inflate and bind method ends
 * in ViewDataBinding's inflateInternal or bind with the same layout id. The shorter overloads only
 * supply DataBindingUtil's default component. The class holds references only and sets no values
 * on the views.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Views of act_oil_statistics_layout: the period switch, the car and time lines, the figure rows,
 * the driving hint and the fuel and cost charts (both include_oil_chart).
 */
public abstract class ActOilStatisticsLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout contentLayoutOne;

    @NonNull
    public final LinearLayout contentLayoutTwo;

    @NonNull
    public final IncludeOilChartBinding expensesLayout;

    @NonNull
    public final IncludeOilChartBinding fuelLayout;

    @NonNull
    public final ImageView imgFue;

    @NonNull
    public final LinearLayout llHint;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView tvCarName;

    @NonNull
    public final TextView tvFuelTitle;

    @NonNull
    public final TextView tvFuelUpdate;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvTime;

    /**
     * Arguments arrive in alphabetical order, matching the fields. _localFieldCount is how many
     * observed local fields the base class tracks, and ActOilStatisticsLayoutBindingImpl passes 2,
     * one per include.
     */
    protected ActOilStatisticsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout
        , LinearLayout contentLayoutOne
        , LinearLayout contentLayoutTwo
        , IncludeOilChartBinding expensesLayout
        , IncludeOilChartBinding fuelLayout
        , ImageView imgFue
        , LinearLayout llHint
        , RadioGroup radioGroup
        , TextView tvCarName
        , TextView tvFuelTitle
        , TextView tvFuelUpdate
        , TextView tvHint
        , TextView tvLevel
        , TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.contentLayoutOne = contentLayoutOne;
        this.contentLayoutTwo = contentLayoutTwo;
        this.expensesLayout = expensesLayout;
        this.fuelLayout = fuelLayout;
        this.imgFue = imgFue;
        this.llHint = llHint;
        this.radioGroup = radioGroup;
        this.tvCarName = tvCarName;
        this.tvFuelTitle = tvFuelTitle;
        this.tvFuelUpdate = tvFuelUpdate;
        this.tvHint = tvHint;
        this.tvLevel = tvLevel;
        this.tvTime = tvTime;
    }

    /**
     * With attachToRoot true the inflated root is added to root. With false, root may be null and
     * only supplies layout parameters.
     */
    @NonNull
    public static ActOilStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActOilStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads let the caller choose the binding component instead of the
        // default one.
        return ViewDataBinding.<ActOilStatisticsLayoutBinding>inflateInternal(inflater, R.layout.act_oil_statistics_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ActOilStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActOilStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActOilStatisticsLayoutBinding>inflateInternal(inflater, R.layout.act_oil_statistics_layout, null, false, component);
    }

    /**
     * view must be the root of an inflated act_oil_statistics_layout, because the result is cast
     * to this type.
     */
    public static ActOilStatisticsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActOilStatisticsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActOilStatisticsLayoutBinding)bind(component, view, R.layout.act_oil_statistics_layout);
    }
}

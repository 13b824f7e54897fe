/*
 * Exposes the views of six_traffic_layout to the screen that fills them. These are trafficName,
 * traffic1 to traffic3 with traffic1Title, endDate1 and endDate2, and the menuLayout, secondLayout
 * and type2 containers. The class declares no variables, so the caller sets what these views show
 * through the fields. inflate creates the layout, and bind wraps a root that is already inflated.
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
 * Views of six_traffic_layout: the card name, remaining traffic and end dates and the menu rows.
 */
public abstract class SixTrafficLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView endDate1;

    @NonNull
    public final TextView endDate2;

    @NonNull
    public final LinearLayout menuLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final TextView traffic1;

    @NonNull
    public final TextView traffic1Title;

    @NonNull
    public final TextView traffic2;

    @NonNull
    public final TextView traffic3;

    @NonNull
    public final TextView trafficName;

    @NonNull
    public final LinearLayout type2;

    /**
     * Receives the ten views in name order. _localFieldCount tells the base class how many
     * observable values the subclass watches.
     */
    protected SixTrafficLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView endDate1
        , TextView endDate2
        , LinearLayout menuLayout
        , LinearLayout secondLayout
        , TextView traffic1
        , TextView traffic1Title
        , TextView traffic2
        , TextView traffic3
        , TextView trafficName
        , LinearLayout type2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endDate1 = endDate1;
        this.endDate2 = endDate2;
        this.menuLayout = menuLayout;
        this.secondLayout = secondLayout;
        this.traffic1 = traffic1;
        this.traffic1Title = traffic1Title;
        this.traffic2 = traffic2;
        this.traffic3 = traffic3;
        this.trafficName = trafficName;
        this.type2 = type2;
    }

    /**
     * Delegates with DataBindingUtil's default component, which is null unless the app set one.
     */
    @NonNull
    public static SixTrafficLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This form takes the component explicitly and passes it with the layout id to
     * inflateInternal, which creates the binding for six_traffic_layout.
     */
    @NonNull
    @Deprecated
    public static SixTrafficLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SixTrafficLayoutBinding>inflateInternal(inflater, R.layout.six_traffic_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root. The
     * root element's layout parameters then have no parent to resolve against.
     */
    @NonNull
    public static SixTrafficLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SixTrafficLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SixTrafficLayoutBinding>inflateInternal(inflater, R.layout.six_traffic_layout, null, false, component);
    }

    /**
     * Wraps a view that must already be the root of an inflated six_traffic_layout, and casts the
     * result to this type.
     */
    public static SixTrafficLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SixTrafficLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (SixTrafficLayoutBinding)bind(component, view, R.layout.six_traffic_layout);
    }
}

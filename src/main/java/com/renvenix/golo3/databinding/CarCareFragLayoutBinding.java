/*
 * Declares the typed handles for the 25 views of car_care_frag_layout and the static factories
 * that create or wrap that tree. inflate builds a new tree from R.layout.car_care_frag_layout,
 * under an optional parent or detached. bind wraps a tree that already exists. The overloads
 * without a component pass DataBindingUtil's default component on to the full forms. The concrete
 * subclass passes each view once through the protected constructor. The fields are final and
 * public, so code using the binding reads the views directly rather than looking them up by id.
 * The views come from several packages: platform widgets, androidx ConstraintLayout and
 * RecyclerView, and custom scroller, tab and pager classes.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class CarCareFragLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bindDeviceLayout;
    @NonNull
    public final android.widget.Button btnBatteryCheck;
    @NonNull
    public final android.widget.Button btnCarDiagnose;
    @NonNull
    public final android.widget.Button btnClearCode;
    @NonNull
    public final android.widget.Button btnYearDiagnose;
    @NonNull
    public final android.widget.ImageView imgXiaoShou;
    @NonNull
    public final android.widget.ImageView ivNavigation;
    /**
     * Typed only as View, so code that needs a more specific class must cast it.
     */
    @NonNull
    public final android.view.View mView;
    @NonNull
    public final android.widget.ImageView noCarImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout noCarLayout;
    @NonNull
    public final android.widget.RelativeLayout rlRecommend;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDiag;
    /**
     * This is the layout's root: the concrete binding fills sv from slot 0, so getRoot and sv
     * return the same view.
     */
    @NonNull
    public final com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout sv;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvByjh;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvFaultCodeTotal;
    @NonNull
    public final android.widget.TextView tvFaultCodeTotalAfter;
    @NonNull
    public final android.widget.TextView tvFaultCodeTotalBefore;
    @NonNull
    public final android.widget.TextView tvKm;
    @NonNull
    public final android.widget.TextView tvPlateNo;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvYear;
    /**
     * Nothing in this binding connects tabLayout to viewPager; any link between them is made by
     * the code that uses the binding.
     */
    @NonNull
    public final com.velneria.view.NoSwipeViewPager viewPager;
    /**
     * The 25 views arrive in alphabetical order of field name. Several share a type, such as the
     * four Buttons and the ten TextViews, so passing two of them in the wrong order would still
     * compile but would put each view in the other's field.
     */
    protected CarCareFragLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bindDeviceLayout
        , android.widget.Button btnBatteryCheck
        , android.widget.Button btnCarDiagnose
        , android.widget.Button btnClearCode
        , android.widget.Button btnYearDiagnose
        , android.widget.ImageView imgXiaoShou
        , android.widget.ImageView ivNavigation
        , android.view.View mView
        , android.widget.ImageView noCarImage
        , androidx.constraintlayout.widget.ConstraintLayout noCarLayout
        , android.widget.RelativeLayout rlRecommend
        , androidx.recyclerview.widget.RecyclerView rvDiag
        , com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout sv
        , com.flyco.tablayout.SlidingTabLayout tabLayout
        , android.widget.TextView tvByjh
        , android.widget.TextView tvDesc
        , android.widget.TextView tvFaultCodeTotal
        , android.widget.TextView tvFaultCodeTotalAfter
        , android.widget.TextView tvFaultCodeTotalBefore
        , android.widget.TextView tvKm
        , android.widget.TextView tvPlateNo
        , android.widget.TextView tvScore
        , android.widget.TextView tvTitle
        , android.widget.TextView tvYear
        , com.velneria.view.NoSwipeViewPager viewPager
        ) {
        // The base class takes the component, the root and the count of observed fields before the
        // view fields are set; the subclass passes 0 because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.bindDeviceLayout = bindDeviceLayout;
        this.btnBatteryCheck = btnBatteryCheck;
        this.btnCarDiagnose = btnCarDiagnose;
        this.btnClearCode = btnClearCode;
        this.btnYearDiagnose = btnYearDiagnose;
        this.imgXiaoShou = imgXiaoShou;
        this.ivNavigation = ivNavigation;
        this.mView = mView;
        this.noCarImage = noCarImage;
        this.noCarLayout = noCarLayout;
        this.rlRecommend = rlRecommend;
        this.rvDiag = rvDiag;
        this.sv = sv;
        this.tabLayout = tabLayout;
        this.tvByjh = tvByjh;
        this.tvDesc = tvDesc;
        this.tvFaultCodeTotal = tvFaultCodeTotal;
        this.tvFaultCodeTotalAfter = tvFaultCodeTotalAfter;
        this.tvFaultCodeTotalBefore = tvFaultCodeTotalBefore;
        this.tvKm = tvKm;
        this.tvPlateNo = tvPlateNo;
        this.tvScore = tvScore;
        this.tvTitle = tvTitle;
        this.tvYear = tvYear;
        this.viewPager = viewPager;
    }
    @NonNull
    public static CarCareFragLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CarCareFragLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the tree is returned
        // detached.
        return (CarCareFragLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.car_care_frag_layout, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static CarCareFragLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CarCareFragLayoutBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // There is no parent here, so the caller must add the returned root to a container.
        return (CarCareFragLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.car_care_frag_layout, null, false, _bindingComponent);
    }
    public static CarCareFragLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CarCareFragLayoutBinding bind(@NonNull View view, Object _bindingComponent) {
        // The lookup is keyed on R.layout.car_care_frag_layout; the cast assumes view was inflated
        // from it.
        return (CarCareFragLayoutBinding)bind(_bindingComponent, view, R.layout.car_care_frag_layout);
    }

}

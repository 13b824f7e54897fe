/*
 * Declares the tech-order-detail screen's binding: fourteen public view references set once by the
 * constructor, the bound order held in mTechOrderDetailInfo, and static factories that inflate or
 * wrap the activity_tech_order_detail_layout resource. Callers get an instance from inflate or
 * bind, then pass an order to setTechOrderDetailInfo, whose concrete version stores it and
 * schedules the views to be refilled. Each factory without a component argument fetches
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.order.TechOrderDetailInfo;

public abstract class ActivityTechOrderDetailLayoutBinding extends ViewDataBinding {

    public final TextView addressText;
    public final TextView copyText;
    public final TextView countText;
    public final ImageView locationImg;
    public final TextView nameText;
    public final TextView orderNoText;
    public final TextView orderTimeText;
    public final TextView phoneText;
    public final TextView priceText;
    public final ImageView productImg;
    public final TextView productNameText;
    public final ImageView statusIconImg;
    public final ImageView statusImg;
    public final TextView statusText;
    @Bindable
    protected TechOrderDetailInfo mTechOrderDetailInfo;

    /**
     * The concrete class passes its views in exactly this parameter order, so inserting or
     * reordering a parameter must be mirrored in its super call. Several parameters share the
     * TextView type, so a swap still compiles but points a field at the wrong view.
     */
    protected ActivityTechOrderDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addressText, TextView copyText, TextView countText, ImageView locationImg
        , TextView nameText, TextView orderNoText, TextView orderTimeText, TextView phoneText
        , TextView priceText, ImageView productImg, TextView productNameText, ImageView statusIconImg
        , ImageView statusImg, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.copyText = copyText;
        this.countText = countText;
        this.locationImg = locationImg;
        this.nameText = nameText;
        this.orderNoText = orderNoText;
        this.orderTimeText = orderTimeText;
        this.phoneText = phoneText;
        this.priceText = priceText;
        this.productImg = productImg;
        this.productNameText = productNameText;
        this.statusIconImg = statusIconImg;
        this.statusImg = statusImg;
        this.statusText = statusText;
    }

    /**
     * Left abstract so the subclass can record a dirty flag and request a rebind as well as
     * storing the value.
     */
    public abstract void setTechOrderDetailInfo(@Nullable TechOrderDetailInfo techOrderDetailInfo);

    @Nullable
    public TechOrderDetailInfo getTechOrderDetailInfo() {
        return mTechOrderDetailInfo;
    }

    @NonNull
    public static ActivityTechOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTechOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTechOrderDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_tech_order_detail_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTechOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTechOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTechOrderDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_tech_order_detail_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityTechOrderDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTechOrderDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTechOrderDetailLayoutBinding)bind(component, view, R.layout.activity_tech_order_detail_layout);
    }
}

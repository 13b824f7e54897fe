/*
 * Exposes the three text views of activity_quotation (brandText, mileageText and priceText) and
 * builds bindings for that layout. Overloads without a component pass DataBindingUtil's default
 * component to their deprecated twins. Those inflate or wrap R.layout.activity_quotation through
 * ViewDataBinding and cast the result to this class.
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
 * Views of activity_quotation.
 */
public abstract class ActivityQuotationBinding extends ViewDataBinding {

    @NonNull
    public final TextView brandText;

    @NonNull
    public final TextView mileageText;

    @NonNull
    public final TextView priceText;

    protected ActivityQuotationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView brandText
        , TextView mileageText
        , TextView priceText) {
        // Views arrive in the order brand, mileage, price, and the implementation must cast its
        // slots in that same order. All three are TextViews, so a swap would compile and still
        // bind the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.brandText = brandText;
        this.mileageText = mileageText;
        this.priceText = priceText;
    }

    @NonNull
    public static ActivityQuotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQuotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityQuotationBinding>inflateInternal(inflater, R.layout.activity_quotation, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityQuotationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQuotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: no parent and no attach, so the caller adds the view itself.
        return ViewDataBinding.<ActivityQuotationBinding>inflateInternal(inflater, R.layout.activity_quotation, null, false, component);
    }

    public static ActivityQuotationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQuotationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an inflated activity_quotation.
        return (ActivityQuotationBinding)bind(component, view, R.layout.activity_quotation);
    }
}

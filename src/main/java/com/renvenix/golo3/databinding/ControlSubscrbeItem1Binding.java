/*
 * Declares the view handles for control_subscrbe_item1 and one nullable VehicleControlGroupInfo
 * variable, plus static factories that inflate that layout or bind an existing root. The factories
 * use the default component and return the concrete subclass. setVehicleControlGroupInfo is left
 * abstract for that subclass. getVehicleControlGroupInfo reads back the protected field, so it
 * returns whatever the subclass stored, or null before anything was assigned.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class ControlSubscrbeItem1Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.LinearLayout nameLayout;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView subscrbeText;

    /**
     * Protected so the subclass can assign it; it stays null until assigned.
     */
    @Nullable
    protected com.renvenix.golo3.business.interfaces.car.archives.model.VehicleControlGroupInfo mVehicleControlGroupInfo;

    protected ControlSubscrbeItem1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.widget.TextView name
        , android.widget.LinearLayout nameLayout
        , android.widget.TextView priceText
        , android.widget.TextView subscrbeText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored as passed in; the subclass supplies them in this parameter order.
        this.image = image;
        this.name = name;
        this.nameLayout = nameLayout;
        this.priceText = priceText;
        this.subscrbeText = subscrbeText;
    }

    /**
     * Abstract: the concrete subclass decides how the value is stored and when the views refresh.
     */
    public abstract void setVehicleControlGroupInfo(@Nullable com.renvenix.golo3.business.interfaces.car.archives.model.VehicleControlGroupInfo vehicleControlGroupInfo);

    @Nullable
    public com.renvenix.golo3.business.interfaces.car.archives.model.VehicleControlGroupInfo getVehicleControlGroupInfo() {
        // Returns the field directly; reading it triggers no rebind.
        return mVehicleControlGroupInfo;
    }

    @NonNull
    public static ControlSubscrbeItem1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is returned detached and no parent layout params
        // are applied.
        return ViewDataBinding.<ControlSubscrbeItem1Binding>inflateInternal(inflater, R.layout.control_subscrbe_item1, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ControlSubscrbeItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root immediately; false only uses root for
        // layout params.
        return ViewDataBinding.<ControlSubscrbeItem1Binding>inflateInternal(inflater, R.layout.control_subscrbe_item1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ControlSubscrbeItem1Binding bind(@NonNull View view) {
        // Wraps an existing view tree; the view must be this layout's root, and the result is cast
        // to this type.
        return (ControlSubscrbeItem1Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.control_subscrbe_item1);
    }
}

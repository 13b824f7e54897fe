/*
 * Typed handle to the first vehicle notify item layout, exposing a CheckBox, three TextViews and
 * two LinearLayouts, and carrying one SmsNotifyEntitiy variable in mSmsNotifyEntity. The concrete
 * subclass supplies the views to the constructor and implements setSmsNotifyEntity.
 * getSmsNotifyEntity only reads the protected field. inflate builds the views from
 * R.layout.six_vehicle_notify_item1 and bind wraps an inflated root, both selecting the concrete
 * class by layout id.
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

public abstract class SixVehicleNotifyItem1Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox check;
    @NonNull
    public final android.widget.TextView contacts;
    @NonNull
    public final android.widget.TextView itemName;
    @NonNull
    public final android.widget.LinearLayout items;
    @NonNull
    public final android.widget.LinearLayout menuLayout;
    @NonNull
    public final android.widget.TextView tishi;

    /**
     * Stays null until a subclass assigns it, normally through its setSmsNotifyEntity.
     */
    @Nullable
    protected com.velneria.activity.car.SmsNotifyEntitiy mSmsNotifyEntity;

    /**
     * Subclasses must pass the six views in this parameter order. TextView and LinearLayout each
     * appear more than once, so a swap would still compile.
     */
    protected SixVehicleNotifyItem1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox check
        , android.widget.TextView contacts
        , android.widget.TextView itemName
        , android.widget.LinearLayout items
        , android.widget.LinearLayout menuLayout
        , android.widget.TextView tishi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.contacts = contacts;
        this.itemName = itemName;
        this.items = items;
        this.menuLayout = menuLayout;
        this.tishi = tishi;
    }

    /**
     * The concrete subclass decides how the value is stored and applied. If an implementation
     * never assigns mSmsNotifyEntity, the getter keeps returning null.
     */
    public abstract void setSmsNotifyEntity(@Nullable com.velneria.activity.car.SmsNotifyEntitiy smsNotifyEntity);

    @Nullable
    public com.velneria.activity.car.SmsNotifyEntitiy getSmsNotifyEntity() {
        // Returns the same reference that was last set, or null if none has been set.
        return mSmsNotifyEntity;
    }

    @NonNull
    public static SixVehicleNotifyItem1Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached root, and its XML layout params
        // apply only once it is added to a parent.
        return ViewDataBinding.<SixVehicleNotifyItem1Binding>inflateInternal(inflater, R.layout.six_vehicle_notify_item1, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SixVehicleNotifyItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated views are added to root, and the binding covers
        // the layout's own root.
        return ViewDataBinding.<SixVehicleNotifyItem1Binding>inflateInternal(inflater, R.layout.six_vehicle_notify_item1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SixVehicleNotifyItem1Binding bind(@NonNull View view) {
        // The view must be the root of an inflated six_vehicle_notify_item1 for this cast to
        // succeed.
        return (SixVehicleNotifyItem1Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.six_vehicle_notify_item1);
    }
}

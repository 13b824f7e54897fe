/*
 * Typed handle to the emergency-contact layout, exposing its contact EditText and save TextView as
 * public final fields. The static inflate methods build the views from
 * R.layout.six_update_emergency_contact_layout. bind wraps views that are already inflated. In
 * both cases the library picks the concrete subclass by that layout id.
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

public abstract class SixUpdateEmergencyContactLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText contact;
    @NonNull
    public final android.widget.TextView save;

    /**
     * Subclasses must pass the views in this parameter order, and the types alone only partly
     * guard against a swap.
     */
    protected SixUpdateEmergencyContactLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText contact
        , android.widget.TextView save) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contact = contact;
        this.save = save;
    }

    @NonNull
    public static SixUpdateEmergencyContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the layout params written on the XML root are not
        // applied until the caller adds the view to a parent.
        return ViewDataBinding.<SixUpdateEmergencyContactLayoutBinding>inflateInternal(inflater, R.layout.six_update_emergency_contact_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SixUpdateEmergencyContactLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SixUpdateEmergencyContactLayoutBinding>inflateInternal(inflater, R.layout.six_update_emergency_contact_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated six_update_emergency_contact_layout. The layout id
     * passed here tells the library which binding to build.
     */
    public static SixUpdateEmergencyContactLayoutBinding bind(@NonNull View view) {
        return (SixUpdateEmergencyContactLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.six_update_emergency_contact_layout);
    }
}

/*
 * Exposes the vehicle-info submission layout as thirteen typed, non-null view references: the
 * header row, the VIN entry field with its image, the error text and the info containers. Callers
 * obtain an instance through inflate, which creates the views from the layout resource, or through
 * bind, which attaches to views already inflated. Overloads without a component argument
 * substitute DataBindingUtil's default component and then delegate to the deprecated overloads.
 * Only those deprecated overloads reach inflateInternal or the base bind. The generated subclass
 * supplies every field through the protected constructor, and the fields never change afterwards.
 */
package com.renvenix.golo3.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Lint's restricted-API check is suppressed because inflateInternal and the base bind are
 * library-restricted.
 */
@SuppressLint("RestrictedApi")
public abstract class FragmentSubmitVehicleInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView addCarText;
    @NonNull
    public final android.widget.ImageView downImg;
    @NonNull
    public final android.widget.LinearLayout downLayout;
    @NonNull
    public final android.widget.TextView errorVinText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final android.widget.LinearLayout searchImg;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchLayout;
    @NonNull
    public final android.widget.TextView serialText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    @NonNull
    public final android.widget.LinearLayout vehicleInfoLayout;
    /**
     * Declared as the app's ClearEditText type, so the view in the layout at this id must be that
     * class or the subclass's cast fails.
     */
    @NonNull
    public final com.renvenix.golo3.general.view.ClearEditText vinExit;
    @NonNull
    public final android.widget.ImageView vinImage;

    /**
     * Assigns each parameter to the field of the same name. Argument order matters because several
     * parameters share a type, and swapping two of them would compile but bind the wrong view.
     */
    protected FragmentSubmitVehicleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView addCarText, android.widget.ImageView downImg, android.widget.LinearLayout downLayout, android.widget.TextView errorVinText, androidx.constraintlayout.widget.ConstraintLayout infoLayout, android.widget.ImageView logo, android.widget.LinearLayout searchImg, androidx.constraintlayout.widget.ConstraintLayout searchLayout, android.widget.TextView serialText, androidx.constraintlayout.widget.ConstraintLayout topLayout, android.widget.LinearLayout vehicleInfoLayout, com.renvenix.golo3.general.view.ClearEditText vinExit, android.widget.ImageView vinImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCarText = addCarText;
        this.downImg = downImg;
        this.downLayout = downLayout;
        this.errorVinText = errorVinText;
        this.infoLayout = infoLayout;
        this.logo = logo;
        this.searchImg = searchImg;
        this.searchLayout = searchLayout;
        this.serialText = serialText;
        this.topLayout = topLayout;
        this.vehicleInfoLayout = vehicleInfoLayout;
        this.vinExit = vinExit;
        this.vinImage = vinImage;
    }

    @NonNull
    public static FragmentSubmitVehicleInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Forwards to the two-argument overload with the default component, so both paths end in
        // the same inflateInternal call.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSubmitVehicleInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach mean the root is created without parent layout params and
        // must be added to a container by the caller.
        return ViewDataBinding.<FragmentSubmitVehicleInfoBinding>inflateInternal(inflater, R.layout.fragment_submit_vehicle_info, null, false, component);
    }

    @NonNull
    public static FragmentSubmitVehicleInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSubmitVehicleInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSubmitVehicleInfoBinding>inflateInternal(inflater, R.layout.fragment_submit_vehicle_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSubmitVehicleInfoBinding bind(@NonNull android.view.View view) {
        // Used when the layout was inflated elsewhere, for example by a fragment's own inflater,
        // and only the typed references are needed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSubmitVehicleInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id passed here tells the base bind which generated binding to create for the
        // view.
        return (FragmentSubmitVehicleInfoBinding) bind(component, view, R.layout.fragment_submit_vehicle_info);
    }
}

/*
 * Holds the views of the fragment_submit_vehicle_info_xx layout as twelve public final fields that
 * callers use directly. All static inflate and bind factories go through the data binding library
 * with the default component. The library builds the concrete implementation for this layout id
 * and runs its constructor. The protected constructor only stores the views that the subclass
 * located. Callers use inflate to build a new view tree, or bind to wrap a tree already inflated
 * from the same layout.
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

public abstract class FragmentSubmitVehicleInfoXxBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView downImg;
    @NonNull
    public final android.widget.TextView errorVinText;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final android.widget.LinearLayout llPlate;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final android.widget.ImageView searchImg;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final android.widget.TextView serialText;
    @NonNull
    public final android.widget.TextView tvPlate;
    @NonNull
    public final android.widget.LinearLayout vehicleInfoLayout;
    @NonNull
    public final android.widget.EditText vinExit;
    @NonNull
    public final android.widget.LinearLayout vinImage;

    /**
     * _localFieldCount is the number of observable fields the base class tracks, and the
     * implementation passes 0. The views arrive in alphabetical field order, from downImg to
     * vinImage, not in layout order.
     */
    protected FragmentSubmitVehicleInfoXxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView downImg
        , android.widget.TextView errorVinText
        , android.widget.LinearLayout infoLayout
        , android.widget.LinearLayout llPlate
        , android.widget.ImageView logo
        , android.widget.ImageView searchImg
        , android.widget.LinearLayout searchLayout
        , android.widget.TextView serialText
        , android.widget.TextView tvPlate
        , android.widget.LinearLayout vehicleInfoLayout
        , android.widget.EditText vinExit
        , android.widget.LinearLayout vinImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downImg = downImg;
        this.errorVinText = errorVinText;
        this.infoLayout = infoLayout;
        this.llPlate = llPlate;
        this.logo = logo;
        this.searchImg = searchImg;
        this.searchLayout = searchLayout;
        this.serialText = serialText;
        this.tvPlate = tvPlate;
        this.vehicleInfoLayout = vehicleInfoLayout;
        this.vinExit = vinExit;
        this.vinImage = vinImage;
    }

    @NonNull
    public static FragmentSubmitVehicleInfoXxBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied. The caller must
        // attach the returned root itself.
        return ViewDataBinding.<FragmentSubmitVehicleInfoXxBinding>inflateInternal(inflater, R.layout.fragment_submit_vehicle_info_xx, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSubmitVehicleInfoXxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot decides whether the new tree is added to
        // it now or left for the caller, as with LayoutInflater.
        return ViewDataBinding.<FragmentSubmitVehicleInfoXxBinding>inflateInternal(inflater, R.layout.fragment_submit_vehicle_info_xx, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSubmitVehicleInfoXxBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of creating one. The layout id selects which
        // implementation the library builds, which is what the cast relies on.
        return (FragmentSubmitVehicleInfoXxBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_submit_vehicle_info_xx);
    }
}

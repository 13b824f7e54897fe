/*
 * Exposes the second vehicle-info layout, which has VIN, mileage and plate inputs, a confirm
 * button, a custom keyboard and divider views, as eighteen typed, non-null references. The static
 * inflate overloads create the views from the layout resource, and the bind overloads wrap a view
 * tree that already exists. The overloads without a component argument fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads, which alone call inflateInternal or
 * the base bind. Every field is supplied once by the generated subclass through the protected
 * constructor and is final afterwards. The root ConstraintLayout itself is exposed as rootView.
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
 * Suppresses the restricted-API lint warning for the calls into ViewDataBinding internals below.
 */
@SuppressLint("RestrictedApi")
public abstract class FragmentSubmitVehicleInfoXBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnConfirm;
    /**
     * Both the mileage and plate inputs are the app's ClearEditText type, while etVin is a plain
     * EditText.
     */
    @NonNull
    public final com.renvenix.golo3.general.view.ClearEditText carMileageEdit;
    @NonNull
    public final android.widget.TextView carMileagePreText;
    @NonNull
    public final com.renvenix.golo3.general.view.ClearEditText carPlateEdit;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout carPlateLayout;
    @NonNull
    public final android.widget.LinearLayout carPlatePreLayout;
    @NonNull
    public final android.widget.TextView carPlatePreText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clVin;
    @NonNull
    public final android.widget.EditText etVin;
    /**
     * Declared with the velneria library's keyboard view type. The layout's view at this id must
     * match or the subclass cast fails.
     */
    @NonNull
    public final com.velneria.view.MyKeybroadView keyboardView;
    /**
     * lView, lineView and lineView1 are held as plain View, so only View methods are available on
     * them without a cast.
     */
    @NonNull
    public final android.view.View lView;
    @NonNull
    public final android.view.View lineView;
    @NonNull
    public final android.view.View lineView1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mileageLayout;
    @NonNull
    public final android.widget.TextView mileageUnitText;
    /**
     * This is the layout root itself, so callers can reach the top container through a named field
     * as well as getRoot.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.TextView tvVin;
    @NonNull
    public final android.widget.LinearLayout vehicleInfoLayout;

    /**
     * Parameters are assigned by name in one pass. Many share a type, so the subclass must pass
     * them in exactly this order to bind the right views.
     */
    protected FragmentSubmitVehicleInfoXBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnConfirm, com.renvenix.golo3.general.view.ClearEditText carMileageEdit, android.widget.TextView carMileagePreText, com.renvenix.golo3.general.view.ClearEditText carPlateEdit, androidx.constraintlayout.widget.ConstraintLayout carPlateLayout, android.widget.LinearLayout carPlatePreLayout, android.widget.TextView carPlatePreText, androidx.constraintlayout.widget.ConstraintLayout clVin, android.widget.EditText etVin, com.velneria.view.MyKeybroadView keyboardView, android.view.View lView, android.view.View lineView, android.view.View lineView1, androidx.constraintlayout.widget.ConstraintLayout mileageLayout, android.widget.TextView mileageUnitText, androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView tvVin, android.widget.LinearLayout vehicleInfoLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.carMileageEdit = carMileageEdit;
        this.carMileagePreText = carMileagePreText;
        this.carPlateEdit = carPlateEdit;
        this.carPlateLayout = carPlateLayout;
        this.carPlatePreLayout = carPlatePreLayout;
        this.carPlatePreText = carPlatePreText;
        this.clVin = clVin;
        this.etVin = etVin;
        this.keyboardView = keyboardView;
        this.lView = lView;
        this.lineView = lineView;
        this.lineView1 = lineView1;
        this.mileageLayout = mileageLayout;
        this.mileageUnitText = mileageUnitText;
        this.rootView = rootView;
        this.tvVin = tvVin;
        this.vehicleInfoLayout = vehicleInfoLayout;
    }

    @NonNull
    public static FragmentSubmitVehicleInfoXBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with the default component, so inflation always goes through the single
        // inflateInternal call below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSubmitVehicleInfoXBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the returned root has no parent layout params until the caller
        // adds it somewhere.
        return ViewDataBinding.<FragmentSubmitVehicleInfoXBinding>inflateInternal(inflater, R.layout.fragment_submit_vehicle_info_x, null, false, component);
    }

    @NonNull
    public static FragmentSubmitVehicleInfoXBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Preserves the caller's parent and attach flag and only supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSubmitVehicleInfoXBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSubmitVehicleInfoXBinding>inflateInternal(inflater, R.layout.fragment_submit_vehicle_info_x, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSubmitVehicleInfoXBinding bind(@NonNull android.view.View view) {
        // Wraps an already-inflated tree, such as one a fragment inflated itself, and adds the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSubmitVehicleInfoXBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passing the layout id lets the base bind choose the generated binding for this layout,
        // whose result is then cast.
        return (FragmentSubmitVehicleInfoXBinding) bind(component, view, R.layout.fragment_submit_vehicle_info_x);
    }
}

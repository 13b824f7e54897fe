/*
 * Exposes the six_add_cost_nomal layout's four fee inputs, its date view and its submit view as
 * final fields, and holds one layout variable, maintences, of type CostRecordEntity. Static
 * inflate and bind factories all use the default component and R.layout.six_add_cost_nomal, so the
 * library returns the concrete subclass that fills the fields and implements setMaintences.
 * Reading the variable goes through getMaintences, and writing it goes through the subclass's
 * setter.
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

public abstract class SixAddCostNomalBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText carBridgeFee;
    @NonNull
    public final android.widget.EditText carCrossFee;
    @NonNull
    public final android.widget.EditText carRepareFee;
    @NonNull
    public final android.widget.EditText carStopFee;
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    public final android.widget.TextView submit;

    /**
     * Backing field for the layout variable. It starts null and is written by the subclass's
     * setMaintences.
     */
    @Nullable
    protected com.renvenix.golo3.business.logic.vehicle.CostRecordEntity mMaintences;

    /**
     * The views arrive already found and cast by the subclass; this constructor only keeps them.
     */
    protected SixAddCostNomalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText carBridgeFee
        , android.widget.EditText carCrossFee
        , android.widget.EditText carRepareFee
        , android.widget.EditText carStopFee
        , android.widget.TextView date
        , android.widget.TextView submit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carBridgeFee = carBridgeFee;
        this.carCrossFee = carCrossFee;
        this.carRepareFee = carRepareFee;
        this.carStopFee = carStopFee;
        this.date = date;
        this.submit = submit;
    }

    /**
     * Abstract, so the concrete subclass stores the value and notifies listeners. Null is allowed
     * and clears the variable.
     */
    public abstract void setMaintences(@Nullable com.renvenix.golo3.business.logic.vehicle.CostRecordEntity maintences);

    @Nullable
    public com.renvenix.golo3.business.logic.vehicle.CostRecordEntity getMaintences() {
        // Returns whatever was last set, or null if nothing has been set yet.
        return mMaintences;
    }

    @NonNull
    public static SixAddCostNomalBinding inflate(@NonNull LayoutInflater inflater) {
        // The generic type argument makes the cast implicit. With no parent, the tree is returned
        // detached.
        return ViewDataBinding.<SixAddCostNomalBinding>inflateInternal(inflater, R.layout.six_add_cost_nomal, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SixAddCostNomalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<SixAddCostNomalBinding>inflateInternal(inflater, R.layout.six_add_cost_nomal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SixAddCostNomalBinding bind(@NonNull View view) {
        // The cast is needed because the inherited bind returns the base type; the layout id
        // selects the matching subclass.
        return (SixAddCostNomalBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.six_add_cost_nomal);
    }
}

/*
 * Holds the views of the six_add_cost_oil layout (date, oilNumber, oilPrice, submit and
 * totalPrice) plus one layout variable, maintences, typed as CostRecordEntity. Callers get an
 * instance through the static inflate or bind factories. These pass R.layout.six_add_cost_oil and
 * the default component, so the library builds the concrete subclass, which finds the views, fills
 * these fields and implements the setter.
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

public abstract class SixAddCostOilBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    public final android.widget.TextView oilNumber;
    @NonNull
    public final android.widget.EditText oilPrice;
    @NonNull
    public final android.widget.TextView submit;
    @NonNull
    public final android.widget.EditText totalPrice;

    /**
     * Value of the maintences variable, null until set.
     */
    @Nullable
    protected com.renvenix.golo3.business.logic.vehicle.CostRecordEntity mMaintences;

    /**
     * Argument order follows the fields and is independent of the slot numbers the subclass uses.
     */
    protected SixAddCostOilBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView date
        , android.widget.TextView oilNumber
        , android.widget.EditText oilPrice
        , android.widget.TextView submit
        , android.widget.EditText totalPrice) {
        // The base constructor must finish first, before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.oilNumber = oilNumber;
        this.oilPrice = oilPrice;
        this.submit = submit;
        this.totalPrice = totalPrice;
    }

    /**
     * Implemented by the subclass, which stores the value, notifies listeners and queues a rebind.
     * Null is accepted.
     */
    public abstract void setMaintences(@Nullable com.renvenix.golo3.business.logic.vehicle.CostRecordEntity maintences);

    @Nullable
    public com.renvenix.golo3.business.logic.vehicle.CostRecordEntity getMaintences() {
        // Returns the last value set, or null.
        return mMaintences;
    }

    @NonNull
    public static SixAddCostOilBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached; the caller adds the root to a container itself.
        return ViewDataBinding.<SixAddCostOilBinding>inflateInternal(inflater, R.layout.six_add_cost_oil, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SixAddCostOilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and attachToRoot decides whether the inflated tree is
        // also added to it.
        return ViewDataBinding.<SixAddCostOilBinding>inflateInternal(inflater, R.layout.six_add_cost_oil, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SixAddCostOilBinding bind(@NonNull View view) {
        // The view must be the root of a six_add_cost_oil tree so that the layout id matches.
        return (SixAddCostOilBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.six_add_cost_oil);
    }
}

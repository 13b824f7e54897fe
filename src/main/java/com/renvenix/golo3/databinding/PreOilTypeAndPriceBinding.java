/*
 * Exposes the oil price and oil type setting containers plus the save text of the
 * pre_oil_type_and_price layout. It provides default-component inflate and bind entry points that
 * return this type. All of them reach the ViewDataBinding helpers with the same layout id.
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

public abstract class PreOilTypeAndPriceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout oilPriceSettingLayout;
    @NonNull
    public final android.widget.LinearLayout oilTypeSettingLayout;
    @NonNull
    public final android.widget.TextView save;

    /**
     * The order is oilPriceSettingLayout, oilTypeSettingLayout, save. The first two are both
     * LinearLayout, so swapping them compiles but crosses the fields.
     */
    protected PreOilTypeAndPriceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout oilPriceSettingLayout
        , android.widget.LinearLayout oilTypeSettingLayout
        , android.widget.TextView save) {
        super(_bindingComponent, _root, _localFieldCount);
        this.oilPriceSettingLayout = oilPriceSettingLayout;
        this.oilTypeSettingLayout = oilTypeSettingLayout;
        this.save = save;
    }

    @NonNull
    public static PreOilTypeAndPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent for layout parameters.
        return ViewDataBinding.<PreOilTypeAndPriceBinding>inflateInternal(inflater, R.layout.pre_oil_type_and_price, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PreOilTypeAndPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the root is used only for layout
        // parameters. With true, the inflated view is added to it.
        return ViewDataBinding.<PreOilTypeAndPriceBinding>inflateInternal(inflater, R.layout.pre_oil_type_and_price, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PreOilTypeAndPriceBinding bind(@NonNull View view) {
        // Wraps an existing pre_oil_type_and_price view using the default component. The cast
        // holds only for that layout.
        return (PreOilTypeAndPriceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pre_oil_type_and_price);
    }
}

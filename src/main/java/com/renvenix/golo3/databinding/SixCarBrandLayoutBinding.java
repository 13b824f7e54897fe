/*
 * Binding base for six_car_brand_layout, holding the dialog TextView, the ExpandableListView and
 * the SideBar as final fields that the subclass sets once. It offers only default-component
 * overloads, and each one calls inflateInternal or bind with this layout id.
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

public abstract class SixCarBrandLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView dialog;
    @NonNull
    public final android.widget.ExpandableListView expandlistview;
    /**
     * Filled from the view with id sidrbar, which sits in bindings slot 3.
     */
    @NonNull
    public final com.velneria.view.SideBar sidrbar;

    protected SixCarBrandLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dialog
        , android.widget.ExpandableListView expandlistview
        , com.velneria.view.SideBar sidrbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialog = dialog;
        this.expandlistview = expandlistview;
        this.sidrbar = sidrbar;
    }

    @NonNull
    public static SixCarBrandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attach false, so the caller is responsible for adding the
        // returned root to a container.
        return ViewDataBinding.<SixCarBrandLayoutBinding>inflateInternal(inflater, R.layout.six_car_brand_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SixCarBrandLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SixCarBrandLayoutBinding>inflateInternal(inflater, R.layout.six_car_brand_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SixCarBrandLayoutBinding bind(@NonNull View view) {
        // The view must be the root of six_car_brand_layout, whether freshly inflated or already
        // present.
        return (SixCarBrandLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.six_car_brand_layout);
    }
}

/*
 * Binding base for six_car_choose_type_layout, exposing two LinearLayouts, nextLayout and
 * nextLayout1, that the subclass assigns once. The three static methods either inflate the layout,
 * optionally into a parent, or bind an existing root, all with the default binding component.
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

public abstract class SixCarChooseTypeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout nextLayout;
    @NonNull
    public final android.widget.LinearLayout nextLayout1;

    protected SixCarChooseTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout nextLayout
        , android.widget.LinearLayout nextLayout1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextLayout = nextLayout;
        this.nextLayout1 = nextLayout1;
    }

    @NonNull
    public static SixCarChooseTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated detached from any parent, so the caller must add the root view itself.
        return ViewDataBinding.<SixCarChooseTypeLayoutBinding>inflateInternal(inflater, R.layout.six_car_choose_type_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SixCarChooseTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated root is added to root and must not be added
        // again.
        return ViewDataBinding.<SixCarChooseTypeLayoutBinding>inflateInternal(inflater, R.layout.six_car_choose_type_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SixCarChooseTypeLayoutBinding bind(@NonNull View view) {
        // Requires the root view of six_car_choose_type_layout.
        return (SixCarChooseTypeLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.six_car_choose_type_layout);
    }
}

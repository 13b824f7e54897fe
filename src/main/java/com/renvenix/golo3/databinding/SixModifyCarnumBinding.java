/*
 * Holds the two views of six_modify_carnum: the plate entry field etCarPalte and the label
 * txtCarPlate. Static methods either inflate that layout or bind an existing view of it, always
 * with DataBindingUtil's default binding component.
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

public abstract class SixModifyCarnumBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etCarPalte;
    @NonNull
    public final android.widget.TextView txtCarPlate;

    protected SixModifyCarnumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etCarPalte
        , android.widget.TextView txtCarPlate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCarPalte = etCarPalte;
        this.txtCarPlate = txtCarPlate;
    }

    @NonNull
    public static SixModifyCarnumBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached and gets no parent layout params.
        return ViewDataBinding.<SixModifyCarnumBinding>inflateInternal(inflater, R.layout.six_modify_carnum, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SixModifyCarnumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root.
        return ViewDataBinding.<SixModifyCarnumBinding>inflateInternal(inflater, R.layout.six_modify_carnum, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SixModifyCarnumBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from six_modify_carnum.
        return (SixModifyCarnumBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.six_modify_carnum);
    }
}

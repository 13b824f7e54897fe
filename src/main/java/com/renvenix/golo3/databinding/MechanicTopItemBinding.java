/*
 * Holds ten views of mechanic_top_item: two images, a RelativeLayout and seven text views. No
 * variables are bound, so calling code sets each one directly. The factory methods go through
 * inflateInternal or bind with R.layout.mechanic_top_item, and use DataBindingUtil's default
 * component when none is given. A subclass locates the views and passes them to the constructor in
 * alphabetical field order.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class MechanicTopItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    public final android.widget.ImageView ivTop;
    @NonNull
    public final android.widget.RelativeLayout rlBottom;
    @NonNull
    public final android.widget.TextView tvAddr;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvKm;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTop;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final android.widget.TextView tvType;
    /**
     * Parameters follow alphabetical field order, not layout order, so the subclass has to pick
     * each view from the matching slot.
     */
    protected MechanicTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iv
        , android.widget.ImageView ivTop
        , android.widget.RelativeLayout rlBottom
        , android.widget.TextView tvAddr
        , android.widget.TextView tvDescription
        , android.widget.TextView tvKm
        , android.widget.TextView tvName
        , android.widget.TextView tvTop
        , android.widget.TextView tvTotal
        , android.widget.TextView tvType
        ) {
        // The subclass passes 0 here, because no observable field is tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.ivTop = ivTop;
        this.rlBottom = rlBottom;
        this.tvAddr = tvAddr;
        this.tvDescription = tvDescription;
        this.tvKm = tvKm;
        this.tvName = tvName;
        this.tvTop = tvTop;
        this.tvTotal = tvTotal;
        this.tvType = tvType;
    }
    @NonNull
    public static MechanicTopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is passed so that adapters registered on it still apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MechanicTopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // If attachToRoot is true, the row is added to root. If it is false, root only provides
        // layout params.
        return (MechanicTopItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mechanic_top_item, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static MechanicTopItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MechanicTopItemBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Inflating with no parent leaves the root without container layout params.
        return (MechanicTopItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mechanic_top_item, null, false, _bindingComponent);
    }
    public static MechanicTopItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MechanicTopItemBinding bind(@NonNull View view, Object _bindingComponent) {
        // view must be the root of a mechanic_top_item inflation for this cast to hold.
        return (MechanicTopItemBinding)bind(_bindingComponent, view, R.layout.mechanic_top_item);
    }

}

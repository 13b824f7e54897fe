/*
 * Holds the back ImageView and the car RecyclerView of activity_bind_device, both set once in the
 * constructor. The inflate and bind helpers always use DataBindingUtil's default component and
 * R.layout.activity_bind_device, and they leave creating the binding to ViewDataBinding.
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

public abstract class ActivityBindDeviceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCar;

    protected ActivityBindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBack
        , androidx.recyclerview.widget.RecyclerView rvCar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.rvCar = rvCar;
    }

    @NonNull
    public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the returned root has no parent until the caller adds
        // it.
        return ViewDataBinding.<ActivityBindDeviceBinding>inflateInternal(inflater, R.layout.activity_bind_device, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityBindDeviceBinding>inflateInternal(inflater, R.layout.activity_bind_device, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindDeviceBinding bind(@NonNull View view) {
        // view must have been inflated from activity_bind_device, because the result is cast to
        // this type.
        return (ActivityBindDeviceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_bind_device);
    }
}

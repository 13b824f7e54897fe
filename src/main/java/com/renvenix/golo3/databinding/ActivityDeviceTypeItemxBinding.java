/*
 * Holds the two views of the activity_device_type_itemx layout and offers three static ways to
 * obtain them: inflate a detached tree, inflate against a parent with optional attachment, or bind
 * an existing view. Each call supplies DataBindingUtil.getDefaultComponent() itself and hands the
 * layout id to the ViewDataBinding base class, which builds the concrete subclass instance.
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

public abstract class ActivityDeviceTypeItemxBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    public final android.widget.TextView tv;

    /**
     * The subclass passes the image view from slot 1 and the text view from slot 2 of its bindings
     * array.
     */
    protected ActivityDeviceTypeItemxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iv
        , android.widget.TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.tv = tv;
    }

    @NonNull
    public static ActivityDeviceTypeItemxBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityDeviceTypeItemxBinding>inflateInternal(inflater, R.layout.activity_device_type_itemx, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceTypeItemxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityDeviceTypeItemxBinding>inflateInternal(inflater, R.layout.activity_device_type_itemx, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeviceTypeItemxBinding bind(@NonNull View view) {
        return (ActivityDeviceTypeItemxBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_device_type_itemx);
    }
}

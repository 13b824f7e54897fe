/*
 * Gives typed access to single_bottom_layout's ImageView img and TextView text1, and offers static
 * factories for getting that binding. inflate creates the layout's views, optionally attached to a
 * parent, while bind wraps an existing root from that layout. Each short overload adds
 * DataBindingUtil's default component and calls the deprecated one, which goes through
 * ViewDataBinding and casts the result to this type. The concrete subclass sets both final fields
 * once through the protected constructor.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class SingleBottomLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    public final android.widget.TextView text1;
    protected SingleBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView img
        , android.widget.TextView text1
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.text1 = text1;
    }
    @NonNull
    public static SingleBottomLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SingleBottomLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (SingleBottomLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.single_bottom_layout, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static SingleBottomLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SingleBottomLayoutBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // A null parent with attachToRoot false returns a detached root with no container layout
        // parameters, which the caller must attach.
        return (SingleBottomLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.single_bottom_layout, null, false, _bindingComponent);
    }
    public static SingleBottomLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SingleBottomLayoutBinding bind(@NonNull View view, Object _bindingComponent) {
        return (SingleBottomLayoutBinding)bind(_bindingComponent, view, R.layout.single_bottom_layout);
    }

}

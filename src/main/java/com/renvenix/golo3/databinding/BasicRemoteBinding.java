/*
 * Abstract binding for the basic_remote layout that exposes four TextViews as final fields. The
 * subclass supplies them to the constructor in the order diag, platformText, snText, text1.
 * Instances come from the static inflate and bind factories, which pass the default
 * DataBindingComponent with R.layout.basic_remote to the ViewDataBinding helpers.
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

public abstract class BasicRemoteBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView diag;
    @NonNull
    public final android.widget.TextView platformText;
    @NonNull
    public final android.widget.TextView snText;
    @NonNull
    public final android.widget.TextView text1;

    protected BasicRemoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView diag
        , android.widget.TextView platformText
        , android.widget.TextView snText
        , android.widget.TextView text1) {
        // Observable-field bookkeeping is delegated to ViewDataBinding. The concrete subclass
        // passes 0 because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.diag = diag;
        this.platformText = platformText;
        this.snText = snText;
        this.text1 = text1;
    }

    @NonNull
    public static BasicRemoteBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned binding's root is not attached
        // to any ViewGroup.
        return ViewDataBinding.<BasicRemoteBinding>inflateInternal(inflater, R.layout.basic_remote, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BasicRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BasicRemoteBinding>inflateInternal(inflater, R.layout.basic_remote, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BasicRemoteBinding bind(@NonNull View view) {
        // The view must come from the basic_remote layout so that the helper, given this layout
        // id, can return the matching binding.
        return (BasicRemoteBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.basic_remote);
    }
}

/*
 * Gives typed access to the single diag text view of R.layout.dpf_pretip through three static
 * entry points, all using the default binding component. The two inflate methods create the view
 * tree, with or without a parent, and bind wraps a view that already exists. Each returns the
 * concrete subclass that fills diag.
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

public abstract class DpfPretipBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView diag;

    protected DpfPretipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView diag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.diag = diag;
    }

    @NonNull
    public static DpfPretipBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout parameters on the root element of the XML are dropped until the
        // view is placed in a container.
        return ViewDataBinding.<DpfPretipBinding>inflateInternal(inflater, R.layout.dpf_pretip, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DpfPretipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DpfPretipBinding>inflateInternal(inflater, R.layout.dpf_pretip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DpfPretipBinding bind(@NonNull View view) {
        return (DpfPretipBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dpf_pretip);
    }
}

/*
 * Declares the views of six_flow_recharge as public fields and the static entry points that create
 * or attach a binding for that layout. Each non-deprecated method forwards to a deprecated
 * overload, passing DataBindingUtil's default component, so every path ends in inflateInternal or
 * ViewDataBinding.bind with R.layout.six_flow_recharge. The subclass constructor supplies the
 * field values.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Views of six_flow_recharge: the package list and the pay button.
 */
public abstract class SixFlowRechargeBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView flowRecyclerview;

    @NonNull
    public final TextView txtPayFlow;

    protected SixFlowRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView flowRecyclerview
        , TextView txtPayFlow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowRecyclerview = flowRecyclerview;
        this.txtPayFlow = txtPayFlow;
    }

    @NonNull
    public static SixFlowRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the app-wide default component; a caller that wants another component uses
        // the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SixFlowRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the layout and its binding class in one step. The generic
        // parameter fixes the return type, so no cast is needed.
        return ViewDataBinding.<SixFlowRechargeBinding>inflateInternal(inflater, R.layout.six_flow_recharge, root, attachToRoot, component);
    }

    @NonNull
    public static SixFlowRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SixFlowRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the new view is detached and sized without a container's
        // layout params.
        return ViewDataBinding.<SixFlowRechargeBinding>inflateInternal(inflater, R.layout.six_flow_recharge, null, false, component);
    }

    public static SixFlowRechargeBinding bind(@NonNull View view) {
        // Works on a view already inflated from six_flow_recharge, for example one found inside
        // another layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SixFlowRechargeBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already registered on the view, or creates one for the given layout
        // id; the cast relies on that layout id.
        return (SixFlowRechargeBinding)bind(component, view, R.layout.six_flow_recharge);
    }
}

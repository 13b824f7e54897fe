/*
 * Binds item_team_view, a layout that exposes no views or variables, so the class carries only the
 * root and the static factories. The inflate overloads inflate R.layout.item_team_view through
 * ViewDataBinding.inflateInternal and cast the result, and bind attaches to an existing root view.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class ItemTeamViewBinding extends ViewDataBinding {

    /**
     * Takes no view parameters, because the layout exposes nothing beyond the root passed to the
     * base.
     */
    protected ItemTeamViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);

    }
    @NonNull
    public static ItemTeamViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTeamViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast relies on inflateInternal returning the binding registered for item_team_view.
        return (ItemTeamViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_team_view, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static ItemTeamViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTeamViewBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Inflates detached, with no parent and attachToRoot false.
        return (ItemTeamViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_team_view, null, false, _bindingComponent);
    }
    /**
     * view must be the root of an item_team_view tree.
     */
    public static ItemTeamViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTeamViewBinding bind(@NonNull View view, Object _bindingComponent) {
        return (ItemTeamViewBinding)bind(_bindingComponent, view, R.layout.item_team_view);
    }

}

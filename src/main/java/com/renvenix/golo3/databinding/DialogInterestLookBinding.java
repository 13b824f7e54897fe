/*
 * Exposes the lookText view of dialog_interest_look, plus factories that build a binding for it.
 * Each inflate variant calls inflateInternal with that layout and the default component, while
 * bind wraps an existing root. Both return the concrete subclass, whose constructor fills
 * lookText.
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

public abstract class DialogInterestLookBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView lookText;

    protected DialogInterestLookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView lookText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored as passed; the subclass supplies it cast from slot 1 of its bindings array.
        this.lookText = lookText;
    }

    @NonNull
    public static DialogInterestLookBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and no parent layout params apply.
        return ViewDataBinding.<DialogInterestLookBinding>inflateInternal(inflater, R.layout.dialog_interest_look, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInterestLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root immediately.
        return ViewDataBinding.<DialogInterestLookBinding>inflateInternal(inflater, R.layout.dialog_interest_look, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInterestLookBinding bind(@NonNull View view) {
        // The view must be the root of dialog_interest_look; the result is cast to this type.
        return (DialogInterestLookBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_interest_look);
    }
}

/*
 * Exposes the btnNoteOil text view of activity_oil_note and the static factories that create or
 * adopt that layout. inflate builds a new tree from R.layout.activity_oil_note and bind wraps one
 * that already exists. Both delegate to ViewDataBinding, which constructs the concrete subclass so
 * that its constructor can fill the final field. Factories without a component argument supply
 * DataBindingUtil.getDefaultComponent(), and those with one are deprecated.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

/**
 * Views of activity_oil_note.
 */
public abstract class ActivityOilNoteBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnNoteOil;

    /**
     * btnNoteOil comes from slot 1 of the subclass's bindings array; no click handler is attached
     * here.
     */
    protected ActivityOilNoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnNoteOil) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNoteOil = btnNoteOil;
    }

    @NonNull
    public static ActivityOilNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOilNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOilNoteBinding>inflateInternal(inflater, R.layout.activity_oil_note, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOilNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOilNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOilNoteBinding>inflateInternal(inflater, R.layout.activity_oil_note, null, false, component);
    }

    public static ActivityOilNoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOilNoteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_oil_note.
        return (ActivityOilNoteBinding)bind(component, view, R.layout.activity_oil_note);
    }
}

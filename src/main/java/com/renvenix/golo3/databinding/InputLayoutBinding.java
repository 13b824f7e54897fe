/*
 * Exposes the edit field, scan icon and selectable text of input_layout, plus static factories
 * that inflate that layout or bind to an inflated one. All three factories use
 * DataBindingUtil.getDefaultComponent(), and no overload takes a component.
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

public abstract class InputLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText inputEdit;
    @NonNull
    public final android.widget.ImageView ivScan;
    @NonNull
    public final android.widget.TextView selectText;

    /**
     * _localFieldCount counts observed fields, and the subclass passes 0. The three views are
     * stored once and never replaced.
     */
    protected InputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText inputEdit
        , android.widget.ImageView ivScan
        , android.widget.TextView selectText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.ivScan = ivScan;
        this.selectText = selectText;
    }

    /**
     * Inflates detached, with a null parent and attachToRoot false.
     */
    @NonNull
    public static InputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<InputLayoutBinding>inflateInternal(inflater, R.layout.input_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies the layout parameters.
     */
    @NonNull
    public static InputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<InputLayoutBinding>inflateInternal(inflater, R.layout.input_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if view is the root of an input_layout tree.
     */
    public static InputLayoutBinding bind(@NonNull View view) {
        return (InputLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.input_layout);
    }
}

/*
 * Gives typed access to four views of six_release_consulatation: the text entry, its count label
 * and two linear containers. The subclass constructor fills them once. The static inflate and bind
 * methods all use the default binding component and the same layout id. They differ only in
 * whether a parent and attachment are given.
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

public abstract class SixReleaseConsulatationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText inputContent;
    @NonNull
    public final android.widget.TextView inputCount;
    @NonNull
    public final android.widget.LinearLayout menuLayout;
    @NonNull
    public final android.widget.LinearLayout pics;

    protected SixReleaseConsulatationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText inputContent
        , android.widget.TextView inputCount
        , android.widget.LinearLayout menuLayout
        , android.widget.LinearLayout pics) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputContent = inputContent;
        this.inputCount = inputCount;
        this.menuLayout = menuLayout;
        this.pics = pics;
    }

    @NonNull
    public static SixReleaseConsulatationBinding inflate(@NonNull LayoutInflater inflater) {
        // root is null and attachToRoot is false, so the view comes back detached with no parent
        // layout params.
        return ViewDataBinding.<SixReleaseConsulatationBinding>inflateInternal(inflater, R.layout.six_release_consulatation, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SixReleaseConsulatationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root.
        return ViewDataBinding.<SixReleaseConsulatationBinding>inflateInternal(inflater, R.layout.six_release_consulatation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SixReleaseConsulatationBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from six_release_consulatation.
        return (SixReleaseConsulatationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.six_release_consulatation);
    }
}

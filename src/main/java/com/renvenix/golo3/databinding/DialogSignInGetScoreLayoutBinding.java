/*
 * Exposes the four views of R.layout.dialog_sign_in_get_score_layout as typed final fields. Static
 * factories inflate that layout or wrap an existing view of it. The layout declares no variables,
 * so the binding only spares callers from looking up views by id; texts and click handling are
 * left to whoever holds the binding. Each factory passes the layout id to ViewDataBinding, which
 * returns the concrete subclass that fills these fields.
 */
package com.renvenix.golo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.R;

public abstract class DialogSignInGetScoreLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bgLayout;
    @NonNull
    public final android.widget.TextView getHowMatchScoreText;
    @NonNull
    public final android.widget.TextView knowText;
    @NonNull
    public final android.widget.TextView nextGetHowMatchScoreText;
    /**
     * The subclass passes views it has already found by id, in this parameter order, before any
     * binding pass runs.
     */
    protected DialogSignInGetScoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bgLayout
        , android.widget.TextView getHowMatchScoreText
        , android.widget.TextView knowText
        , android.widget.TextView nextGetHowMatchScoreText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgLayout = bgLayout;
        this.getHowMatchScoreText = getHowMatchScoreText;
        this.knowText = knowText;
        this.nextGetHowMatchScoreText = nextGetHowMatchScoreText;
    }
    @NonNull
    public static DialogSignInGetScoreLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and lets root supply layout parameters; with
        // attachToRoot true, the inflated tree is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSignInGetScoreLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (DialogSignInGetScoreLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sign_in_get_score_layout, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static DialogSignInGetScoreLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSignInGetScoreLayoutBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // With no parent, layout parameters on the root element of the XML are not applied until
        // the view is placed in a container.
        return (DialogSignInGetScoreLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sign_in_get_score_layout, null, false, _bindingComponent);
    }
    public static DialogSignInGetScoreLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSignInGetScoreLayoutBinding bind(@NonNull View view, Object _bindingComponent) {
        // Wraps a view already inflated from this layout instead of creating a new one.
        return (DialogSignInGetScoreLayoutBinding)bind(_bindingComponent, view, R.layout.dialog_sign_in_get_score_layout);
    }

}

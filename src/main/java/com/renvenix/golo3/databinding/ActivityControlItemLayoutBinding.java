/*
 * Holds the three views with ids in activity_control_item_layout: a RoundImageView, the no-support
 * TextView and the label TextView, all set once in the constructor. inflate and bind always use
 * DataBindingUtil's default component and R.layout.activity_control_item_layout, and they delegate
 * to ViewDataBinding.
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

public abstract class ActivityControlItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.renvenix.golo3.general.widget.RoundImageView img;
    @NonNull
    public final android.widget.TextView noSupport;
    @NonNull
    public final android.widget.TextView text1;

    protected ActivityControlItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.renvenix.golo3.general.widget.RoundImageView img
        , android.widget.TextView noSupport
        , android.widget.TextView text1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.noSupport = noSupport;
        this.text1 = text1;
    }

    @NonNull
    public static ActivityControlItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is left unattached. The three-argument form gives it a
        // parent's layout parameters instead.
        return ViewDataBinding.<ActivityControlItemLayoutBinding>inflateInternal(inflater, R.layout.activity_control_item_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityControlItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityControlItemLayoutBinding>inflateInternal(inflater, R.layout.activity_control_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityControlItemLayoutBinding bind(@NonNull View view) {
        // view must come from activity_control_item_layout, because the result is cast to this
        // type.
        return (ActivityControlItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_control_item_layout);
    }
}

/*
 * Binding base for six_find_device_layout, exposing two TextViews (btnText, btnTip), a
 * ViewPagerFixed named container and two LinearLayouts (nextLayout, top). These are final fields
 * that a subclass constructor assigns once. The static methods inflate the layout or bind an
 * existing root with the default binding component, each passing this layout id to
 * ViewDataBinding.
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

public abstract class SixFindDeviceLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnText;
    @NonNull
    public final android.widget.TextView btnTip;
    @NonNull
    public final com.renvenix.golo3.general.view.ViewPagerFixed container;
    @NonNull
    public final android.widget.LinearLayout nextLayout;
    /**
     * Here top is a LinearLayout, unlike the ConstraintLayout field of the same name in the
     * layout1 binding.
     */
    @NonNull
    public final android.widget.LinearLayout top;

    protected SixFindDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnText
        , android.widget.TextView btnTip
        , com.renvenix.golo3.general.view.ViewPagerFixed container
        , android.widget.LinearLayout nextLayout
        , android.widget.LinearLayout top) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnText = btnText;
        this.btnTip = btnTip;
        this.container = container;
        this.nextLayout = nextLayout;
        this.top = top;
    }

    @NonNull
    public static SixFindDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root with no parent, so the caller must attach it.
        return ViewDataBinding.<SixFindDeviceLayoutBinding>inflateInternal(inflater, R.layout.six_find_device_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SixFindDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root.
        return ViewDataBinding.<SixFindDeviceLayoutBinding>inflateInternal(inflater, R.layout.six_find_device_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SixFindDeviceLayoutBinding bind(@NonNull View view) {
        // Requires the root view of six_find_device_layout.
        return (SixFindDeviceLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.six_find_device_layout);
    }
}

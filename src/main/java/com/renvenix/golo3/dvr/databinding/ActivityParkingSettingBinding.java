/*
 * Declares a CheckBox and six RadioGroup fields for R.layout.activity_parking_setting, plus static
 * inflate and bind entry points. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and each bind overload ends in ViewDataBinding.bind. The short forms supply
 * DataBindingUtil.getDefaultComponent(), and the parentless inflate forms pass null and false. The
 * constructor only stores the views it receives, in alphabetical parameter order, so a subclass
 * must line up each inflated view with the matching position.
 */
package com.renvenix.golo3.dvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.dvr.R;

/**
 * Typed holder for the views of R.layout.activity_parking_setting.
 */
public abstract class ActivityParkingSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox cbChao;
    @NonNull
    public final android.widget.RadioGroup rgCam;
    @NonNull
    public final android.widget.RadioGroup rgDuration;
    @NonNull
    public final android.widget.RadioGroup rgFrame;
    @NonNull
    public final android.widget.RadioGroup rgMode;
    @NonNull
    public final android.widget.RadioGroup rgRecord;
    @NonNull
    public final android.widget.RadioGroup rgResolution;

    /**
     * A wrong position would still compile because six parameters share the RadioGroup type. The
     * subclass must therefore pass rgCam, rgDuration, rgFrame, rgMode, rgRecord and rgResolution
     * in exactly this order.
     */
    protected ActivityParkingSettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        android.widget.CheckBox cbChao,
        android.widget.RadioGroup rgCam,
        android.widget.RadioGroup rgDuration,
        android.widget.RadioGroup rgFrame,
        android.widget.RadioGroup rgMode,
        android.widget.RadioGroup rgRecord,
        android.widget.RadioGroup rgResolution) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbChao = cbChao;
        this.rgCam = rgCam;
        this.rgDuration = rgDuration;
        this.rgFrame = rgFrame;
        this.rgMode = rgMode;
        this.rgRecord = rgRecord;
        this.rgResolution = rgResolution;
    }

    @NonNull
    public static ActivityParkingSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root as a child; with false, root
        // is used only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityParkingSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityParkingSettingBinding>inflateInternal(inflater, R.layout.activity_parking_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityParkingSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityParkingSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent, so the caller attaches the returned root itself.
        return ViewDataBinding.<ActivityParkingSettingBinding>inflateInternal(inflater, R.layout.activity_parking_setting, null, false, component);
    }

    public static ActivityParkingSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityParkingSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated R.layout.activity_parking_setting. Its binding is
        // looked up or created through ViewDataBinding.bind and then cast to this type.
        return (ActivityParkingSettingBinding)bind(component, view, R.layout.activity_parking_setting);
    }
}

/*
 * Gives typed access to the single cbEdog check box of the activity_e_dog_setting layout. The four
 * inflate overloads end in inflateInternal and the two bind overloads end in ViewDataBinding.bind,
 * each with R.layout.activity_e_dog_setting. Forms without a component supply
 * DataBindingUtil.getDefaultComponent(). A subclass calls the protected constructor, which stores
 * the check box once.
 */
package com.renvenix.golo3.dvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.dvr.R;

public abstract class ActivityEDogSettingBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbEdog;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. cbEdog
     * is stored as given and never reassigned.
     */
    protected ActivityEDogSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox cbEdog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbEdog = cbEdog;
    }

    @NonNull
    public static ActivityEDogSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters. With true, the inflated
        // view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityEDogSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEDogSettingBinding>inflateInternal(inflater, R.layout.activity_e_dog_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEDogSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityEDogSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root means the root layout_* attributes are ignored and the view is left without
        // a parent.
        return ViewDataBinding.<ActivityEDogSettingBinding>inflateInternal(inflater, R.layout.activity_e_dog_setting, null, false, component);
    }

    public static ActivityEDogSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityEDogSettingBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when the library's binding for this layout id is a subclass of
        // ActivityEDogSettingBinding.
        return (ActivityEDogSettingBinding)bind(component, view, R.layout.activity_e_dog_setting);
    }
}

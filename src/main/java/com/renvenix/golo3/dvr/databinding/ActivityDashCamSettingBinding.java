/*
 * Gives typed access to eight views of the activity_dash_cam_setting layout: two check boxes, a
 * seek-bar container with a seek bar and label, text views and a RelativeLayout. The four inflate
 * overloads end in inflateInternal and the two bind overloads end in ViewDataBinding.bind, each
 * with R.layout.activity_dash_cam_setting. Forms without a component use
 * DataBindingUtil.getDefaultComponent(). Every field is final and is set once by the protected
 * constructor.
 */
package com.renvenix.golo3.dvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.dvr.R;
import com.renvenix.golo3.dvr.seekbar.SeekBarRelativeLayout;

public abstract class ActivityDashCamSettingBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbRecord;
    @NonNull
    public final CheckBox cbSound;
    /**
     * Declared as RelativeLayout, so the layout view with this id must be one for the subclass's
     * cast to succeed.
     */
    @NonNull
    public final RelativeLayout rlWifiPassword;
    /**
     * seekBar is the container class. seekBarRelativeLayoutSeekBar and
     * seekBarRelativeLayoutTextView are separate views with their own ids.
     */
    @NonNull
    public final SeekBarRelativeLayout seekBar;
    @NonNull
    public final SeekBar seekBarRelativeLayoutSeekBar;
    @NonNull
    public final TextView seekBarRelativeLayoutTextView;
    @NonNull
    public final TextView tvSound;
    @NonNull
    public final TextView tvWifiPassword;

    /**
     * Arguments come in alphabetical field order, so a subclass must map its located views onto
     * them by name.
     */
    protected ActivityDashCamSettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CheckBox cbRecord, CheckBox cbSound, RelativeLayout rlWifiPassword,
        SeekBarRelativeLayout seekBar, SeekBar seekBarRelativeLayoutSeekBar,
        TextView seekBarRelativeLayoutTextView, TextView tvSound, TextView tvWifiPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbRecord = cbRecord;
        this.cbSound = cbSound;
        this.rlWifiPassword = rlWifiPassword;
        this.seekBar = seekBar;
        this.seekBarRelativeLayoutSeekBar = seekBarRelativeLayoutSeekBar;
        this.seekBarRelativeLayoutTextView = seekBarRelativeLayoutTextView;
        this.tvSound = tvSound;
        this.tvWifiPassword = tvWifiPassword;
    }

    @NonNull
    public static ActivityDashCamSettingBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityDashCamSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDashCamSettingBinding>inflateInternal(inflater, R.layout.activity_dash_cam_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDashCamSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityDashCamSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root means the root layout_* attributes are ignored and the view is left without
        // a parent.
        return ViewDataBinding.<ActivityDashCamSettingBinding>inflateInternal(inflater, R.layout.activity_dash_cam_setting, null, false, component);
    }

    public static ActivityDashCamSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityDashCamSettingBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when the library's binding for this layout id is a subclass of
        // ActivityDashCamSettingBinding.
        return (ActivityDashCamSettingBinding)bind(component, view, R.layout.activity_dash_cam_setting);
    }
}

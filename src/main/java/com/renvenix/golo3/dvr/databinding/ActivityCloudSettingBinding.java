/*
 * Gives typed access to the views of the activity_cloud_setting layout: check boxes, radio
 * buttons, a MyRadioGroup, two seek-bar containers with seek bars and labels, text views and plain
 * View references. The four inflate overloads end in inflateInternal with
 * R.layout.activity_cloud_setting, and the two bind overloads end in ViewDataBinding.bind with the
 * same id. Forms without a component use DataBindingUtil.getDefaultComponent(). Every field is
 * final and is set once by the protected constructor, which a subclass calls after locating each
 * view.
 */
package com.renvenix.golo3.dvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.dvr.R;
import com.renvenix.golo3.dvr.seekbar.SeekBarRelativeLayout;
import com.renvenix.golo3.dvr.seekbar.SeekBarRelativeLayoutx;
import com.renvenix.golo3.general.view.MyRadioGroup;

public abstract class ActivityCloudSettingBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbAlarmShake;
    @NonNull
    public final CheckBox cbAlarmShakeVedio;
    /**
     * These are RadioButton, not CheckBox, even though they share the cb prefix with the check
     * boxes above.
     */
    @NonNull
    public final RadioButton cbParkPhoto;
    @NonNull
    public final RadioButton cbParkVideo;
    @NonNull
    public final CheckBox cbSharex;
    /**
     * lineParkType, lineShake and lineShakeVedio are typed only as View, so callers need a cast
     * for anything type-specific.
     */
    @NonNull
    public final View lineParkType;
    @NonNull
    public final View lineShake;
    @NonNull
    public final View lineShakeVedio;
    /**
     * Unlike the other fields, radioGroup has no entry in the subclass's id table. It is found by
     * its binding tag, and it is the one view the subclass styles in executeBindings.
     */
    @NonNull
    public final MyRadioGroup radioGroup;
    /**
     * seekBar and seekBar2 are different container classes. The SeekBar and TextView fields that
     * share their suffix are distinct views with their own layout ids.
     */
    @NonNull
    public final SeekBarRelativeLayout seekBar;
    @NonNull
    public final SeekBarRelativeLayoutx seekBar2;
    @NonNull
    public final SeekBar seekBarRelativeLayoutSeekBar;
    @NonNull
    public final SeekBar seekBarRelativeLayoutSeekBarx;
    @NonNull
    public final TextView seekBarRelativeLayoutTextView;
    @NonNull
    public final TextView seekBarRelativeLayoutTextViewx;
    @NonNull
    public final SeekBar seekBarVideoTime;
    @NonNull
    public final TextView tvParkType;
    @NonNull
    public final TextView tvRunningSensitive;
    @NonNull
    public final TextView tvSensitive;
    @NonNull
    public final TextView tvVideoTime;
    @NonNull
    public final TextView tvVideoTimeOffset;
    @NonNull
    public final TextView tvVideoTimeTitle;
    @NonNull
    public final View v;

    protected ActivityCloudSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox cbAlarmShake, CheckBox cbAlarmShakeVedio, RadioButton cbParkPhoto,
        RadioButton cbParkVideo, CheckBox cbSharex, View lineParkType, View lineShake,
        View lineShakeVedio, MyRadioGroup radioGroup, SeekBarRelativeLayout seekBar,
        SeekBarRelativeLayoutx seekBar2, SeekBar seekBarRelativeLayoutSeekBar,
        SeekBar seekBarRelativeLayoutSeekBarx, TextView seekBarRelativeLayoutTextView,
        TextView seekBarRelativeLayoutTextViewx, SeekBar seekBarVideoTime, TextView tvParkType,
        TextView tvRunningSensitive, TextView tvSensitive, TextView tvVideoTime,
        TextView tvVideoTimeOffset, TextView tvVideoTimeTitle, View v) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAlarmShake = cbAlarmShake;
        this.cbAlarmShakeVedio = cbAlarmShakeVedio;
        this.cbParkPhoto = cbParkPhoto;
        this.cbParkVideo = cbParkVideo;
        this.cbSharex = cbSharex;
        this.lineParkType = lineParkType;
        this.lineShake = lineShake;
        this.lineShakeVedio = lineShakeVedio;
        this.radioGroup = radioGroup;
        this.seekBar = seekBar;
        this.seekBar2 = seekBar2;
        this.seekBarRelativeLayoutSeekBar = seekBarRelativeLayoutSeekBar;
        this.seekBarRelativeLayoutSeekBarx = seekBarRelativeLayoutSeekBarx;
        this.seekBarRelativeLayoutTextView = seekBarRelativeLayoutTextView;
        this.seekBarRelativeLayoutTextViewx = seekBarRelativeLayoutTextViewx;
        this.seekBarVideoTime = seekBarVideoTime;
        this.tvParkType = tvParkType;
        this.tvRunningSensitive = tvRunningSensitive;
        this.tvSensitive = tvSensitive;
        this.tvVideoTime = tvVideoTime;
        this.tvVideoTimeOffset = tvVideoTimeOffset;
        this.tvVideoTimeTitle = tvVideoTimeTitle;
        this.v = v;
    }

    @NonNull
    public static ActivityCloudSettingBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityCloudSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCloudSettingBinding>inflateInternal(inflater, R.layout.activity_cloud_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCloudSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityCloudSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root means the root layout_* attributes are ignored and the view is left without
        // a parent.
        return ViewDataBinding.<ActivityCloudSettingBinding>inflateInternal(inflater, R.layout.activity_cloud_setting, null, false, component);
    }

    public static ActivityCloudSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityCloudSettingBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when the library's binding for this layout id is a subclass of
        // ActivityCloudSettingBinding.
        return (ActivityCloudSettingBinding)bind(component, view, R.layout.activity_cloud_setting);
    }
}

/*
 * Concrete binding for activity_cloud_setting that finds 23 child views once and applies one piece
 * of styling to the radio group. The constructor has mapBindings fill a 24-slot array, passes the
 * slots to the parent's fields, clears the tags of the root and radioGroup, stores itself on the
 * root and marks itself dirty. On each pass, executeBindings takes and clears the flags. When bit
 * 0 was set, it resolves R.color.color_white and passes it with radioGroup to
 * DataBindingHeler.setRectangleGradient4HalfRadius.
 */
package com.renvenix.golo3.dvr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.dvr.R;

public class ActivityCloudSettingBindingImpl extends ActivityCloudSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 23 are found by id. Slot 0 is the root, and slot 1 is left for radioGroup,
        // which is located by its binding tag instead.
        sViewsWithIds.put(R.id.cb_sharex, 2);
        sViewsWithIds.put(R.id.cb_alarm_shake, 3);
        sViewsWithIds.put(R.id.line_shake, 4);
        sViewsWithIds.put(R.id.cb_alarm_shake_vedio, 5);
        sViewsWithIds.put(R.id.line_shake_vedio, 6);
        sViewsWithIds.put(R.id.tv_park_type, 7);
        sViewsWithIds.put(R.id.v, 8);
        sViewsWithIds.put(R.id.cb_park_photo, 9);
        sViewsWithIds.put(R.id.cb_park_video, 10);
        sViewsWithIds.put(R.id.line_park_type, 11);
        sViewsWithIds.put(R.id.tv_sensitive, 12);
        sViewsWithIds.put(R.id.seek_bar, 13);
        sViewsWithIds.put(R.id.seek_bar_relative_layout_text_view, 14);
        sViewsWithIds.put(R.id.seek_bar_relative_layout_seek_bar, 15);
        sViewsWithIds.put(R.id.tv_video_time_title, 16);
        sViewsWithIds.put(R.id.tv_video_time_offset, 17);
        sViewsWithIds.put(R.id.tv_video_time, 18);
        sViewsWithIds.put(R.id.seek_bar_video_time, 19);
        sViewsWithIds.put(R.id.tv_running_sensitive, 20);
        sViewsWithIds.put(R.id.seek_bar2, 21);
        sViewsWithIds.put(R.id.seek_bar_relative_layout_text_viewx, 22);
        sViewsWithIds.put(R.id.seek_bar_relative_layout_seek_barx, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCloudSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots hold the root, radioGroup and the 22 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityCloudSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's alphabetical parameter order. For example, slot 3
        // (cb_alarm_shake) becomes the first view argument and slot 8 the last.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.CheckBox) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (com.renvenix.golo3.general.view.MyRadioGroup) bindings[1]
            , (com.renvenix.golo3.dvr.seekbar.SeekBarRelativeLayout) bindings[13]
            , (com.renvenix.golo3.dvr.seekbar.SeekBarRelativeLayoutx) bindings[21]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.SeekBar) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the two views found by binding tag, the root and radioGroup, have their tags
        // cleared. Views found by id keep their tags.
        this.radioGroup.setTag(null);
        setRootTag(root);
        // Runs last so that the first binding pass sees every field assigned. It sets the bit that
        // executeBindings checks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock and the work is done outside it. An
            // invalidateAll that arrives during a pass therefore sets a fresh bit and schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs on any pass with bit 0 set. This includes the first pass after construction,
            // where invalidateAll left the flags at 0x1.
            int viewColor = getColorFromResource(radioGroup, R.color.color_white);
            com.renvenix.golo3.dvr.tools.DataBindingHeler.setRectangleGradient4HalfRadius(this.radioGroup, viewColor, (Integer) null, (Integer) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

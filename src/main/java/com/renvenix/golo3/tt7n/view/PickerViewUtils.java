/*
 * Builds a single-column string picker from an activity and a list, using fixed styling and a
 * looping wheel.
 */
package com.renvenix.golo3.tt7n.view;

import android.app.Activity;

import cn.addapp.pickers.picker.SinglePicker;

import java.util.ArrayList;

public class PickerViewUtils {
    public static SinglePicker<String> createStringPicker(Activity activity, ArrayList<String> list, String unit) {
        SinglePicker<String> picker = new SinglePicker<>(activity, list);
        picker.setLineVisible(true);
        picker.setTextSize(14);
        picker.setWheelModeEnable(false);
        picker.setItemWidth(300);
        picker.setHalfScreen(true);
        picker.setOffset(3);
        // The colours are ARGB: opaque black for the selected item and opaque light grey for the
        // others.
        picker.setSelectedTextColor(0xFF000000);
        picker.setUnSelectedTextColor(0xFFCCCCCC);
        picker.setCanLoop(true);
        return picker;
    }
}

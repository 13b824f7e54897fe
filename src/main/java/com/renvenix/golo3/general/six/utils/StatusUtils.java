/*
 * Status-bar and theme helpers for activities: they get the bar height, paint the bar, judge
 * whether a color is light, and read the theme's primary, dark primary and accent colors.
 */
package com.renvenix.golo3.general.six.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.renvenix.golo3.general.R;
import com.luck.picture.lib.utils.DensityUtil;

public final class StatusUtils {
    private StatusUtils(){}

    public static int getStatusBarHeight(Context context) {
        return DensityUtil.getStatusBarHeight(context);
    }

    /**
     * Does nothing below API 23, where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is not available.
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置状态栏颜色
            window.setStatusBarColor(statusColor);
            //状态栏设为白色并使用深色图标
            window.setStatusBarColor(Color.parseColor("#FFFFFF"));
            // setSystemUiVisibility replaces the whole flag set, so any other visibility flags set
            // earlier on the decor view are cleared.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
    public static void translucentStatusBar(Activity activity, boolean isStatusBar) {
    }

    public static void translucentStatusBar(Fragment fragment, boolean isStatusBar) {
    }

    public static boolean isLightColor(int color) {
        // Relative luminance runs from 0 to 1: white gives 1.0 and counts as light, while mid grey
        // #808080 gives about 0.22 and counts as dark.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    public static int getColorPrimary(Activity activity) {
        // resolveAttribute with resolveRefs set to true follows references down to the final
        // color, which lands in data; if the theme lacks the attribute, data stays 0, as it does
        // in the two lookups below.
        final TypedValue colorValue = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, colorValue, true);
        return colorValue.data;
    }

    public static int getDarkColorPrimary(Activity activity) {
        final TypedValue colorValue = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimaryDark, colorValue, true);
        return colorValue.data;
    }

    public static int getColorAccent(Activity activity) {
        final TypedValue colorValue = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorAccent, colorValue, true);
        return colorValue.data;
    }
}

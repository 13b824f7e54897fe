/*
 * Adjusts the status bar of an Activity's window. It can make content draw behind a transparent
 * bar, choose light or dark bar icons, set the bar's color, and pad a view by the bar's height.
 * The color setter acts only on API 23 and above, where it also picks the icon style from the
 * color's luminance.
 */
package com.renvenix.golo3.six.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.immersive.LightStatusBarUtils;

/**
 * <pre>
 *     desc   : 状态栏工具类
 * </pre>
 */
public final class StatusUtils {


    public static void setLayout2StatusView(Activity activity) {

        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the layout extend under the status bar, and
        // the window is then made transparent so the content shows there. This call replaces any
        // other system UI visibility flags.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );

        setTransparentForWindow(activity);
    }

    public static void setStatusBarColor(Activity activity, boolean lightStatusBar) {

        LightStatusBarUtils.setLightStatusBar(activity,lightStatusBar);

    }



    public static void setStatusBarColor(Fragment fragment, boolean lightStatusBar) {

        L.i( StatusUtils.class.getSimpleName(),"setStatusBarColor",fragment);
        setStatusBarColor(fragment.getActivity(),lightStatusBar);

    }


    @TargetApi(19)
    protected static void setTransparentForWindow(Activity activity) {
        Window window = activity.getWindow();
        // API 21 and above can color the bar transparent directly; API 19 and 20 only offer the
        // translucent-status flag.
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @SuppressLint("PrivateApi")
    public static int getStatusBarHeight(Context context) {
        int statusHeight = 0;
        try {
            // Reads the platform's internal status_bar_height resource id by reflection and
            // resolves it to pixels; any failure leaves the height at 0.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * 避免状态栏与布局重叠
     */
    public static void setStatusBarPadding(Context activity, View view) {
        // Adds to the existing top padding, so calling this twice on one view adds the height
        // twice.
        view.setPadding(view.getPaddingLeft(), getStatusBarHeight(activity) + view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setStatusBarColor takes effect only with DRAWS_SYSTEM_BAR_BACKGROUNDS set and the
            // translucent-status flag cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(color);
            // A light bar gets dark icons. Either branch replaces the whole visibility value, so
            // flags set earlier by setLayout2StatusView are cleared.
            if (isLightColor(color)) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Try to decide by r,g,b value if this color is light or dark
     */
    private static boolean isLightColor(@ColorInt int color) {
        // Luminance runs from 0 to 1: white is 1.0 and counts as light, while mid gray 0x808080 is
        // about 0.22 and counts as dark.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }
}

/*
 * Reads the ANDROID_ID value from secure system settings through the given context's content
 * resolver and returns it as text.
 */
package com.renvenix.golo3.general.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

public final class TelephoneUtils {
    /** 获得设备的ANDROID_ID，作为唯一识别值 */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }
}

/*
 * Holds the Bluetooth UUIDs and the default alarm thresholds. It also wraps one private
 * SharedPreferences file, SP_TYREDEVICE, for saving and reading the device serial and the
 * threshold values. Every helper dereferences ApplicationConfig.context, so that context must be
 * set before any call. Writes use apply, which updates the in-memory values at once and saves to
 * disk in the background.
 */
package com.renvenix.golo3.tt7n.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.HexUtil;

import java.util.UUID;

/**
 * 常量
 */
public class Constants {
    /**
     * These are the 16-bit short UUIDs fee9, fee1 and fee2, expanded with the standard Bluetooth
     * base UUID.
     */
    public static final UUID SERVICE_UUID_fee9 = UUID.fromString("0000fee9-0000-1000-8000-00805f9b34fb");
    public static final UUID SERVICE_UUID_SEND = UUID.fromString("0000fee1-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000fee2-0000-1000-8000-00805f9b34fb");
    /**设备编号*/
    public static byte[] SN_BYTE = null;
    public static String SP_TYREDEVICE = "SP_TYREDEVICE";
    // 最大胎压(高于此值设备报警)
    public static String KEY_TYREDEVICE_PRESSURE_MAX = "PRESSURE_MAX";
    // 最小胎压(低于此值设备报警)
    public static String KEY_TYREDEVICE_PRESSURE_MIN = "PRESSURE_MIN";
    // 最高温度(高于此值设备报警)
    public static String KEY_TYREDEVICE_TEMPERATURE_MAX = "TEMPERATURE_MAX";

    /**
     * 默认报警阈值
     */
    public static final float MinPressure_DEFAULT = 1.7f;

    /**
     * Passed to setParam, the pressures 3.3 and 1.7 become bytes 33 and 17, and the temperature 80
     * becomes 130.
     */
    public static final float MaxPressure_DEFAULT = 3.3f;

    public static final int MaxTemperature_DEFAULT = 80;


    /*
    * SpKeys
    * */
    // 设备SN
    public static String KEY_TYREDEVICE_SN = "TYREDEVICE_SN";

    public static void saveSn(byte[] sn) {
        // The serial is stored as hex text, which getSn decodes back into bytes.
        String savedSn = HexUtil.encodeHexStr(sn);
        ApplicationConfig.context
                .getSharedPreferences(SP_TYREDEVICE, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_TYREDEVICE_SN, savedSn)
                .apply();
    }

    public static byte[] getSn() {
        String savedSn = ApplicationConfig.context
                .getSharedPreferences(SP_TYREDEVICE, Context.MODE_PRIVATE)
                .getString(KEY_TYREDEVICE_SN, "");
        Log.e("savedSn string >>>", savedSn);
        // When no serial has been saved, null is returned rather than an array.
        if (TextUtils.isEmpty(savedSn))
            return null;
        return HexUtil.decodeHex(savedSn.toCharArray());
    }

    public static void saveSpValueString(String key, String value) {
        ApplicationConfig.context
                .getSharedPreferences(SP_TYREDEVICE, Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .apply();

    }

    public static void saveSpValueFloat(String key, float value) {
        ApplicationConfig.context
                .getSharedPreferences(SP_TYREDEVICE, Context.MODE_PRIVATE)
                .edit()
                .putFloat(key, value)
                .apply();

    }

    public static void saveSpValueInt(String key, int value) {
        ApplicationConfig.context
                .getSharedPreferences(SP_TYREDEVICE, Context.MODE_PRIVATE)
                .edit()
                .putInt(key, value)
                .apply();

    }

    /**
     * getInt and getFloat throw ClassCastException if the key was saved with another type, so ints
     * and floats must be read with the getter that matches how they were saved.
     */
    public static int getSpValueInt(String key, int defValue) {
        return ApplicationConfig.context
                .getSharedPreferences(SP_TYREDEVICE, Context.MODE_PRIVATE)
                .getInt(key, defValue);

    }

    public static float getSpValueFloat(String key, float defValue) {
        return ApplicationConfig.context
                .getSharedPreferences(SP_TYREDEVICE, Context.MODE_PRIVATE)
                .getFloat(key, defValue);

    }


}

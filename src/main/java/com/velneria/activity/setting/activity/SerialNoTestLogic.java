/*
 * Keeps a static map of serial numbers flagged as test serials. put records a flag, isActionTip
 * reads it and shows a blocking toast, and onDestroy clears every entry.
 */
package com.velneria.activity.setting.activity;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.general.tools.Utils;

import java.util.Map;

/**
 * 记录被设置为测试序列号的序列号，对这些序列号限制功能操作
 **/
public class SerialNoTestLogic {

    private SerialNoTestLogic() {

    }

    /**
     * Static, so entries persist across screens until onDestroy clears them or the process ends.
     */
    private static final Map<String, Boolean> changeMap = new ArrayMap<>();


    public static void put(String serial_no, Boolean isChange) {
        changeMap.put(serial_no, isChange);
    }

    /**
     * An unknown serial and a null stored value both count as false.
     */
    private static boolean isChange(String serial_no) {
        if (!changeMap.containsKey(serial_no)) {
            return false;
        } else {
            Boolean isBoolean = changeMap.get(serial_no);
            if (isBoolean == null) {
                return false;
            } else {
                return isBoolean;
            }
        }
    }

    /**
     * Returns true, after showing the toast, when the caller should stop the action. False means
     * the caller may proceed.
     */
    public static boolean isActionTip(Context context, String serial_no) {
        if (SerialNoTestLogic.isChange(serial_no)) {
            Utils.showToast(context, "当前序列号为测试序列号，无法进行该功能操作, 不可用功能请进入关于golo汽车->测试跳转界面查看");
            return true;
        }
        return false;
    }

    public static void onDestroy(){
        changeMap.clear();
    }
}

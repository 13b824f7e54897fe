/*
 * Keeps a static, process-wide map from car id to a "test serial number" flag, which TestActivity
 * sets and other screens check through isActionTip to block the action and show a toast.
 */
package com.renvenix.golo3.setting.activity;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.general.tools.Utils;

import java.util.Map;

public class SerialNoTestLogic {

    public static Map<String,Boolean> changeMap = new ArrayMap<>();

    public static void put(String carId,Boolean isChange){
        changeMap.put(carId,isChange);
    }

    /**
     * Cars never put into the map count as not flagged.
     */
    public static boolean isChange(String carId){
        if(!changeMap.containsKey(carId)){
            return false;
        }
        return changeMap.get(carId);
    }

    /**
     * 判断是否是测试序列号,弹出提示
     * @param context
     * @param carId
     * @return true表示是测试序列号,禁止操作,弹出提示
     */
    public static boolean isActionTip(Context context,String carId){
        // Returns true, after showing the toast, only for flagged cars, so callers stop their
        // action when it returns true.
        if(isChange(carId)){
            Utils.showToast(context,"当前序列号为测试序列号，无法进行该功能操作, 不可用功能请进入关于golo汽车->测试跳转界面查看");
            return true;
        }
        return false;
    }

    public static void onDestory(){
        // Drops every flag at once.
        changeMap.clear();
    }
}

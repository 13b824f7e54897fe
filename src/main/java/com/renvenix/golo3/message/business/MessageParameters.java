/*
 * Holds static values shared by the messaging code: conversation types, fixed room ids for system
 * conversations, contact role codes, the current user's vehicle serial lists and several flags,
 * plus a helper that starts the message service with an action. The mutable fields are plain
 * static fields, read and written without synchronization, and they keep their values for the life
 * of the process.
 */
package com.renvenix.golo3.message.business;

import android.content.Context;
import android.content.Intent;

import com.velneria.service.GoloMessageService;

/**
 * 消息模块参数
 */
public class MessageParameters {

    /**
     * 会话类型：单聊、群聊
     */
    public enum Type {
        single, group
    }

    /**
     * 服务器时间与本地时间的差值(毫秒)
     */
    public static long server_time_deviation = 0;

    /**
     * 系统会话的房间号
     */
    public static final String LITTLE_HELP_MSG = "golo_little_help";
    public static final String GOLO_GROUP = "golo_group";
    public static final String GOLO_NEWS = "golo_news";
    public static final String GOLO_VMT_CUSTOM = "golo_vmt_custom";
    public static final String NEW_FRIEND = "new_friend";
    public static final String NEW_GROUP = "new_group";

    /**
     * 联系人角色
     */
    public static final int ROSTER_STRANGER = 0;
    public static final int ROSTER_FRIEND = 1;
    public static final int ROSTER_PUBLIC = 2;
    public static final int ROSTER_EXPERT = 3;
    public static final int ROSTER_VMT = 4;
    public static final int ROSTER_PRO = 5;

    /**
     * 点击通知栏时打开的界面
     */
    public static String main_class = "com.velneria.activity.main.GoloMainActivity";

    /**
     * 当前用户的车辆序列号(全部/自有)
     */
    public static String carSnList;
    /**
     * Like carSnList, a mutable static with no default, so it is null until assigned.
     */
    public static String carSnOwnList;

    /**
     * 离线消息接收结束的通知是否已发出
     */
    public static boolean isNoticeOfflineRecEnd = false;

    /**
     * 启动消息服务
     *
     * @param action 例如 "action_login"
     */
    public static void startMsgService(Context context, String action) {
        // Uses an explicit intent for GoloMessageService, and the action tells the service what to
        // do. If the service is already running, each call delivers a new start command to it
        // instead of creating another instance.
        Intent intent = new Intent(context, GoloMessageService.class);
        intent.setAction(action);
        context.startService(intent);
    }
}

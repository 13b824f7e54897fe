/*
 * Defines negative integer command codes for IM connection, app restart, group removal,
 * offline-message, auto-report and traffic events, and adds no state of its own.
 */
package com.renvenix.golo3.general.message;

import com.renvenix.golo3.general.tools.DestoryAble;
import com.renvenix.golo3.general.tools.PropertyObservable;

/**
 * 系统消息事件码管理
 */
public class MessageEventCodeManager extends PropertyObservable implements DestoryAble {

    /** 一些IM相关的消息事件，这些隐射了一些IM的回调事件 */
    /** 连接IM服务器成功 */
    public final static int IM_SERVER_CONNECTD = -1;
    /** 断开连接到IM服务器 */
    public final static int IM_SERVER_DISCONNECTED = -2;
    /** app重新启动 */
    public final static int APP_REOPEN = -3;
    /** 群解散或员工被排除群 */
    public final static int KICK_GROUP = -4;
    /** 开始链接到IM服务器 */
    public final static int START_CONNECT_TO_IM_SERVER = -5;
    /** 收取离线消息完成 */
    public final static int RECEIVE_OFFLINE_MESSAGE_END = -6;
    /** 收取自动消息推送通知 */
    public final static int AUTO_REPORT_NOTI = -7;
    /** 流量提升 */
    public final static int TRAFFIC_LIFT = -8;

    /**
     * There is nothing to release, so calling this has no effect.
     */
    @Override
    public void destory() {
    }

}

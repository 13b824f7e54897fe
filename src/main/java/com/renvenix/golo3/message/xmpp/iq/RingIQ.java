/*
 * Holds the numeric string codes that tell kinds of XMPP ring notifications apart, one constant
 * per kind. The values are distinct: most are two-digit codes, and the consult code "1241" sits
 * outside that range.
 */
package com.renvenix.golo3.message.xmpp.iq;

public class RingIQ {
    /**
     * 故障码搜索历史
     */
    public static final String MAINTENANCE_RING = "12";
    /**
     * 照片逐一编录提示
     */
    public static final String PHOTO_RING = "16";
    public static final String TRAFFIC_RING = "17";
    public static final String TRIP_RING = "18";
    /**
     * 车况汇报提示
     */
    public static final String REPORT_RING = "19";
    /**
     * 主动诊断消息留言提示
     */
    public static final String LEAVE_MESSAGE_RING = "20";
    /**
     * 站内公告发布提示
     */
    public static final String BULLETIN_RING = "21";
    /**
     * 问诊上报提示
     */
    public static final String QUESTION_REPORT_RING = "23";
    /**
     * 事件/故障码上报提示
     */
    public static final String EVENT_LOG_RING = "24";

    //会诊消息模块
    public final static String CONSULT_FROM_ROLE_RING="1241"; //出诊报告
}

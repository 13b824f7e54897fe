/*
 * Holds integer codes for a Handler: two codes for the last chat and share log entries (1001 and
 * 2001), and the chat-panel codes, numbered one after another from 100000 to 100021 so that no two
 * are the same.
 */
package com.renvenix.golo3.business.logic.im.message.event;

import android.os.Handler;

/**
 * Declares no abstract method, but Handler's own handleMessage does nothing, so a subclass has to
 * override it to act on these codes.
 */
public abstract class GoloHandler extends Handler {

    //最后1条聊天记录
    public static final int LAST_CHAT_LOG = 1001;
    //最后1条分享记录
    public static final int LAST_SHARE_LOG = 2001;

    //显示表情
    public static final int CHAT_INSERT_FACE = 100000;
    //删除文字
    public static final int CHAT_DELETE_FACE = 100001;
    //按下按钮，表情
    public static final int CHAT_SELECT_FACE = 100002;
    //按下按钮，图片
    public static final int CHAT_SELECT_PICTURE = 100003;
    //按下按钮，文件
    public static final int CHAT_SELECT_FILE = 100004;
    //按下按钮，位置
    public static final int CHAT_SELECT_PLACE = 100005;
    //加载记录
    public static final int CHAT_REQUEST_LOAD = 100006;
    //加载新记录
    public static final int CHAT_NEW_MESSAGE = 100007;
    //更新聊天界面
    public static final int CHAT_REQUEST_UPDATE = 100008;
    //按下按钮，名片
    public static final int CHAT_SELECT_CARD = 100009;
    //按下按钮，远程
    public static final int CHAT_SELECT_REMOTE = 100010;
    //按下按钮，图片视频
    public static final int CHAT_SELECT_VIDEO = 100011;
    //按下按钮，显示图片视频
    public static final int CHAT_INSERT_PIC_FACE = 100012;
    //按下按钮，隐藏底部
    public static final int CHAT_HIDDEN_BOTTOM = 100013;
    //从表情图生成表情
    public static final int CHAT_INSERT_CUSTOM_FACE = 100014;
    //按下按钮，选择常用语
    public static final int CHAT_SELECT_COMMON = 100015;
    //发送常用语
    public static final int CHAT_SEND_COMMON_TEXT = 100016;
    //常用语返回
    public static final int CHAT_COMMON_BACK = 100017;
    //常用语编辑
    public static final int CHAT_COMMON_EDIT = 100018;
    //按下按钮，语音
    public static final int CHAT_SELECT_TALK = 100019;
    //显示历史轨迹
    public static final int CHAT_TRACK = 100020;
    //按下按钮，在线文件
    public static final int CHAT_TRANSFERS = 100021;

}

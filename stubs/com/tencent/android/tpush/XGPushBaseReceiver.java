// Stand-in for Tencent XG push's XGPushBaseReceiver (com.tencent.android.tpush), not served by any registry.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns the push broadcasts (ACTION_* with extras msgId, title, content, custom_content) into
 * the callbacks below.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_TEXT_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String ACTION_SHOWED = "com.tencent.android.xg.vip.action.SHOW_RESULT";
    public static final String ACTION_CLICKED = "com.tencent.android.xg.vip.action.CLICKED_RESULT";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        long msgId = intent.getLongExtra("msgId", 0);
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String custom = intent.getStringExtra("custom_content");
        if (ACTION_TEXT_MESSAGE.equals(action)) {
            XGPushTextMessage m = new XGPushTextMessage();
            m.title = title;
            m.content = content;
            m.customContent = custom;
            onTextMessage(context, m);
        } else if (ACTION_SHOWED.equals(action)) {
            XGPushShowedResult r = new XGPushShowedResult();
            r.msgId = msgId;
            r.title = title;
            r.content = content;
            r.customContent = custom;
            onNotificationShowedResult(context, r);
        } else if (ACTION_CLICKED.equals(action)) {
            XGPushClickedResult r = new XGPushClickedResult();
            r.msgId = msgId;
            r.title = title;
            r.content = content;
            r.customContent = custom;
            onNotificationClickedResult(context, r);
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onQueryTagsResult(Context context, int errorCode, String tags, String message);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult result);
}

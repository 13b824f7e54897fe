// Stand-in for Tencent XG push's XGPushBaseReceiver (com.tencent.android.tpush), not served by any registry.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns the push broadcasts (ACTION_* with extras msgId, title, content, custom_content) into
 * the callbacks below. A shown and a tapped notification both come as ACTION_FEEDBACK, the extra
 * "feedback" saying which (FEEDBACK_SHOWED, FEEDBACK_CLICKED).
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_TEXT_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";
    public static final String FEEDBACK_SHOWED = "showed";
    public static final String FEEDBACK_CLICKED = "clicked";

    /**
     * Only text messages and shown or clicked notifications are dispatched; onRegisterResult and
     * the other result callbacks are never called from here, whereas XG push delivers those
     * results through this receiver too.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        long msgId = intent.getLongExtra("msgId", 0);
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String custom = intent.getStringExtra("custom_content");
        String feedback = ACTION_FEEDBACK.equals(action) ? intent.getStringExtra("feedback") : null;
        if (ACTION_TEXT_MESSAGE.equals(action)) {
            XGPushTextMessage m = new XGPushTextMessage();
            m.title = title;
            m.content = content;
            m.customContent = custom;
            onTextMessage(context, m);
        } else if (FEEDBACK_SHOWED.equals(feedback)) {
            XGPushShowedResult r = new XGPushShowedResult();
            r.msgId = msgId;
            r.title = title;
            r.content = content;
            r.customContent = custom;
            onNotificationShowedResult(context, r);
        } else if (FEEDBACK_CLICKED.equals(feedback)) {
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

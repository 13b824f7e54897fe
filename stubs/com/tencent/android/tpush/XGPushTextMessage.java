// Stand-in for Tencent XG push's XGPushTextMessage (com.tencent.android.tpush), not served by any registry.
package com.tencent.android.tpush;

/** A pass-through (not shown) message. */
public class XGPushTextMessage {
    /**
     * Unlike the XG SDK's getTitle, getContent and getCustomContent, this stub has no getters.
     */
    String title;
    String content;
    String customContent;

    @Override
    public String toString() {
        return "XGPushTextMessage [title=" + title + ", content=" + content + ", customContent=" + customContent + "]";
    }
}

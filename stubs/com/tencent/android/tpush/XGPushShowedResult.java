// Stand-in for Tencent XG push's XGPushShowedResult (com.tencent.android.tpush), not served by any registry.
package com.tencent.android.tpush;

/** A notification that was shown. */
public class XGPushShowedResult {
    long msgId;
    String title;
    String content;
    String customContent;

    /**
     * Of the XG SDK getters, only these two exist here; getTitle and getContent are missing.
     */
    public long getMsgId() { return msgId; }

    public String getCustomContent() { return customContent; }

    @Override
    public String toString() {
        return "XGPushShowedResult [msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", customContent=" + customContent + "]";
    }
}

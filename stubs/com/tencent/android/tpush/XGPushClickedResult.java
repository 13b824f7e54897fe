// Stand-in for Tencent XG push's XGPushClickedResult (com.tencent.android.tpush), not served by any registry.
package com.tencent.android.tpush;

/** A notification that the user tapped. */
public class XGPushClickedResult {
    /**
     * Unlike the XG SDK class, this stub has no getters, so the fields can be read only inside
     * this package.
     */
    long msgId;
    String title;
    String content;
    String customContent;

    @Override
    public String toString() {
        return "XGPushClickedResult [msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", customContent=" + customContent + "]";
    }
}

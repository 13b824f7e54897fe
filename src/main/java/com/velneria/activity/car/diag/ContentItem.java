/*
 * Immutable pair of a timestamp string and a text line for one entry of the detection log.
 */
package com.velneria.activity.car.diag;

/**
 * 检测过程日志中的一行: 时间和内容
 */
public class ContentItem {
    private final String time;
    private final String content;

    public ContentItem(String time, String content) {
        this.time = time;
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}

/*
 * Serializable holder for an image message's two addresses, the full image uri and its thumbnail,
 * each read and written through plain getters and setters.
 */
package com.renvenix.golo3.message.model;

import java.io.Serializable;

/**
 * 图片消息内容：原图地址与缩略图地址
 */
public class MessageObj implements Serializable {
    private String uri;
    private String thumb;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}

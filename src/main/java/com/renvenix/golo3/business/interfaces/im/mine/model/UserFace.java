/*
 * Holds three URL strings for one user's picture, one per size, and the int codes 1 to 3 in
 * FaceType that name those sizes.
 */
package com.renvenix.golo3.business.interfaces.im.mine.model;

import java.io.Serializable;

public class UserFace implements Serializable {

    private static final long serialVersionUID = -6258206397361295417L;
    /**
     * 原始头像的URL
     */
    private String face_url;
    /**
     * 用户缩略图的URL
     */
    private String thumb_url;
    /**
     * 用户大图地址
     */
    private String portrait_url;

    public String getFace_url() {
        return face_url;
    }

    public void setFace_url(String face_url) {
        this.face_url = face_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
    }

    /**
     * Constants only. Nothing in this class turns a code into one of the URL fields, so callers
     * choose the field themselves.
     */
    public static class FaceType {
        /**
         * 原始图类型
         */
        public static final int TYPE_ORIGINAL = 1;
        /**
         * 缩略图类型
         */
        public static final int TYPE_THUMB = 2;
        /**
         * 头像图类型
         */
        public static final int TYPE_PORTRAIT = 3;
    }
}

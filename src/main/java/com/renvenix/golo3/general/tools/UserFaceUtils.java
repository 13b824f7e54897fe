/*
 * Builds avatar URLs from the server-configured address for "user.face". It appends the user id,
 * avatar version, region and one of three size words as query parameters.
 */
package com.renvenix.golo3.general.tools;

import com.renvenix.golo3.general.six.config.ConfigLogic;

/**
 * 用户头像地址：由服务端接口表中的 "user.face" 地址加上用户 id、头像版本、注册区与尺寸组成，
 * 接口表中没有该地址时返回 null
 */
public class UserFaceUtils {

    private static final String ACTION = "user.face";

    public static String getFaceUrl(String userId, String faceVer, String regZone) {
        return build(userId, faceVer, regZone, "normal");
    }

    public static String getFaceHDUrl(String userId, String faceVer, String regZone) {
        return build(userId, faceVer, regZone, "hd");
    }

    public static String getFaceThumbnailUrl(String userId, String faceVer, String regZone) {
        return build(userId, faceVer, regZone, "thumb");
    }

    private static String build(String userId, String faceVer, String regZone, String size) {
        // The base address is fetched again on every call.
        String url = new ConfigLogic().getUrl(ACTION);
        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(userId)) return null;
        // Adds "&" if the base already has a query string and "?" otherwise, e.g. ".../face" gives
        // "?user_id=7&ver=3&zone=z&size=hd". Values are not URL-encoded, and a null faceVer or
        // regZone appears as the text "null".
        return url + (url.contains("?") ? "&" : "?") + "user_id=" + userId + "&ver=" + faceVer + "&zone=" + regZone + "&size=" + size;
    }
}

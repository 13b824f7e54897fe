/*
 * Bulletin form of a shared car group item: it adds group display fields and reads level lazily
 * from the content JSON that the parent class parses and caches.
 */
package com.renvenix.golo3.interfaces.im.group.model;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * 公告信息实体类
 */
public class CarGroupBulletinData extends CarGroupShareEntity {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = -472972985536977214L;
    private String classify;
    private String url_path;
    private String avatar_drive;
    private int count_car_share/* 分享车辆数 */;
    private int count_member/* 成员数 */;
    private String avatar_thumb;
    private List<String> groupLabel;
    private String level;

    public String getLevel() {
        // While content is empty or lacks "level", each call looks again and returns null; the
        // first value found is kept.
        if (level == null) {
            JsonObject jsonObject = getContentJsonObject();
            if (jsonObject == null || !jsonObject.has("level")) {
                return level;
            }
            level = jsonObject.get("level").getAsString();
        }
        return level;
    }


}

/*
 * Adds bulletin fields to the shared car-group entity, with level read lazily from the inherited
 * parsed content JSON.
 */
package com.renvenix.golo3.business.interfaces.im.group.model;

import com.google.gson.JsonObject;

import java.util.List;

public class CarGroupBulletinData extends CarGroupShareEntity {

    private static final long serialVersionUID = -472972985536977214L;
    private int count_car_share;
    private int count_member;
    private List<String> groupLabel;
    private String url_path;
    private String avatar_thumb;
    private String avatar_drive;
    private String classify;
    private String level;

    public String getLevel() {
        // Read from the "level" key and cached; while the key is missing it stays null and the
        // lookup repeats on each call.
        if (level == null) {
            JsonObject object = getContentJsonObject();
            if (object != null && object.has("level")) {
                level = object.get("level").getAsString();
            }
        }
        return level;
    }

}

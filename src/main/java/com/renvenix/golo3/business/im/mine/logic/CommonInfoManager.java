/*
 * Holds one shared CommonInfo settings object and offers null-safe reads and writes over it.
 * setCommonInfos must run first: until then every setter drops its value and every getter returns
 * a fixed default. Getters also fall back to those defaults when the stored string is empty.
 * update copies a string map onto the same object by reflection, so map keys must match its field
 * names.
 */
package com.renvenix.golo3.business.im.mine.logic;

import com.renvenix.golo3.interfaces.im.mine.model.CommonInfo;
import com.renvenix.golo3.interfaces.im.mine.model.NotDisturbTime;
import com.renvenix.golo3.six.utils.MyReflectUtils;
import com.renvenix.golo3.tools.DestoryAble;
import com.renvenix.golo3.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description: 公共信息管理类
 */
public class CommonInfoManager implements DestoryAble {

    /**
     * Shared settings object; stays null until setCommonInfos receives a non-null value, and every
     * member below checks it before use.
     */
    private CommonInfo commonInfo = null;

    public CommonInfoManager() {
    }

    public void setCommonInfos(CommonInfo commonInfos) {
        // A null argument is ignored, so an object set earlier stays in place rather than being
        // cleared.
        if (commonInfos != null) {
            this.commonInfo = commonInfos;
        }
    }

    public void setIsShock(String isShock) {
        // Like the other setters, this writes only into the stored object; with none stored, the
        // value is silently dropped.
        if (commonInfo != null) {
            commonInfo.setIs_shock(isShock);
        }
    }

    public void setSound(String sound) {
        if (commonInfo != null) {
            commonInfo.setSound(sound);
        }
    }

    public void setIsAccept(String isAccept) {
        if (commonInfo != null) {
            commonInfo.setIs_accept(isAccept);
        }
    }

    public void setEarpiece(String earpiece) {
        if (commonInfo != null) {
            commonInfo.setEarpiece(earpiece);
        }
    }


    /**
     * 获取字体大小
     *
     * @return 字体大小，未设置公共信息时为16
     */
    public int getFontsize() {
        // Size comes from CommonInfo.showFontSize; 16 is used only when no settings object is
        // stored.
        if (commonInfo != null) {
            return commonInfo.showFontSize();
        } else {
            return 16;
        }
    }

    /**
     * 是否震动，0：不震动 1：震动
     */
    public String getIsShock() {
        if (commonInfo != null) {
            String isShock = commonInfo.getIs_shock();
            // A missing object and an empty stored value give the same default, "0" here;
            // getSound, getGsound and getIsAccept default to "1" instead.
            if (StringUtils.isEmpty(isShock)) {
                return "0";
            }
            return isShock;
        }
        return "0";
    }

    /**
     * 是否有声音，0：无声音 1：有声音
     */
    public String getSound() {
        if (commonInfo != null) {
            String sound = commonInfo.getSound();
            if (StringUtils.isEmpty(sound)) {
                return "1";
            }
            return sound;
        }
        return "1";
    }

    /**
     * 主要是为了区别聊天消息详情中的收消息是否有提示声音 。
     * 因为聊天消息详情中默认表示都有提示声音。而在聊天消息中按群判断（有的群有声音、有的没有声音） 1：有声音 0：没有声音
     */
    public String getGsound() {
        if (commonInfo != null) {
            String gsound = commonInfo.getGsound();
            if (StringUtils.isEmpty(gsound)) {
                return "1";
            }
            return gsound;
        }
        return "1";
    }

    /**
     * 是否模拟器外放，0：外放 1：模拟器
     */
    public String getIsAccept() {
        if (commonInfo != null) {
            String isAccept = commonInfo.getIs_accept();
            if (StringUtils.isEmpty(isAccept)) {
                return "1";
            }
            return isAccept;
        }

        return "1";
    }

    /**
     * 是否是听筒模式，1：听筒 0：扬声器
     */
    public String getEarpiece() {
        if (commonInfo != null) {
            String earpiece = commonInfo.getEarpiece();
            if (StringUtils.isEmpty(earpiece)) {
                return "0";
            }
            return earpiece;
        }
        return "0";
    }

    /**
     * 保存消息免打扰时间
     */
    public void saveNotDisturbTime(List<NotDisturbTime> arr) {
        if (commonInfo != null) {
            commonInfo.setDisturb_timeArr(arr);
        }
    }

    public List<NotDisturbTime> getNotDisturbTimes() {
        if (commonInfo != null) {
            return commonInfo.getDisturb_timeArr();
        }
        return null;
    }

    public List<NotDisturbTime> getNotDisturbTimes4Open() {
        if (commonInfo != null) {
            // Returns null both when no settings are stored and when the stored list is null or
            // empty. Otherwise it returns a new list of just the entries whose on() is true, which
            // may itself be empty, so callers must handle null and empty separately.
            List<NotDisturbTime> open = new ArrayList<>();
            List<NotDisturbTime> arr = commonInfo.getDisturb_timeArr();
            if (arr == null || arr.isEmpty()) {
                return null;
            }
            for (NotDisturbTime a : arr) {
                if (a.on()) {
                    open.add(a);
                }
            }
            return open;
        }
        return null;
    }

    @Override
    public void destory() {
    }

    public void update(Map<String, String> map) {
        try {
            // Any exception from the reflective copy is printed and swallowed, so the caller gets
            // no failure signal.
            MyReflectUtils.map2Object(map, commonInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

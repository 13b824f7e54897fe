/*
 * A region code entry (country, province, city) with a display name and an index letter for
 * sorting. setSortLetters gets the letter from the pinyin of the display name, and compareTo then
 * sorts letters alphabetically and puts "#" entries last.
 */
package com.renvenix.golo3.interfaces.im.mine.model;

import androidx.annotation.NonNull;

import com.renvenix.golo3.tools.PinYinUtils;
import com.renvenix.golo3.tools.StringUtils;

import java.io.Serializable;

public class RegionEntity implements Serializable, Comparable<RegionEntity> {
    private static final long serialVersionUID = 7277417088456110316L;
    /**
     * 国家
     **/
    public String ncode;
    /**
     * 省份
     **/
    public String pcode;
    /**
     * 城市
     **/
    public String ccode;
    /**
     * 展示名
     **/
    public String display;
    /**
     * Stays null until setSortLetters finds a non-empty pinyin, and compareTo needs it to be set
     * on both entries.
     */
    public String sortLetters;

    public void setNcode(String ncode) {
        this.ncode = ncode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    /**
     * Must run after setDisplay, because it reads display, and when the pinyin is empty it returns
     * early and leaves any earlier value in place.
     */
    public void setSortLetters() {
        String pinyin = PinYinUtils.getPingYin(display);
        if (StringUtils.isEmpty(pinyin)) {
            return;
        }
        // Takes only the first character, so a display whose pinyin starts with "b" gets "B".
        String sortString = pinyin.substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortString.matches("[A-Z]")) {
            this.sortLetters = sortString.toUpperCase();
        } else {
            // Digits, symbols and any other non-letter start are all grouped under "#".
            this.sortLetters = "#";
        }
    }

    @Override
    public int compareTo(@NonNull RegionEntity another) {
        // Equal letters count as equal, so entries in the same letter group are not ordered by
        // name.
        if (this.sortLetters.equals(another.sortLetters)) {
            return 0;
        } else if (this.sortLetters.equals("@") || another.sortLetters.equals("#")) {
            return -1;
        } else if (this.sortLetters.equals("#") || another.sortLetters.equals("@")) {
            return 1;
        } else {
            // Plain string comparison of the letters, for example "A" before "C".
            return this.sortLetters.compareTo(another.sortLetters);
        }
    }
}

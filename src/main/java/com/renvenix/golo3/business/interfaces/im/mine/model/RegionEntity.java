/*
 * Holds a region's codes and display name plus a one-character sort key derived from the name's
 * pinyin, and orders regions by that key.
 */
package com.renvenix.golo3.business.interfaces.im.mine.model;

import com.renvenix.golo3.general.tools.PinYinUtils;
import com.renvenix.golo3.general.tools.StringUtils;

import java.io.Serializable;

public class RegionEntity implements Serializable, Comparable<RegionEntity> {

    private static final long serialVersionUID = 7277417088456110316L;
    public String ccode;
    public String pcode;
    public String ncode;
    public String display;//显示名称

    public String sortLetters;//显示数据拼音的首字母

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
     * If the pinyin is empty, sortLetters keeps its earlier value, which is null if it was never
     * set.
     */
    public void setSortLetters() {
        String pinyin = PinYinUtils.getPingYin(display);
        if (!StringUtils.isEmpty(pinyin)) {
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortLetters = sortString.toUpperCase();
            } else {
                sortLetters = "#";
            }
        }
    }

    @Override
    public int compareTo(RegionEntity another) {
        // sortLetters must be set on both sides, or this throws NullPointerException. "@" sorts
        // before everything and "#" after: "@" vs "B" gives -1, "#" vs "C" gives 1, and "B" vs "C"
        // uses String order and gives -1. setSortLetters never writes "@", so that key arrives
        // only through the public field.
        if (sortLetters.equals(another.sortLetters)) {
            return 0;
        } else if (sortLetters.equals("@")
                || another.sortLetters.equals("#")) {
            return -1;
        } else if (sortLetters.equals("#") || another.sortLetters.equals("@")) {
            return 1;
        } else {
            return sortLetters.compareTo(another.sortLetters);
        }
    }
}

/*
 * Base traffic record whose subclasses override getFlowOver, getProvinceOver and getFlowEndDate.
 * The remaining-flow and display methods build on those three. getAllRemainingFlow combines the
 * two remaining amounts, and the getShow methods turn a number into styled text with an "M"
 * suffix. Here the defaults are 0 for flow, -1 for province (meaning no province amount) and a
 * null end date.
 */
package com.renvenix.golo3.business.logic.traffic.entity;

import android.text.SpannableStringBuilder;

import com.renvenix.golo3.business.R;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;

public class TrafficEntity {
    public enum SIM_TYPE {
        TYPE1(1), TYPE2(2), TYPE3(3), TYPE31(31), TYPE33(33),TYPE34(34);

        public final int type;

        SIM_TYPE(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public int chanel;
    public int is_unlimited_flow;

    public void setChanel(int chanel) {
        this.chanel = chanel;
    }

    public void setIs_unlimited_flow(int is_unlimited_flow) {
        this.is_unlimited_flow = is_unlimited_flow;
    }

    @Override
    public String toString() {
        return "TrafficEntity{" + "chanel=" + chanel + ", is_unlimited_flow=" + is_unlimited_flow + '}';
    }


    public String getFlowEndDate() {
        return null;
    }

    public float getFlowOver() {
        return (float) 0.0;
    }

    /**
     * A value below zero means no province amount. getAllRemainingFlow and getShowProvinceOver
     * both test for >= 0.
     */
    public float getProvinceOver() {
        return (float) -1.0;
    }

    /**
     * 获取所有剩余流量
     */
    public float getAllRemainingFlow() {
        // Province 2.5 and flow 1.0 give 3.5. Province -1 leaves only the flow, 1.0.
        float provinceOver = getProvinceOver();
        if (provinceOver >= 0) {
            return provinceOver + getFlowOver();
        } else {
            return getFlowOver();
        }
    }

    /**
     * 所有剩余流量显示效果
     */
    public SpannableStringBuilder getShowAllRemainingFlow() {
        return getSpannable(getAllRemainingFlow() + "");
    }

    /**
     * 省内显示效果
     */
    public SpannableStringBuilder getShowProvinceOver() {
        if (getProvinceOver() >= 0) {
            return getSpannable(getProvinceOver() + "");
        }
        // Returns null instead of text when there is no province amount, so callers must check
        // before displaying.
        return null;
    }

    /**
     * 移动中显示效果
     */
    public SpannableStringBuilder getShowFlowOver() {
        return getSpannable(getFlowOver() + "");
    }

    SpannableStringBuilder getSpannable(String str) {
        str = str + "M";
        SpannableText text = new SpannableText(str);
        // Resizes and recolours only the "M" suffix. For example, "3.5" becomes "3.5M" and only
        // the M is styled.
        text.getSizeSpannable(((int) WindowUtils.getSp(R.dimen.dp_14)), "M").getColorSpannable(WindowUtils.getColor(R.color.six_content), "M");
        return text.builder();

    }

    /**
     * 截止日期非空且不为"0"时返回"0"，否则返回空串
     */
    public String checkEndData(String endDate) {
        // Subclasses treat the returned "0" as a signal that the raw date is usable and then
        // format it themselves.
        String time = "";
        if (!StringUtils.isEmpty(endDate) && !endDate.equals("0")) {
            time = "0";
        }
        return time;
    }
}

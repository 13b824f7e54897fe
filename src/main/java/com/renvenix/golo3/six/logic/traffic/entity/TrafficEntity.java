/*
 * Base type for parsed SIM traffic results: it holds the channel and unlimited-flow flag, and
 * turns the remaining-flow values that subclasses supply into display text with an "M" suffix.
 * Subclasses override getFlowOver, getProvinceOver and getFlowEndDate. The defaults here stand for
 * no flow (0), no provincial flow (-1) and no end date (null).
 */
package com.renvenix.golo3.six.logic.traffic.entity;

import android.text.SpannableStringBuilder;

import androidx.core.content.ContextCompat;

import com.renvenix.golo3.business.R;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.tools.SpannableText;
import com.renvenix.golo3.tools.StringUtils;

public class TrafficEntity {


    /**
     * SIM 卡入网类型，取值见 SIM_TYPE
     */
    public int chanel;

    public void setChanel(int chanel) {
        this.chanel = chanel;
    }

    public void setIs_unlimited_flow(int is_unlimited_flow) {
        this.is_unlimited_flow = is_unlimited_flow;
    }

    /**
     * 是否无限量卡
     */
    public int is_unlimited_flow;

    @Override
    public String toString() {
        return "TrafficEntity{" +
                "chanel=" + chanel +
                ", is_unlimited_flow=" + is_unlimited_flow +
                '}';
    }

    /**
     * SIM 卡号入网类型
     */
    public enum SIM_TYPE {
        /**
         * Codes match the server's chanel values, and SimCarTrafficLogic compares chanel against
         * getType to choose the subclass.
         */
        TYPE1(1), TYPE2(2), TYPE3(3),TYPE31(31),TYPE33(33),TYPE34(34);

        public final int type;

        SIM_TYPE(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Adds provincial flow only when it is present. Province 200 and flow 50 give 250, while
     * province -1 gives just the flow.
     */
    public float getAllRemainingFlow() {
        float provinceOver = getProvinceOver();
        if (provinceOver >= 0) {
            return provinceOver + getFlowOver();
        }
        return getFlowOver();
    }


    public SpannableStringBuilder getShowAllRemainingFlow() {
        return getSpannable("" + getAllRemainingFlow());
    }

    public SpannableStringBuilder getShowProvinceOver() {
        if (getProvinceOver() >= 0) {
            return getSpannable("" + getProvinceOver());
        }
        // Null tells the caller there is no provincial value to show when getProvinceOver is
        // negative.
        return null;
    }

    public SpannableStringBuilder getShowFlowOver() {
        return getSpannable("" + getFlowOver());
    }

    /**
     * Appends "M" and applies size and colour spans to that "M", using the dp_14 dimension and the
     * six_content colour. ApplicationConfig.appInfo and context must already be set.
     */
    SpannableStringBuilder getSpannable(String value) {
        value = value + "M";
        SpannableText spannableText = new SpannableText(value);
        spannableText.getSizeSpannable((int) ApplicationConfig.appInfo.resources.getDimension(R.dimen.dp_14), "M").getColorSpannable
                (ContextCompat.getColor(ApplicationConfig.context, R.color.six_content), "M");
        return spannableText.builder();
    }

    /**
     * Returns "" for an empty or "0" time and "0" otherwise. Subclasses take "0" as the sign that
     * the time can be parsed and formatted.
     */
    public String checkEndData(String Time) {
        if (StringUtils.isEmpty(Time) || Time.equals("0")) {
            return "";
        } else {
            return "0";
        }
    }

    /**
     * @return 剩余流量（M 单位）
     */
    public float getFlowOver() {
        return 0;
    }

    /**
     * @return -1 表示没有该流量
     */
    public float getProvinceOver() {
        return -1;
    }

    /**
     * @return 流量结束时间
     */
    public String getFlowEndDate() {
        return null;
    }
}

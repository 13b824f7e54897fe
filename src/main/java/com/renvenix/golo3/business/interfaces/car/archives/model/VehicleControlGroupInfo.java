/*
 * Describes one purchasable package of vehicle-control options with its price, service cycle and
 * expiry, and formats those for display. showPrice joins the price with the unit from the nested
 * ServiceType cycle, and showExpiration_time turns a timestamp string in seconds into date text.
 * Two instances are equal whenever their group_id matches, whatever the other fields hold, so sets
 * and list lookups find or deduplicate packages by group id alone.
 */
package com.renvenix.golo3.business.interfaces.car.archives.model;

import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.StringUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class VehicleControlGroupInfo implements Serializable {


    private static final long serialVersionUID = -3173374078187349587L;
    //套餐名称
    public String group_name;
    //选项ID
    public String goods_id;
    //价格
    public float price;
    //分组ID  0x01
    public int group_id;
    //是否购买，0：未购，1：已购‘
    public int is_buy;
    //套餐标识，1：基础套餐，0非基础套餐
    public int flag;
    //到期时间
    public String expiration_time;
    //支持类型，0：不支持，1：支持
    public int is_support;
    //套餐描述
    public String mark;
    //激活地址
    public String default_url;
    //服务效验URL
    public String check_url;
    //服务周期
    public ServiceType service_cycle;

    /**
     * The options that belong to this package.
     */
    public List<VehicleControlBaseInfo> items;


    /**
     * 套餐名称
     *
     * @param group_name
     */
    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    /**
     * 选项ID
     *
     * @param goods_id
     */
    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * 价格
     *
     * @param price
     */
    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * 分组ID  0x01
     *
     * @param group_id
     */
    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    /**
     * 是否购买，0：未购，1：已购‘
     *
     * @param is_buy
     */
    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    /**
     * 套餐标识，1：基础套餐，0非基础套餐
     *
     * @param flag
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * 套餐描述
     *
     * @param mark
     */
    public void setMark(String mark) {
        this.mark = mark;
    }

    /**
     * 激活地址
     *
     * @param default_url
     */
    public void setDefault_url(String default_url) {
        this.default_url = default_url;
    }

    /**
     * 服务效验URL
     *
     * @param check_url
     */
    public void setCheck_url(String check_url) {
        this.check_url = check_url;
    }

    /**
     * 支持类型，0：不支持，1：支持
     *
     * @param is_support
     */
    public void setIs_support(int is_support) {
        this.is_support = is_support;
    }

    /**
     * 服务周期
     *
     * @param service_cycle
     */
    public void setService_cycle(ServiceType service_cycle) {
        this.service_cycle = service_cycle;
    }

    public void setExpiration_time(String expiration_time) {
        this.expiration_time = expiration_time;
    }

    private static class ServiceType implements Serializable {

        private static final long serialVersionUID = -6524423843651638724L;
        //服务周期，1：月，2：季，3：年
        public int type;
        //服务周期长度
        public int num;


        public void setType(int type) {
            this.type = type;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * Maps 2 to 季 and 3 to 年; 1 and every other value, including an unset 0, fall back to 月.
         */
        public String getTextType() {
            switch (type) {
                case 2:
                    return "季";
                case 3:
                    return "年";
                default:
                    return "月";
            }
        }
    }

    public void setItems(List<VehicleControlBaseInfo> items) {
        this.items = items;
    }

    public String showPrice() {
        // A zero price gives an empty string. Any other price needs service_cycle set, since its
        // unit is appended: price 30 with type 1 gives "￥30.0元/月", because float concatenation
        // keeps the decimal.
        if (price == 0) {
            return "";
        } else {
            return "￥" + price + "元/" + service_cycle.getTextType();
        }
    }

    public String showExpiration_time() {
        // A null or empty value comes back unchanged, so callers get null or "" in return.
        if (StringUtils.isEmpty(expiration_time)) {
            return expiration_time;
        }
        // The stored value is in seconds and is scaled to milliseconds, so "1500" becomes 1500000
        // ms before formatting; non-numeric text throws NumberFormatException.
        return DateUtil.getString4Date(Long.parseLong(expiration_time) * 1000, "yyyy-MM-dd HH:mm:ss") + "到期";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VehicleControlGroupInfo that = (VehicleControlGroupInfo) o;
        // Only group_id decides equality, so hashCode hashes that same single field to keep
        // hash-based collections consistent.
        return group_id == that.group_id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(group_id);
    }
}

/*
 * Serializable group of connected-vehicle services with its order state, price, billing cycle,
 * expiry and the service entries it holds. Display helpers turn price and cycle into a price label
 * and a seconds-based expiry into date text. Groups are equal and hash alike only by group_id, so
 * sets and lookups treat two groups with the same id as one, whatever their other fields hold.
 */
package com.renvenix.golo3.interfaces.car.archives.model;

import com.renvenix.golo3.tools.DateUtil;
import com.renvenix.golo3.tools.StringUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 车联网组信息
 */
public class VehicleControlGroupInfo implements Serializable {

    private static final long serialVersionUID = -3173374078187349587L;

    /**
     * 服务组Id
     */
    public int group_id;
    /**
     * 是否下单
     */
    public int is_buy;
    /**
     * 商品id
     */
    public String goods_id;
    /**
     * 订单价格
     */
    public float price;
    /**
     * 标识（0：组，1:单独的服务）
     */
    public int flag;
    /**
     * 服务名称
     */
    public String group_name;
    /**
     * 默认开启的服务地址
     */
    public String default_url;
    /**
     * 检测的服务地址
     */
    public String check_url;
    /**
     * 是否支持（0：不支持，1：支持）
     */
    public int is_support;

    /**
     * 过期时间
     */
    public String expiration_time;

    /**
     * 0：无，1：明日到期，2：未开通，3：已到期
     */
    public String mark;

    // 1月 2季 3年
    public ServiceType service_cycle;

    /**
     * 所有信息
     */
    public List<VehicleControlBaseInfo> items;

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setDefault_url(String default_url) {
        this.default_url = default_url;
    }

    public void setCheck_url(String check_url) {
        this.check_url = check_url;
    }

    public void setIs_support(int is_support) {
        this.is_support = is_support;
    }

    public void setService_cycle(ServiceType service_cycle) {
        this.service_cycle = service_cycle;
    }

    public void setExpiration_time(String expiration_time) {
        this.expiration_time = expiration_time;
    }

    public void setItems(List<VehicleControlBaseInfo> items) {
        this.items = items;
    }

    /**
     * A zero price shows nothing; otherwise price 30 with cycle type 2 reads "￥30.0元/季", since
     * float text for 30 is "30.0". A non-zero price needs service_cycle set, as it is dereferenced
     * here.
     */
    public String showPrice() {
        if (price == 0) {
            return "";
        }
        return "￥" + price + "元/" + service_cycle.getTextType();
    }

    /**
     * Null or empty expiration_time is returned unchanged; other text must be whole seconds, which
     * become milliseconds, so "60" turns into 60000 ms, and non-numeric text throws
     * NumberFormatException.
     */
    public String showExpiration_time() {
        if (StringUtils.isEmpty(expiration_time)) {
            return expiration_time;
        }
        long l = Long.parseLong(expiration_time);
        return DateUtil.getString4Date(l * 1000, "yyyy-MM-dd HH:mm:ss") + "到期";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a subclass instance never equals a plain
        // VehicleControlGroupInfo, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        VehicleControlGroupInfo that = (VehicleControlGroupInfo) o;
        return group_id == that.group_id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(group_id);
    }

    /**
     * Billing cycle read into service_cycle; only type is used here, to pick the unit shown by
     * showPrice.
     */
    private static class ServiceType implements Serializable {

        private static final long serialVersionUID = -6524423843651638724L;
        // 1月 2季 3年
        public int type;
        public int num;

        public void setType(int type) {
            this.type = type;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * @return 1月 2季 3年
         */
        public String getTextType() {
            // Type 3 gives year and 2 gives quarter, while 1 or any other value falls through to
            // month.
            switch (type) {
                case 3:
                    return "年";
                case 2:
                    return "季";
                case 1:
                default:
                    return "月";
            }
        }

    }
}

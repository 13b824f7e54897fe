/*
 * Holds one vehicle cost record in two optional parts: a Fee with four charge amounts and an Oil
 * refuelling entry. It also has a helper that turns a price string into display text. Every value,
 * amounts and dates included, is a String. The four Fee charge setters strip the ￥ character so
 * the stored text can go to formatPrice, whose Double.parseDouble would reject the symbol. The Oil
 * setters store values unchanged. The outer and nested classes are all Serializable, so a whole
 * record can be passed between components.
 */
package com.renvenix.golo3.business.logic.vehicle;

import com.renvenix.golo3.general.tools.StringUtils;

import java.io.Serializable;

public class CostRecordEntity implements Serializable {
    /**
     * Fixed value so serialized records stay readable across rebuilds as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 6986405950681083316L;
    /**
     * Either part may be null; nothing in this class creates them.
     */
    private Fee fee;

    private Oil oil;

    public Fee getFee() {
        return fee;
    }

    public void setFee(Fee fee) {
        this.fee = fee;
    }

    public Oil getOil() {
        return oil;
    }

    public void setOil(Oil oil) {
        this.oil = oil;
    }

    /**
     * 根据值返回格式化的价格
     *
     * @param price 原价
     * @return 格式化后的价格, 为空或为0时返回空串
     */
    public String formatPrice(String price) {
        // Only the literal "0" counts as zero here, so "0.0" or "00" still pass and get formatted.
        // A non-numeric string such as "abc" makes Double.parseDouble throw NumberFormatException.
        if (!StringUtils.isEmpty(price) && !price.equals("0")) {
            // The text is parsed to a double first, e.g. "12.5" becomes 12.5, and numFormat5
            // decides the output style.
            return StringUtils.numFormat5.format(Double.parseDouble(price));
        } else {
            return "";
        }
    }

    /**
     * The charges sit in car_stop_fee, car_cross_fee, car_bridge_fee and car_repare_fee. Only
     * their setters clean input; id, user_id, mine_car_id and date_time are stored as given.
     */
    public static class Fee implements Serializable {
        private static final long serialVersionUID = -2770175786454278746L;

        private String id;
        private String car_stop_fee;
        private String user_id;
        private String car_cross_fee;
        private String mine_car_id;
        private String date_time;
        private String car_bridge_fee;
        private String car_repare_fee;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDate_time() {
            return date_time;
        }

        public void setDate_time(String date_time) {
            this.date_time = date_time;
        }

        public String getCar_stop_fee() {
            return car_stop_fee;
        }

        public void setCar_stop_fee(String car_stop_fee) {
            // replace removes every ￥, not only a leading one, so "￥15" is stored as "15" and
            // "￥1￥" as "1". Null and empty input are stored unchanged.
            if (car_stop_fee != null && car_stop_fee.length() > 0 && car_stop_fee.contains("￥")) {
                car_stop_fee = car_stop_fee.replace("￥", "");
            }
            this.car_stop_fee = car_stop_fee;
        }

        public String getCar_cross_fee() {
            return car_cross_fee;
        }

        public void setCar_cross_fee(String car_cross_fee) {
            // Same ￥ stripping as setCar_stop_fee.
            if (car_cross_fee != null && car_cross_fee.length() > 0 && car_cross_fee.contains("￥")) {
                car_cross_fee = car_cross_fee.replace("￥", "");
            }
            this.car_cross_fee = car_cross_fee;
        }

        public String getCar_bridge_fee() {
            return car_bridge_fee;
        }

        public void setCar_bridge_fee(String car_bridge_fee) {
            // Same ￥ stripping as setCar_stop_fee.
            if (car_bridge_fee != null && car_bridge_fee.length() > 0 && car_bridge_fee.contains("￥")) {
                car_bridge_fee = car_bridge_fee.replace("￥", "");
            }
            this.car_bridge_fee = car_bridge_fee;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getMine_car_id() {
            return mine_car_id;
        }

        public void setMine_car_id(String mine_car_id) {
            this.mine_car_id = mine_car_id;
        }

        public String getCar_repare_fee() {
            return car_repare_fee;
        }

        public void setCar_repare_fee(String car_repare_fee) {
            // Same ￥ stripping as setCar_stop_fee.
            if (car_repare_fee != null && car_repare_fee.length() > 0 && car_repare_fee.contains("￥")) {
                car_repare_fee = car_repare_fee.replace("￥", "");
            }
            this.car_repare_fee = car_repare_fee;
        }

        @Override
        public String toString() {
            // Null fields appear as the word null inside the quotes, e.g. id='null'.
            return "Fee{" +
                    "id='" + id + '\'' +
                    ", car_stop_fee='" + car_stop_fee + '\'' +
                    ", user_id='" + user_id + '\'' +
                    ", car_cross_fee='" + car_cross_fee + '\'' +
                    ", mine_car_id='" + mine_car_id + '\'' +
                    ", date_time='" + date_time + '\'' +
                    ", car_bridge_fee='" + car_bridge_fee + '\'' +
                    ", car_repare_fee='" + car_repare_fee + '\'' +
                    '}';
        }
    }

    /**
     * Oil values are stored exactly as given, so a ￥ in oil_price or total_price stays and would
     * make formatPrice throw.
     */
    public static class Oil implements Serializable {
        private static final long serialVersionUID = -7038873647388351788L;

        private String id;
        private String oil_price;
        private String oil_number;
        private String total_price;
        private String add_date;
        private String mine_car_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOil_price() {
            return oil_price;
        }

        public void setOil_price(String oil_price) {
            this.oil_price = oil_price;
        }

        public String getOil_number() {
            return oil_number;
        }

        public void setOil_number(String oil_number) {
            this.oil_number = oil_number;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getAdd_date() {
            return add_date;
        }

        public void setAdd_date(String add_date) {
            this.add_date = add_date;
        }

        public String getMine_car_id() {
            return mine_car_id;
        }

        public void setMine_car_id(String mine_car_id) {
            this.mine_car_id = mine_car_id;
        }

        @Override
        public String toString() {
            return "Oil{" +
                    "id='" + id + '\'' +
                    ", oil_price='" + oil_price + '\'' +
                    ", oil_number='" + oil_number + '\'' +
                    ", total_price='" + total_price + '\'' +
                    ", add_date='" + add_date + '\'' +
                    ", mine_car_id='" + mine_car_id + '\'' +
                    '}';
        }
    }
}

/*
 * Carries one shop-and-goods entry: shop identity and location, the goods or service with prices
 * held as strings, ratings and counts, and two red-packet limits. Most members are plain
 * accessors. Three methods derive amounts by parsing the string price or limits to float and
 * return a zero value when parsing fails. The nested BusinessType holds byte codes with two
 * checks, and Condition holds key strings.
 */
package com.renvenix.golo3.business.interfaces.o2o.model;

import java.io.Serializable;

public class BusinessBean implements Serializable {

    private static final long serialVersionUID = 45921752344L;

    /**
     * BUSI_PACKAGES and BUSI_GOLO_PACKAGES both equal 2, so isPackagesType cannot tell them apart
     * and returns true for either.
     */
    public static final class BusinessType {
        public static final byte BUSI_SERVICES = 1;
        public static final byte BUSI_PACKAGES = 2;// 套餐
        public static final byte BUSI_GOLO_PACKAGES = 2;
        public static final byte BUSI_GOLO_MALL = 100;
        public static final byte ADD_GOODS = 101;// 添加电商商品

        /**
         * Compares against 1 only; codes such as 100 or 101 count as neither services nor packages
         * here.
         */
        public static boolean isServicesType(byte type) {
            return type == BUSI_SERVICES;
        }

        public static boolean isPackagesType(byte type) {
            return type == BUSI_PACKAGES;
        }
    }

    /**
     * Holds only fixed key strings and no logic; changing a value changes the key text wherever it
     * is read.
     */
    public static final class Condition {
        public static final String BUSI_TYPE = "busiType";
        public static final String SER_TYPE = "sub_type";// 子分类
        public static final String KEY_WORD = "keywords";
        public static final String LON = "lon";
        public static final String LAT = "lat";
        public static final String PAGE = "p";
        public static final String OFFSET = "offset";
        public static final String SIZE = "size";
        public static final String LENGTH = "length";
        public static final String COMM_PAGE = "comm_page";
        public static final String GOLO_MALL_SER_TYP = "goods_type";

    }

    /**
     * Private, unlike most fields here, and reached through isBind and setIsBind; it defaults to
     * false.
     */
    private boolean isBind = false;

    public String appointment;

    /**
     * Read by getMember_use_hongbao, which treats the parsed values 0 and -1 specially and returns
     * any other number as it is.
     */
    private String member_rebate_limit;     //成为会员使用红包限制(-1:可以使用红包;0:不能使用红包)
    /**
     * Follows the same rules as member_rebate_limit and is read by getUse_hongbao.
     */
    private String rebate_limit;    //不成为会员使用红包限制(-1:可以使用红包;0:不能使用红包)
    /**
     * Stays at -1 only with the no-argument constructor; the full constructor always overwrites
     * it.
     */
    public int soldCount = -1; //已售卖数量
    public String facId;//商铺ID
    public String facIcoPath;//商铺头像
    public String facThumbIcoPath;//商铺缩略图
    public String facName;//商铺名字
    public String facAddress;//商铺地址
    public float longitude;//经度
    public float latitude;//纬度
    public String goodsId;//商品或者服务ID
    public String goodsName;//商品或者服务名称
    public String currency;//货币单位
    public String oil_capcity;//油的容量
    public String oil_brand;//油的品牌
    public String oil_filter;//是否滤芯
    public String serOriginalPrice;//商品或者服务原价
    public String serDiscountsPrice;//商品或者服务 优惠价
    /**
     * Treated as a percentage by getRedPacPrice, which divides it by 100.
     */
    public float rebate; //红包比例
    public float brokerage; //代金券比例
    public String isNeedPay;// "1" ：有购买卡权限
    public String typeName; //商品分类名称

    public int level; // 商铺星级
    public int remainDays; // 剩余使用天数
    public String distance;// 距离m
    public int type;//  类型
    public int goodType;   // 分类
    public int businessType; // 商品服务类型
    public int isGoloGoods;    //是否自营商品 0：否 1：是
    public int item;//评论数

    public BusinessBean() {
    }

    /**
     * Sets the shop, goods, price, rating and count fields. appointment, both rebate limits,
     * currency, the oil fields, rebate, brokerage, isNeedPay, typeName, businessType and isBind
     * keep their defaults (null, 0 or false).
     */
    public BusinessBean(String facId, String facIcoPath, String facThumbIcoPath, String facName,
                        String facAddress, float longitude, float latitude, String goodsId, String goodsName,
                        String serOriginalPrice, String serDiscountsPrice, int level, int remainDays, int soldCount,
                        String distance, int type, int goodType, int isGoloGoods, int item) {
        super();
        this.facId = facId;
        this.facIcoPath = facIcoPath;
        this.facThumbIcoPath = facThumbIcoPath;
        this.facName = facName;
        this.facAddress = facAddress;
        this.longitude = longitude;
        this.latitude = latitude;
        this.goodsName = goodsName;
        this.goodsId = goodsId;
        this.serOriginalPrice = serOriginalPrice;
        this.serDiscountsPrice = serDiscountsPrice;
        this.level = level;
        this.remainDays = remainDays;
        this.soldCount = soldCount;
        this.distance = distance;
        this.type = type;
        this.goodType = goodType;
        this.isGoloGoods = isGoloGoods;
        this.item = item;
    }

    public String getAppointment() {
        return appointment;
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
    }

    public boolean isBind() {
        return this.isBind;
    }

    public void setIsBind(boolean isBind) {
        this.isBind = isBind;
    }

    public String getMember_rebate_limit() {
        return member_rebate_limit;
    }

    public void setMember_rebate_limit(String member_rebate_limit) {
        this.member_rebate_limit = member_rebate_limit;
    }

    public String getRebate_limit() {
        return rebate_limit;
    }

    public void setRebate_limit(String rebate_limit) {
        this.rebate_limit = rebate_limit;
    }

    // 会员处理使用红包的金额
    public String getMember_use_hongbao() {
        // This local rebate shadows the float field of the same name, so the method neither reads
        // nor changes the field.
        float rebate = 0;
        try {
            // Float.valueOf throws NullPointerException for a null limit and NumberFormatException
            // for text such as "abc". Both go to the catch, which returns "0.0".
            rebate = Float.valueOf(getMember_rebate_limit());
            if (rebate == 0) {
                rebate = 0;
            } else if (rebate == -1) {
                // For a limit of -1 the amount becomes the whole discounted price: limit "-1" with
                // price "88.5" gives "88.5". An unparsable price here also ends in "0.0".
                rebate = Float.valueOf(getSerDiscountsPrice());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "0.0";
        }

        // A limit that matches neither branch is returned as it is, so "20" gives "20.0".
        // String.valueOf on a float always includes a decimal point, so a zero limit also yields
        // "0.0", the same text as the error result.
        return String.valueOf(rebate);
    }

    // 非会员处理使用红包的金额
    public String getUse_hongbao() {
        // Same steps as getMember_use_hongbao, with rebate_limit as input: "0" gives "0.0", "-1"
        // gives the discounted price, and "15" gives "15.0".
        float rebate = 0;
        try {
            rebate = Float.valueOf(getRebate_limit());
            if (rebate == 0) {
                rebate = 0;
            } else if (rebate == -1) {
                rebate = Float.valueOf(getSerDiscountsPrice());
            }
        } catch (Exception e) {
            // Failures print the stack trace and return "0.0" instead of propagating.
            e.printStackTrace();
            return "0.0";
        }

        return String.valueOf(rebate);
    }

    public String getCurrency() {
        return currency;
    }

    public String getOil_capcity() {
        return oil_capcity;
    }

    public String getOil_brand() {
        return oil_brand;
    }

    public String getOil_filter() {
        return oil_filter;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOil_capcity(String oil_capcity) {
        this.oil_capcity = oil_capcity;
    }

    public void setOil_brand(String oil_brand) {
        this.oil_brand = oil_brand;
    }

    public void setOil_filter(String oil_filter) {
        this.oil_filter = oil_filter;
    }

    public String getIsNeedPay() {
        return isNeedPay;
    }

    public void setIsNeedPay(String isNeedPay) {
        this.isNeedPay = isNeedPay;
    }

    /**
     * Description:根据优惠价和红包比率计算红包金额
     *
     * @return the redPacPrice
     */
    public float getRedPacPrice() {
        float redPacPrice = 0;
        try {
            // rebate is a percentage: serDiscountsPrice "200" with rebate 15 gives 200 * 0.15 =
            // 30.0. The arithmetic is in float, so results can carry float rounding.
            redPacPrice = Float.valueOf(serDiscountsPrice) * (rebate / 100);
        } catch (Exception e) {
            // A null or non-numeric price makes Float.valueOf throw, and the method returns 0
            // instead.
            return 0;
        }
        return redPacPrice;
    }

    /**
     * Description:红包比率（百分比）
     */
    public float getRebate() {
        return rebate;
    }

    public void setRebate(float rebate) {
        this.rebate = rebate;
    }

    public float getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(float brokerage) {
        this.brokerage = brokerage;
    }

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public String getFacId() {
        return facId;
    }

    public void setFacId(String facId) {
        this.facId = facId;
    }

    public String getFacIcoPath() {
        return facIcoPath;
    }

    public void setFacIcoPath(String facIcoPath) {
        this.facIcoPath = facIcoPath;
    }

    public String getFacThumbIcoPath() {
        return facThumbIcoPath;
    }

    public void setFacThumbIcoPath(String facThumbIcoPath) {
        this.facThumbIcoPath = facThumbIcoPath;
    }

    public String getFacName() {
        return facName;
    }

    public void setFacName(String facName) {
        this.facName = facName;
    }

    public String getFacAddress() {
        return facAddress;
    }

    public void setFacAddress(String facAddress) {
        this.facAddress = facAddress;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSerOriginalPrice() {
        return serOriginalPrice;
    }

    public void setSerOriginalPrice(String serOriginalPrice) {
        this.serOriginalPrice = serOriginalPrice;
    }

    public String getSerDiscountsPrice() {
        return serDiscountsPrice;
    }

    public void setSerDiscountsPrice(String serDiscountsPrice) {
        this.serDiscountsPrice = serDiscountsPrice;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRemainDays() {
        return remainDays;
    }

    public void setRemainDays(int remainDays) {
        this.remainDays = remainDays;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGoodType() {
        return goodType;
    }

    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getIsGoloGoods() {
        return isGoloGoods;
    }

    public void setIsGoloGoods(int isGoloGoods) {
        this.isGoloGoods = isGoloGoods;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}

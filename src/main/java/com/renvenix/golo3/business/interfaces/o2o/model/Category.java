/*
 * Describes one entry of a list of services or their categories: id, name, keys, version and
 * business type. It also carries a dataType tag whose values are listed in DataType and a cityType
 * whose values are listed in CityType. The class holds only fields with getters and setters; no
 * method derives or checks a value.
 */
package com.renvenix.golo3.business.interfaces.o2o.model;

import java.io.Serializable;

/**
 * 服务以及服务的分类.
 */
public class Category implements Serializable {
    private static final long serialVersionUID = -2710172251907664202L;
    /**
     * 表CategoryID *.
     */
    private int id;
    /**
     * 表CategoryName 名字.
     */
    private String name;
    /**
     * 表StrKey *.
     */
    private String strKey;
    /**
     * 表TypeKey *.
     */
    private int typeKey;
    /**
     * 表Version 版本号*.
     */
    private int version;
    /**
     * 1:类型 ,2:Item ,3:距离, 4:城市, 5:电商分类.
     */
    private int dataType;
    /**
     * 主要业务 *.
     */
    private int busiType;

    /**
     * 是否显示.
     */
    private int isShow = 1;

    /**
     * 城市是否热门
     * 1热门 0 城市列表
     */
    private int cityType = -1;

    /**
     * cityType starts at -1, which equals neither constant, so a Category never given a city type
     * compares unequal to both.
     */
    public static class CityType {
        /**
         * 非热门城市.
         */
        public static final int CITY_TYPE_LIST = 0;
        /**
         * 热门城市.
         */
        public static final int CITY_TYPE_HOT = 1;
    }

    /**
     * Leaves every field at its default: 0 or null, except isShow at 1 and cityType at -1.
     */
    public Category() {
    }

    /**
     * The parameter order (strKey, name, typeKey, dataType, busiType, version) differs from the
     * field declaration order. The four int parameters sit side by side, so the compiler will not
     * catch swapped arguments among them. id, isShow and cityType keep their defaults.
     */
    public Category(String strKey, String name, int typeKey, int dataType, int busiType, int version) {
        super();
        this.strKey = strKey;
        this.name = name;
        this.typeKey = typeKey;
        this.dataType = dataType;
        this.version = version;
        this.busiType = busiType;
    }

    /**
     * isShow is an int, not a boolean, and starts at 1 unless set.
     */
    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getBusiType() {
        return busiType;
    }

    public void setBusiType(int busiType) {
        this.busiType = busiType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return version version
     */
    public int getVersion() {
        return version;
    }

    /**
     * @param version version
     */
    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * @return strKey strKey
     */
    public String getStrKey() {
        return strKey;
    }

    /**
     * @param strKey strKey
     */
    public void setStrKey(String strKey) {
        this.strKey = strKey;
    }

    /**
     * @return typeKey typeKey
     */
    public int getTypeKey() {
        return typeKey;
    }

    /**
     * @param typeKey typeKey
     */
    public void setTypeKey(int typeKey) {
        this.typeKey = typeKey;
    }

    /**
     * @return dataType dataType
     */
    public int getDataType() {
        return dataType;
    }

    /**
     * @param dataType dataType
     */
    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * 城市类型.
     *
     * @return the cityType
     */
    public int getCityType() {
        return cityType;
    }

    /**
     * 城市类型.
     *
     * @param cityType the cityType to set
     */
    public void setCityType(int cityType) {
        this.cityType = cityType;
    }

    /**
     * Values meant for dataType. Nothing in this class checks that dataType holds one of them, so
     * setDataType and the constructor store any int as given.
     */
    public static class DataType {
        /**
         * 分类.
         */
        public static final int DATA_TYPE = 1;
        /**
         * 商圈筛选维度 .
         */
        public static final int DATA_ITEM = 2;
        /**
         * 距离.
         */
        public static final int DATA_DISTANCE = 3;
        /**
         * 服务城市.
         */
        public static final int SER_CITY = 4;
        public static final int DATA_GOLO_MALL = 5; // 电商分类
    }
}

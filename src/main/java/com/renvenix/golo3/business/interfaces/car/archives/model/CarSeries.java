/*
 * Holds one car series as filled from parsed data, with an optional list of sub-series that makes
 * it a tree. Instances sort by the single character sortKey, which is set apart from parsing, and
 * they print as their series name, so any list or adapter that shows them displays carSeriesName.
 */
package com.renvenix.golo3.business.interfaces.car.archives.model;

import java.io.Serializable;
import java.util.List;

/**
 * 车系实体
 * 
 */
public class CarSeries implements Serializable, Comparable<CarSeries> {

    private static final long serialVersionUID = -1315975887190933900L;
    public String carSeriesId;
    public String carSeriesName;
    public String areaId;
    public String parentId;
    public String autoCode;
    public String detailId;
    public String configId;
    public String company_id;
    public String company_name;

    public int isAbroad; // 国产或进口 0进口 1国产
    public int isHot;// 最热车系标志位 0否 1是 （只有最热车系中该值有效）

    /**
     * Because compareTo looks at nothing else, two series with the same initial compare as equal.
     */
    public char sortKey;// 首字母 仅做排序用 不在JSON解析中

    public List<CarSeries> subList;// 子车系列表

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAutoCode(String autoCode) {
        this.autoCode = autoCode;
    }

    public void setCarSeriesId(String carSeriesId) {
        this.carSeriesId = carSeriesId;
    }

    public void setCarSeriesName(String carSeriesName) {
        this.carSeriesName = carSeriesName;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setIsAbroad(int isAbroad) {
        this.isAbroad = isAbroad;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSubList(List<CarSeries> subList) {
        this.subList = subList;
    }

    @Override
    public String toString() {
        // Returns null when no name has been set.
        return carSeriesName;
    }

    @Override
    public int compareTo(CarSeries another) {
        // Compares by char code: 'A' against 'B' gives a negative result, so sorting puts 'A'
        // first, and uppercase letters sort before lowercase ones.
        return Character.compare(sortKey, another.sortKey);
    }

}

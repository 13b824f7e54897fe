/*
 * Holds one maintenance item of a single maintenance record, with its name, mileage figures, cycle
 * length, item type and remaining days. The fields are public and also have plain getters and
 * setters, so both paths read and write the same state. Implementing Serializable lets an instance
 * be written with Java serialization. toString prints every field for logging.
 */
package com.renvenix.golo3.six.logic.vehicle;

import java.io.Serializable;

/**
 * 保养项目
 */
public class CarMaintenanceItem implements Serializable {

    /**
     * maintenan_name : 保养项目名称
     * last_maintenan_mileage : 上次保养里程（万公里）
     * maintenan_intval : 保养周期（单位：公里, km）
     * next_maintenan_mileage : 下次保养里程（万公里）
     * type_id : 保养项目类型ID(1:更新  2:检查  3:更换)
     * type_name : 保养项目类型名称（更新  检查 更换）
     * id : 保养项目ID
     * maintenan_month : 保养周期（单位：月）
     * rest_maintenan_days : 剩余保养天数（单位：天）
     */

    private static final long serialVersionUID = 1631447315043909035L;
    public String maintenan_name;       //保养项目名称
    /**
     * The mileage and cycle values are kept as strings even though they are numeric, so callers
     * must parse them before comparing or adding. The two mileage fields and the kilometre
     * interval are in different units.
     */
    public String last_maintenan_mileage;       //上次保养里程（万公里）
    public String maintenan_intval;        //保养周期（单位：公里, km）
    public String next_maintenan_mileage;         //下次保养里程（万公里）
    /**
     * As a primitive int this is 0 when never set, and 0 matches none of the three listed type
     * codes.
     */
    public int type_id;            //保养项目类型ID(1:更新  2:检查  3:更换)
    public String type_name;           //保养项目类型名称（更新  检查 更换）
    /**
     * Defaults to 0 when unset, the same as for type_id.
     */
    public int id;         //保养项目ID
    public String maintenan_month;     //保养周期（单位：月）
    /**
     * Defaults to 0 when unset, so an item with no value cannot be told apart from one with zero
     * days left.
     */
    public int rest_maintenan_days;        //剩余保养天数（单位：天）

    public String getMaintenan_name() {
        return maintenan_name;
    }

    public void setMaintenan_name(String maintenan_name) {
        this.maintenan_name = maintenan_name;
    }

    public String getLast_maintenan_mileage() {
        return last_maintenan_mileage;
    }

    public void setLast_maintenan_mileage(String last_maintenan_mileage) {
        this.last_maintenan_mileage = last_maintenan_mileage;
    }

    public String getMaintenan_intval() {
        return maintenan_intval;
    }

    public void setMaintenan_intval(String maintenan_intval) {
        this.maintenan_intval = maintenan_intval;
    }

    public String getNext_maintenan_mileage() {
        return next_maintenan_mileage;
    }

    public void setNext_maintenan_mileage(String next_maintenan_mileage) {
        this.next_maintenan_mileage = next_maintenan_mileage;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMaintenan_month() {
        return maintenan_month;
    }

    public void setMaintenan_month(String maintenan_month) {
        this.maintenan_month = maintenan_month;
    }

    public int getRest_maintenan_days() {
        return rest_maintenan_days;
    }

    public void setRest_maintenan_days(int rest_maintenan_days) {
        this.rest_maintenan_days = rest_maintenan_days;
    }

    @Override
    public String toString() {
        // Each String field is printed inside single quotes, and a null one prints as 'null'. The
        // int fields are printed bare.
        return "CarMaintenanceItem{" +
                "maintenan_name='" + maintenan_name + '\'' +
                ", last_maintenan_mileage='" + last_maintenan_mileage + '\'' +
                ", maintenan_intval='" + maintenan_intval + '\'' +
                ", next_maintenan_mileage='" + next_maintenan_mileage + '\'' +
                ", type_id=" + type_id +
                ", type_name='" + type_name + '\'' +
                ", id=" + id +
                ", maintenan_month='" + maintenan_month + '\'' +
                ", rest_maintenan_days=" + rest_maintenan_days +
                '}';
    }
}

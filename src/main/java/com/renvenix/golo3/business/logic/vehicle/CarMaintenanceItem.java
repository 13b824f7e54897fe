/*
 * Serializable record of nine public fields, each also reachable through a plain getter and
 * setter, with a toString that prints them all.
 */
package com.renvenix.golo3.business.logic.vehicle;

import java.io.Serializable;

public class CarMaintenanceItem implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized instances still load after compatible class changes
     * instead of failing with InvalidClassException.
     */
    private static final long serialVersionUID = 1631447315043909035L;
    public String maintenan_name;
    /**
     * These string fields and maintenan_month keep text as given; nothing in this class parses or
     * checks them as numbers.
     */
    public String last_maintenan_mileage;
    public String maintenan_intval;
    public String next_maintenan_mileage;
    /**
     * int fields default to 0 when never set, which cannot be told apart from a real 0.
     */
    public int type_id;
    public String type_name;
    public int id;
    public String maintenan_month;
    /**
     * Set directly by whoever fills the object; this class never computes it from other fields.
     */
    public int rest_maintenan_days;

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
        // String fields are quoted and int fields are not, so a null string prints as 'null'. For
        // example, maintenan_name Oil and id 3 give CarMaintenanceItem{maintenan_name='Oil', ...,
        // id=3, ...}.
        return "CarMaintenanceItem{" + "maintenan_name='" + maintenan_name
                + '\'' + ", last_maintenan_mileage='"
                + last_maintenan_mileage + '\'' + ", maintenan_intval='"
                + maintenan_intval + '\'' + ", next_maintenan_mileage='"
                + next_maintenan_mileage + '\'' + ", type_id=" + type_id
                + ", type_name='" + type_name + '\'' + ", id=" + id
                + ", maintenan_month='" + maintenan_month + '\''
                + ", rest_maintenan_days=" + rest_maintenan_days + '}';
    }
}

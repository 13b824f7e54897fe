/*
 * Holds one insurance record for a car: policy number, amount, type, insurer id, name and phone,
 * several timestamps, mileage and a plate number. Values are stored as given, except that
 * setInsurance_money strips ￥ the same way the CostRecordEntity fee setters do. Every field but
 * plate_num is a String. plate_num is an Object, so it holds whatever value its source supplies.
 */
package com.renvenix.golo3.business.logic.vehicle;

import java.io.Serializable;

public class InsuranceRecord implements Serializable {
    private static final long serialVersionUID = -7030838318694708734L;

    private String id;
    private String mine_car_id;
    /**
     * The insurer id and the insurer name in insurance_company are kept separately, and nothing
     * here checks that they match.
     */
    private String insurance_company_id;
    private String insurance_date;
    private String create_time;
    private String insurance_no;
    private String insurance_money;
    private String insurance_type;
    private String remark;
    /**
     * created and updated sit beside create_time; no code here relates the three.
     */
    private String created;
    private String updated;
    private String insurance_time;
    private String insurance_company;
    private String insurance_company_phone;
    private String total_mileage;
    /**
     * Declared as Object, so readers must check its runtime type before use.
     */
    private Object plate_num;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMine_car_id() {
        return mine_car_id;
    }

    public void setMine_car_id(String mine_car_id) {
        this.mine_car_id = mine_car_id;
    }

    public String getInsurance_company_id() {
        return insurance_company_id;
    }

    public void setInsurance_company_id(String insurance_company_id) {
        this.insurance_company_id = insurance_company_id;
    }

    public String getInsurance_date() {
        return insurance_date;
    }

    public void setInsurance_date(String insurance_date) {
        this.insurance_date = insurance_date;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getInsurance_no() {
        return insurance_no;
    }

    public void setInsurance_no(String insurance_no) {
        this.insurance_no = insurance_no;
    }

    public String getInsurance_money() {
        return insurance_money;
    }

    public void setInsurance_money(String insurance_money) {
        // Removes every ￥ anywhere in the text, e.g. "￥1,200" becomes "1,200"; commas and other
        // characters stay. Null and empty strings are stored as given.
        if (insurance_money != null && insurance_money.length() > 0 && insurance_money.contains("￥")) {
            insurance_money = insurance_money.replace("￥", "");
        }
        this.insurance_money = insurance_money;
    }

    public String getInsurance_type() {
        return insurance_type;
    }

    public void setInsurance_type(String insurance_type) {
        this.insurance_type = insurance_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getInsurance_time() {
        return insurance_time;
    }

    public void setInsurance_time(String insurance_time) {
        this.insurance_time = insurance_time;
    }

    public String getInsurance_company() {
        return insurance_company;
    }

    public void setInsurance_company(String insurance_company) {
        this.insurance_company = insurance_company;
    }

    public String getInsurance_company_phone() {
        return insurance_company_phone;
    }

    public void setInsurance_company_phone(String insurance_company_phone) {
        this.insurance_company_phone = insurance_company_phone;
    }

    public String getTotal_mileage() {
        return total_mileage;
    }

    public void setTotal_mileage(String total_mileage) {
        this.total_mileage = total_mileage;
    }

    public Object getPlate_num() {
        return plate_num;
    }

    /**
     * No type check is made; any object, null included, is stored.
     */
    public void setPlate_num(Object plate_num) {
        this.plate_num = plate_num;
    }
}

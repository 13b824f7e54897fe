/*
 * Holds one insurance record for a vehicle as a serializable bean whose fields are all strings
 * except plate_num. Setters store their argument unchanged, except setInsurance_money, which
 * strips every full-width currency sign U+FFE5. No other field is parsed or validated, so dates,
 * money and mileage keep whatever text they were given.
 */
package com.renvenix.golo3.six.logic.vehicle;

import java.io.Serializable;

public class InsuranceRecord implements Serializable  {

    /**
     * Fixed so that records serialized before a compatible field change still deserialize.
     */
    private static final long serialVersionUID = -7030838318694708734L;
    private String id;
    private String mine_car_id;
    private String insurance_company_id;
    private String insurance_money;
    private String insurance_type;
    private String insurance_no;
    private String insurance_time;
    private String remark;
    private String created;
    private String updated;
    private String insurance_date;
    private String create_time;
    private String insurance_company_phone;
    private String insurance_company;
    private String total_mileage;
    /**
     * Typed as Object, so it keeps whatever value is set. Java serialization of the record fails
     * with NotSerializableException if this holds an object that is not Serializable.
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
        // Null or empty input is stored as it is. Otherwise every U+FFE5 is removed, so U+FFE5
        // followed by 300 is stored as 300; other currency symbols are kept.
        if (insurance_money != null && insurance_money.length() > 0 && insurance_money.contains("\uffe5")) {
            insurance_money = insurance_money.replace("\uffe5", "");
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

    /**
     * Callers must cast the result, since its runtime type is whatever was last set.
     */
    public Object getPlate_num() {
        return plate_num;
    }

    public void setPlate_num(Object plate_num) {
        this.plate_num = plate_num;
    }
}

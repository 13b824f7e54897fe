/*
 * Serializable record of a user's vehicle with getters and setters plus helpers that interpret
 * fields: engine codes map to names, is_commercial answers commercial or passenger, and display
 * strings join series, type and plate. Identity rests on mine_car_id through equals, and
 * isLoadData builds on it by also comparing serial numbers. A static helper splits a plate number
 * into its province prefix and remainder using the plate list from VehicleLogic.
 */
package com.renvenix.golo3.interfaces.car.archives.model;

import android.text.TextUtils;

import com.renvenix.golo3.six.logic.vehicle.CarPlate;
import com.renvenix.golo3.six.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.tools.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆
 * 
 */
public class Vehicle implements Serializable {
    private static final long serialVersionUID = 270846487821498554L;
    /**
     * VIN, type id, series name, plate, mileage and engine type start as "", so the display
     * helpers and getEngineName see empty text rather than null unless a setter stores null.
     */
    private String car_brand_vin = "";
    private String car_type_id = "";
    private String car_series_id;
    private String name;// 名称
    private String mine_car_id;
    private String auto_code;// 诊断程序名称
    private String car_series_name = "";
    private String car_extend_vin;
    private long created;
    private String user_id;
    private String is_default;
    private String serial_no;
    private long reg_time; // 注册时间
    private String mine_car_plate_num = ""; // 车牌号
    private String current_mileage = ""; // 当前里程（KM）
    private String is_commercial = "0"; // 车辆类型：0客车 1 商用车
    private String engine_type = ""; // 发动机类型：1潍柴 2玉柴 3锡柴 5康明斯
    private String qrcode_url; // 二维码url地址（为空时需判空）
    private int oil_type; // 1.汽油、2.柴油

    /**
     * Only codes "1", "2", "3" and "5" have names; empty, null or any other code such as "4"
     * returns an empty string.
     */
    public String getEngineName() {
        if (TextUtils.isEmpty(engine_type)) {
            return "";
        }
        switch (engine_type) {
            case "1":
                return "潍柴";
            case "2":
                return "玉柴";
            case "3":
                return "锡柴";
            case "5":
                return "康明斯";
            default:
                return "";
        }
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCar_brand_vin() {
        return car_brand_vin;
    }

    public void setCar_brand_vin(String car_brand_vin) {
        this.car_brand_vin = car_brand_vin;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getMine_car_id() {
        return mine_car_id;
    }

    public void setMine_car_id(String mine_car_id) {
        this.mine_car_id = mine_car_id;
    }

    public String getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(String car_type_id) {
        this.car_type_id = car_type_id;
    }

    public String getCar_series_id() {
        return car_series_id;
    }

    public void setCar_series_id(String car_series_id) {
        this.car_series_id = car_series_id;
    }

    public String getAuto_code() {
        return auto_code;
    }

    public void setAuto_code(String auto_code) {
        this.auto_code = auto_code;
    }

    public String getCar_series_name() {
        return car_series_name;
    }

    public void setCar_series_name(String car_series_name) {
        this.car_series_name = car_series_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getCar_extend_vin() {
        return car_extend_vin;
    }

    public void setCar_extend_vin(String car_extend_vin) {
        this.car_extend_vin = car_extend_vin;
    }

    public String getMine_car_plate_num() {
        return mine_car_plate_num;
    }

    public void setMine_car_plate_num(String mine_car_plate_num) {
        this.mine_car_plate_num = mine_car_plate_num;
    }

    public String getCurrent_mileage() {
        return current_mileage;
    }

    public void setCurrent_mileage(String current_mileage) {
        this.current_mileage = current_mileage;
    }

    public String getIs_commercial() {
        return is_commercial;
    }

    /**
     * Both checks compare exact strings, so null or any value other than "0" or "1" makes
     * isCommercial and isPassenger both false.
     */
    public boolean isCommercial() {
        return "1".equals(is_commercial);
    }

    public boolean isPassenger() {
        return "0".equals(is_commercial);
    }

    public void setIs_commercial(String is_commercial) {
        this.is_commercial = is_commercial;
    }

    public String getEngine_type() {
        return engine_type;
    }

    public void setEngine_type(String engine_type) {
        this.engine_type = engine_type;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public long getReg_time() {
        return reg_time;
    }

    public void setReg_time(long reg_time) {
        this.reg_time = reg_time;
    }

    public int getOil_type() {
        return oil_type;
    }

    public void setOil_type(int oil_type) {
        this.oil_type = oil_type;
    }

    /**
     * 按省份分类
     */
    public static String[] getPlateDetail(String plate) {
        // An empty or null plate gets the fallback pair {"京A", ""}; any other plate needs at least
        // two characters for the substrings below.
        if (StringUtils.isEmpty(plate)) {
            return new String[]{"京A", ""};
        }
        //省
        String shortName = plate.substring(0, 1);
        // Upper-casing the two-character prefix lets a lowercase second letter match an upper-case
        // entry in the plate lists.
        String name = plate.substring(0, 2).toUpperCase();
        List<CarPlate> carPlateList = VehicleLogic.getInstance().getSyncCarPlate();
        // The first CarPlate whose first entry starts with the same province character decides the
        // result, e.g. "粤B12345" gives {"粤B", "12345"} if "粤B" is listed, else {that first entry,
        // "B12345"}; when no entry matches, the method returns null.
        for (CarPlate carPlate : carPlateList) {
            if (carPlate.plates.get(0).substring(0, 1).equals(shortName)) {
                if (carPlate.plates.contains(name)) {
                    return new String[]{name, plate.substring(2)};
                }
                return new String[]{carPlate.plates.get(0), plate.substring(1)};
            }
        }
        return null;
    }

    /**
     * Returns true when the other vehicle has a different mine_car_id, or the same one but a
     * different serial number, with null and empty serials both read as "". A null argument fails
     * equals and returns true without being dereferenced.
     */
    public boolean isLoadData(Vehicle vehicle) {
        boolean b = !this.equals(vehicle);
        if (!b) {
            String serialNo2 = vehicle.getSerial_no();
            if (StringUtils.isEmpty(serialNo2)) {
                serialNo2 = "";
            }
            String serialNo1 = this.serial_no;
            if (StringUtils.isEmpty(serialNo1)) {
                serialNo1 = "";
            }
            b = !serialNo2.equals(serialNo1);
        }
        return b;
    }

    public String showBindVehicle() {
        // Series name and type id are joined with no separator; both default to "", so a vehicle
        // with neither set shows an empty string.
        return car_series_name + car_type_id;
    }

    public String showBindVehicle1() {
        // Adds two spaces and then the plate, which also defaults to "".
        return showBindVehicle() + "  " + mine_car_plate_num;
    }

    /**
     * Two vehicles are equal when their mine_car_id values match, two nulls included; other
     * objects fall back to identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Vehicle) {
            Vehicle vehicle1 = (Vehicle) obj;
            return TextUtils.equals(vehicle1.mine_car_id, mine_car_id);
        }
        return super.equals(obj);
    }
}

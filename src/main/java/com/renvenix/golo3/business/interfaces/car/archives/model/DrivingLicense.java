/*
 * Holds the fields read from a vehicle driving licence, all as public strings with no behaviour of
 * their own; the field comments name what each one holds.
 */
package com.renvenix.golo3.business.interfaces.car.archives.model;

import java.io.Serializable;

/**
 * 行驶证
 * 
 */
public class DrivingLicense implements Serializable {

    private static final long serialVersionUID = 270846487821498554L;

    public String id;
    public String user_id;
    public String url;
    public String realname;// 行驶证姓名
    public String address;// 行驶证地址
    public String grant_date;// 行驶证发证日期
    public String car_type_name;// 行驶证车辆类型
    public String car_model;// 行驶证车辆型号
    public String car_brand_vin;// 行驶证vin码
    public String use_nature;// 行驶证使用性质
    public String car_engine_num; // 行驶证发动机
    public String mine_car_plate_num;//拿着行驶证进行识别 得到车牌号码
    public String reg_date;//拿着行驶证进行识别 车辆注册日期
}

/*
 * Describes one vehicle-control option through its id, name, support flag and online flag as
 * parsed values, and gives the id back as hex text.
 */
package com.renvenix.golo3.business.interfaces.car.archives.model;

import java.io.Serializable;

public class VehicleControlBaseInfo implements Serializable {


    private static final long serialVersionUID = -5718237330681209494L;
    //	选项ID  0x01
    public int id;
    // 串口名字
    public String name;
    // 是否支持，0：不支持，1：支持
    public int is_support;
    // 是否接通，0：离线，1：在线
    public int is_on;


    /**
     * 选项ID
     *
     * @param id 0x01
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 串口名字
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 是否支持，0：不支持，1：支持
     *
     * @param is_support
     */
    public void setIs_support(int is_support) {
        this.is_support = is_support;
    }

    /**
     * 是否接通，0：离线，1：在线
     *
     * @param is_on
     */
    public void setIs_on(int is_on) {
        this.is_on = is_on;
    }

    /**
     * Lowercase hex with no prefix or padding: id 10 gives "a" and 255 gives "ff", while a
     * negative id gives its two's-complement form, such as "ffffffff" for -1.
     */
    public String getHex_id() {
        return Integer.toHexString(id);
    }

}

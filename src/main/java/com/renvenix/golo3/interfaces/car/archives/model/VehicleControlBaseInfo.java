/*
 * Serializable entry for one connected-vehicle service, with public fields, setters and a hex form
 * of its id.
 */
package com.renvenix.golo3.interfaces.car.archives.model;

import java.io.Serializable;

/**
 * 车联网基础服务信息
 */
public class VehicleControlBaseInfo implements Serializable {

    private static final long serialVersionUID = -5718237330681209494L;

    /**
     * 服务Id
     */
    public int id;

    /**
     * 服务名称
     */
    public String name;
    /**
     * 是否支持（0：不支持，1：支持）
     */
    public int is_support;

    /**
     * 服务状态（0：关，1：开）
     */
    public int is_on;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIs_support(int is_support) {
        this.is_support = is_support;
    }

    public void setIs_on(int is_on) {
        this.is_on = is_on;
    }

    public String getHex_id() {
        // Uses lowercase hex with no prefix or padding, so id 255 gives "ff" and -1 gives
        // "ffffffff".
        return Integer.toHexString(id);
    }
}

/*
 * Serializable wrapper around the list of service groups.
 */
package com.renvenix.golo3.interfaces.car.archives.model;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆service controller信息
 */
public class VehicleControlInfo implements Serializable {

    private static final long serialVersionUID = -2581798101934529397L;

    /**
     * 服务组列表
     */
    public List<VehicleControlGroupInfo> control_item;

    /**
     * Treats a missing list the same as an empty one, so callers need no separate null check.
     */
    public boolean itemsIsEmpty(){
        return control_item == null || control_item.isEmpty();
    }
}

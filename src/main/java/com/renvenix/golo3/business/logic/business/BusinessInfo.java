package com.renvenix.golo3.business.logic.business;

/**
 * 车店(lbs.get_nearby_public 列表项、mine_car.get_bind_shop 绑定的车店)，字段同 BusinessInfo1
 */
public class BusinessInfo extends BusinessInfo1 {

    private static final long serialVersionUID = 1L;
}

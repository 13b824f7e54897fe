/*
 * Serializable holder pairing an alarm's timestamp with the ID of that alarm.
 */
package com.renvenix.golo3.business.interfaces.map.model;

import java.io.Serializable;

public class AlarmGps implements Serializable {

    private static final long serialVersionUID = -4781634494000951043L;
    public long date;// 报警时间 时间戳
    public String alarm_id;// 报警ID
}

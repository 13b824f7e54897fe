package com.velneria.activity.device;

import com.renvenix.golo3.battery.entity.BleScanDeviceEntity;

import java.io.Serializable;
import java.util.Objects;

/**
 * 蓝牙设备
 */
public class MyBlueDevice extends BleScanDeviceEntity implements Serializable{
    private static final long serialVersionUID = -4937731003072945784L;

    public boolean isSelect;

    public MyBlueDevice(String name, String add, int rssi){
        super(name, add, rssi);
    }

    /**
     * Returns the device name without a leading "golo" prefix, for example "golo9712" gives
     * "9712". Other names come back unchanged. A null name throws here.
     */
    public String getSerial(){
        if(getDeviceName().startsWith("golo")){
            return getDeviceName().substring(4);
        }
        return getDeviceName();
    }

    /**
     * Two devices are equal only if they have the same class and the same device name. The address
     * and RSSI are ignored.
     */
    @Override
    public boolean equals(Object obj) {

        if(this == obj){
            return true;
        }
        if(obj == null || getClass() != obj.getClass()){
            return false;
        }

        MyBlueDevice t = (MyBlueDevice) obj;
        return Objects.equals(t.getDeviceName(), getDeviceName());
    }

}

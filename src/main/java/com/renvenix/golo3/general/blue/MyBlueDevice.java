/*
 * Holds a scanned Bluetooth device with a selection flag, derives a serial from its name and
 * treats two devices of the same class as equal when their names match.
 */
package com.renvenix.golo3.general.blue;

import java.io.Serializable;
import java.util.Objects;

public class MyBlueDevice extends BleScanDeviceEntity implements Serializable {
    private static final long serialVersionUID = -4937731003072945784L;
    public boolean isSelect;

    public MyBlueDevice(String deviceName, String deviceAddress, int deviceType) {
        super(deviceName, deviceAddress, deviceType);
    }

    public String getSerial() {
        // Example: "golo12345" gives "12345"; a name without the "golo" prefix is returned as is.
        if (getDeviceName().startsWith("golo")) {
            return getDeviceName().substring(4);
        } else {
            return getDeviceName();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        MyBlueDevice myBlueDevice = (MyBlueDevice) obj;
        // Equality ignores address and type: two entries with the same name but different
        // addresses are equal.
        return Objects.equals(myBlueDevice.getDeviceName(), this.getDeviceName());
    }
}

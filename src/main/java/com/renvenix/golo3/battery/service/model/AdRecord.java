/*
 * Holds one parsed advertising structure, built by the BluetoothLeDevice parser and looked up by
 * type through AdRecordStore.
 */
package com.renvenix.golo3.battery.service.model;

/**
 * One advertising-data structure of a BLE scan record: its type byte and its data bytes.
 */
public class AdRecord {
    public static final int TYPE_FLAGS = 0x01;
    public static final int TYPE_LOCAL_NAME_SHORT = 0x08;
    public static final int TYPE_LOCAL_NAME_COMPLETE = 0x09;
    public static final int TYPE_TX_POWER_LEVEL = 0x0A;
    /**
     * Types arrive masked with 0xFF, so they range from 0 to 255 and this code matches as 255
     * rather than as a negative byte.
     */
    public static final int TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    /**
     * length is the structure's length byte, which counts the type byte plus the data, so data
     * holds length - 1 bytes; e.g. length 5 means 4 data bytes.
     */
    private final int length;
    private final int type;
    private final byte[] data;

    public AdRecord(int length, int type, byte[] data) {
        this.length = length;
        this.type = type;
        this.data = data;
    }

    public int getLength() {
        return length;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }

    public String getHumanReadableType() {
        switch (type) {
            case TYPE_FLAGS:
                return "Flags";
            case TYPE_LOCAL_NAME_SHORT:
                return "Shortened local device name.";
            case TYPE_LOCAL_NAME_COMPLETE:
                return "Complete local device name.";
            case TYPE_TX_POWER_LEVEL:
                return "Transmission Power Level";
            case TYPE_MANUFACTURER_SPECIFIC_DATA:
                return "Manufacturer Specific Data";
            default:
                return "Unknown AdRecord Structure: " + type;
        }
    }
}

/*
 * IQ packet holding four strings of a device upgrade notice, each set and read through plain
 * accessors. getChildElementXML returns null, so the packet's XML carries no child element built
 * from these fields.
 */
package com.renvenix.golo3.message.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;

/**
 * 设备升级通知
 */
public class UpgradeIQ extends IQ {
    private String upgradeType;
    private String version;
    private String serialNo;
    private String updateTime;

    public String getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(String upgradeType) {
        this.upgradeType = upgradeType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String getChildElementXML() {
        // Null means no child payload; the fields live only on the object.
        return null;
    }
}

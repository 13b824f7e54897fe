/*
 * Carries one firmware version record as plain strings: product type, old, current and new version
 * numbers, their update times, a registration time and a remark. Each field is null until its
 * setter runs. Nothing is parsed or checked, so version ordering and time formats are left to
 * callers.
 */
package com.renvenix.golo3.business.interfaces.car.connector.model;

import java.io.Serializable;

/**
 *
 * 固件版本信息实体类
 */

public class ConnectorVersion implements Serializable {

    /**
     * The fixed serial ID keeps serialized instances readable across builds while the field set
     * stays compatible. Change it only when the stored form must break.
     */
    private static final long serialVersionUID = -8332021679823446658L;

    private String pdtType;
    private String oldVersionNo;
    private String currentVersionNo;
    private String remark;
    private String regTime;

    /**
     * newVersionNo and newUpdateTime pair with oldVersionNo and oldUpdateTime, but no code here
     * keeps the pairs consistent.
     */
    private String newVersionNo;
    private String newUpdateTime;

    private String oldUpdateTime;

    public String getPdtType() {
        return pdtType;
    }

    public void setPdtType(String pdtType) {
        this.pdtType = pdtType;
    }

    public String getOldVersionNo() {
        return oldVersionNo;
    }

    public void setOldVersionNo(String oldVersionNo) {
        this.oldVersionNo = oldVersionNo;
    }

    public String getCurrentVersionNo() {
        return currentVersionNo;
    }

    public void setCurrentVersionNo(String currentVersionNo) {
        this.currentVersionNo = currentVersionNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getNewVersionNo() {
        return newVersionNo;
    }

    public void setNewVersionNo(String newVersionNo) {
        this.newVersionNo = newVersionNo;
    }

    public String getNewUpdateTime() {
        return newUpdateTime;
    }

    public void setNewUpdateTime(String newUpdateTime) {
        this.newUpdateTime = newUpdateTime;
    }

    public String getOldUpdateTime() {
        return oldUpdateTime;
    }

    public void setOldUpdateTime(String oldUpdateTime) {
        this.oldUpdateTime = oldUpdateTime;
    }
}

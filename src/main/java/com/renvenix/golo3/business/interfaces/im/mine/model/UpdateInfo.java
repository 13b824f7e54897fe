/*
 * Plain mutable holder of fifteen public fields, each with a setter and none with a getter, so
 * code reads the fields directly. No method checks or links any value.
 */
package com.renvenix.golo3.business.interfaces.im.mine.model;

public class UpdateInfo {
    public int id;
    public int app_id;
    /**
     * vision_no and low_no are kept as text; nothing here parses or compares them.
     */
    public String vision_no;
    public String low_no;
    public String language;
    /**
     * created and updated are raw long values; this class fixes no unit or epoch for them.
     */
    public long created;
    public long updated;
    public String remark;
    public int is_test;
    public int status;
    public int is_out;
    public int qrcode_id;
    public String url;
    /**
     * Like is_test, is_out and status, this is a plain int with no allowed range enforced here.
     */
    public int is_force;
    public String outlink;


    public void setId(int id) {
        this.id = id;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public void setVision_no(String vision_no) {
        this.vision_no = vision_no;
    }

    public void setLow_no(String low_no) {
        this.low_no = low_no;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIs_out(int is_out) {
        this.is_out = is_out;
    }

    public void setQrcode_id(int qrcode_id) {
        this.qrcode_id = qrcode_id;
    }

    public void setIs_test(int is_test) {
        this.is_test = is_test;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    public void setOutlink(String outlink) {
        this.outlink = outlink;
    }
}

/*
 * Holds one track-sharing record as plain data: track id, serial, start time and share status. All
 * four are strings, stored and returned without validation or conversion, and each stays null
 * until its setter is called.
 */
package com.renvenix.golo3.message.model;

/**
 * 车队成员的轨迹共享信息
 */
public class LaneTrackInfo {
    private String trackId;
    private String sn;
    private String starttime;
    private String shareStatus;

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(String shareStatus) {
        this.shareStatus = shareStatus;
    }
}

/*
 * Holds a qdV reading with its position and timestamp, and orders such readings by qdV alone.
 */
package com.renvenix.golo3.battery.entity;

public class QDEntity implements Comparable<QDEntity> {
    private Integer qdV;
    private int positon;
    private Long timeStamp;

    public QDEntity(Integer qdV, int positon, Long timeStamp) {
        this.qdV = qdV;
        this.positon = positon;
        this.timeStamp = timeStamp;
    }

    public Integer getQdV() {
        return qdV;
    }

    public void setQdV(Integer qdV) {
        this.qdV = qdV;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }


    @Override
    public int compareTo(QDEntity o) {
        // Sorts ascending, so a reading of 3 comes before 5 whatever their position or timestamp;
        // qdV must be non-null on both sides.
        return this.getQdV().compareTo(o.getQdV());
    }
}

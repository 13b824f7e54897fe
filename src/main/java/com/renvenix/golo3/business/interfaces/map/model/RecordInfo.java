/*
 * Serializable data holder for one recorded driving trip: route endpoints, times, distance, fuel
 * use and cost, driving-event counts, engine averages and sharing links. Every value is set and
 * read through plain accessors with no checks or conversion, so numeric fields start at zero and
 * object fields at null until a setter fills them. Start and end positions are kept twice, as four
 * separate doubles and as two Start_coor objects, and nothing in the class keeps the two forms in
 * step.
 */
package com.renvenix.golo3.business.interfaces.map.model;

import java.io.Serializable;

public class RecordInfo implements Serializable{
    /**
     * A fixed version ID lets RecordInfo objects serialized earlier still be read back; changing
     * it makes Java serialization reject those streams with an InvalidClassException.
     */
    private static final long serialVersionUID = -6586523866741447046L;

    /**
     * 二氧化碳排放
     */
    private String co2;
    /**
     * This figure, co2 and the three engine averages are held as text, so callers must parse them,
     * and a null means the value was never supplied.
     */
    private String amount;//省油节
    private double avgSpeed;//平均速度
    private double avgFuel;
    private double startPoint_Lat;
    private double startPoint_Long;
    private double endPoint_Lat;
    private double endPoint_Long;
    private double drivetime;//行车时间
    private String departure;//出发地
    private String destination;//目的地
    private String tripCount; //当天第几次行程
    private String remark;//备注
    private double cityNum;//城区油耗
    /**
     * Stored exactly as given; this class never interprets the flag or applies a default when it
     * is null.
     */
    private String hide_mark;//是否隐藏成绩?show-1-不隐藏 hide-0-隐藏
    private String mileage_date;//创建行程日期
    /**
     * Start and end times are raw longs with no unit conversion, and nothing checks that end_time
     * comes after start_time.
     */
    private long start_time;//开始时间
    private long end_time;//结束时间
    private double mileage;//行驶里程
    private double oil;//油耗(升)
    private double oil_price;//油耗(元)

    private double idling_time;//怠速时间
    private int overspeed;//超速次数
    private String car_num; //车牌
    private int oil_rank; //油耗排名

    private String OTripRecordUID;//行程记录唯一ID
    
    /**
     * These two links are public and also have getters and setters, so code may change them either
     * directly or through setShare_url and setDisplay_url with the same effect.
     */
    public String share_url; //分享链接地址
    public String display_url; //二次创作地址
    private int vary_speed; //急加速+急减速+急转弯

    private String hongbao_id; //红包ID
    
    private String avg_rpm; //平均转速,rpm/min
    private String avg_water; //平均水温,℃
    private String avg_voltage; //平均电压, v(伏)
    /**
     * The start and the stop coordinate both use the Start_coor type, and each stays null until
     * set, so callers must check for null before reading lat or lon.
     */
    private Start_coor start_coor;
    private Start_coor stop_coor;
    /**
     * Static nested class, so a coordinate can be built without an enclosing RecordInfo; lat and
     * lon default to 0.0 until set, which reads the same as a real point at 0,0.
     */
    public static class Start_coor {
    	double lat;
    	double lon;
		public double getLat() {
			return lat;
		}
		public void setLat(double lat) {
			this.lat = lat;
		}
		public double getLon() {
			return lon;
		}
		public void setLon(double lon) {
			this.lon = lon;
		}
    };

	public String getCo2() {
		return co2;
	}

	public void setCo2(String co2) {
		this.co2 = co2;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public double getAvgFuel() {
		return avgFuel;
	}

	public void setAvgFuel(double avgFuel) {
		this.avgFuel = avgFuel;
	}

	public double getAvgSpeed() {
		return avgSpeed;
	}

	public void setAvgSpeed(double avgSpeed) {
		this.avgSpeed = avgSpeed;
	}

	/**
	 * The flat start latitude is separate storage from start_coor, so setting one leaves the other
	 * unchanged.
	 */
	public double getStartPoint_Lat() {
		return startPoint_Lat;
	}

	public void setStartPoint_Lat(double startPoint_Lat) {
		this.startPoint_Lat = startPoint_Lat;
	}

	public double getStartPoint_Long() {
		return startPoint_Long;
	}

	public void setStartPoint_Long(double startPoint_Long) {
		this.startPoint_Long = startPoint_Long;
	}

	public double getEndPoint_Lat() {
		return endPoint_Lat;
	}

	public void setEndPoint_Lat(double endPoint_Lat) {
		this.endPoint_Lat = endPoint_Lat;
	}

	public double getEndPoint_Long() {
		return endPoint_Long;
	}

	public void setEndPoint_Long(double endPoint_Long) {
		this.endPoint_Long = endPoint_Long;
	}

	public double getDrivetime() {
		return drivetime;
	}

	public void setDrivetime(double drivetime) {
		this.drivetime = drivetime;
	}

	public String getDeparture() {
		return departure;
	}

	public void setDeparture(String departure) {
		this.departure = departure;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getTripCount() {
		return tripCount;
	}

	public void setTripCount(String tripCount) {
		this.tripCount = tripCount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public double getCityNum() {
		return cityNum;
	}

	public void setCityNum(double cityNum) {
		this.cityNum = cityNum;
	}

	public String getMileage_date() {
		return mileage_date;
	}

	public void setMileage_date(String mileage_date) {
		this.mileage_date = mileage_date;
	}

	public long getStart_time() {
		return start_time;
	}

	public void setStart_time(long start_time) {
		this.start_time = start_time;
	}

	public long getEnd_time() {
		return end_time;
	}

	public void setEnd_time(long end_time) {
		this.end_time = end_time;
	}

	public double getMileage() {
		return mileage;
	}

	public void setMileage(double mileage) {
		this.mileage = mileage;
	}

	public double getOil() {
		return oil;
	}

	public void setOil(double oil) {
		this.oil = oil;
	}

	public String getOTripRecordUID() {
		return OTripRecordUID;
	}

	public void setOTripRecordUID(String OTripRecordUID) {
		this.OTripRecordUID = OTripRecordUID;
	}

	public String getDisplay_url() {
		return display_url;
	}

	public void setDisplay_url(String display_url) {
		this.display_url = display_url;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public double getOil_price() {
		return oil_price;
	}

	public void setOil_price(double oil_price) {
		this.oil_price = oil_price;
	}

	public int getOil_rank() {
		return oil_rank;
	}

	public void setOil_rank(int oil_rank) {
		this.oil_rank = oil_rank;
	}

	public String getCar_num() {
		return car_num;
	}

	public void setCar_num(String car_num) {
		this.car_num = car_num;
	}

	public int getOverspeed() {
		return overspeed;
	}

	public void setOverspeed(int overspeed) {
		this.overspeed = overspeed;
	}

	public int getVary_speed() {
		return vary_speed;
	}

	public void setVary_speed(int vary_speed) {
		this.vary_speed = vary_speed;
	}

	public double getIdling_time() {
		return idling_time;
	}

	public void setIdling_time(double idling_time) {
		this.idling_time = idling_time;
	}

	public String getHongbao_id() {
		return hongbao_id;
	}

	public void setHongbao_id(String hongbao_id) {
		this.hongbao_id = hongbao_id;
	}

	/**
	 * Returns the stored text as is, including null when the flag was never set.
	 */
	public String getHide_mark() {
		return hide_mark;
	}

	public void setHide_mark(String hide_mark) {
		this.hide_mark = hide_mark;
	}

	public String getAvg_rpm() {
		return avg_rpm;
	}

	public void setAvg_rpm(String avg_rpm) {
		this.avg_rpm = avg_rpm;
	}

	public String getAvg_water() {
		return avg_water;
	}

	public void setAvg_water(String avg_water) {
		this.avg_water = avg_water;
	}

	public String getAvg_voltage() {
		return avg_voltage;
	}

	public void setAvg_voltage(String avg_voltage) {
		this.avg_voltage = avg_voltage;
	}
	
	/**
	 * Returns the same Start_coor instance that was set, so changes made through it show up in
	 * this record.
	 */
	public Start_coor getStart_coor() {
		return start_coor;
	}
	public void setStart_coor(Start_coor start_coor) {
		this.start_coor = start_coor;
	}
	public Start_coor getStop_coor() {
		return stop_coor;
	}
	public void setStop_coor(Start_coor stop_coor) {
		this.stop_coor = stop_coor;
	}
    
}

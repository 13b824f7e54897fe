/*
 * Holds one trip's history: start and end times, trip SN, mileage, oil values and the list of
 * track points, all kept as text or references. The getFinal methods turn a missing value or the
 * "-1" marker into a display default. clear empties and drops the point list.
 */
package com.renvenix.golo3.business.interfaces.map.model;

import com.renvenix.golo3.general.tools.StringUtils;

import java.util.List;

public class TrackHistoryInfo {

	private String stime = null;//行程开始时间
	private String etime = null;//行程结束时间
	private String stime_stamp = null;//行程开始时间戳
	private String etime_stamp = null;//行程结束时间戳
	private String trip_sn = null;//行程SN值
	private String mileage = null;//里程信息
	private List<LcLatlng> locus = null;//行程坐标点信息

	private String start_oil = null;
	private String last_timestamp=null;//当前油量的时间点
	private String oil_price;//当前油价
	public TrackHistoryInfo() {
		
	}

	public String getStime() {
		return stime;
	}

	public void setStime(String stime) {
		this.stime = stime;
	}

	public String getEtime() {
		return etime;
	}

	public void setEtime(String etime) {
		this.etime = etime;
	}

	public String getStime_stamp() {
		return stime_stamp;
	}

	public void setStime_stamp(String stime_stamp) {
		this.stime_stamp = stime_stamp;
	}

	public String getEtime_stamp() {
		return etime_stamp;
	}

	public void setEtime_stamp(String etime_stamp) {
		this.etime_stamp = etime_stamp;
	}

	public String getTrip_sn() {
		return trip_sn;
	}

	public void setTrip_sn(String trip_sn) {
		this.trip_sn = trip_sn;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public List<LcLatlng> getLocus() {
		return locus;
	}

	public void setLocus(List<LcLatlng> locus) {
		this.locus = locus;
	}

	public String getStart_oil() {
		return start_oil;
	}
	/**
	 * Returns start_oil unless StringUtils.isEmpty reports it empty or it equals the "-1" marker;
	 * in those cases it returns an empty string, so "-1" gives "" and "35" gives "35".
	 */
	public String getFinalOilvalue(){
		if(!StringUtils.isEmpty(start_oil)){
			if(!start_oil.equals("-1")){
				return start_oil;
			}
		}
		return "";
	}

	public void setStart_oil(String start_oil) {
		this.start_oil = start_oil;
	}

	public String getLast_timestamp() {
		return last_timestamp;
	}

	public void setLast_timestamp(String last_timestamp) {
		this.last_timestamp = last_timestamp;
	}

	public String getOil_price() {
		return oil_price;
	}

	public void setOil_price(String oil_price) {
		this.oil_price = oil_price;
	}

	public String getFinalMileagevalue(){
		if(!StringUtils.isEmpty(mileage)){
			if(!mileage.equals("-1")){
				return mileage;
			}
		}
		return "";
	}
	
	/**
	 * Unlike the oil and mileage helpers, a missing or "-1" price falls back to "0", so the
	 * fallback value always parses as a number.
	 */
	public String getFinalOilPrice(){
		if(!StringUtils.isEmpty(oil_price)){
			if(!oil_price.equals("-1")){
				return oil_price;
			}
		}
		return "0";
	}
	
	/**
	 * Clears the list object itself, so any caller still holding the list passed to setLocus sees
	 * it emptied; a list that is already empty is left in place and not set to null.
	 */
	public void clear(){
		if (null != locus) {
			if (locus.size() > 0) {
				locus.clear();
				locus = null;
			}
		}
	}
}

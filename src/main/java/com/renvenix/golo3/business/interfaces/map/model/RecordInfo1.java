/*
 * Holds a serializable summary of driving records, with a date, trip count, distance, fuel, total
 * time and share link, and derives average fuel use and average speed from the stored numbers.
 */
package com.renvenix.golo3.business.interfaces.map.model;

import java.io.Serializable;

public class RecordInfo1 implements Serializable {
	
	private static final long serialVersionUID = -6191035234339423931L;
	
	private String date;
	
	/**
	 * trip_count is kept as a String, unlike the other totals, so it is never used in the derived
	 * averages.
	 */
	private String trip_count;
	
	private double mileage_count;
	
	private double oil_count;
	
	private double time_total;
	
	private String share_url;
	
	public String getDate() {
		return date;
	}
	
	public void setDate(String date) {
		this.date = date;
	}
	
	public String getTrip_count() {
		return trip_count;
	}
	
	public void setTrip_count(String trip_count) {
		this.trip_count = trip_count;
	}
	
	public double getMileage_count() {
		return mileage_count;
	}
	
	public void setMileage_count(double mileage_count) {
		this.mileage_count = mileage_count;
	}
	
	public double getOil_count() {
		return oil_count;
	}
	
	public void setOil_count(double oil_count) {
		this.oil_count = oil_count;
	}
	
	public double getTime_total() {
		return time_total;
	}
	
	public void setTime_total(double time_total) {
		this.time_total = time_total;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public double getAvgFuel() {
		// Either value being zero returns 0 instead of dividing, which would otherwise give
		// Infinity or NaN.
		if(oil_count==0||mileage_count==0){
			return 0;
		}
		else{
			// Fuel per 100 units of distance: oil 8 over mileage 100, times 100, gives 8.
			return oil_count/mileage_count*100;
		}
	}
	
	public double getAvgSpeed(){
		// A zero time or zero mileage gives 0 rather than an Infinity or NaN speed.
		if(time_total==0||mileage_count==0){
			return 0;
		}
		else{
			// time_total is divided by 60 first, so with time in minutes the result is distance
			// per hour: mileage 30 over 60 minutes gives 30.
			return mileage_count/(time_total/60);
		}
	}
	
	

	@Override
	public String toString() {
		return "RecordInfo1{" +
				"date='" + date + '\'' +
				", trip_count='" + trip_count + '\'' +
				", mileage_count=" + mileage_count +
				", oil_count=" + oil_count +
				", time_total=" + time_total +
				", share_url='" + share_url + '\'' +
				'}';
	}
}

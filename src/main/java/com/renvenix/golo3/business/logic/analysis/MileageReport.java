package com.renvenix.golo3.business.logic.analysis;

/** 
 * ClassName: MileageReport<br>
 * Desction:月度里程报告<br>
 */
public class MileageReport extends MonthReport {
	/**
	 * Fixed so that instances serialized earlier still deserialize. Changing it breaks that.
	 */
	private static final long serialVersionUID = 7995232217447901368L;
	
    /**
     * mileage_total: <br>
     * 当月总里程，单位公里
     * @Fields mileage_total 
     */
    private float mileage_total;
    
    /**
     * mileage_avg:<br>
     * 当月平均里程，单位公里
     * @Fields mileage_avg 
     */ 
    private float mileage_avg;
    
    /**
     * mileage_avg_rank: <br>
     * 平均里程排名<br>
     * 表示同城其他用户里，该用户的月平均里程排名
     * @Fields mileage_avg_rank 
     */ 
    private int mileage_avg_rank;

	/**
	 * mileage_max: <br>
	 * 最大里程，单位公里
	 * @Fields mileage_max 
	 */ 
	private float mileage_max;

	/**
	 * mileage_max_date: <br>
	 * 最大里程对应日期
	 * @Fields mileage_max_date 
	 */ 
	private String mileage_max_date;

	/**
	 * trip_total：<br>
	 * 月度出行统计
	 * @Fields trip_total 
	 */ 
	private int trip_total;

	
	/**
	 * red_packet<br>
	 * 是否有红包
	 * @Fields red_packet 
	 */ 
	private int red_packet;

	/**
	 * red_packet_mileage：<br>
	 * 用户里程转化的红包金额数
	 * @Fields red_packet_mileage 
	 */ 
	private int red_packet_mileage;
	
	/**
	 * red_packet_trip: <br>
	 * 用户出行时间转化的红包金额
	 * @Fields red_packet_trip 
	 */ 
	private int red_packet_trip;

	/**
	 * red_packet_mileage_percent: <br>
	 * 红包金额统计
	 * @Fields red_packet_mileage_percent 
	 */ 
	private int red_packet_mileage_percent;
	
	/**
	 * red_packet_mileage_rank: <br>
	 * 超过x人，代表超过了同城x%的用户
	 * @Fields red_packet_mileage_rank 
	 */ 
	private int red_packet_mileage_rank;
	
	/**
	 * trip_max: <br>
	 * 最大出行时间（单位：分钟）
	 * @Fields trip_max 
	 */ 
	private int trip_max;
	
	/**
	 * trip_max_date: <br>
	 * 最大出行时间对应日期
	 * @Fields trip_max_date 
	 */ 
	private String trip_max_date;
	
	/**
	 * trip_avg: <br>
	 * 月平均出行时间（单位：分钟）
	 * @Fields trip_avg 
	 */ 
	private float trip_avg;

	/**
	 * @return mileage_total
	 */
	public float getMileage_total() {
		return mileage_total;
	}

	/**
	 * @param mileage_total
	 */
	public void setMileage_total(float mileage_total) {
		this.mileage_total = mileage_total;
	}

	/**
	 * @return mileage_avg
	 */
	public float getMileage_avg() {
		return mileage_avg;
	}

	/**
	 * @param mileage_avg
	 */
	public void setMileage_avg(float mileage_avg) {
		this.mileage_avg = mileage_avg;
	}

	/**
	 * @return mileage_max
	 */
	public float getMileage_max() {
		return mileage_max;
	}

	/**
	 * @param mileage_max
	 */
	public void setMileage_max(float mileage_max) {
		this.mileage_max = mileage_max;
	}

	/**
	 * @return mileage_max_date
	 */
	public String getMileage_max_date() {
		// Kept as the raw string. This class does no parsing or format check.
		return mileage_max_date;
	}

	/**
	 * @param mileage_max_date
	 */
	public void setMileage_max_date(String mileage_max_date) {
		this.mileage_max_date = mileage_max_date;
	}

	/**
	 * @return trip_total
	 */
	public int getTrip_total() {
		return trip_total;
	}

	/**
	 * @param trip_total
	 */
	public void setTrip_total(int trip_total) {
		this.trip_total = trip_total;
	}

	/**
	 * @return red_packet
	 */
	public int getRed_packet() {
		// Stored as an int flag, not a boolean. No value mapping is applied here.
		return red_packet;
	}

	/**
	 * @param red_packet
	 */
	public void setRed_packet(int red_packet) {
		this.red_packet = red_packet;
	}
	
	/**
	 * @return red_packet_mileage
	 */
	public int getRed_packet_mileage() {
		return red_packet_mileage;
	}

	/**
	 * @param red_packet_mileage
	 */
	public void setRed_packet_mileage(int red_packet_mileage) {
		this.red_packet_mileage = red_packet_mileage;
	}
	
	/**
	 * @return red_packet_trip
	 */
	public int getRed_packet_trip() {
		return red_packet_trip;
	}

	/**
	 * @param red_packet_trip
	 */
	public void setRed_packet_trip(int red_packet_trip) {
		this.red_packet_trip = red_packet_trip;
	}

	/**
	 * @return red_packet_mileage_percent
	 */
	public int getRed_packet_mileage_percent() {
		return red_packet_mileage_percent;
	}

	/**
	 * @param red_packet_mileage_percent
	 */
	public void setRed_packet_mileage_percent(int red_packet_mileage_percent) {
		this.red_packet_mileage_percent = red_packet_mileage_percent;
	}

	/**
	 * @return red_packet_mileage_rank
	 */
	public int getRed_packet_mileage_rank() {
		return red_packet_mileage_rank;
	}

	/**
	 * @param red_packet_mileage_rank
	 */
	public void setRed_packet_mileage_rank(int red_packet_mileage_rank) {
		this.red_packet_mileage_rank = red_packet_mileage_rank;
	}

	/**
	 * @return trip_max
	 */
	public int getTrip_max() {
		// trip_max is in minutes, the unit that the inherited showTimeTip expects. For example,
		// 125 formats as "2h5min".
		return trip_max;
	}

	/**
	 * @param trip_max
	 */
	public void setTrip_max(int trip_max) {
		this.trip_max = trip_max;
	}

	/**
	 * @return trip_max_date
	 */
	public String getTrip_max_date() {
		// Kept as the raw string, like mileage_max_date, with no parsing here.
		return trip_max_date;
	}

	/**
	 * @param trip_max_date
	 */
	public void setTrip_max_date(String trip_max_date) {
		this.trip_max_date = trip_max_date;
	}

	/**
	 * @return trip_avg
	 */
	public float getTrip_avg() {
		// trip_avg is a float, but showTimeTip takes an int, so it must be cast or rounded before
		// formatting. For example, 90.7 cast to 90 gives "1h30min".
		return trip_avg;
	}

	/**
	 * @param trip_avg
	 */
	public void setTrip_avg(float trip_avg) {
		this.trip_avg = trip_avg;
	}

	/**
	 * @return mileage_avg_rank
	 */
	public int getMileage_avg_rank() {
		// An int rank among users in the same city, separate from the percentage-style
		// red_packet_mileage_rank.
		return mileage_avg_rank;
	}

	/**
	 * @param mileage_avg_rank
	 */
	public void setMileage_avg_rank(int mileage_avg_rank) {
		this.mileage_avg_rank = mileage_avg_rank;
	}
	
}

/*
 * Serializable value holder for one route request: start and end points with their address names,
 * travel mode, source name and a few extra fields. MapUri validates it, reads it to build map URLs
 * and replaces its points with converted coordinates. toString lists every field except the two
 * addresses.
 */
package com.velneria.utils;

import com.renvenix.golo3.business.interfaces.map.model.LcLatlng;

import java.io.Serializable;

/**
 * Description 路线描述信息封装体
 */
public class MapUriDescriptionInfo implements Serializable {

	/**
	 * A fixed UID keeps serialized instances readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = 4419000620449450001L;

	/**
	 * Start and end coordinates; MapUri overwrites them with converted points before launching a
	 * map.
	 */
	private LcLatlng sPoint;
	private LcLatlng ePoint;
	private String sAddress;
	private String eAddress;
	/**
	 * Compared against MapUri's MODE_ constants when building Gaode URLs, and sent unchanged to
	 * Baidu.
	 */
	private String mode;
	private String cityName;
	private String zoom;
	private String src;
	private String lineType;
	private String serialNo;
	
	public LcLatlng getsPoint() {
		return sPoint;
	}
	public void setsPoint(LcLatlng sPoint) {
		this.sPoint = sPoint;
	}
	public LcLatlng getePoint() {
		return ePoint;
	}
	public void setePoint(LcLatlng ePoint) {
		this.ePoint = ePoint;
	}
	public String getsAddress() {
		return sAddress;
	}
	public void setsAddress(String sAddress) {
		this.sAddress = sAddress;
	}
	public String geteAddress() {
		return eAddress;
	}
	public void seteAddress(String eAddress) {
		this.eAddress = eAddress;
	}
	public String getMode() {
		return mode;
	}
	public void setMode(String mode) {
		this.mode = mode;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getZoom() {
		return zoom;
	}
	public void setZoom(String zoom) {
		this.zoom = zoom;
	}
	public String getSrc() {
		return src;
	}
	public void setSrc(String src) {
		this.src = src;
	}
	public String getLineType() {
		return lineType;
	}
	public void setLineType(String lineType) {
		this.lineType = lineType;
	}
	public String getSerialNo() {
		return serialNo;
	}
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	@Override
	public String toString() {
		return "MapUriDescriptionInfo{sPoint=" + sPoint + ", ePoint=" + ePoint
				+ ", mode='" + mode + "', cityName='" + cityName + "', zoom='"
				+ zoom + "', src='" + src + "', lineType='" + lineType
				+ "', serialNo='" + serialNo + "'}";
	}
	
}

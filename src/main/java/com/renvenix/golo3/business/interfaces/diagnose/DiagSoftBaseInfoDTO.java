/*
 * Holds diagnostic software details for one device: serial number, software id, name and version,
 * plus a Long id.
 */
package com.renvenix.golo3.business.interfaces.diagnose;

import java.io.Serializable;

/**
 * 诊断软件信息
 */
public class DiagSoftBaseInfoDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * id is a boxed Long, so it starts as null rather than 0, and a missing id can be told apart
	 * from id 0.
	 */
	private Long id;
	/** 设备序列号 */
	private String serial_no;
	/** 软件id */
	private String soft_id;
	/** 软件名称 */
	private String soft_name;
	/** 版本 */
	private String version;

	/**
	 * Leaves every field null, so each value must be set through its setter.
	 */
	public DiagSoftBaseInfoDTO() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSerial_no() {
		return serial_no;
	}

	public void setSerial_no(String serial_no) {
		this.serial_no = serial_no;
	}

	public String getSoft_id() {
		return soft_id;
	}

	public void setSoft_id(String soft_id) {
		this.soft_id = soft_id;
	}

	public String getSoft_name() {
		return soft_name;
	}

	public void setSoft_name(String soft_name) {
		this.soft_name = soft_name;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}

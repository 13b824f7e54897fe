/*
 * Carries the VIN text recognized from a photo. words has no setter here, so only its getter is
 * offered.
 */
package com.renvenix.golo3.business.interfaces.car.archives.model;

import java.io.Serializable;

/**
 * 拍照识别 VIN 的结果(driving_license.identi_vin)
 */
public class VinScanBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 识别出的 VIN */
	private String words;

	public String getWords() {
		return words;
	}
}

/*
 * Serializable pair carrying a track status record with its real-time GPS record; both stay null
 * until set, and the getters return the same objects that were stored.
 */
package com.renvenix.golo3.business.interfaces.map.model;

import java.io.Serializable;

public class TrackDataInfo implements Serializable {
	private static final long serialVersionUID = 2535395059825373875L;
	private TrackStatusInfo trackStatusInfo;
	private TrackRealTimeGpsInfo trackRealTimeGpsInfo;

	public TrackStatusInfo getTrackStatusInfo() {
		return trackStatusInfo;
	}

	public void setTrackStatusInfo(TrackStatusInfo trackStatusInfo) {
		this.trackStatusInfo = trackStatusInfo;
	}

	public TrackRealTimeGpsInfo getTrackRealTimeGpsInfo() {
		return trackRealTimeGpsInfo;
	}

	public void setTrackRealTimeGpsInfo(TrackRealTimeGpsInfo trackRealTimeGpsInfo) {
		this.trackRealTimeGpsInfo = trackRealTimeGpsInfo;
	}
}

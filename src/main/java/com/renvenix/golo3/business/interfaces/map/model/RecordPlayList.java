/*
 * Serializable bundle of one trip's playback data (GPS points, per-moment readings and alarm
 * events), where each list may be null and helpers report which parts hold usable data.
 */
package com.renvenix.golo3.business.interfaces.map.model;

import java.io.Serializable;
import java.util.List;

public class RecordPlayList implements Serializable {
	private static final long serialVersionUID = 1087577368795655403L;
	List<RecordPlayGps> gps_list;// GPS数据
	List<RecordPlay> routePlay;// 回放数据
	List<AlarmGps> alarm;// 报警数据

	public List<AlarmGps> getAlarm() {
		return alarm;
	}

	public void setAlarm(List<AlarmGps> alarm) {
		this.alarm = alarm;
	}

	public List<RecordPlay> getRoutePlay() {
		return routePlay;
	}

	public void setRoutePlay(List<RecordPlay> routePlay) {
		this.routePlay = routePlay;
	}

	public List<RecordPlayGps> getGps_list() {
		return gps_list;
	}

	public void setGps_list(List<RecordPlayGps> gps_list) {
		this.gps_list = gps_list;
	}

	/**
	 * Counts a track of two points or fewer as empty, so 2 points give true and 3 give false; null
	 * is checked first, so size is never called on a null list.
	 */
	public boolean isEmptyGps() {
		return gps_list == null || gps_list.isEmpty() || gps_list.size() <= 2;
	}

	public boolean isEmptyAlarm() {
		return alarm == null || alarm.isEmpty();
	}

	public boolean isEmptyRoutePlay() {
		return routePlay == null || routePlay.isEmpty();
	}
}

/*
 * Keeps one merged TrackStatusInfo across calls, so a single CarMonitorDeal must receive a
 * vehicle's whole stream of updates. String fields are copied by reflection, then both maps are
 * merged and the command and error codes are overwritten.
 */
package com.renvenix.golo3.business.interfaces.map.model;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 实时车况合并：保存当前车况，每次更新只用新数据里有值的项(非 null、非 "-1")覆盖，
 * 并把该项对应的 ...Time 字段记为更新时间；isFirst 为 true 时从空车况重新开始
 */
public class CarMonitorDeal {

	/**
	 * The same object is returned by every call, so anyone holding it sees later merges.
	 */
	private TrackStatusInfo current;

	public TrackStatusInfo updateCurrentCarMonitor(TrackStatusInfo info, boolean isFirst) {
		if (isFirst || current == null) {
			current = new TrackStatusInfo();
		}
		if (info == null) {
			return current;
		}
		long now = System.currentTimeMillis();
		for (Field field : TrackStatusInfo.class.getDeclaredFields()) {
			// Only instance String fields are merged. Numeric fields, including the Time stamps,
			// are never copied from info.
			if (field.getType() != String.class || Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			try {
				field.setAccessible(true);
				Object value = field.get(info);
				if (value == null || "-1".equals(value)) {
					continue;
				}
				field.set(current, value);
				// A field named X that received a value also stamps XTime with now.
				Field time = TrackStatusInfo.class.getDeclaredField(field.getName() + "Time");
				time.setAccessible(true);
				time.setLong(current, now);
			} catch (NoSuchFieldException e) {
				// 没有对应时间字段的项只更新值
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		// Map entries are added or replaced but never removed. cmdCode and errorCode are always
		// taken from info.
		current.getDataInfoMap().putAll(info.getDataInfoMap());
		current.getIsSupportMap().putAll(info.getIsSupportMap());
		current.setCmdCode(info.getCmdCode());
		current.setErrorCode(info.getErrorCode());
		// showMonitor only ever turns on here. Once true, it stays true until isFirst replaces
		// current.
		if (info.isShowMonitor()) {
			current.setShowMonitor(true);
		}
		return current;
	}
}

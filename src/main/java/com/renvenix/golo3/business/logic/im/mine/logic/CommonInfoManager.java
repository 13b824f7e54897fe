/*
 * Wraps one shared CommonInfo settings object so callers can read and write its notification and
 * display fields without null checks. Setters write through only after setCommonInfos has supplied
 * an object. Getters fall back to fixed defaults when no object is held or a field is empty, so
 * the string getters never return null or empty. The do-not-disturb list is passed through as is,
 * or filtered down to its switched-on entries.
 */
package com.renvenix.golo3.business.logic.im.mine.logic;

import com.renvenix.golo3.business.interfaces.im.mine.model.CommonInfo;
import com.renvenix.golo3.business.interfaces.im.mine.model.NotDisturbTime;
import com.renvenix.golo3.business.utils.MyReflectUtils;
import com.renvenix.golo3.general.tools.DestoryAble;
import com.renvenix.golo3.general.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommonInfoManager implements DestoryAble{
	private CommonInfo commonInfo = null;
	/**
	 * A null argument is ignored, so once an object is held it can be replaced but not cleared
	 * through this method.
	 */
	public void setCommonInfos(CommonInfo commonInfo){
		if(commonInfo != null){
			this.commonInfo = commonInfo;
		}
	}
	

	public void setIsShock(String is_shock){
		if(commonInfo != null){
			commonInfo.setIs_shock(is_shock);
		}
	}
	
	public void setSound(String sound){
		if(commonInfo != null){
			commonInfo.setSound(sound);
		}
	}
	
	public void setIsAccept(String is_accept){
		if(commonInfo != null){
			commonInfo.setIs_accept(is_accept);
		}
	}
	
	public void setEarpiece(String earpice){
		if(commonInfo != null){
			commonInfo.setEarpiece(earpice);
		}
	}
	
	/**
	 * Returns 16 until an object is held; after that the object's own showFontSize result is used.
	 */
	public int getFontsize(){
		if(commonInfo != null){
			return commonInfo.showFontSize();
		}
		return 16;
	}

	/**
	 * Defaults are "0" for this getter and getEarpiece, and "1" for getSound, getGsound and
	 * getIsAccept.
	 */
	public String getIsShock() {
		if (commonInfo != null) {
			String value = commonInfo.getIs_shock();
			if (StringUtils.isEmpty(value)) {
				return "0";
			} else {
				return value;
			}
		}
		return "0";
	}

	public String getSound() {
		if (commonInfo != null) {
			String value = commonInfo.getSound();
			if (StringUtils.isEmpty(value)) {
				return "1";
			} else {
				return value;
			}
		}
		return "1";
	}

	public String getGsound() {
		if (commonInfo != null) {
			String value = commonInfo.getGsound();
			if (StringUtils.isEmpty(value)) {
				return "1";
			} else {
				return value;
			}
		}
		return "1";
	}
	
	public String getIsAccept() {
		if (commonInfo != null) {
			String value = commonInfo.getIs_accept();
			if (StringUtils.isEmpty(value)) {
				return "1";
			} else {
				return value;
			}
			
		}
		return "1";
	}
	
	public String getEarpiece() {
		if (commonInfo != null) {
			String value = commonInfo.getEarpiece();
			if (StringUtils.isEmpty(value)) {
				return "0";
			} else {
				return value;
			}
		}
		return "0";
	}
	

	/***
	 * 保存免打扰时间数组
	 */
	public void saveNotDisturbTime(List<NotDisturbTime> timeArr) {
		if(commonInfo != null){
			commonInfo.setDisturb_timeArr(timeArr);
		}
	}
	
	/***
	 * 得到免打扰时间数组
	 */
	public List<NotDisturbTime> getNotDisturbTimes() {
		if(commonInfo != null){
			return commonInfo.getDisturb_timeArr();
		}
		return null;
	}
	
	
	/**
	 * Keeps entries whose on() is true, in list order. Returns null when no object is held or the
	 * list is null or empty, but an empty list when every entry is off, so callers must handle
	 * both.
	 */
	public List<NotDisturbTime> getNotDisturbTimes4Open(){
		if(commonInfo != null){
			List<NotDisturbTime> needNotDisturbTime = new ArrayList<NotDisturbTime>();
			List<NotDisturbTime> timeArr = commonInfo.getDisturb_timeArr();
			if (null != timeArr && !timeArr.isEmpty()) {
				for (NotDisturbTime time : timeArr) {
					if (time.on()) {
						needNotDisturbTime.add(time);
					}
				}
				return needNotDisturbTime;
			}
			
		}
		return null;
	}
	

	/***
	 * 将键值对更新到通用信息对象
	 * 
	 */
	public void update(Map<String, String> infos) {
		// Copies the map entries onto the held object by reflection; any exception is printed and
		// swallowed, so callers get no signal of failure.
		try {
			MyReflectUtils.map2Object(infos, commonInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void destory() {
	}
}

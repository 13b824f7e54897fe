/*
 * Turns a vehicle status reply, given as a Gson JsonObject, into a TrackStatusInfo. decode creates
 * a fresh TrackStatusInfo with display defaults and passes the "ds" array to parseData. For each
 * entry, putData first records the raw value and support flag in the info's maps, then a switch on
 * the entry id copies the value into a typed field, writes "-1" where is_support is "0" and
 * adjusts the showMonitor and isShowMonitorBottom flags. After the loop, a non-null CarMonitorDeal
 * may replace the result through updateCurrentCarMonitor, and isShowRemainMileage can then force
 * showMonitor on. getTrackStatusInfo returns null until decode has run, and each decode discards
 * the previous result.
 */
package com.renvenix.golo3.business.interfaces.map.model;

import android.util.Log;

import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public class TrackStatusInfoResp {
	/**
	 * Result of the last decode, and null until decode runs. parseData may swap it for the object
	 * returned by carMonitorDeal.updateCurrentCarMonitor, so a reference taken before that step
	 * can differ from what getTrackStatusInfo returns afterwards.
	 */
	private TrackStatusInfo statusInfo = null;
	/**
	 * Not read by the parsing itself; it is only forwarded to updateCurrentCarMonitor at the end
	 * of parseData.
	 */
	private boolean isFirstReadData;
	/**
	 * May be null. When it is, parseData skips both the updateCurrentCarMonitor step and the
	 * isShowRemainMileage check, so showMonitor stays as the per-entry cases left it.
	 */
	private CarMonitorDeal carMonitorDeal;
	/**
	 * Caller-supplied average consumption, read only by isShowRemainMileage: a non-empty value
	 * there counts, together with a usable remaining-oil reading, as enough to show the extra
	 * status.
	 */
	private String avgOil = null;
	/**
	 * Only stores the three inputs; nothing is parsed until decode is called.
	 */
	public TrackStatusInfoResp(boolean isFirstReadData,CarMonitorDeal carMonitorDeal,String avgOils){
		this.avgOil = avgOils;
		this.isFirstReadData = isFirstReadData;
		this.carMonitorDeal = carMonitorDeal;
		L.v("TrackStatusInfoResp", isFirstReadData);
	}

	/**
	 * Entry point, and the JsonObject is expected to carry a "ds" member. statusInfo is rebuilt
	 * from scratch on each call, so fields and flags from a previous decode never carry over.
	 */
	public void decode(JsonObject jsonObj){
		L.v("TrackStatusInfoResp", "decode start");
		statusInfo = new TrackStatusInfo();
		// Both defaults can be overwritten by parseData: showMonitor by the lamp, door, lock and
		// similar cases, and the oil flag by the remaining-oil ("0") and oil-percent ("1") cases.
		// "-1" is left when neither of those reports a non-empty value.
		statusInfo.setShowMonitor(false);
		statusInfo.setMonremainOilFlag("-1");
		if (statusInfo != null) {
			// 有数据，先解析数据
			try {
				JsonArray jsonData = null;
				// get returns null when "ds" is absent, so isJsonArray throws and the catch below
				// logs it. A "ds" that is present but not an array leaves jsonData null.
				if (jsonObj.get("ds").isJsonArray()) {
					jsonData = jsonObj.getAsJsonArray("ds");
				}
				// Called even when jsonData is null; parseData handles that by returning at once
				// with the defaults above in place.
				parseData(jsonData);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// 更新实时车况
			if (null != carMonitorDeal) {
				statusInfo = carMonitorDeal.updateCurrentCarMonitor(
						new TrackStatusInfo(), isFirstReadData);
				if (isShowRemainMileage(statusInfo)) {
					Log.v("TrackStatusInfoResp", "isShowRemainMileage666");
					statusInfo.setShowMonitor(true);
				}
			}
		}
	}

	/**
	 * Walks the entries in array order, and the result depends on that order. showMonitor is
	 * overwritten by later entries, the oil flag ends with whichever oil entry came last, and a
	 * repeated id replaces the earlier value. Relies on decode having created statusInfo first.
	 */
	public void parseData(JsonArray jsonData){
		// Returning here also skips the carMonitorDeal update at the bottom, so an empty or
		// missing list yields only the bare defaults set in decode.
		if(null == jsonData || jsonData.size() <= 0 )
			return ;
		for(int i = 0; i < jsonData.size(); i ++){
			// Each element must be a JSON object; anything else makes getAsJsonObject throw, which
			// decode catches.
			JsonObject jsonDetailObj = jsonData.get(i).getAsJsonObject();
			L.v("TrackStatusInfoResp", jsonDetailObj);
			// An entry without "id" makes get return null and this call throw. An empty id is
			// skipped before putData, so that entry is recorded nowhere.
			String id = jsonDetailObj.get("id").getAsString();
			if(StringUtils.isEmpty(id))
				continue;
			// 车门车窗及其他状态
			putData(jsonDetailObj,id);
			// Unknown ids have no branch, so they exist only in the maps putData filled. Most
			// cases share one template: is_support "0" stores "-1"; otherwise, including when
			// is_support is absent, the value string is stored. Values are read with getAsString
			// without a null guard, so in the branches that read it, a missing value makes get
			// return null and a JSON null makes Gson throw, and either ends the loop.
			switch(id){
			// Example for this lamp template: {"id":"00000001","is_support":"1","value":"1"}
			// stores "1" and sets showMonitor and isShowMonitorBottom to true. With is_support "0"
			// it stores "-1" and sets showMonitor to false. An empty value is stored but leaves
			// both flags alone.
			case "00000001" :
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonhighbeamlamp("-1");
						// Last write wins. If a supported "00000001" with value "1" is followed by
						// "00000002" with is_support "0", showMonitor ends false at this point,
						// before the carMonitorDeal step. isShowMonitorBottom is never set back to
						// false in this class, so it stays true once any entry sets it.
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMonhighbeamlamp(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					// An entry without is_support is treated as supported: its value is stored,
					// and the flags follow the same non-empty test as in the supported branch.
					statusInfo.setMonhighbeamlamp(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break;
			case "00000002" :
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMondippedheadlamp("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMondippedheadlamp(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMondippedheadlamp(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			case "00000008" ://示廓灯
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonsidelamp("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMonsidelamp(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMonsidelamp(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			case "00000015" ://刹车灯
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonbrakelamp("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMonbrakelamp(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMonbrakelamp(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			case "00000180" ://左前车门
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonleftfrontdoor("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMonleftfrontdoor(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMonleftfrontdoor(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			// The four lock ids (00000181, 00000189, 00000191, 00000199) follow the template but
			// only set showMonitor, never isShowMonitorBottom.
			case "00000181": // 锁
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setLeftfrontdoorlock("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setLeftfrontdoorlock(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
						}
					}
				}else{
					statusInfo.setLeftfrontdoorlock(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
					}
				}
				break ;
			case "00000188" : //右前车门
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonrightfrontdoor("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMonrightfrontdoor(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMonrightfrontdoor(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			case "00000189": // 锁
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setRightfrontdoorlock("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setRightfrontdoorlock(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
						}
					}
				}else{
					statusInfo.setRightfrontdoorlock(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
					}
				}
				break ;
			case "00000190": // 左后车门
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonleftbackdoor("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMonleftbackdoor(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMonleftbackdoor(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			case "00000191" : //锁
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setLeftbackdoorlock("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setLeftbackdoorlock(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
						}
					}
				}else{
					statusInfo.setLeftbackdoorlock(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
					}
				}
				break ;
			case "00000198": //右后车门
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonrightbackdoor("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMonrightbackdoor(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMonrightbackdoor(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			case "00000199" : //锁
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setRightbackdoorlock("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setRightbackdoorlock(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
						}
					}
				}else{
					statusInfo.setRightbackdoorlock(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
					}
				}
				break;
			// The window and sunroof ids (000001B0, 000001B8, 000001C0, 000001C8, 000001D8) behave
			// like the locks and change showMonitor only.
			case "000001B0" : // 左前车窗
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setLeftfrontwindow("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setLeftfrontwindow(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
						}
					}
				}else{
					statusInfo.setLeftfrontwindow(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
					}
				}
				break ;
			case "000001B8" : //右前车窗
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setRightfrontwindow("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setRightfrontwindow(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
						}
					}
				}else{
					statusInfo.setRightfrontwindow(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
					}
				}
				break ;
			case "000001C0": //左后车窗
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setLeftbackwindow("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setLeftbackwindow(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
						}
					}
				}else{
					statusInfo.setLeftbackwindow(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
					}
				}
				break ;
			case "000001C8" : // 右后车窗
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setRightbackwindow("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持
						statusInfo.setRightbackwindow(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
						}
					}
				}else{
					statusInfo.setRightbackwindow(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
					}
				}
				break ;
			case "000001D8" : // 天窗
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setTopwindow("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setTopwindow(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
						}
					}
				}else{
					statusInfo.setTopwindow(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
					}
				}
				break ;
			case "000001E0" :
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonbackdoor("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMonbackdoor(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMonbackdoor(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			// Reading-type ids such as this voltage entry store the value or "-1" and touch
			// neither display flag, so they never change whether the monitor is shown.
			case "000001F0" : // 电瓶电压
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonvoltage("-1");
					}else{
						// 支持 y
						statusInfo.setMonvoltage(jsonDetailObj.get("value").getAsString());
					}
				}else{
					statusInfo.setMonvoltage(jsonDetailObj.get("value").getAsString());
				}
				break ;
			case "00000281" : //档位
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMongears("-1");	
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMongears(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMongears(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			// The odometer sets only showMonitor, and an unsupported odometer turns it off as the
			// lamp cases do.
			case "00000290" : // 里程表
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonodometer("-1");	
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMonodometer(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
						}		
					}
				}else{
					statusInfo.setMonodometer(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
					}
				}
				break ;
			// Unlike the lamp and door cases, an unsupported ABS entry still sets showMonitor to
			// true. 0000029D, 000002A1 and 00000515 do the same.
			case "00000295" : // ABS 故障
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonabs("-1");
						statusInfo.setShowMonitor(true);
					}else{
						// 支持 y
						statusInfo.setMonabs(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMonabs(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			case "0000029D" : // SRS 安全气囊故障
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonsrs("-1");
						statusInfo.setShowMonitor(true);
					}else{
						// 支持 y
						statusInfo.setMonsrs(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMonsrs(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			case "000002A1" : // ECM/发动机故障
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonecm("-1");
						statusInfo.setShowMonitor(true);
					}else{
						// 支持 y
						statusInfo.setMonecm(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMonecm(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			case "000002A5" : // 雾灯
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonfoglamp("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMonfoglamp(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMonfoglamp(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			case "000002C0" : //安全带
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonseatbelt("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMonseatbelt(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMonseatbelt(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			// The engine speed is stored as given, and no flag changes whatever the value.
			case "00000300": //发动机转速
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonenginespeed("-1");
					}else{
						// 支持 y
						statusInfo.setMonenginespeed(jsonDetailObj.get("value").getAsString());
					}
				}else{
					statusInfo.setMonenginespeed(jsonDetailObj.get("value").getAsString());
				}
				break;
			case "00000303": //进气温度
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonairinflowtemp("-1");
					}else{
						// 支持 y
						statusInfo.setMonairinflowtemp(jsonDetailObj.get("value").getAsString());
					}
				}else{
					statusInfo.setMonairinflowtemp(jsonDetailObj.get("value").getAsString());
				}
				break;
			case "00000305": //水温
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonwatertemp("-1");
					}else{
						// 支持 y
						statusInfo.setMonwatertemp(jsonDetailObj.get("value").getAsString());
					}
				}else{
					statusInfo.setMonwatertemp(jsonDetailObj.get("value").getAsString());
				}
				break;
			case "0000030B": //车辆速度
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMoncarspeed("-1");
					}else{
						// 支持 y
						statusInfo.setMoncarspeed(jsonDetailObj.get("value").getAsString());
					}
				}else{
					statusInfo.setMoncarspeed(jsonDetailObj.get("value").getAsString());
				}
				break;
			case "00000360" ://驻车制动器
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonparking("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMonparking(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMonparking(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			case "00000370" : // 空调状态
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonaircondition("-1");	
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMonaircondition(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMonaircondition(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			case "00000404":
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonoillife("-1");
					}else{
						// 支持 y
						statusInfo.setMonoillife(jsonDetailObj.get("value").getAsString());
					}
				}else{
					statusInfo.setMonoillife(jsonDetailObj.get("value").getAsString());
				}
				break;
			// Remaining oil and oil percent both feed the oil flag: a non-empty value here sets
			// "0", and one in 0000040D sets "1". If both arrive with values, the later entry
			// decides; for example, 0000040C then 0000040D gives "1". An unsupported entry leaves
			// the flag as it was.
			case "0000040C": //剩余油量
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonremainoil("-1");;
					}else{
						// 支持 y
						statusInfo.setMonremainoil(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setMonremainOilFlag("0");
						}
					}
				}else{
					// Without is_support, the flag depends only on the value being non-empty, the
					// same test the supported branch uses.
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setMonremainOilFlag("0");
					}
					statusInfo.setMonremainoil(jsonDetailObj.get("value").getAsString());
				}
				break;
			case "0000040D": //油量百分比
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonoilpercent("-1");
					}else{
						// 支持 y
						statusInfo.setMonoilpercent(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setMonremainOilFlag("1");
						}
					}
				}else{
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setMonremainOilFlag("1");
					}
					statusInfo.setMonoilpercent(jsonDetailObj.get("value").getAsString());
				}
				break;
			// The average consumption stored here is one of the inputs isShowRemainMileage checks
			// alongside remaining oil.
			case "0000040F": //平均油耗
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonoilaverage("-1");
					}else{
						// 支持 y
						statusInfo.setMonoilaverage(jsonDetailObj.get("value").getAsString());
					}
				}else{
					statusInfo.setMonoilaverage(jsonDetailObj.get("value").getAsString());
				}
				break;
			case "0000041E": //空气流量
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonairflow("-1");
					}else{
						// 支持 y
						statusInfo.setMonairflow(jsonDetailObj.get("value").getAsString());
					}
				}else{
					statusInfo.setMonairflow(jsonDetailObj.get("value").getAsString());
				}
				break;
			case "0000041F": //进气歧管绝对压力
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonintakemanifoldpressure("-1");
					}else{
						// 支持 y
						statusInfo.setMonintakemanifoldpressure(jsonDetailObj.get("value").getAsString());
					}
				}else{
					statusInfo.setMonintakemanifoldpressure(jsonDetailObj.get("value").getAsString());
				}
				break;
			case "00000509" ://左转向灯
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonturnleftlamp("-1");	
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMonturnleftlamp(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMonturnleftlamp(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			case "0000050A" : //右转向灯
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonturnrightlamp("-1");	
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMonturnrightlamp(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMonturnrightlamp(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			case "0000050B" : // 应急灯
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonhazardlamp("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMonhazardlamp(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMonhazardlamp(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			case "0000050C" : // 中控锁
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMoncarlock("-1");	
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMoncarlock(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMoncarlock(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			case "00000510" : // 雨刷器
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonwindscreenwiper("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMonwindscreenwiper(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMonwindscreenwiper(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			// Remaining mileage sets only showMonitor here, but its stored value also drives
			// isShowRemainMileage. There, anything other than null, "null" or "-1" forces
			// showMonitor on after the carMonitorDeal step.
			case "00000511" : // 剩余里程
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonremaimileage("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMonremaimileage(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
						}
					}
				}else{
					statusInfo.setMonremaimileage(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
					}
				}
				break ;
			// Total oil used pairs with 0000051A in isShowRemainMileage; both must be non-empty
			// and not "-1" for that path to count.
			case "00000512": //已用油总量
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonuseoilsum("-1");
					}else{
						// 支持 y
						statusInfo.setMonuseoilsum(jsonDetailObj.get("value").getAsString());
					}
				}else{
					statusInfo.setMonuseoilsum(jsonDetailObj.get("value").getAsString());
				}
				break;
			case "00000513":
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonoilinstantaneoush("-1");
					}else{
						// 支持 y
						statusInfo.setMonoilinstantaneoush(jsonDetailObj.get("value").getAsString());
					}
				}else{
					statusInfo.setMonoilinstantaneoush(jsonDetailObj.get("value").getAsString());
				}
				break;
			case "00000514":
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonoilinstantaneous("-1");
					}else{
						// 支持 y
						statusInfo.setMonoilinstantaneous(jsonDetailObj.get("value").getAsString());
					}
				}else{
					statusInfo.setMonoilinstantaneous(jsonDetailObj.get("value").getAsString());
				}
				break;
			case "00000515" : //加速踏板位置百分比
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMacceleratorfootboarddepth("-1");
						statusInfo.setShowMonitor(true);
					}else{
						// 支持 y
						statusInfo.setMacceleratorfootboarddepth(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMacceleratorfootboarddepth(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			case "00000516" :
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonaccelerator("-1");
						statusInfo.setShowMonitor(false);
					}else{
						// 支持 y
						statusInfo.setMonaccelerator(jsonDetailObj.get("value").getAsString());
						if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
							statusInfo.setShowMonitor(true);
							statusInfo.setIsShowMonitorBottom(true);
						}
					}
				}else{
					statusInfo.setMonaccelerator(jsonDetailObj.get("value").getAsString());
					if(!StringUtils.isEmpty(jsonDetailObj.get("value").getAsString())) {
						statusInfo.setShowMonitor(true);
						statusInfo.setIsShowMonitorBottom(true);
					}
				}
				break ;
			case "0000051A": //续航里程
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonaddmileage("-1");
					}else{
						// 支持 y
						statusInfo.setMonaddmileage(jsonDetailObj.get("value").getAsString());
					}
				}else{
					statusInfo.setMonaddmileage(jsonDetailObj.get("value").getAsString());
				}
				break;
			// GPSTimeInDefaultTimeZone is read before any support check, so this id needs that
			// member even when is_support is "0". Without it the call throws, and the catch in
			// decode stops the loop.
			case "0000051B": //离线当前时间
				statusInfo.setMofflinecurtime(jsonDetailObj.get("GPSTimeInDefaultTimeZone").getAsString());
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setMonmileageid("-1");
					}else{
						// 支持 y
						statusInfo.setMonmileageid(jsonDetailObj.get("value").getAsString());
					}
				}else{
					statusInfo.setMonmileageid(jsonDetailObj.get("value").getAsString());
				}
				break;
			// These four ids use a different rule: the presence of is_support decides, not its
			// value. With is_support present, the value is stored even when is_support is "0".
			// Without it the state is "-1" and the value is never read, so a missing value does
			// not throw here.
			case "00000738": // wifi热点
				if(jsonDetailObj.has("is_support")){
					statusInfo.wifiState = jsonDetailObj.get("value").getAsString();
				}else{
					// "-1" is the same marker the other cases use for an unsupported item.
					statusInfo.wifiState = "-1";
				}
				break ;
			case "00000739": //扬声器开关
				if(jsonDetailObj.has("is_support")){
					statusInfo.soundState = jsonDetailObj.get("value").getAsString();
				}else{
					statusInfo.soundState = "-1";
				}
				break ;
			case "0000073A": //气压开关
				if(jsonDetailObj.has("is_support")){
					statusInfo.pressureState = jsonDetailObj.get("value").getAsString();
				}else{
					statusInfo.pressureState = "-1";
				}
				break;
			case "0000073B": //电瓶电量
				if(jsonDetailObj.has("is_support")){
					statusInfo.batteryState = jsonDetailObj.get("value").getAsString();
				}else{
					statusInfo.batteryState = "-1";
				}
				break;
			case "00000AF0":
				if(jsonDetailObj.has("is_support")){
					if(jsonDetailObj.get("is_support").getAsString().equals("0")){
						// 不支持
						statusInfo.setAppmonvoltage("-1");
					}else{
						// 支持 y
						statusInfo.setAppmonvoltage(jsonDetailObj.get("value").getAsString());
					}
				}else{
					statusInfo.setAppmonvoltage(jsonDetailObj.get("value").getAsString());
				}
				break;
			}
		}

		// Runs only after a complete loop; an early return or an exception skips it.
		if(null != carMonitorDeal){
			// statusInfo becomes whatever updateCurrentCarMonitor returns for the parsed object
			// and isFirstReadData, and the check below runs on that returned object.
			statusInfo = carMonitorDeal.updateCurrentCarMonitor(statusInfo, isFirstReadData);
			if (isShowRemainMileage(statusInfo)) {
				Log.v("TrackStatusInfoResp", "isShowRemainMileage666");
				// This can only turn showMonitor on. A false result leaves the flag as the
				// per-entry cases and updateCurrentCarMonitor set it.
				statusInfo.setShowMonitor(true);
			}
		}
	}
	/**
	 * Called for every entry with a non-empty id, before the switch, so the maps hold every id
	 * seen, including ones the switch ignores. A later duplicate id overwrites the earlier one in
	 * both maps.
	 */
	void putData(JsonObject jsonDetailObj,String id){
		L.i("TrackStatusInfoResp","putData",jsonDetailObj);
		JsonElement element = jsonDetailObj.get("value");
		// A missing or JSON-null value is stored as an empty string, so this step itself does not
		// throw on such entries.
		String value = (element == null || element instanceof JsonNull)?"":element.getAsString();
		statusInfo.dataInfoMap.put(id,value);
		if(jsonDetailObj.has("is_support")){
			// Support is recorded as true for any is_support other than "0", for example "1", and
			// as false when the member is absent. The switch in parseData still stores the value
			// of an entry that has no is_support.
			statusInfo.isSupportMap.put(id, !jsonDetailObj.get("is_support").getAsString().equals("0"));
		}else{
			statusInfo.isSupportMap.put(id, false);
		}

	}

	/**
	 * Null before the first decode. After it, this is the object built by parseData or the one
	 * returned by updateCurrentCarMonitor.
	 */
	public TrackStatusInfo getTrackStatusInfo() {
		return statusInfo;
	}
	// 是否显示更多状态信息
	private boolean isShowRemainMileage(TrackStatusInfo statusInfo) {
		// 有 剩余里程
		if (statusInfo.getMonremaimileage() != null
				&& !statusInfo.getMonremaimileage().equals("null")
				&& !statusInfo.getMonremaimileage().equals("-1")) {
			// First rule: a remaining-mileage string that is set and is neither "null" nor "-1" is
			// enough. For example, "350" returns true here without the oil fields being checked.
			// An empty string also passes these three tests.
			Log.v("TrackStatusInfoResp", "isShowRemainMileage555");
			return true;
		}
		// When mileage is not usable, every later rule needs a usable remaining-oil value. If that
		// value is null, "null" or "-1", the method returns false at the end.
		if (statusInfo.getMonremainoil() != null
				&& !statusInfo.getMonremainoil().equals("null")
				&& !statusInfo.getMonremainoil().equals("-1")) {
			// 有剩余油量，平均油耗
			if (statusInfo.getMonoilaverage() != null
					&& !statusInfo.getMonoilaverage().equals("null")
					&& !statusInfo.getMonoilaverage().equals("-1")) {
				// Remaining oil together with a usable average from the device is enough.
				Log.v("TrackStatusInfoResp", "isShowRemainMileage000");
				return true;
			}
			// Otherwise, the avgOil passed to the constructor can stand in for the device average.
			if(!StringUtils.isEmpty(avgOil)){
				Log.v("TrackStatusInfoResp", "isShowRemainMileage111");
				return true;
			}
			// 有续航里程，总油耗
			if (!StringUtils.isEmpty(statusInfo.getMonaddmileage())
					&& !statusInfo.getMonaddmileage().equals("-1")) {
				// Only the else path returns true: total oil used must also be non-empty and not
				// "-1". For example, addmileage "420" with useoilsum "-1" falls through to the
				// false below.
				if (StringUtils.isEmpty(statusInfo.getMonuseoilsum())
						|| statusInfo.getMonuseoilsum().equals("-1")) {
				}else{
					// 有剩余油量，续航里程，总油耗
					Log.v("TrackStatusInfoResp", "isShowRemainMileage222");
					return true;
				}
			}
			// Remaining oil alone, with no average and no mileage plus total-used pair, is not
			// enough.
			Log.v("TrackStatusInfoResp", "isShowRemainMileage333");
			return false;
		}
		// Reached when neither remaining mileage nor remaining oil is usable.
		Log.v("TrackStatusInfoResp", "isShowRemainMileage444");
		return false;
	}

}

/*
 * Holds one remote vehicle-control session: plate, serial number, technician, report link, start
 * and end times in seconds, a state code and its step entries. Steps arrive through
 * addControlInfo. It creates the list on first use and drops repeats of codes 4, 8 and 9. It keeps
 * the list newest first and moves startTime, endTime and state from each added step. The display
 * helpers format startTime and the elapsed time. Sessions order newest first by startTime, and two
 * RemoteControl objects are equal when their startTime matches.
 */
package com.renvenix.golo3.business.logic.diag;

import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.UserFaceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 商连控车
 *
 */
public class RemoteControl implements Comparable<RemoteControl>, Serializable {
	private static final long serialVersionUID = -7121871463385650570L;
	public Long id;
	public String car_plate_num;// 车牌号
	public String serial_no;// sn
	public ControlUser info;// 技师信息
	public String report_url;// 报告
	public long startTime;// 开始时间
	public long endTime;// 结束时间=最后一步骤时间
	/**0：准备完毕；
	 1：等待服务开始（新创建的订单）；
	 2：正在服务（已抢单的订单）；
	 3：已服务完毕（已完成的订单,过去订单）*/
	public int state;//0：准备完毕；1：等待服务完成（新创建的订单）；3：已服务完毕（已完成的订单,过去订单）
	/**
	 * 步骤描述
	 */
	public List<ControlInfo> controlInfos;
	
	/**
	 *  车主是否可接收提现
	 * 
	 * @return
	 */
	public boolean isReceiveAble(){
		// True for state 0 or 1; states 2 and 3, or any other value, give false.
		return state == 0 || state == 1;
	}
	/**
	 * 
	 * @param info 前面已经排序过了,新的放在最前
	 */
	public void addControlInfo(ControlInfo info){
		if(controlInfos == null){
			controlInfos = new ArrayList<RemoteControl.ControlInfo>();
		}
		//去除重复
		if(info != null){
			boolean contain = false;
			for(ControlInfo cinfo:controlInfos){
				// Only codes 4, 8 and 9 are kept unique; a step with any other code is added again
				// even if an equal code is already in the list.
				if(cinfo.code == info.code && (info.code == 4 || info.code == 9 || info.code == 8)){
					contain = true;
					break;
				}
			}
			if(contain)
				return;
			controlInfos.add(info);
		}
		// Uses ControlInfo.compareTo, so the list stays newest first; this runs even when info is
		// null, so a null call only re-sorts.
		if(controlInfos.size() > 1)	//排序
			Collections.sort(controlInfos);
		if(info == null)
			return;
		//动态更新
		if(startTime == 0 && info.code == 4){	//第一步建立连接
			L.d(RemoteControl.class.getSimpleName(), "addControlInfo", "startTime="+startTime+" endTime="+endTime);
			startTime = info.time;
			endTime = startTime;
		}else{
			endTime = info.time;
		}
		// Codes 8 and 10 set state 3; no step here moves it back.
		if(info.code == 8 || info.code == 10){
			state = 3;
		}
	}
	
	public String getShowDate(){
		// startTime is in seconds, so it is scaled by 1000 to milliseconds before formatting.
		return DateUtil.getString4Date(startTime *1000, "yyyy-MM-dd");
	}
	
	/**
	 * 控车过程花费多久
	 * @return
	 */
	public String getHowSeconds(){
		StringBuffer sb = new StringBuffer();
		// Passes endTime minus startTime; until a later step arrives the two are equal and the
		// difference is 0.
		DateUtil.getHowHMS(endTime - startTime, sb);
		return sb.toString();
	}
	
	public static class ControlUser implements Serializable{
		private static final long serialVersionUID = 6421287880701661207L;
		public String id;
		public String name;
		public String mobile;
		
		public String getFaceUrl(){
			String face_url = UserFaceUtils.getFaceHDUrl(id, "888", "1");
			L.d(ControlUser.class.getSimpleName(), "getFaceUrl", "face_url="+face_url);
			return face_url;
		}
	}
	
	/**
	 * One step of a session, with its code, message and time in seconds, ordered newest first.
	 */
	public static class ControlInfo implements Comparable<ControlInfo>, Serializable{
		private static final long serialVersionUID = 5975846080335444498L;
		public int code;
		public String msg;
		public long time;
		private String showTime;
		
		public String getShowTime(){
			// The formatted text is cached after the first call, so a later change to time is not
			// reflected.
			if(StringUtils.isEmpty(showTime)){
				showTime = DateUtil.getString4Date(time *1000, "HH:mm:ss");
			}
			return showTime;
		}
		@Override
		public int compareTo(ControlInfo another) {
			//由大到小
			return Long.compare(another.time, this.time);
		}
	}

	/**
	 * 排序方式(由大到小)
	 */
	@Override
	public int compareTo(RemoteControl another) {
		// Arguments are reversed to sort descending: startTime 200 comes before 100.
		return Long.compare(another.startTime, this.startTime);
	};

	@Override
	public boolean equals(Object o) {
		if(o instanceof RemoteControl){
			RemoteControl other = (RemoteControl) o;
			return other.startTime == this.startTime;
		}
		// Any other type reaches Object.equals, which is false here because o cannot be this
		// object.
		return super.equals(o);
	}

}

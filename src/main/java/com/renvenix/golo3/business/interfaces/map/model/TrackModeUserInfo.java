/*
 * Describes one user shown on the trip-sharing map: identity, room, car, position, share and
 * online state, and display flags for the map window and marker. Values arrive only through
 * setters, for example from TrackModeUserInfoResp.decode, which fills just the sn or user ID and
 * the point. Most status codes are kept as strings rather than numbers.
 */
package com.renvenix.golo3.business.interfaces.map.model;

import com.renvenix.golo3.general.tools.StringUtils;

/**
 * 行程分享的用户信息
 */
public class TrackModeUserInfo {
	/**
	 * Both codes are plain ints that default to 0, and nothing here limits them to the listed
	 * values.
	 */
	private int chatType;//用户连接的类型  0:连接小循环 1：连接首页循环
	private int TrackType;//行程模式 0：未共享行程  1：共享行程
	private String sn;//用户对应的诊断仪sn值
	private String roomId;//用户所在房间的ID
	private String userId;//用户ID
	private String userRoles;//用户权限
	private String username;//用户名
	private String userIconPath=null;//用户图标URL
	/**
	 * Null when the source data had no usable latitude and longitude, so callers must check it
	 * before placing a marker.
	 */
	private LcLatlng userPoint;//用户坐标点
	/**
	 * Share and online states are text codes, so a comparison must use equals on string values
	 * such as "1", not numbers.
	 */
	private String shareState;//用户的分享状态，0关闭状态 1开启状态
	private String tripId;//用户分享行程的行程ID值
	private String startTime;//用户分享行程开始时间
	private String carId;//用户的车辆id
	private String carPlate;//车牌号码
	private String shareTrackType;//行程类型  9：行车新模式  3：赛车模式 5：急刹车 其它：行车普通行程
	private boolean isOpen;//true ：地图信息窗口开启状态
	private String onLineStatus;//行程设备在线状态 0：行程是在线状态 1：行程是离线状态 -1：没有行程设备离线轨迹
	private String carSpeed;//车速
	private String gps_model;
	private String carTypeName;//车型名称
	private String carTypeId;//车型id
	private String distance;//用户与自己距离
	private String alarmType;//报警警告信息
	private String needcorrectFlag;//是否需要矫正点
	private String needShowNaviBtn;//是否需要导航
	private String address;//详细地址
	/**
	 * Starts at -1 so callers can tell that no marker resource has been assigned yet.
	 */
	private int markerRes=-1;//车型图标资源
	
	/**
	 * Falls back to "0" whenever the stored value is null or counts as empty under
	 * StringUtils.isEmpty, so this getter never returns null.
	 */
	public String getGps_model() {
		if(StringUtils.isEmpty(gps_model)){
			return "0";
		}
		return gps_model;
	}

	public void setGps_model(String gps_model) {
		this.gps_model = gps_model;
	}
	
	public int getChatType() {
		return chatType;
	}

	public void setChatType(int chatType) {
		this.chatType = chatType;
	}

	public int getTrackType() {
		return TrackType;
	}

	/**
	 * The field is named TrackType with a capital T, so the lowercase parameter does not shadow it
	 * and no this prefix is needed.
	 */
	public void setTrackType(int trackType) {
		TrackType = trackType;
	}

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserRoles() {
		return userRoles;
	}

	public void setUserRoles(String userRoles) {
		this.userRoles = userRoles;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUserIconPath() {
		return userIconPath;
	}

	public void setUserIconPath(String userIconPath) {
		this.userIconPath = userIconPath;
	}


	/**
	 * Returns the stored LcLatlng reference, so changes to that object affect this user.
	 */
	public LcLatlng getUserPoint() {
		return userPoint;
	}

	public void setUserPoint(LcLatlng userPoint) {
		this.userPoint = userPoint;
	}
	
	public String getShareState() {
		return shareState;
	}

	public void setShareState(String shareState) {
		this.shareState = shareState;
	}

	public String getTripId() {
		return tripId;
	}

	public void setTripId(String tripId) {
		this.tripId = tripId;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public String getCarPlate() {
		return carPlate;
	}

	public void setCarPlate(String carPlate) {
		this.carPlate = carPlate;
	}

	public String getShareTrackType() {
		return shareTrackType;
	}

	public void setShareTrackType(String shareTrackType) {
		this.shareTrackType = shareTrackType;
	}

	public String getOnLineStatus() {
		return onLineStatus;
	}

	public void setOnLineStatus(String onLineStatus) {
		this.onLineStatus = onLineStatus;
	}

	/**
	 * Read through isOpen and written through setOpen; it defaults to false, so the info window
	 * starts closed.
	 */
	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

	public String getCarSpeed() {
		return carSpeed;
	}

	public void setCarSpeed(String carSpeed) {
		this.carSpeed = carSpeed;
	}

	public int getMarkerRes() {
		return markerRes;
	}

	public void setMarkerRes(int markerRes) {
		this.markerRes = markerRes;
	}

	public String getNeedcorrectFlag() {
		return needcorrectFlag;
	}

	public void setNeedcorrectFlag(String needcorrectFlag) {
		this.needcorrectFlag = needcorrectFlag;
	}

	public String getNeedShowNaviBtn() {
		return needShowNaviBtn;
	}

	public void setNeedShowNaviBtn(String needShowNaviBtn) {
		this.needShowNaviBtn = needShowNaviBtn;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getAlarmType() {
		return alarmType;
	}

	public void setAlarmType(String alarmType) {
		this.alarmType = alarmType;
	}
	
	public String getCarTypeName() {
		return carTypeName;
	}

	public void setCarTypeName(String carTypeName) {
		this.carTypeName = carTypeName;
	}
	
	public String getCarTypeId() {
		return carTypeId;
	}

	public void setCarTypeId(String carTypeId) {
		this.carTypeId = carTypeId;
	}
	
	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	/**
	 * Prints only the fields from chatType through carSpeed; gps_model, the car type fields,
	 * distance, alarmType, the correction and navigation flags, address and markerRes do not
	 * appear, and a null string prints as the word null inside quotes.
	 */
	@Override
	public String toString() {
		return "TrackModeUserInfo{" +
				"chatType=" + chatType +
				", TrackType=" + TrackType +
				", sn='" + sn + '\'' +
				", roomId='" + roomId + '\'' +
				", userId='" + userId + '\'' +
				", userRoles='" + userRoles + '\'' +
				", username='" + username + '\'' +
				", userIconPath='" + userIconPath + '\'' +
				", userPoint=" + userPoint +
				", shareState='" + shareState + '\'' +
				", tripId='" + tripId + '\'' +
				", startTime='" + startTime + '\'' +
				", carId='" + carId + '\'' +
				", carPlate='" + carPlate + '\'' +
				", shareTrackType='" + shareTrackType + '\'' +
				", isOpen=" + isOpen +
				", onLineStatus='" + onLineStatus + '\'' +
				", carSpeed='" + carSpeed + '\'' +
				'}';
	}
}

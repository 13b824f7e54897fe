package com.renvenix.golo3.business.logic.msg;

public enum MsgItemId {
	DIAG("diag",120),
	CLEARCODE("clearCode",206),
	REMOTEDIAG("remoteDiag",205),
	DPF("dpf",204),
	SINGLE_TRIP("single_trip",133),
	DAY_TRIPS("day_trips",134),
	PAY("pay",122),
	SUBSCRIPTIONS("subscriptions",199),
	EACH_TRIP("each_trip",33),
	TRIP_LOTTERY("trip_lottery",135),
	AUTO_REPORT("auto_report",207);
	
	String action;
	int itemId;
	
	MsgItemId(String action,int itemId){
		this.action = action;
		this.itemId = itemId;
	}
	
	public String getAction() {
		return action;
	}
	
	public int getItemId() {
		return itemId;
	}
}

package com.renvenix.golo3.six.logic.msg;

public class TripNotifyEntity extends BaseNotifyEntity {
	
	private static final long serialVersionUID = 4872813601026523216L;
	private String mileage_id;
	private long s_time;
	public String getMileage_id() {
		return mileage_id;
	}
	public void setMileage_id(String mileage_id) {
		this.mileage_id = mileage_id;
	}
	public long getS_time() {
		return s_time;
	}
	public void setS_time(long s_time) {
		this.s_time = s_time;
	}
	
	@Override
	public boolean isSkip() {
		return item_id==MsgItemId.SINGLE_TRIP.getItemId();
	}

}

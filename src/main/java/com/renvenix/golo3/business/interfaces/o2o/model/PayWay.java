/*
 * Describes one selectable payment option: a channel code, an image resource id, a display name
 * and whether taps on it take effect. The nested PayChannel and PayFor classes hold the int codes
 * for channels and for what a payment is for. The fields are public and also have getters and
 * setters, and both paths use the same storage.
 */
package com.renvenix.golo3.business.interfaces.o2o.model;

import java.io.Serializable;

/**
 * 支付方式
 */
public class PayWay implements Serializable {
	private static final long serialVersionUID = 5531555309956250786L;

	/**
	 * Channel codes are not contiguous: 1 to 7 for the listed channels and 200 for the user's own
	 * account, so a code cannot be used as an array index.
	 */
	public static class PayChannel {

		// 支付宝
		public static final int PAY_CHANNEL_ALIPAY = 1;
		// 银联
		public static final int PAY_CHANNEL_UNIONPAY = 2;
		// 网银
		public static final int PAY_CHANNEL_WEB = 3;
		public static final int PAY_PAY_PAL = 4;
		// 我的账户
		public static final int PAY_CHANNEL_MY_ACOUNT = 200;

		/** 当面支付*/
		public static final int PAY_OFF_LINE = 5;
		
		/** 快捷支付 */
		public static final int PAY_QUICK_PAY = 6;
		
		/** 微信支付 */
		public static final int PAY_WE_CHAT = 7;
	}
	
	/**
	 * Purpose codes run from 1 to 7, one per kind of payment.
	 */
	public static class PayFor 
	{
	
		/** 我的账户 */
		public static final int FOR_MY_ACCOUNT =1;
		/** 商城支付 */
		public static final int FOR_MALL_PAY = 2;
		/** 流量支付 */
		public static final int FOR_DATA_TRAFFIC_PAY = 3;
		/** 维保支付 */
		public static final int FOR_MAINT_PAY = 4;
		
		/** 车服支付*/
		public static final int FOR_CAR_SERVICE = 5;
		
		/** 紧急救援 */
		public static final int FOR_EMER = 6;
		
		/** 红包充值 */
		public static final int FOR_HB_RECHARGE = 7;
		
	}

	// 支付渠道 如支付宝，银联
	public int channel;
	// 对于android平台，picId是资源ID
	public int picId;

	// 支付方式 如建行，兴业等
	public String payName;
	
	// 是否可以点击 ，如果可以则点击事件生效否则不生效
	public boolean isClickable = true;

	/**
	 * 描述: 是否可以点击 ，如果可以则点击事件生效否则不生效
	 */
	public boolean isClickable() {
		return isClickable;
	}

	/**
	 * 描述: 是否可以点击 ，如果可以则点击事件生效否则不生效
	 */
	public void setIsClickable(boolean isClickable) {
		this.isClickable = isClickable;
	}

	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public int getPicId() {
		return picId;
	}

	public void setPicId(int picId) {
		this.picId = picId;
	}

	public String getPayName() {
		return payName;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}
}

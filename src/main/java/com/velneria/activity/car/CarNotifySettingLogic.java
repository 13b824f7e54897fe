/*
 * Sends notification-setting requests to the server: SMS alarm settings, emergency contacts, the
 * notification item list and its status and value. Each method issues a get or post with a command
 * name and the caller's params. Its callback then fires an event carrying one of the id constants
 * and the ServerBean response, so listeners tell replies apart by id. Only getNotifySettingItems
 * alters the response before firing: it prunes the returned groups by mode.
 */
package com.velneria.activity.car;

import android.content.Context;

import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.velneria.activity.SmsNotifyBase;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CarNotifySettingLogic extends BaseLogic {

	/**
	 * Event ids passed to fireEvent; each method fires one of them.
	 */
	public static final int SET_NOTIFY_VALUE = 3;    // 设置提醒数值
	public static final int GET_SMS_ALARM = 4;    // 获取短信设置
	public static final int SET_SMS_ALARM = 5;    // 设置短信设置
	public static final int UPDATE_EMERGENCY_CONTACT = 6;    // 更新应急联系人
	public static final int DELET_EMERGENCY_CONTACT = 7;    // 删除应急联系人
	public static final int GET_NOTIFIES = 8;    // 获取提醒列表
	public static final int SET_NOTIFY_STATUS = 9;    // 设置提醒状态


	public CarNotifySettingLogic(Context context) {
		super(context);
	}

	/**
	 * 获取短信设置
	 *
	 * @param params cmd=sms_warning.get_emergency_contact
	 */
	public void getSmsAlarm(Map<String, String> params) {
		get("sms_warning.get_emergency_contact", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<SmsNotifyBase>>() {
			public void onResponse(ServerBean<SmsNotifyBase> response) {
				fireEvent(GET_SMS_ALARM, response);
			}
		});
	}

	/**
	 * 设置短信
	 *
	 * @param params cmd=sms_warning.setSMS
	 */
	public void setSmsAlarm(Map<String, String> params) {
		get("sms_warning.setSMS", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
			public void onResponse(ServerBean<String> response) {
				fireEvent(SET_SMS_ALARM, response);
			}
		});
	}

	/**
	 * 更新应急联系人
	 *
	 * @param params cmd=sms_warning.set_emergency_contact
	 */
	public void updateEmergencyContact(Map<String, String> params) {
		post("sms_warning.set_emergency_contact", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
			public void onResponse(ServerBean<String> response) {
				fireEvent(UPDATE_EMERGENCY_CONTACT, response);
			}
		});
	}

	/**
	 * 删除应急联系人
	 *
	 * @param params cmd=sms_warning.del_emergency_contact
	 */
	public void deletEmergencyContact(Map<String, String> params) {
		post("sms_warning.del_emergency_contact", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
			public void onResponse(ServerBean<String> response) {
				fireEvent(DELET_EMERGENCY_CONTACT, response);
			}
		});
	}

	/**
	 * 获取通知列表
	 *
	 * @param params cmd=warning.get_items_all
	 * @param mode   1：仅保留 is_msg 开启的项 2：仅保留 is_call 开启的项 其他：不过滤
	 */
	public void getNotifySettingItems(Map<String, String> params, int mode) {
		get("warning.get_items_all", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<CarNotifySettingBase>>>() {
			public void onResponse(ServerBean<List<CarNotifySettingBase>> response) {
				// Only successful responses are pruned; failed ones are forwarded unchanged.
				if (response.isSuc()) {
					List<CarNotifySettingBase> data = response.getData();
					// A missing or empty list is marked with code -9996 before the event fires.
					if (data == null || data.isEmpty()) {
						response.setCode(-9996);
					} else {
						Iterator<CarNotifySettingBase> base = data.iterator();
						while (base.hasNext()) {
							CarNotifySettingBase next = base.next();
							// Groups without an item list are dropped; removal goes through the
							// iterator so the list can change while it is being walked.
							if (next.getItems() == null) {
								base.remove();
								continue;
							}
							Iterator<CarNotifySettingEntity> it = next.getItems().iterator();
							while (it.hasNext()) {
								CarNotifySettingEntity entity = it.next();
								// Mode 1 keeps only entries with is_msg set, mode 2 keeps only
								// entries with is_call set, and any other mode keeps all entries.
								if (mode == 1) {
									if (entity.getIs_msg() == 0)
										it.remove();
								} else if (mode == 2) {
									if (entity.getIs_call() == 0)
										it.remove();
								}
							}
							// A group emptied by the filter is removed, e.g. in mode 1 a group
							// whose entries all have is_msg 0 disappears.
							if (next.getItems().isEmpty())
								base.remove();
						}
						// If pruning removed every group, the response gets the same -9996 code as
						// an empty reply.
						if (data.isEmpty())
							response.setCode(-9996);
					}
				}
				// Fires for every response, whether it succeeded, failed or was marked empty.
				fireEvent(GET_NOTIFIES, response);
			}
		});
	}

	/**
	 * 提醒状态设置
	 *
	 * @param params cmd=warning.set_warning_data
	 */
	public void setNotifyStatus(Map<String, String> params) {
		post("warning.set_warning_data", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
			public void onResponse(ServerBean<String> response) {
				fireEvent(SET_NOTIFY_STATUS, response);
			}
		});
	}

	/**
	 * 设置提醒 数值
	 *
	 * @param params cmd=warning.set_param
	 */
	public void setNotifyValue(Map<String, String> params) {
		post("warning.set_param", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
			public void onResponse(ServerBean<String> response) {
				fireEvent(SET_NOTIFY_VALUE, response);
			}
		});
	}
}

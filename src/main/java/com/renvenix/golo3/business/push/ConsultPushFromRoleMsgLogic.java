/*
 * Keys the inherited per-key counter by String post ids, and the two-argument put drops the role
 * and calls the single-key put.
 */
package com.renvenix.golo3.business.push;

/**
 * 车辆咨询的新回复数，按帖子 post_id 计数
 */
public class ConsultPushFromRoleMsgLogic extends BasePushMapMsgLogic<String> {

	@Override
	protected Class<String> getKeyClass() {
		return String.class;
	}

	/**
	 * @param replyRole 回复人角色(计数不区分角色)
	 */
	public void put(String post_id, String replyRole) {
		put(post_id);
	}
}

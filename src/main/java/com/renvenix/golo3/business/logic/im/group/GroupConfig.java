/*
 * String keys for the group-member and group-notice unread flags.
 */
package com.renvenix.golo3.business.logic.im.group;

public class GroupConfig {
	/**
	 * 群成员是否未读消息
	 */
	public static final String GROUP_FRIENDS_UNREAD = "GROUP_FRIENDS_UNREAD";
	
	/**
	 * 群通知是否未读消息
	 */
	public static final String FRIEND_ADD_GROUP_NOTICE_UNREAD = "FRIEND_ADD_GROUP_NOTICE_UNREAD";
}

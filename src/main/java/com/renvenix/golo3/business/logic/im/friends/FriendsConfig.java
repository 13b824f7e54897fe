/*
 * Gathers the string constants used by the friends and group screens. Most are keys under which
 * values are passed between screens or stored, and their text mostly equals the constant name. A
 * few are fixed values read under those keys, such as the skip values and the detail page names.
 * Renaming a key string makes it stop matching anything already stored or passed under the old
 * text.
 */
package com.renvenix.golo3.business.logic.im.friends;

/**
 * 好友模块常量
 * 
 */
public class FriendsConfig {
	
	/**
	 * 首次进入手机通讯录
	 */
	public static final String FRIENDS_FIRST_MOBILE_IMPORT = "MOBILE_IMPORT";
	/**
	 * 首次进入手机朋友圈
	 */
	public static final String FRIENDS_FIRST_MOBILE_ACTIVITY = "MOBILE_ACTIVITY";
	
	/**
	 * 获取群标签的key
	 */
	public static final String FRIENDS_GROUP_TAG_KEY = "GROUP_TAG";
	/**
	 * 获取群级别的key
	 */
	public static final String GROUP_LEVEL = "GROUP_LEVEL";
	/**
	 * 群名称的
	 */
	public static final String GROUP_NAME = "GROUP_NAME";
	/**
	 * 获取好友关键字的key(好友查询（有无好友的判断就是通过这个Key传值）)
	 */
	public static final String FRIENDS_SEARCH_FRIEND_KEY = "FRIENDS_SEARCH_FRIEND_KEY";
	/**
	 * 新的朋友消息提示数量
	 */
	public static final String FRIENDS_ADD_NOTICE = "FRIENDS_ADD_NOTICE";
	/**
	 * 邀请好友标记
	 */
	public static final String GROUP_CREATE_INVITE_KEY = "GROUP_CREATE_INVITE_KEY";
	
	/**
	 * 非好友查询（根据ID随机查找好友的 进行查找的key）
	 */
	public static final String SEARCH_CONTACT_KEY = "SEARCH_CONTACT_KEY";
	/**
	 * 非好友查询（ID查找返回的ID，借助此ID判断用户 不在本地）
	 */
	public static final String SEARCH_CONTACT_ID_BACK = "SEARCH_CONTACT_ID_BACK";
	
	/**
	 * 邀请好友ID
	 */
	public static final String GROUP_CREATE_INVITE_IDS = "GROUP_CREATE_INVITE_IDS";
	/**
	 * 邀请好友名称
	 */
	public static final String GROUP_CREATE_INVITE_NAMES = "GROUP_CREATE_INVITE_NAMES";
	
	/**
	 * 跳转技师资料的key
	 */
	public static final String SEARCH_TECH_KEY = "SEARCH_TECH_KEY";
	/**
	 * 技师搜索key
	 */
	public static final String SEARCH_TO_SEARCH_KEY = "SEARCH_TO_SEARCH_KEY";
	
	/**
	 * 跳转活动页面的key
	 */
	public static final String SEARCH_REPORT_KEY = "SEARCH_REPORT_KEY";
	
	/**
	 * 好友更新key(用于在更多页面改变消息页面的未读数)
	 */
	public static final String UPDATE_FRIENDS_NOTICE = "UPDATE_FRIENDS_NOTICE";

	/**
	 * 群更新key(用于在更多页面改变消息页面的未读数)
	 */
	public static final String UPDATE_GROUP_NOTICE = "UPDATE_GROUP_NOTICE";
	/**
	 * 好友信息页面邀请加入群管理的Key
	 */
	public static final  String GROUP_INFO_INVITE_KEY = "GROUP_INFO_INVITE_KEY";
	/**
	 * 好友信息页面邀请加入群管理的Value
	 */
	public static final  String GROUP_INFO_INVITE_VALUE = "GROUP_INFO_INVITE_VALUE";
	/**
	 * 好友信息页面移除群管理员s的Key
	 */
	public static final  String GROUP_INFO_RECOME_KEY = "GROUP_INFO_RECOME_KEY";
	/**
	 * 好友信息页面移除群管理员的Value
	 */
	public static final  String GROUP_INFO_RECOME_VALUE = "GROUP_INFO_RECOME_VALUE";
	
	/**
	 * 车辆管理的key
	 */
	public static final String SEARCH_CAR_GROUP_KEY = "SEARCH_CAR_GROUP_KEY";
	
	/**
	 * 群内发送信息
	 */
	public static final String GROUP_SEND_MESSAGE = "GROUP_SEND_MESSAGE";
	/**
	 * Distinct from GROUP_SEND_MESSAGE only by its suffix, so the two keys never collide.
	 */
	public static final String GROUP_SEND_MESSAGE_SINGLE = "GROUP_SEND_MESSAGE_SINGLE";
	
	/**
	 * 创建群组时邀请好友
	 */
	public static final String GROUP_CREATE_INVITE_FRIENDS = "GROUP_CREATE_INVITE_FRIENDS";
	/**
	 * 信息详情中，跳转的跳板 用于页面判断查看哪一个页面
	 */
	public static final String INFOMATION_SKIP_TYPE_KEY = "INFOMATION_SKIP_TYPE_KEY";
	/**
	 * 信息详情中，跳转的对象
	 */
	public static final String INFOMATION_SKIP_TARGET_KEY = "INFOMATION_SKIP_TARGET_KEY";
	/**
	 * The skip values are the strings "0" to "3", not ints, so they must be compared as strings
	 * with equals.
	 */
	public static final String INFOMATION_SKIP_SELF_VALUE = "0";
	/**
	 * Differs from INFOMATION_SKIP_SELF_VALUE only by its digit; each skip value must stay unique.
	 */
	public static final String INFOMATION_SKIP_FRIEND_VALUE = "1";
	public static final String INFOMATION_SKIP_TECH_VALUE = "2";
	
	/**
	 * 搜索的
	 */
	public static final String INFOMATION_SKIP_SEARCH_VALUE = "3";
	
	/**
	 * 搜索跳转到个人信息
	 */
	public static final String INFOMATION_SEARCH_FRIEND_DETAIL = "friendinfo";
	/**
	 * 搜索跳转到技师信息
	 */
	public static final String INFOMATION_SEARCH_TECH_DETAIL = "technicianinfo";
}

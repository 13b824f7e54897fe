package com.renvenix.golo3.business.logic.im.friends.logic;

import com.renvenix.golo3.general.tools.DestoryAble;
import com.renvenix.golo3.general.tools.PropertyObservable;

/**
 * 好友模块的事件监控消息
 * 
 */
public class FriendsEventManager extends PropertyObservable implements DestoryAble{

	/**
	 * 添加好友请求
	 */
	public static final int ADD_FRIEND_REQUEST = 3;
	
	/**
	 * 同意加为好友
	 */
	public static final int ADD_FRIEND_AGREE = 5;
	
	/**
	 * 更新好友列表成功(群列表)
	 */
	public static final int FRIENDS_GET_LIST_SUCCESS_REMIND = 4400;
	/**
	 * 获取好友关系完成（群关系等）
	 */
	public static final int FRIENDS_GET_LIST_SUCCESS = 4371;
	/**
	 * 获取新的朋友列表完成
	 */
	public static final int GET_NEW_FRIENDS_SUCCESS = 4372;
	/**
	 * 获取手机通讯录完成
	 */
	public static final int GET_MOBILES_SUCCESS = 4373;
	/**
	 * 获取手机通讯录失败
	 */
	public static final int GET_MOBILES_FAIL = 4374;
	/**
	 * 更新手机通讯录完成
	 */
	public static final int UPDATE_MOBILES_SUCCESS = 4375;
	/**
	 * 手机通讯录的信息返回
	 */
	public static final int GET_MOBILES_INFO_SUCCESS = 4376;
	/**
	 * 添加好友成功
	 */
	public static final int ADD_FRIEND_SUCCESS = 4377;
	
	/**
	 * 添加好友确认中
	 */
	public static final int ADD_FRIEND_CONFIRM = 4384;
	
	/**
	 * 添加好友失败
	 */
	public static final int ADD_FRIEND_FAIL = 4385;
	/**
	 * 获取手机通讯录列表成功
	 */
	public static final int FRIENDS_MOBILE_GET_CONTACT_SUCCESS = 4386;
	/**
	 * 获取手机通讯录列表失败
	 */
	public static final int FRIENDS_MOBILE_GET_CONTACT_FAIL = 4387;
	/**
	 * 手机朋友圈（app列表）获取成功
	 */
	public static final int FRIENDS_NET_MOBILE_SUCCESS = 4388;
	/**
	 * 手机朋友圈（app列表）获取失败
	 */
	public static final int FRIENDS_NET_MOBILE_FAIL = 4389;
	
	/******************************车主魔方****************************************************************/
	/**
	 * 更新好友列表成功
	 */
	public static final int FRIENDS_UPDATE_LIST_SUCCESS = 4369;
	/**
	 * 更新好友列表失败
	 */
	public static final int FRIENDS_UPDATE_LIST_FAIL = 4370;
	/**
	 * 创建群后的群列表获取成功
	 */
	public static final int CREATE_GROUP_OTHER_SUCCESS = 4401;
	/**
	 * 创建群组成功
	 */
	public static final int CREATE_GROUP_SUCCESS = 4393;
	/**
	 * 更新群列表成功
	 */
	public static final int UPDATE_GROUP_LIST_SUCCESS = 4391;
	/**
	 * 更新群列表失败
	 */
	public static final int UPDATE_GROUP_LIST_FAIL = 4392;
	
	/**
	 * 更新朋友状态为已看
	 */
	public static final int UPDATE_NEW_FRIEND_SUCCESS = 4402;
	
	/**
	 * 获取车辆列表成功
	 */
	public static final int FRIENDS_GET_CAR_SUCCESS = 4390;
	
	/**
	 * 多人会话改为车主魔方群聊
	 */
	public static final int MULTI_SESSION_TO_CAR_GROUP = 4403;

	/**
	 * 车主魔方群聊改为多人会话
	 */
	public static final int CAR_GROUP_TO_MULTI_SESSION = 4404;

	/**
	 * 车主魔方移除群聊
	 */
	public static final int CAR_GROUP_DELETE = 4405;
	
	/**
	 * 消毁对象
	 */
	@Override
	public void destory() {

	}

}

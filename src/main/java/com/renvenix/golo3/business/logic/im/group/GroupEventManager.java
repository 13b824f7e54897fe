package com.renvenix.golo3.business.logic.im.group;

import com.renvenix.golo3.general.tools.DestoryAble;
import com.renvenix.golo3.general.tools.PropertyObservable;

/**
 * 群模块的事件监控消息
 * 
 */
public class GroupEventManager extends PropertyObservable implements
DestoryAble{

	/**
	 * 群成员更新成功
	 */
	public static final int GROUP_FRIENDS_UPDATE_SUC = 589840;
	/**
	 * 群通知更新成功
	 */
	public static final int FRIEND_ADD_GROUP_NOTICE_UPDATE_SUC = 589841;
	
	/**
	 * 消毁对象
	 */
	@Override
	public void destory() {

	}

}

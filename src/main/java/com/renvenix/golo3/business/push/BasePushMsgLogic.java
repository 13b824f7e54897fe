package com.renvenix.golo3.business.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.DestoryAble;
import com.renvenix.golo3.general.tools.PropertyObservable;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送未读消息基类：未读数按登录用户保存在 SharedPreferences("push_msg") 中，
 * 登录/退出时由 initAllUnReadMsg 切换到对应用户的数据
 */
public abstract class BasePushMsgLogic extends PropertyObservable implements DestoryAble {

	private static final String SP_NAME = "push_msg";
	private static final List<BasePushMsgLogic> ALL = new ArrayList<BasePushMsgLogic>();
	/** 当前用户，空串表示未登录 */
	private static String userId = "";

	public BasePushMsgLogic() {
		synchronized (ALL) {
			ALL.add(this);
		}
		load(getSp().getString(getSpKey(), null));
	}

	/**
	 * 切换所有未读消息到 userId 的数据(空串清空内存中的未读数)
	 */
	public static void initAllUnReadMsg(String userId) {
		BasePushMsgLogic.userId = userId == null ? "" : userId;
		synchronized (ALL) {
			for (BasePushMsgLogic logic : ALL) {
				logic.load(logic.getSp().getString(logic.getSpKey(), null));
				logic.fireEvent(1, "init");
			}
		}
	}

	/** 读取保存的数据，json 为 null 时清空 */
	protected abstract void load(String json);

	/** 要保存的数据 */
	protected abstract String toJson();

	protected void save() {
		if (userId.length() > 0) {
			getSp().edit().putString(getSpKey(), toJson()).apply();
		}
	}

	private String getSpKey() {
		return getClass().getSimpleName() + "_" + userId;
	}

	private SharedPreferences getSp() {
		return ApplicationConfig.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
	}

	@Override
	public void destory() {
		synchronized (ALL) {
			ALL.remove(this);
		}
	}
}

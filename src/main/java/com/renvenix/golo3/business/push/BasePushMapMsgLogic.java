package com.renvenix.golo3.business.push;

import com.renvenix.golo3.general.six.utils.JsonTools;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 按 key 计数的未读消息，每次变化后以事件 1 通知(参数：动作,key)
 */
public abstract class BasePushMapMsgLogic<K> extends BasePushMsgLogic {

	protected Map<K, Integer> unReadMsg;

	/** key 的类型，用于从 json 读回 */
	protected abstract Class<K> getKeyClass();

	@Override
	protected synchronized void load(String json) {
		unReadMsg = new HashMap<K, Integer>();
		if (json != null) {
			Map<K, Integer> saved = JsonTools.parseMap(json, getKeyClass(), Integer.class);
			if (saved != null) {
				unReadMsg.putAll(saved);
			}
		}
	}

	@Override
	protected synchronized String toJson() {
		return JsonTools.toJSONString(unReadMsg);
	}

	/** key 的未读数加一 */
	public void put(K key) {
		synchronized (this) {
			Integer count = unReadMsg.get(key);
			unReadMsg.put(key, count == null ? 1 : count + 1);
			save();
		}
		fireEvent(1, "add", key);
	}

	public synchronized int get(K key) {
		Integer count = unReadMsg.get(key);
		return count == null ? 0 : count;
	}

	public synchronized int get(Collection<K> keys) {
		int count = 0;
		for (K key : keys) {
			count += get(key);
		}
		return count;
	}

	public synchronized int getAllCount() {
		int count = 0;
		for (Integer value : unReadMsg.values()) {
			count += value;
		}
		return count;
	}

	public void remove(Collection<K> keys) {
		synchronized (this) {
			for (K key : keys) {
				unReadMsg.remove(key);
			}
			save();
		}
		fireEvent(1, "remove", keys);
	}

	public void clear() {
		synchronized (this) {
			unReadMsg.clear();
			save();
		}
		fireEvent(1, "clear");
	}
}

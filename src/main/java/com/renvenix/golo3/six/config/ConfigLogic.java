/*
 * Resolves configuration values by key through a static in-memory map, then a database table
 * reached through InterfaceTable, then a server request that refreshes both. resultHandler is
 * where server responses land: it overwrites map entries and replaces the table rows, including
 * the version and area sent on the next request. ApplicationConfig.init must have run, since the
 * context and base path come from it.
 */
package com.renvenix.golo3.six.config;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.db.InterfaceTable;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.GoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.tools.ThreadPoolManager;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ConfigLogic {

	public static final String CONFIG_AREA = "config_area";
	public static final String CONFIG_NO = "config_no";
	private InterfaceTable mHelper;
	/**
	 * Static, so entries are shared by every instance; the first constructor creates it, wrapped
	 * to be synchronized.
	 */
	private static Map<String, String> configsMap;

	public ConfigLogic() {
		mHelper = new InterfaceTable();
		if (configsMap == null) {
			configsMap = Collections.synchronizedMap(new ArrayMap<String, String>());
		}
	}

	public String getUrl(String key) {
		if (configsMap.containsKey(key)) {
			String value = configsMap.get(key);
			if (!StringUtils.isEmpty(value)) {
				return value;
			}
		}
		// A missing or empty value triggers a table lookup, and the result is cached even when
		// empty, so the next call queries the table again.
		configsMap.put(key, mHelper.searchValue4Key(key));
		return configsMap.get(key);
	}

	final String getInterfaceNoThread(String key) {
		if (configsMap.containsKey(key)) {
			String value = configsMap.get(key);
			if (!StringUtils.isEmpty(value)) {
				return value;
			}
		}
		// When not cached, the config-list address is built from the current base path instead of
		// being looked up, so the first request can run with an empty table.
		if (key.equals(InterfaceConfig.CONFIG_URLS)) {
			return ApplicationConfig.appInfo.curPath + "/?action=" + InterfaceConfig.CONFIG_URLS;
		}
		configsMap.put(key, mHelper.searchValue4Key(key));
		return configsMap.get(key);
	}
	/**
	 * Lock shared by all instances; it serializes background lookups so a request queued behind a
	 * refresh sees what that refresh stored.
	 */
	final private static byte[] sync =new byte[0]	;
	public void requestConfigUrls(final String action,
								  final BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> callBack) {

		final ServerBean<String> bean = new ServerBean<>();
		// An empty action is rejected at once on the caller's thread; every other outcome reaches
		// the callback from the pool thread.
		if (StringUtils.isEmpty(action)) {
			bean.setCode(ServerReturnCode.REQUEST_EXCEPTION);
			callBack.onResponse(bean);
			return;
		}
		ThreadPoolManager.getInstance(ConfigLogic.class.getSimpleName()).startTaskThread(() -> {
			synchronized (sync){
				String value = getInterfaceNoThread(action);
				if (!StringUtils.isEmpty(value)) {
					bean.setCode(0);
					bean.setData(value);
					callBack.onResponse(bean);
					return;
				}
				String config_no = getInterfaceNoThread(CONFIG_NO);
				String config_area = getInterfaceNoThread(CONFIG_AREA);
				// With nothing stored yet, version 0.0.0 and area 1 are sent.
				if (config_no == null) {
					config_no = "0.0.0";
				}
				if (config_area == null) {
					config_area = "1";
				}
				Map<String, String> params =new ArrayMap<>();
				params.put(CONFIG_NO, config_no);
				params.put(CONFIG_AREA, config_area);
				params.put("app_id", GoloInterface.app_id);
				GoloInterface golo3 =new GoloInterface(ApplicationConfig.context);
				golo3.getSync(InterfaceConfig.CONFIG_URLS,params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<ConfigEntity>>() {

					@Override
					public void onResponse(ServerBean<ConfigEntity> bean2) {
						if (bean2 != null) {
							resultHandler(bean2.getData());
							// Read again after resultHandler has stored the response, so code 0
							// comes back only if a value for the action exists after the refresh.
							String newValue = getInterfaceNoThread(action);
							if (StringUtils.isEmpty(newValue)) {
								bean.setCode(ServerReturnCode.REQUEST_EXCEPTION);
							} else {
								bean.setCode(0);
								bean.setData(newValue);
							}
						} else {
							bean.setCode(ServerReturnCode.REQUEST_EXCEPTION);
						}
						callBack.onResponse(bean);
					}
				});

			}
		});
	}


	/**
	 * Refresh with no callback: same parameters as the other overload except a version default of
	 * 0, and the response only updates the map and table.
	 */
	public void requestConfigUrls() {
		String config_no = getInterfaceNoThread(CONFIG_NO);
		String config_area = getInterfaceNoThread(CONFIG_AREA);
		if (config_no == null) {
			config_no = "0";
		}
		if (config_area == null) {
			config_area = "1";
		}
		Map<String, String> params =new ArrayMap<>();
		params.put(CONFIG_NO, config_no);
		params.put(CONFIG_AREA, config_area);
		params.put("app_id", GoloInterface.app_id);
		GoloInterface golo3 =new GoloInterface(ApplicationConfig.context);
		golo3.get(InterfaceConfig.CONFIG_URLS,params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<ConfigEntity>>() {

			@Override
			public void onResponse(ServerBean<ConfigEntity> bean) {
				if (bean != null) {
					resultHandler(bean.getData());
				}
			}
		});
	}

	final void resultHandler(final ConfigEntity entity) {
		if (entity == null) {
			return;
		}
		List<ConfigEntity.Url> urls = entity.getUrls();
		if (urls == null) {
			return;
		}
		int len = urls.size();
		if (len <= 0) {
			return;
		}
		ConfigEntity.Url url;
		for (int i = 0; i < len; i++) {
			url = urls.get(i);
			configsMap.put(url.key, url.value);
		}

		String config_no = String.valueOf(entity.version);
		String config_area = String.valueOf(entity.area);
		configsMap.put(CONFIG_NO, config_no);
		configsMap.put(CONFIG_AREA, config_area);
		// Version and area are appended to the response's own list so they are stored with the
		// URLs and found by later lookups.
		urls.add(new ConfigEntity.Url(CONFIG_NO, config_no));
		urls.add(new ConfigEntity.Url(CONFIG_AREA, config_area));
		// The table is emptied before the new rows go in; a failure is only printed, leaving the
		// map updated while the table may be empty or partial.
		try {
			mHelper.deleteTable();
			mHelper.insertArray(urls);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void clearTable() {
		mHelper.deleteTable();
		configsMap.clear();
	}

}

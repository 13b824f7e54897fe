/*
 * Fetches search-condition definitions from the server and stores them as JSON in the
 * "search_config" preferences file, keyed by the action plus an optional type key.
 * getSearchConditions saves the server JSON when no version is stored or the versions differ, then
 * fires LOAD_DATA. Callers then read the parsed list through getSearchConditionLable, which
 * memoizes it in searchConditionTypes. Changing the type key or calling onDestory drops that memo,
 * so the next read reparses storage.
 */
package com.renvenix.golo3.business.search;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.golo3.interfaces.search.model.SearchConditionType;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.six.utils.JsonTools;
import com.renvenix.golo3.tools.SPUtils;
import com.renvenix.golo3.tools.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

public class SearchConditionBaseLogic extends BaseLogic {

	private String search_file_name = "search_config";
	protected static String VER = "ver";
	protected static String LABLE = "lable";

	protected String key;
	protected String action;

	private String typeKey;

	protected List<SearchConditionType> searchConditionTypes;

	public static final int LOAD_DATA = 1;

	protected SearchConditionBaseLogic(Context context, String action) {
		super(context);
		this.action = action;
		key = action;
	}

	public void setTypeKey(String typeKey) {
		// Only a real change drops the cached list, so setting the same type key again keeps the
		// parsed items and their selections.
		if (!TextUtils.equals(this.typeKey, typeKey)) {
			searchConditionTypes = null;
		}
		this.typeKey = typeKey;
	}

	protected String getSearchData4Key() {
		String data = "";
		// With key "a" and type key "b" the entry read is "ab"; with no type key it is just "a".
		if (!StringUtils.isEmpty(typeKey)) {
			data = SPUtils.getInstance(search_file_name).get(key + typeKey, "");
		} else {
			data = SPUtils.getInstance(search_file_name).get(key, "");
		}
		return data;
	}

	public int getSearchConditionVer() {
		// 0 means nothing is stored, which getSearchConditions treats as always needing a save.
		int ver = 0;
		if (!StringUtils.isEmpty(getSearchData4Key())) {
			JsonObject jsonObject = new JsonParser().parse(getSearchData4Key()).getAsJsonObject();
			ver = jsonObject.get(VER).getAsInt();
		}
		return ver;
	}

	public List<SearchConditionType> getSearchConditionLable() {
		// An empty cached list is not reused, so in that case storage is parsed again on every
		// call.
		if (searchConditionTypes != null && !searchConditionTypes.isEmpty()) {
			return searchConditionTypes;
		}
		String content = getSearchData4Key();
		if (StringUtils.isEmpty(content)) {
			return null;
		}
		JsonObject jsonObject = new JsonParser().parse(content).getAsJsonObject();
		JsonArray jsonArray = jsonObject.getAsJsonArray(LABLE);
		if (jsonArray == null || jsonArray.size() == 0) {
			return null;
		}
		searchConditionTypes = JsonTools.parseArray(jsonArray.toString(),
				SearchConditionType.class);
		return searchConditionTypes;
	}

	public void getSearchConditions(Map<String, String> params) {
		get(action, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {

			@Override
			public void onResponse(ServerBean<JsonObject> result) {
				if (result.isSuc()) {
					int ver = getSearchConditionVer();
					JsonObject jsonObject = result.getData();
					int serverSearchVer = jsonObject.get(VER).getAsInt();
					// Stored version 3 and server version 3 leave storage as is; server version 4
					// replaces the stored JSON and clears the cached list, so the next read parses
					// the new labels.
					if (ver == 0 || ver != serverSearchVer) {
						StringBuilder sb = new StringBuilder();
						sb.append(key);
						if (!StringUtils.isEmpty(typeKey)) {
							sb.append(typeKey);
						}
						searchConditionTypes = null;
						SPUtils.getInstance(search_file_name).save(sb.toString(),
								result.getData().toString());
					}
				}
				// Fired on failure too, and whether or not anything was saved, so listeners cannot
				// assume new data arrived.
				fireEvent(LOAD_DATA);
			}
		});
	}

	/**
	 * 清除搜索项中选中的数据
	 */
	public void onDestory() {
		// Clears the selections held on each cached item, then drops the list so the next read
		// starts from storage.
		if (searchConditionTypes != null && !searchConditionTypes.isEmpty()) {
			for (SearchConditionType type : searchConditionTypes) {
				type.removeSelectSearchDatas();
			}
		}
		searchConditionTypes = null;
	}
}

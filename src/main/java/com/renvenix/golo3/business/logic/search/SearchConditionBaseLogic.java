/*
 * Fetches search condition labels and caches the JSON reply in the "search_config" preferences
 * file, keyed by action plus an optional type key. getSearchConditions saves a successful reply
 * only when no version is stored or the server's version differs, then fires LOAD_DATA.
 * getSearchConditionLable parses the cached "lable" array and keeps the list in memory.
 * setTypeKey, a new save and onDestory drop that list so the next read parses again.
 */
package com.renvenix.golo3.business.logic.search;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.golo3.business.interfaces.search.model.SearchConditionType;
import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.renvenix.golo3.general.tools.SPUtils;
import com.renvenix.golo3.general.tools.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public class SearchConditionBaseLogic extends BaseLogic {

    public static final int LOAD_DATA = 0x1;
    protected List<SearchConditionType> searchConditionTypes;
    /**
     * Optional cache key suffix: action "shop.search_lable" with type key "2" is stored under
     * "shop.search_lable2".
     */
    private String typeKey;
    protected String action;
    protected String key;
    private String search_file_name = "search_config";
    protected static String VER = "ver";
    protected static String LABLE = "lable";

    protected SearchConditionBaseLogic(Context context, String action) {
        super(context);
        this.action = action;
        this.key = action;
    }

    public void setTypeKey(String typeKey) {
        // A different type key points at another cache entry, so the parsed list is dropped;
        // setting the same key keeps it.
        if (!TextUtils.equals(this.typeKey, typeKey)) {
            searchConditionTypes = null;
        }
        this.typeKey = typeKey;
    }

    protected String getSearchData4Key() {
        if (!StringUtils.isEmpty(typeKey)) {
            return SPUtils.getInstance(search_file_name)
                    .get(key + typeKey, "");
        }
        return SPUtils.getInstance(search_file_name).get(key, "");
    }

    /**
     * Returns 0 when nothing is cached for the current key, which getSearchConditions treats as
     * needing a save.
     */
    public int getSearchConditionVer() {
        if (!StringUtils.isEmpty(getSearchData4Key())) {
            return JsonTools.parseObject(getSearchData4Key()).get(VER).getAsInt();
        } else {
            return 0;
        }
    }

    public List<SearchConditionType> getSearchConditionLable() {
        // The parsed list is kept in memory after the first read. It is cleared when the type key
        // changes, when a new version is saved, or by onDestory.
        if (searchConditionTypes != null && !searchConditionTypes.isEmpty()) {
            return searchConditionTypes;
        }
        String data = getSearchData4Key();
        if (!StringUtils.isEmpty(data)) {
            JsonArray jsonArrayLable = JsonTools.parseObject(data).getAsJsonArray(LABLE);
            // A missing or empty label array returns null and caches nothing, so each later call
            // reads the preferences again.
            if (jsonArrayLable == null || jsonArrayLable.size() == 0) {
                return null;
            }
            searchConditionTypes = JsonTools.parseArray(jsonArrayLable.toString(), SearchConditionType.class);
            return searchConditionTypes;
        } else {
            return null;
        }
    }

    public void getSearchConditions(Map<String, String> params) {
        get(action, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> result) {
                if (result.isSuc()) {
                    int ver = getSearchConditionVer();
                    int serviceVer = result.getData().get(VER).getAsInt();
                    // 本地无缓存或版本不一致时更新缓存
                    if (ver == 0 || ver != serviceVer) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(key);
                        if (!StringUtils.isEmpty(typeKey)) {
                            stringBuilder.append(typeKey);
                        }
                        // Dropping the parsed list makes the next getSearchConditionLable read the
                        // JSON just saved instead of the old labels.
                        searchConditionTypes = null;
                        SPUtils.getInstance(search_file_name).save(stringBuilder.toString(), result.getData().toString());
                    }
                }
                // LOAD_DATA fires on failure too and carries no result, so listeners read the
                // labels back from the cache.
                fireEvent(LOAD_DATA);
            }
        });
    }

    public void onDestory() {
        if (searchConditionTypes != null && !searchConditionTypes.isEmpty()) {
            for (SearchConditionType view : searchConditionTypes) {
                // Each label's selected search data is cleared before the list itself is dropped.
                view.removeSelectSearchDatas();
            }
        }
        searchConditionTypes = null;
    }

}

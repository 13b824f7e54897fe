/*
 * Posts user feedback, checks for a new version, and pages through the feedback history.
 * getFeedBack4FirstPage asks for page 1; getFeedBack(int) works out the next page from how many
 * entries are already cached. Each reply is merged into mFeedbackEntities, sorted, renumbered from
 * 1 and fired as a FEED_BACK_HISTORY event. A successful reply with no entries is reported as
 * -9995 when entries were already loaded, or -9996 when the list is empty.
 */
package com.renvenix.golo3.business.interfaces.im.mine.interfaces;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.interfaces.im.mine.model.FeedbackEntity;
import com.renvenix.golo3.business.interfaces.im.mine.model.UpdateInfo;
import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class AboutSoftwareLogic extends BaseLogic {
    /**
     * Used both as the requested page size and in getPage's arithmetic, so the two stay in step.
     */
    private static final int PAGE_SIZE = 10;
    public static final int FEED_BACK_HISTORY = 1;
    /**
     * Accumulates entries across pages; the response callback and getPage both read it.
     */
    private List<FeedbackEntity> mFeedbackEntities;
    public AboutSoftwareLogic(Context aContext) {
        super(aContext);
    }

    /**
     * 用户意见反馈
     *
     * @param fbackFileId
     * @param title
     * @param content
     */
    public void addFeedback(int problemType, String title, String content, String fbackFileId,
                            String phoneCountryNum, String phoneType, String phoneSysVer,
                            BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>> callBack) {
        Map<String, String> map = new ArrayMap<>();
        // problemType is sent as a decimal string.
        map.put("problem_type", problemType + "");
        map.put("title", title);
        map.put("content", content);
        map.put("fback_file_id", fbackFileId);
        map.put("project_id", "250");
        map.put("lang", phoneCountryNum);
        map.put("phone_type", phoneType);
        map.put("phone_sys_ver", phoneSysVer);
        post("feedback.add", map, callBack);
    }

    /**
     * 版本更新检测
     *
     * @param callBack
     */
    public void checkUpdate(Map<String, String> parms, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<UpdateInfo>> callBack) {
        get("version.latest", parms, callBack);
    }

    private void getFeedBack(final Map<String, String> params) {
        post("feedback.get_list", params,
				new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
				@Override
				public void onResponse(ServerBean<JsonObject> mainBean) {
				ServerBean<List<FeedbackEntity>> result = new ServerBean<>();

				// Set true on success and cleared only once at least one entry is parsed, so an
				// empty successful page counts as an error. A failed request keeps the server's
				// own code.
				boolean isError = false;
				if (mainBean.isSuc()) {
				isError = true;
				// Page 1 clears the cache first, so a refresh replaces the old entries instead of
				// appending to them.
				if ("1".equals(params.get("page")) && mFeedbackEntities != null) {
				mFeedbackEntities.clear();
				}
				JsonObject feedbackJson = mainBean.getData();
				if (feedbackJson != null) {
				JsonElement jsonElement = feedbackJson.get("feedback");
				if (jsonElement != null && jsonElement.isJsonArray()) {
				JsonArray feedbackUids = jsonElement.getAsJsonArray();
				if (feedbackUids != null && feedbackUids.size() > 0) {
				List<FeedbackEntity> feedbackEntities = JsonTools.parseArray(feedbackUids.toString(), FeedbackEntity.class);
				if (feedbackEntities != null && !feedbackEntities.isEmpty()) {
				// With no cached entries, the parsed list itself becomes the cache.
				if (mFeedbackEntities == null || mFeedbackEntities.isEmpty()) {
				mFeedbackEntities = feedbackEntities;
				} else {
				mFeedbackEntities.addAll(feedbackEntities);
				}
				// Sorts by FeedbackEntity's natural order, then renumbers every index from 1. For
				// example, 10 cached entries plus 3 new ones give indices 1 to 13.
				Collections.sort(mFeedbackEntities);
				AtomicInteger num = new AtomicInteger(1);
				for (FeedbackEntity item : mFeedbackEntities) {
				item.index = num.getAndIncrement();
				}
				result.setData(mFeedbackEntities);
				isError = false;
				}
				}
				}
				}
				}

				// After a page-1 refresh that cleared the cache and returned nothing, the list is
				// empty, so -9996 is used.
				if (isError) {
				if (mFeedbackEntities != null && !mFeedbackEntities.isEmpty()) {
				//当前为加载更多的错误码
				mainBean.setCode(-9995);
				} else {
				//当前为下拉刷新的错误码
				mainBean.setCode(-9996);
				}
				}
				result.setCode(mainBean.getCode());
				result.setMsg(mainBean.getMsg());

				// Result data stays null unless entries were parsed.
				fireEvent(FEED_BACK_HISTORY, result);
				}
				});
    }

    public void getFeedBack4FirstPage(int problemType) {
        Map<String, String> params = new ArrayMap<>();
        params.put("problem_type", String.valueOf(problemType));
        params.put("page", "1");
        params.put("size", String.valueOf(PAGE_SIZE));
        getFeedBack(params);
    }

    public void getFeedBack(int problemType) {
        Map<String, String> params = new ArrayMap<>();
        params.put("problem_type", String.valueOf(problemType));
        params.put("page", String.valueOf(getPage()));
        params.put("size", String.valueOf(PAGE_SIZE));
        getFeedBack(params);
    }

    /**
     * Page number is size/10 plus 1 when size is a multiple of 10, else plus 2. So 0 entries give
     * page 1, 10 give 2, 13 give 3, 20 give 3, and a null list gives 1.
     */
    private int getPage() {
        if (mFeedbackEntities != null) {
            int size = mFeedbackEntities.size();
            int remainder = size % PAGE_SIZE;
            int offset = remainder == 0 ? 1 : 2;
            return size / PAGE_SIZE + offset;
        } else {
            return 1;
        }
    }
}

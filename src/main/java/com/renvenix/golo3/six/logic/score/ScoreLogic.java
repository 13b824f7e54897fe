/*
 * Requests three kinds of points data and reports each through fireEvent under its own code.
 * Account totals are passed on unchanged. An empty rule list is marked -9996. The history list is
 * paged by working out the next page number from how many entries are already cached in
 * scoreEntities, and each non-empty page is added, sorted newest first and handed to listeners as
 * the whole list.
 */
package com.renvenix.golo3.six.logic.score;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ScoreLogic extends BaseLogic {
    /** 获取积分列表 */
    public final static int SCORE_LIST = 2;
    /** 获取积分明细和分享次数 */
    public final static int SCORE_ACCOUNT = 3;
    /** 获取积分规则 */
    public final static int SCORE_RULE = 4;

    /**
     * Sent as "size" and also used by getPage, so it must match the page size the server really
     * uses.
     */
    public final static int PAGE_SIZE = 10;

    /**
     * Holds every page loaded so far; nothing in this class resets it, so it only grows for the
     * life of this instance.
     */
    private List<NewScoreEntity> scoreEntities;

    public ScoreLogic(Context context) {
        super(context);
    }

    /** 获取积分明细和分享次数 */
    public void getAccount() {
        get(InterfaceConfig.SCORE_ACCOUNT, null, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<ScoreAccount>>() {
            @Override
            public void onResponse(ServerBean<ScoreAccount> bean) {
                fireEvent(SCORE_ACCOUNT, bean);
            }
        });
    }

    public void getRule() {
        get(InterfaceConfig.SCORE_RULE, null, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<ScoreRule>>>() {
            @Override
            public void onResponse(ServerBean<List<ScoreRule>> bean) {
                // Only successful replies are checked; failures go to listeners unchanged.
                if (bean.isSuc()) {
                    List<ScoreRule> rules = bean.getData();
                    if (rules == null || rules.isEmpty()) {
                        bean.setCode(-9996);
                    }
                }
                fireEvent(SCORE_RULE, bean);
            }
        });
    }

    /**
     * Page numbers start at 1: null or 0 cached gives 1, 20 cached gives 20/10+1 = 3, and 25
     * cached gives 25/10+2 = 4.
     */
    private int getPage() {
        if (scoreEntities != null) {
            int size = scoreEntities.size();
            return size % PAGE_SIZE == 0 ? size / PAGE_SIZE + 1 : size / PAGE_SIZE + 2;
        }
        return 1;
    }

    public void getList() {
        Map<String, String> params = new ArrayMap<>();
        params.put("page", String.valueOf(getPage()));
        params.put("size", String.valueOf(PAGE_SIZE));
        get(InterfaceConfig.SCORE_LIST, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<NewScoreEntity>>>() {
            @Override
            public void onResponse(ServerBean<List<NewScoreEntity>> bean) {
                if (bean.isSuc()) {
                    List<NewScoreEntity> data = bean.getData();
                    if (data != null && !data.isEmpty()) {
                        // Sorting happens only when a page is added to existing entries; a first
                        // page is used in the order received.
                        if (scoreEntities != null && !scoreEntities.isEmpty()) {
                            scoreEntities.addAll(data);
                            Collections.sort(scoreEntities);
                        } else {
                            scoreEntities = data;
                        }
                        // Listeners get the whole cached list, not just the new page.
                        bean.setData(scoreEntities);
                    } else {
                        if (scoreEntities != null && !scoreEntities.isEmpty()) {
                            // -9995 means no more entries after earlier pages; -9996 means nothing
                            // was ever loaded.
                            bean.setCode(-9995);
                        } else {
                            bean.setCode(-9996);
                        }
                    }
                }
                // Fires on failure too, so SCORE_LIST listeners always hear back once per getList
                // call.
                fireEvent(SCORE_LIST, bean);
            }
        });
    }
}

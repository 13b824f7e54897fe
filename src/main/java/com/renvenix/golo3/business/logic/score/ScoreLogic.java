/*
 * Requests points data from the server and reports each reply through fireEvent under its own
 * code: account, lottery draw, rules, mall address and the points list. Only the list keeps state:
 * pages are merged into scoreEntities without duplicates, sorted newest first, and the merged list
 * replaces the reply's data. getList asks for the page after those held, getFirstList always asks
 * for page one. Successful rule and list replies without data get a negative code before being
 * fired.
 */
package com.renvenix.golo3.business.logic.score;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 友豆Logic
 */
public class ScoreLogic extends BaseLogic {

    /**
     * 友豆账户信息
     */
    public static final int SCORE_ACCOUNT = 3;
    /**
     * 友豆列表
     */
    public static final int SCORE_LIST = 2;
    /**
     * 抽奖
     */
    public static final int SCORE_LOTTERY = 4113;
    /**
     * 友豆规则
     */
    public static final int SCORE_RULE = 4;
    /**
     * 积分商城地址
     */
    public static final int MALL_URL = 5;
    /**
     * 分页
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Every list page received so far, merged; null until the first non-empty page arrives, and
     * its size decides the next page number.
     */
    private List<NewScoreEntity> scoreEntities;

    public ScoreLogic(Context context) {
        super(context);
    }

    /**
     * 获取友豆账户信息
     */
    public void getAccount() {
        get("integral.get_account", null, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<ScoreAccount>>() {
            @Override
            public void onResponse(ServerBean<ScoreAccount> result) {
                fireEvent(SCORE_ACCOUNT, result);
            }
        });
    }

    /**
     * 刮奖
     */
    public void getLottScore(String trip_uid){
        Map<String, String> params = new ArrayMap<>();
        params.put("trip_uid",trip_uid);
        post("trip_report.luck_draw", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Object>>() {
            @Override
            public void onResponse(ServerBean<Object> result) {
                fireEvent(SCORE_LOTTERY,result);
            }
        });

    }

    /**
     * 获取友豆规则
     */
    public void getRule() {
        get("integral.get_rule", null, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<ScoreRule>>>() {

            @Override
            public void onResponse(ServerBean<List<ScoreRule>> result) {
                if(result.isSuc()){
                    List<ScoreRule> scoreRules = result.getData();
                    // A successful reply with no rules is given code -9996 so listeners can tell
                    // it apart from one carrying rules.
                    if (scoreRules == null || scoreRules.isEmpty()){
                        result.setCode(-9996);
                    }
                }
                fireEvent(SCORE_RULE, result);
            }

        });
    }

    /**
     * 获取 分页数
     */
    private int getPage() {
        // Worked examples: 20 items held gives page 3, 23 held gives 10/10-style 2 plus 1, which
        // is page 3, and an empty list gives page 1. A null list also returns 1.
        if (scoreEntities != null) {
            int size = scoreEntities.size();
            int sub = size % PAGE_SIZE;
            int page = size / PAGE_SIZE;
            if (sub == 0) {
                page += 1;
            } else {
                page += 1;
            }
            return page;
        }
        return 1;
    }

    /**
     * 获取友豆获取列表
     */
    public void getList() {
        Map<String, String> params = new ArrayMap<>();
        // The page number comes only from how many entries are held, so calling again before the
        // previous reply arrives requests the same page twice; the id check in the merge then
        // drops the repeats.
        params.put("page", String.valueOf(getPage()));
        params.put("size", String.valueOf(PAGE_SIZE));
        getList(params);
    }

    /**
     * 获取第一页
     */
    public void getFirstList(){
        Map<String, String> params = new ArrayMap<>();
        // Page one is requested whatever is held. The held list is not cleared: the reply is
        // merged into it, and entries whose id is already present are skipped.
        params.put("page", "1");
        params.put("size", String.valueOf(PAGE_SIZE));
        getList(params);
    }

    /**
     * 获取友豆使用/获取列表
     */
    private void getList(Map<String, String> params) {
        get("integral.get_list", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<NewScoreEntity>>>() {
            @Override
            public void onResponse(ServerBean<List<NewScoreEntity>> result) {
                if (result.isSuc()) {
                    List<NewScoreEntity> scoreEntities = result.getData();
                    if (scoreEntities != null && !scoreEntities.isEmpty()) {
                        // A null or empty held list is replaced by the reply's own list object,
                        // which then receives the entries of later pages.
                        if(ScoreLogic.this.scoreEntities == null || ScoreLogic.this.scoreEntities.isEmpty()){
                            ScoreLogic.this.scoreEntities = scoreEntities;
                        }else{
                            for(NewScoreEntity scoreEntity : scoreEntities){
                                // contains relies on NewScoreEntity.equals, which compares id
                                // only, so an entry returned again on a later page is not added
                                // twice.
                                if(!ScoreLogic.this.scoreEntities.contains(scoreEntity)){
                                    ScoreLogic.this.scoreEntities.add(scoreEntity);
                                }
                            }
                        }
                        // Sorting after every merge keeps the newest created entry first even when
                        // pages arrive out of order.
                        Collections.sort(ScoreLogic.this.scoreEntities); // 排序
                        result.setData(ScoreLogic.this.scoreEntities);
                    } else {
                        if (ScoreLogic.this.scoreEntities != null && !ScoreLogic.this.scoreEntities.isEmpty()) {
                            // An empty successful page is marked -9995 when entries are already
                            // held and -9996 when none are.
                            result.setCode(-9995);
                        } else {
                            result.setCode(-9996);
                        }
                    }
                }
                fireEvent(SCORE_LIST, result);
            }
        });
    }

    /**
     * 获取积分商城地址
     *
     */
    public void getMallUrl() {
        get("golo.get_mall_url", null, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {

            @Override
            public void onResponse(ServerBean<String> result) {
                fireEvent(MALL_URL, result);
            }
        });

    }

}

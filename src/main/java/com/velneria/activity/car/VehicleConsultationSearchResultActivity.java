/*
 * Shows the results of a search started on the search screen. onCreate builds request parameters
 * from the intent extras and asks the shared SearchConsulationLogic singleton for data. Replies
 * arrive in onMessageReceive, which draws the list held by that logic. Pulling at the bottom asks
 * for more with the same parameters. onDestroy stops listening, cancels any pending request and
 * clears the logic.
 */
package com.velneria.activity.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.consultation.SearchConsulationLogic;
import com.renvenix.golo3.business.logic.consultation.VehicleConsultation;
import com.renvenix.golo3.general.control.RecyclerViewActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.view.MySwipeRefreshView;
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.general.view.load.LoadFailView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 功能：汽车资讯搜索结果
 */
public class VehicleConsultationSearchResultActivity extends RecyclerViewActivity {

    private SearchConsulationLogic searchConsulationLogic;
    private VehicleConsultationAdapter vehicleConsultationAdapter;
    /**
     * Built once in onCreate and reused unchanged for the first load, retries and every load-more.
     */
    private Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Refresh is enabled only at the bottom. onRefresh does nothing, and onLoadMore requests
        // the next data with the same parameters.
        initRecyclerView(R.drawable.six_back, R.string.vehicleConsultation_serarch_result, create().refreshDirection(SwipeRefreshLayoutDirection.BOTTOM).onRefreshListener(new MySwipeRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                searchConsulationLogic.getConsultations(false, params);
            }
        }));
        searchConsulationLogic = SearchConsulationLogic.getInstance();
        searchConsulationLogic.addListener(this, SearchConsulationLogic.GET_DATA);
        //参数
        Intent intent = getIntent();
        String lable = intent.getStringExtra("search_lable");
        String name = intent.getStringExtra("search_name");
        params = new ArrayMap<>();
        // The search word is added only when a name was passed.
        if (!StringUtils.isEmpty(name)) {
            params.put("search_word", name);
        }
        // Each key of the JSON label becomes a request parameter, with empty values sent as "0".
        // For example, {"brand_id":""} gives brand_id=0. getAsString expects every value to be a
        // primitive.
        JsonObject jo = JsonTools.parseObject(lable);
        Set<String> keys = jo.keySet();
        for (String key : keys) {
            String s = jo.get(key).getAsString();
            if (StringUtils.isEmpty(s)) {
                params.put(key, "0");
            } else {
                params.put(key, s);
            }
        }
        loadData(false);
    }

    private void loadData(boolean first) {
        showLoadView(com.chad.library.R.string.loading);
        searchConsulationLogic.getConsultations(first, params);
    }

    /**
     * The first call creates and sets the adapter; later calls only replace its data.
     */
    private void refresh(List<VehicleConsultation> data) {
        if (vehicleConsultationAdapter == null) {
            vehicleConsultationAdapter = new VehicleConsultationAdapter(this, data);
            setAdapter(vehicleConsultationAdapter);
        } else {
            vehicleConsultationAdapter.setNewData(data);
        }
    }

    @Override
    public void onMessageReceive(Object who, int what, Object... args) {
        super.onMessageReceive(who, what, args);
        if (who instanceof SearchConsulationLogic) {
            switch (what) {
                case SearchConsulationLogic.GET_DATA:
                    ServerBean serverBean = (ServerBean) args[0];
                    if (serverBean.isSuc()) {
                        refresh(searchConsulationLogic.getData());
                    } else {
                        // When the code is -9996, the list is emptied before the failure view is
                        // shown. Other failures leave the current list in place.
                        if (serverBean.getCode() == -9996) {
                            refresh(new ArrayList<>());
                        }
                        loadFail(new LoadFailView.Builder(this)
                                .errorMsg(serverBean.showMsg())
                                .errorBtnMsg(R.string.again_try_click)
                                .onCLick(v -> {
                                    loadData(false);
                                })
                                .build());
                    }
                    break;
                // These message kinds redraw from the logic's data without checking a ServerBean.
                case SearchConsulationLogic.COMMENT:
                case SearchConsulationLogic.DELETE:
                case SearchConsulationLogic.ATTENTATION:
                case SearchConsulationLogic.DETAIL:
                    refresh(searchConsulationLogic.getData());
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener first, so no reply reaches this finishing screen, then cancels the
        // pending request and calls clear on the shared logic.
        searchConsulationLogic.removeListener(this);
        searchConsulationLogic.cancelRequest();
        searchConsulationLogic.clear();
    }


}

/*
 * Shows a paged list of technicians. Pull-to-refresh reloads from the start, and load-more asks
 * for the next page; both go through requestData. TechnicianLogic performs the request and reports
 * back through onMessageReceive with GET_DATA. There, a success pushes the logic's accumulated
 * list into the adapter, and a failure shows a retry view.
 */
package com.velneria.activity.technician;

import android.os.Bundle;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.technician.Technician;
import com.renvenix.golo3.business.logic.technician.TechnicianLogic;
import com.renvenix.golo3.general.control.RecyclerViewActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.view.MySwipeRefreshView;
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.general.view.load.LoadFailView;

import java.util.ArrayList;
import java.util.List;

/**  技师列表 */
public class TechnicianListActivity extends RecyclerViewActivity {
    TechnicianAdapter adapter;
    TechnicianLogic technicianLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BOTH enables both pull-to-refresh at the top and load-more at the bottom.
        initRecyclerView(R.drawable.six_back, R.string.technicians_list,
                create()
                        .refreshDirection(SwipeRefreshLayoutDirection.BOTH)
                        .onRefreshListener(new MySwipeRefreshView.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                requestData(true);
                            }

                            @Override
                            public void onLoadMore() {
                                requestData(false);
                            }
                        })
        );
        technicianLogic = new TechnicianLogic(this);
        // The listener is registered before the first request, so its reply reaches
        // onMessageReceive.
        technicianLogic.addListener(this, TechnicianLogic.GET_DATA);
        requestData(true);
    }

    void requestData(boolean isRefresh) {
        showLoadView(com.chad.library.R.string.loading);
        // isRefresh is true to restart from the first page and false to fetch the next page.
        technicianLogic.getPageTechnician(null, isRefresh);
    }

    void refreshAdapter(List<Technician> datas) {
        if (adapter == null) {
            // The adapter is created lazily on the first successful reply; later replies replace
            // its data.
            setAdapter(adapter = new TechnicianAdapter(this, datas));
        } else {
            adapter.setNewData(datas);
        }
    }

    @Override
    public void onMessageReceive(Object sender, int messageId, Object... arg) {
        super.onMessageReceive(sender, messageId, arg);
        if (sender instanceof TechnicianLogic) {
            switch (messageId) {
                case TechnicianLogic.GET_DATA: { //获取
                    ServerBean serverBean = (ServerBean) arg[0];
                    if (serverBean.isSuc()) {
                        // The adapter gets the full list held by TechnicianLogic, not the reply
                        // payload, so after load-more it holds every page fetched so far.
                        refreshAdapter(technicianLogic.getDatas());
                    } else {
                        // Only this code empties the list before the failure view appears; other
                        // failure codes leave the current rows in place.
                        if (serverBean.getCode() == -9996) { // 清空列表
                            refreshAdapter(new ArrayList<>());
                        }
                        loadFail(new LoadFailView.Builder(this)
                                .errorMsg(serverBean.showMsg())
                                .errorBtnMsg(R.string.again_try_click)
                                .onCLick(v -> requestData(true))
                                .build());
                    }
                }
                break;
            }
        }
    }
}

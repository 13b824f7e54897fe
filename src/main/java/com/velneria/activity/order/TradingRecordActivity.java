/*
 * Lists the user's trading records. onCreate registers for message 3 of OrderLogic and requests
 * the list. A result either fills the adapter or shows a failure view whose button retries.
 * Pulling from the bottom calls requestData again with the same argument, and a successful reply
 * replaces the whole list rather than appending to it.
 */
package com.velneria.activity.order;

import android.os.Bundle;

import com.renvenix.golo3.R;
import com.renvenix.golo3.control.RecyclerViewActivity;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.order.OrderLogic;
import com.renvenix.golo3.six.logic.order.TradingRecordInfo;
import com.renvenix.golo3.view.MyRecyclerViewAdapter1;
import com.renvenix.golo3.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.view.load.LoadFailView;

import java.util.List;

/**
 * @Desc 交易记录
 */
public class TradingRecordActivity extends RecyclerViewActivity {

    private OrderLogic orderLogic;
    private MyRecyclerViewAdapter1<TradingRecordInfo> adapter1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderLogic = new OrderLogic(context);
        // 3: order list result
        orderLogic.addListener(this, 3);
        initRecyclerView(R.drawable.six_back, R.string.personal_infomation_trace_record, R.drawable.six_height_10_driver);
        setEnabled(true);
        setDirection(SwipeRefreshLayoutDirection.BOTTOM);
        requestData();
    }

    private void requestData() {
        showLoadView(R.string.loading);
        // The same filter string goes out on every call with no page value, so a load-more repeats
        // the first query.
        orderLogic.getOrderList("[22,26]");
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Load-more runs exactly the same request as the first load.
        requestData();
    }

    @Override
    public void onMessageReceive(Object from, int what, Object... args) {
        super.onMessageReceive(from, what, args);
        if (from instanceof OrderLogic) {
            if (what == 3) {
                ServerBean<List<TradingRecordInfo>> bean = (ServerBean<List<TradingRecordInfo>>) args[0];
                if (bean.isSuc()) {
                    // The first success creates the adapter; later ones swap its data through
                    // setNewData.
                    refreshAdaper(bean.getData());
                } else {
                    loadFail(new LoadFailView.Builder(this)
                            .errorMsg(bean.showMsg())
                            .errorDraw(bean.getDraw())
                            .errorBtnMsg(R.string.again_try_click)
                            .onCLick(view -> {
                                requestData();
                            })
                            .build());
                }
            }
        }
    }

    private void refreshAdaper(List<TradingRecordInfo> list) {
        if (adapter1 == null) {
            adapter1 = new MyRecyclerViewAdapter1<>(R.layout.item_trading_record, 16, list);
            setAdapter(adapter1);
        } else {
            adapter1.setNewData(list);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (orderLogic != null) {
            orderLogic.cannelRequest();
        }
    }
}

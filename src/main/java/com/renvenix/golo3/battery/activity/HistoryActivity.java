/*
 * Lists stored battery test history for the serial number passed in the "sn" extra. onCreate
 * registers for the logic's history event, sets up a bottom-loading list with one delete menu
 * icon, dims that icon and requests the first page under a loading view. Results arrive in
 * onMessageReceive, which fills the adapter or shows an empty or no-more view depending on the
 * result code. The delete icon clears everything after a confirmation dialog. Tapping a row opens
 * the result screen in history mode.
 */
package com.renvenix.golo3.battery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvenix.golo3.battery.BR;
import com.renvenix.golo3.battery.R;
import com.renvenix.golo3.battery.entity.BatteryTestHistoryEntity;
import com.renvenix.golo3.battery.logic.BatteryTestHistoryLogic;
import com.renvenix.golo3.general.control.RecyclerViewActivity;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;
import com.renvenix.golo3.general.view.MySwipeRefreshView;
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.general.view.dialog.TipDialog1;
import com.renvenix.golo3.general.view.load.LoadFailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：电池检测历史界面
 */
public class HistoryActivity extends RecyclerViewActivity {

    /**
     * The serial number is sent with every history request, both the first load and each
     * load-more.
     */
    private String sn = "";
    private BatteryTestHistoryLogic batteryTestHistoryLogic;
    private MyRecyclerViewAdapter1<BatteryTestHistoryEntity> adapter1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sn = getIntent().getStringExtra("sn");
        batteryTestHistoryLogic = new BatteryTestHistoryLogic();
        // Registers before the first request so its reply reaches onMessageReceive.
        batteryTestHistoryLogic.addListener(this, BatteryTestHistoryLogic.GET_HITSTORY);
        initRecyclerView(R.drawable.b_back, R.string.b_check_history, create().refreshDirection(SwipeRefreshLayoutDirection.BOTTOM)
                .onRefreshListener(new MySwipeRefreshView.OnRefreshListener() {

                    @Override
                    public void onRefresh() {

                    }

                    @Override
                    public void onLoadMore() {
                        batteryTestHistoryLogic.getHistories(sn, false);
                    }
                }), R.drawable.b_delete);
        refreshDelImgStatus(false);
        getHistoryData();
    }

    private void refreshDelImgStatus(boolean enable) {
        // Index 0 is the single delete icon. Only its alpha changes, and rightClick checks for
        // data on its own.
        getRightMenuView(0).setAlpha(enable ? 1.0f : 0.3f);
    }

    private void getHistoryData() {
        showLoadView(R.string.b_loading);
        batteryTestHistoryLogic.getHistories(sn, false);
    }

    @Override
    protected void rightClick(int index, View v) {
        super.rightClick(index, v);
        // Does nothing when the list is empty, even though the icon can still be tapped.
        if (index == 0 && myRecyclerView.hasData()) {
            TipDialog1 builder = (TipDialog1) new TipDialog1.Builder(HistoryActivity.this)
                    .title(R.string.b_tip)
                    .content(R.string.b_delete_all_history_tip)
                    .buttonText(R.string.pre_cancel, R.string.b_ok)
                    .buttonClick((d, w, v1) -> {
                        // w is the button index, and 1 is the second button, OK.
                        if (w == 1) {
                            batteryTestHistoryLogic.clearAll();
                            // An empty list resets the adapter before the empty view replaces it.
                            refreshAdapter(new ArrayList<>());
                            noDataHandler();
                            refreshDelImgStatus(false);
                        }
                        d.dismiss();
                    }).build();
            builder.show();
        }
    }

    private void refreshAdapter(List<BatteryTestHistoryEntity> list) {
        // The adapter is created on the first result, so the click handler is attached once; later
        // results only replace the data.
        if (adapter1 == null) {
            adapter1 = new MyRecyclerViewAdapter1<>(R.layout.b_history_item_layout, BR.batterTestHisotryEntity, list);
            setAdapter(adapter1);

            adapter1.itemClick((v, w) -> {
                Intent intent = new Intent(HistoryActivity.this, BatteryResult1Activity.class);
                // The action string tells BatteryResult1Activity that the entity comes from
                // history.
                intent.setAction("history_action");
                intent.putExtra("data", adapter1.getItem(w));
                showActivity(intent);
            });
        } else {
            adapter1.setNewData(list);
        }
        // The icon is fully opaque only when there is at least one record.
        refreshDelImgStatus(list != null && !list.isEmpty());
    }

    private void noDataHandler() {
        LoadFailView loadFailView = new LoadFailView.Builder(HistoryActivity.this).errorMsg(R.string.b_no_history).build();
        loadFail(loadFailView);
    }

    @Override
    public void onMessageReceive(Object eventSource, int eventCode, Object... obj) {
        super.onMessageReceive(eventSource, eventCode, obj);
        if (eventSource instanceof BatteryTestHistoryLogic && eventCode == BatteryTestHistoryLogic.GET_HITSTORY) {
            // obj[0] holds the result code as any object whose text parses to an int, and obj[1]
            // holds the list when the code is 0.
            int code = Integer.parseInt(obj[0].toString());
            if (code == 0) {
                refreshAdapter((List<BatteryTestHistoryEntity>) obj[1]);
            } else if (code == -9996) {
                noDataHandler();
            } else if (code == -9995) {
                LoadFailView loadFailView = new LoadFailView.Builder(HistoryActivity.this).errorMsg(R.string.b_no_more_history).build();
                loadFail(loadFailView);
            }
        }
    }
}

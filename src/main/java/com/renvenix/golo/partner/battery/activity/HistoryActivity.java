/*
 * Lists battery test history loaded by BatteryTestHistoryLogic, which reports back on message code
 * 1 with a result code and, on success, a list. onCreate registers the listener, sets the bottom
 * swipe direction and starts the first load, and refreshAdapter creates the adapter on the first
 * result and replaces its data afterward. The toolbar delete button clears all history after a
 * confirmation, and an empty history shows a view that leads to the Bluetooth scan screen.
 */
package com.renvenix.golo.partner.battery.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.renvenix.golo.partner.battery.BR;
import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.entity.BatteryTestHistoryEntity;
import com.renvenix.golo.partner.battery.logic.BatteryTestHistoryLogic;
import com.renvenix.golo3.control.RecyclerViewActivity;
import com.renvenix.golo3.view.MyRecyclerViewAdapter1;
import com.renvenix.golo3.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.view.dialog.BaseDialog;
import com.renvenix.golo3.view.dialog.TipDialog1;
import com.renvenix.golo3.view.load.LoadFailView;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends RecyclerViewActivity {
    private MyRecyclerViewAdapter1<BatteryTestHistoryEntity> adapter1;
    private BatteryTestHistoryLogic batteryTestHistoryLogic;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        batteryTestHistoryLogic = new BatteryTestHistoryLogic();
        batteryTestHistoryLogic.addListener(this, 1);
        initRecyclerView(R.drawable.six_back, R.string.b_check_history, Color.TRANSPARENT, R.drawable.b_delete);
        setDirection(SwipeRefreshLayoutDirection.BOTTOM);
        getHistoryData();
    }

    private void getHistoryData() {
        showLoadView(R.string.b_loading);
        // The first load and onLoadMore make the same getHistories(false) call, so any paging is
        // up to the logic object.
        batteryTestHistoryLogic.getHistories(false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        batteryTestHistoryLogic.getHistories(false);
    }

    @Override
    protected void rightClick(int position, View view) {
        super.rightClick(position, view);
        // Position 0 is the delete icon passed to initRecyclerView.
        if (position == 0) {
            // When the list has no rows the button does nothing.
            if (myRecyclerView.hasDatas()) {
                BaseDialog dialog = new TipDialog1.Builder(this)
                        .title(R.string.b_tip)
                        .content(R.string.b_delete_all_history_tip)
                        .buttonText(R.string.b_cancel, R.string.b_ok)
                        .buttonClick((dialog_, which_, view_) -> {
                            // The buttons are given as cancel then ok, so which_ 1 is the ok
                            // button.
                            if (which_ == 1) {
                                batteryTestHistoryLogic.clearAll();
                                // After clearing, the list and empty view are updated locally
                                // without another load.
                                refreshAdapter(new ArrayList<>());
                                noDataHandler();
                            }
                            dialog_.dismiss();
                        })
                        .build();
                dialog.show();
            }
        }
    }

    private void refreshAdapter(List<BatteryTestHistoryEntity> datas) {
        // The first result creates and attaches the adapter together with its click handler. Later
        // results, including load-more results, replace the whole list through setNewData rather
        // than appending to it.
        if (adapter1 == null) {
            adapter1 = new MyRecyclerViewAdapter1<>(R.layout.b_history_item_layout, BR.batterTestHisotryEntity, datas);
            setAdapter(adapter1);
            adapter1.itemClick((view, position) -> {
                Intent intent = new Intent(this, BatteryResult1Activity.class);
                // The action "history_action" separates this launch from the "test_action" launch
                // in BlueScanActivity, which opens the same screen.
                intent.setAction("history_action");
                intent.putExtra("data", adapter1.getItem(position));
                showActivity(intent);
            });
        } else {
            adapter1.setNewData(datas);
        }
    }

    private void noDataHandler() {
        loadFail(new LoadFailView.Builder(this)
                .errorMsg(R.string.b_no_history)
                .errorBtnMsg(R.string.b_start_check)
                .onCLick(v -> {
                    BaseDialog dialog = new TipDialog1.Builder(this)
                            .title(R.string.b_tip)
                            .content(R.string.b_check_tip)
                            .buttonText(R.string.b_ok)
                            .buttonClick((dialog_, which, view) -> {
                                dialog_.dismiss();
                                showActivity(BlueScanActivity.class);
                                // After opening the scan screen, the history screen closes itself.
                                finishActivity();
                            })
                            .build();
                    dialog.show();
                })
                .build());
    }

    @Override
    public void onMessageReceive(Object who, int what, Object... arg) {
        super.onMessageReceive(who, what, arg);
        if (who instanceof BatteryTestHistoryLogic) {
            if (what == 1) {
                // The code is parsed from its string form, so arg[0] may be an Integer or a
                // numeric String.
                int code = Integer.parseInt(arg[0].toString());
                // Code 0 refreshes the list from arg[1], -9996 shows the empty-history view, -9995
                // shows a message with no retry button, and any other code is ignored.
                if (code == 0) {
                    //历史记录请求成功
                    refreshAdapter((List<BatteryTestHistoryEntity>) arg[1]);
                } else if (code == -9996) {
                    noDataHandler();
                } else if (code == -9995) {
                    //无更多历史记录
                    loadFail(new LoadFailView.Builder(this)
                            .errorMsg(R.string.b_no_more_history)
                            .build());
                }
            }
        }
    }
}

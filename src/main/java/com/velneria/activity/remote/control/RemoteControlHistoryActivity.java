/*
 * Lists past remote diagnosis sessions with pull-down refresh and pull-up load-more, and opens
 * RemoteControlActivity for a tapped entry. Data comes from the OldRemoteDiag singleton. loadData
 * asks it for history, and results arrive asynchronously in onMessageReceive as GET_HITSTORY
 * status codes, after which the rows are read back through getHistoryData. The resumeRequest flag
 * marks reloads triggered by onResume, so that an empty answer to them stays silent. The listener
 * registered in onCreate is removed and the cached history cleared in onDestroy.
 */
package com.velneria.activity.remote.control;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.diag.RemoteControl;
import com.renvenix.golo3.general.control.RecyclerViewActivity;
import com.renvenix.golo3.general.six.utils.ImageLoader;
import com.renvenix.golo3.general.tools.IntentUtils;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter;
import com.renvenix.golo3.general.view.MySwipeRefreshView;
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.general.view.load.LoadFailView;
import com.velneria.diag.OldRemoteDiag;

import java.util.ArrayList;
import java.util.List;

public class RemoteControlHistoryActivity extends RecyclerViewActivity {
    private OldRemoteDiag remoteControlLogic;
    private HistoryAdapter historyAdapter;
    /**
     * resumeRequest is true only while the latest load came from onResume. isResume skips the
     * first onResume after onCreate, because onCreate has already started a load.
     */
    private boolean resumeRequest, isResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        remoteControlLogic = OldRemoteDiag.getInstance();
        // Registers this activity for the history result and completion messages, handled in
        // onMessageReceive.
        remoteControlLogic.addListener1(this, OldRemoteDiag.GET_HITSTORY, OldRemoteDiag.COMPLETION);
        initRecyclerView(R.drawable.six_back, R.string.my_remote_history, create().refreshDirection(SwipeRefreshLayoutDirection.BOTH).onRefreshListener(new MySwipeRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down passes true and pull-up passes false to quertHistory. Both clear
                // resumeRequest so that an empty answer can show the no-more-data message.
                resumeRequest = false;
                loadData(true);
            }

            @Override
            public void onLoadMore() {
                resumeRequest = false;
                loadData(false);
            }
        }), new int[0]);
        // The initial load uses the same false argument as load-more.
        loadData(false);
    }

    @Override
    protected void rightClick(int index, View v) {
        super.rightClick(index, v);
        // Index 0 is the right title menu, which is set to the clear-all label after a successful
        // load. The list is emptied on screen first, then the stored history is cleared.
        if (index == 0) {
            refreshAdapter(new ArrayList<>());
            remoteControlLogic.clearHistory();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes, for example after coming back from a session screen, reload with
        // resumeRequest set.
        if (isResume) {
            resumeRequest = true;
            loadData(true);
        } else {
            isResume = true;
        }
    }

    void refreshAdapter(List<RemoteControl> list) {
        // The adapter and its click handler are created once; later calls only replace the rows
        // through setNewData.
        if (historyAdapter == null) {
            historyAdapter = new HistoryAdapter(list);
            historyAdapter.itemClick((view, position) -> {
                RemoteControl remoteControl = list.get(position);
                Intent intent = new Intent(this, RemoteControlActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The tapped session is handed to RemoteControlActivity as the serializable "obj"
                // extra.
                intent.putExtra("obj", remoteControl);
                showActivity(intent);
            });
            setAdapter(historyAdapter);
        } else {
            historyAdapter.setNewData(list);
        }
    }

    @Override
    public void onMessageReceive(Object sender, int what, Object... args) {
        super.onMessageReceive(sender, what, args);
        if (sender instanceof OldRemoteDiag) {
            switch (what) {
                case OldRemoteDiag.GET_HITSTORY:
                    // The status arrives as the first argument and is parsed through toString, so
                    // parseInt throws if it is not numeric.
                    int statusCode = Integer.parseInt(args[0].toString());
                    // Status 0 hides the loading view, shows the clear-all menu and rebinds from
                    // the logic's history list. Other codes besides -9996 are not handled here.
                    if (statusCode == 0) {
                        dismissLoadView();
                        resetTitleRightMenu(R.string.clearall);
                        refreshAdapter(remoteControlLogic.getHistoryData());
                    } else if (statusCode == -9996) {
                        if (!myRecyclerView.hasData()) {
                            //显示失败界面
                            resetTitleRightMenu();
                            loadFail(new LoadFailView.Builder(this).customView(R.layout.six_remote_no_history_layout).build());
                        } else if (!resumeRequest) {
                            // 显示没有更多数据

                            loadFail(new LoadFailView.Builder(this).errorMsg(R.string.not_data).build());
                        }
                    }
                    break;
                case OldRemoteDiag.COMPLETION:
                    // The completion message carries the session id as its first argument, parsed
                    // as a long and passed to queryCompletion.
                    long id = Long.parseLong(args[0].toString());
                    remoteControlLogic.queryCompletion(id);
                    break;
            }
        }
    }

    private void loadData(boolean refresh) {
        // The loading view is shown before every request and is removed only by a status 0 answer
        // or replaced by a failure view.
        showLoadView(R.string.loading);
        remoteControlLogic.quertHistory(refresh);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteControlLogic.clearHistoryCache();
        remoteControlLogic.removeListener(this);
    }

    private class HistoryAdapter extends MyRecyclerViewAdapter<RemoteControl, BaseViewHolder> {
        /**
         * Both status colours are resolved once, when the adapter is constructed.
         */
        int endColor = WindowUtils.getColor(R.color.color_black);
        int servicingColor = WindowUtils.getColor(R.color.six_content);

        public HistoryAdapter(List<RemoteControl> list) {
            super(R.layout.six_remote_control_history, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, RemoteControl item) {
            super.convert(helper, item);
            RemoteControl.ControlUser controlUser = item.info;
            // When a row has no user info, its name, avatar, phone and call button are not
            // rebound.
            if (controlUser != null) {
                helper.setText(R.id.nick_name_text, controlUser.name);
                ImageLoader.loadImg((ImageView) helper.getView(R.id.head), controlUser.getFaceUrl(),
                        R.drawable.square_default_head, R.drawable.square_default_head);
                String phone = controlUser.mobile;
                helper.setText(R.id.phone, "联系电话:  " + phone);
                helper.setText(R.id.user_id, "ID:  " + controlUser.id);

                helper.getView(R.id.call_phone).setOnClickListener(v -> {
                    // An empty phone number shows a toast instead of opening the dialer.
                    if (!StringUtils.isEmpty(phone)) {
                        IntentUtils.startPhone(RemoteControlHistoryActivity.this, phone);
                    } else {
                        showToast("电话号码为空");
                    }
                });
            }

            // State 2 gets the "diagnosing" label in black, and state 3 the "finished" label in
            // the six_content colour. Any other state leaves the status view as it was.
            if (item.state == 2) {
                helper.setTextColor(R.id.status, endColor);
                helper.setText(R.id.status, "正在诊断");
            } else if (item.state == 3) {
                helper.setTextColor(R.id.status, servicingColor);
                helper.setText(R.id.status, "诊断结束");
            }
            helper.setText(R.id.service_time, "服务时间:  " + item.getShowDate());
            helper.setText(R.id.times, "诊断时长:  " + item.getHowSeconds());
        }
    }
}

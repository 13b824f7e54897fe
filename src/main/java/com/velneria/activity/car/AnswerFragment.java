/*
 * Fragment listing consultations answers, for the signed-in user or for the user given as
 * "user_id" in the fragment bundle. onAttach creates a MyAnswerConsulationLogic and registers for
 * GET_DATA. Pull and load-more gestures call loadData, and the results come back through
 * onMessageReceive. That method creates the AnswerAdapter on the first success and replaces its
 * data later, or shows a failure view whose button retries. onDestroy removes the listener and
 * cancels requests, which balances the registration made in onAttach.
 */
package com.velneria.activity.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.R;
import com.renvenix.golo3.business.logic.consultation.ConsulationHanlderLogic;
import com.renvenix.golo3.business.logic.consultation.MyAnswerConsulationLogic;
import com.renvenix.golo3.business.logic.consultation.VehicleConsultation;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.control.RecyclerViewFragment;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.view.MySwipeRefreshView;
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.general.view.load.LoadFailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerFragment extends RecyclerViewFragment {

    MyAnswerConsulationLogic consulationLogic;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        consulationLogic = new MyAnswerConsulationLogic(context);
        consulationLogic.addListener1(this, MyAnswerConsulationLogic.GET_DATA);
        // The bundle may be absent, in which case user_id stays null and the signed-in user is
        // assumed later.
        if (null != bundle){
            user_id = bundle.getString("user_id");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Refresh is triggered from the bottom edge. A pull passes true to loadData and load-more
        // passes false.
        return loadView(createList()
                .refreshDirection(SwipeRefreshLayoutDirection.BOTTOM)
                .onRefreshListener(new MySwipeRefreshView.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                       loadData(true);
                    }

                    @Override
                    public void onLoadMore() {
                        loadData(false);
                    }
                }));
    }

    @Override
    protected void refreshUI(boolean hide) {
        super.refreshUI(hide);
        // When hide is true and the list is empty, a full reload is requested; when it already has
        // rows, the logic is asked to fire GET_DATA without a new request from here.
        if (hide){
            if (!myRecyclerView.hasData()){
                loadData(true);
            } else {
                consulationLogic.fireGetData();
            }
        }
    }

    private void loadData(boolean refresh){
        // With no signed-in user, nothing is requested and no loading view appears.
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
        if (userInfo == null)
            return;

        showLoadView(R.string.loading);
        Map<String, String> params = new HashMap<>();
        params.put("type", "3");
        // An empty user_id, or one equal to the signed-in id, sends flag=1. Any other id, for
        // example "42", sends target_id=42 instead.
        if (StringUtils.isEmpty(user_id) || user_id.equals(userInfo.user_id)){
            params.put("flag", "1");
        } else {
            params.put("target_id", user_id);
        }
        consulationLogic.getConsultations(refresh, params);

    }

    AnswerAdapter adapter;
    String user_id;
    void refreshAdapter(List<VehicleConsultation> list){
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
        if (userInfo == null)
            return;

        // The adapter is created once. user_id is defaulted to the signed-in id at that moment and
        // then stays fixed in the adapter; later results only replace its data.
        if (adapter == null){
            if (StringUtils.isEmpty(user_id)){
                user_id = userInfo.user_id;
            }
            adapter = new AnswerAdapter(context, list, user_id);
            adapter.itemClick((view, position) -> {
                // The detail screen is given this fragment's logic through the shared handler
                // before it opens, and receives the clicked item's id as "post_id".
                ConsulationHanlderLogic.getInstance().setConsulationLogic(consulationLogic);
                Intent in = new Intent(context, VehicleConsultationDetailActivity.class);
                in.putExtra("post_id", adapter.getData().get(position).id);
                context.startActivity(in);
            });
            setAdapter(adapter);
        } else {
            adapter.setNewData(list);
        }
    }

    @Override
    public void onMessageReceive(Object sender, int messageType, Object... param) {
        super.onMessageReceive(sender, messageType, param);
        if (sender instanceof MyAnswerConsulationLogic){
            if (messageType == MyAnswerConsulationLogic.GET_DATA) {
                ServerBean bean = (ServerBean) param[0];
                if (bean.isSuc()){
                    refreshAdapter(consulationLogic.getData());
                } else {
                    // Code -9996 first empties the list; other failures keep the rows already
                    // shown behind the failure view.
                    if (bean.getCode() == -9996){
                        refreshAdapter(new ArrayList<>());
                    }
                    loadFail(new LoadFailView.Builder(context)
                        .errorMsg(bean.showMsg())
                        .errorBtnMsg(com.renvenix.golo3.R.string.again_try_click)
                        .onCLick( v -> loadData(true)).build());
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (consulationLogic != null){
            consulationLogic.removeListener(this);
            consulationLogic.cancelRequest();
        }
    }
}

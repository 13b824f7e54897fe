/*
 * Shows a paged, pull-to-refresh list of type 1 posts, published either by the signed-in user or
 * by another user whose id comes in the fragment bundle. onAttach creates a
 * MyReleaseConsulationLogic and subscribes to GET_DATA. Refresh, load-more and first visibility
 * call loadData, and the reply in onMessageReceive either fills the adapter from the logic's data
 * or shows a retry view. Tapping an item hands this same logic object to ConsulationHanlderLogic
 * and opens the detail screen for that post id.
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
import com.renvenix.golo3.business.logic.consultation.MyReleaseConsulationLogic;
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
import java.util.Objects;

/**
 * 我发布的文章
 */
public class ReleaseFragment extends RecyclerViewFragment {

    /**
     * Created on the first data reply and reused afterwards.
     */
    VehicleConsultationAdapter adapter;

    MyReleaseConsulationLogic consulationLogic;

    /**
     * Comes from the bundle's "user_id"; empty, or equal to the signed-in user's id, means the
     * user's own posts.
     */
    String user_id;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each fragment has its own logic instance, created with the attaching context.
        consulationLogic = new MyReleaseConsulationLogic(context);
        consulationLogic.addListener1(this, MyReleaseConsulationLogic.GET_DATA);
        if (bundle != null) {
            user_id = bundle.getString("user_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BOTH enables pull-down refresh, which reloads from the start (isInit true), and pull-up
        // load-more (isInit false).
        return loadView(createList().refreshDirection(SwipeRefreshLayoutDirection.BOTH).onRefreshListener(new MySwipeRefreshView.OnRefreshListener() {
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
    protected void refreshUI(boolean userVisibleHint) {
        super.refreshUI(userVisibleHint);
        if (userVisibleHint) {
            // The first time the list is shown with no data, it loads from the start; otherwise it
            // calls fireGetData instead of sending a new request.
            if (!myRecyclerView.hasData()) {
                loadData(true);
            } else {
                consulationLogic.fireGetData();
            }
        }
    }

    private void loadData(boolean isInit) {
        UserInfo userInfoAndCheck = UserInfoManager.getInstance().getUserInfoAndCheck();
        // Without a signed-in user, nothing is requested and no loading view is shown.
        if (userInfoAndCheck == null) {
            return;
        }
        showLoadView(R.string.loading);
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        // Sends flag=1 for the user's own posts and target_id for anyone else's: with user_id "42"
        // and a signed-in user_id "7", the request carries target_id=42.
        if (StringUtils.isEmpty(user_id) || user_id.equals(userInfoAndCheck.user_id)) {
            params.put("flag", "1");
        } else {
            params.put("target_id", user_id);
        }
        consulationLogic.getConsultations(isInit, params);
    }

    void refreshAdapter(List<VehicleConsultation> infos) {
        // The first call creates the adapter and attaches it; later calls replace its items with
        // setNewData.
        if (adapter == null) {
            adapter = new VehicleConsultationAdapter(context, infos);
            adapter.itemClick((view, position) -> {
                // The detail screen receives this list's logic through ConsulationHanlderLogic
                // before it starts.
                ConsulationHanlderLogic.getInstance().setConsulationLogic(consulationLogic);
                Intent intent = new Intent(context, VehicleConsultationDetailActivity.class);
                intent.putExtra("post_id", Objects.requireNonNull(adapter.getItem(position)).id);
                context.startActivity(intent);
            });
            setAdapter(adapter);
        } else {
            adapter.setNewData(infos);
        }
    }

    @Override
    public void onMessageReceive(Object invoker, int what, Object... args) {
        super.onMessageReceive(invoker, what, args);
        if (invoker instanceof MyReleaseConsulationLogic) {
            switch (what) {
                case MyReleaseConsulationLogic.GET_DATA:
                    ServerBean serverBean = (ServerBean) args[0];
                    if (serverBean.isSuc()) {
                        refreshAdapter(consulationLogic.getData());
                    } else {
                        // Code -9996 empties the list before the fail view appears; other failure
                        // codes keep the current items.
                        if (serverBean.getCode() == -9996) {
                            refreshAdapter(new ArrayList<>());
                        }
                        // The retry button reloads from the first page.
                        loadFail(new LoadFailView.Builder(context).errorMsg(serverBean.showMsg()).errorBtnMsg(com.renvenix.golo3.R.string.again_try_click).onCLick(v -> {
                            loadData(true);
                        }).build());
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches from the logic's messages and cancels any request still pending.
        if (consulationLogic != null) {
            consulationLogic.removeListener(this);
            consulationLogic.cancelRequest();
        }
    }
}

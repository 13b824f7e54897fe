/*
 * Shows a pull-to-refresh list of vehicle consultations. From here the user can search, open their
 * own consultations, publish a new one, and see a badge when pushed consultation messages are
 * pending. onCreate registers this activity as a listener on the shared OtherConsulationLogic and
 * ConsultPushFromRoleMsgLogic, then requests the first page. Replies arrive through
 * onMessageReceive, which fills the adapter, shows an empty view or shows a retry view. onDestroy
 * unregisters both listeners and cancels and clears the shared consultation logic.
 */
package com.velneria.activity.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.consultation.ConsulationHanlderLogic;
import com.renvenix.golo3.business.logic.consultation.OtherConsulationLogic;
import com.renvenix.golo3.business.logic.consultation.VehicleConsultation;
import com.renvenix.golo3.business.push.ConsultPushFromRoleMsgLogic;
import com.renvenix.golo3.databinding.SixVehicleConsulatationLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.tools.Singlton;
import com.renvenix.golo3.general.view.MyRecyclerView;
import com.renvenix.golo3.general.view.MySwipeRefreshView;
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.general.view.load.LoadFailView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 车辆咨询
 */
public class VehicleConsultationActivity extends BaseActivity {

    /**
     * Data-binding for the page body; its root is given to initView as content and is also the
     * container the recycler view fills.
     */
    SixVehicleConsulatationLayoutBinding binding;

    MyRecyclerView myRecyclerView;
    /**
     * Shared instance from getInstance that holds the loaded list; refreshAdapter reads it through
     * getData after a GET_DATA reply with state 0.
     */
    OtherConsulationLogic consulationLogic;
    VehicleConsultationAdapter adapter;
    ConsultPushFromRoleMsgLogic consultPushFromRoleMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.six_vehicle_consulatation_layout, null, false);
        // The int array supplies the right-hand menu entries; rightClick handles indices 0 and 1,
        // and refreshMsgCount looks for the badge inside entry 0.
        initView(R.drawable.six_back, R.string.seller_maintenance_requirement, binding.getRoot(), new int[]{R.layout.six_mine_consultation, R.string.publish_emergency});
        binding.search.setOnClickListener(this);
        // 获取数据
        consulationLogic = OtherConsulationLogic.getInstance();
        // Registered before the first loadData call below so the GET_DATA reply is delivered to
        // onMessageReceive.
        consulationLogic.addListener1(this, OtherConsulationLogic.GET_DATA);
        consultPushFromRoleMsg = Singlton.getInstance(ConsultPushFromRoleMsgLogic.class);
        // Message code 1 from this logic makes onMessageReceive call refreshMsgCount.
        consultPushFromRoleMsg.addListener(this, 1);
        // 初始化recyclerview
        myRecyclerView = new MyRecyclerView.Builder(this).refreshDirection(SwipeRefreshLayoutDirection.BOTH).onRefreshListener(new MySwipeRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }

            @Override
            public void onLoadMore() {
                loadData(false);
            }
        }).build();
        myRecyclerView.intoOtherViewGroupMatchParent((ViewGroup) binding.getRoot());
        refreshMsgCount();
        loadData(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.search) {
            // 搜索
            showActivity(SearchCondition4VehicleConsulatActivity.class);
        }
    }

    /**
     * Reads the pending count from the push logic and shows the new_msg badge in the first right
     * menu view only when the count is above zero; 0 or less hides it with GONE.
     */
    void refreshMsgCount() {
        int msgCount = consultPushFromRoleMsg.getAllCount();
        View rightMenu = getRightMenuView(0);
        View viewById = rightMenu.findViewById(R.id.new_msg);
        viewById.setVisibility(msgCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void rightClick(int whichView, View v) {
        super.rightClick(whichView, v);
        // Index 1 opens the publish screen with request code 1000, which onActivityResult uses to
        // reload the list when that screen returns RESULT_OK.
        if (whichView == 0) {
            //查看我的咨询
            showActivity(MyVehicleConsulatationActivity.class);
        } else if (whichView == 1) {
            //发布咨询
            showActivityForResult(ReleaseConsultationActivity.class, 1000);
        }
    }

    /**
     * Shows the loading view, then asks the shared logic for data; true restarts from the first
     * page and false continues paging. The result comes back later as a GET_DATA message.
     */
    void loadData(boolean isRefresh) {
        myRecyclerView.showLoadView(com.chad.library.R.string.loading);
        consulationLogic.getConsultations(isRefresh, null);
    }

    @Override
    public void onMessageReceive(Object instance, int what, Object... arg) {
        super.onMessageReceive(instance, what, arg);
        if (instance instanceof OtherConsulationLogic) {
            if (what == OtherConsulationLogic.GET_DATA) {
                // arg[0] carries the state as any object whose text parses as an int; a
                // non-numeric value throws NumberFormatException here.
                int state = Integer.parseInt(arg[0].toString());
                if (state == 0) {
                    refreshAdapter(consulationLogic.getData());
                } else if (state == -9996) {
                    // 空页面
                    refreshAdapter(new ArrayList<>());
                    // The list is emptied first so rows from an earlier load do not stay behind
                    // the no-data view.
                    myRecyclerView.loadFail(new LoadFailView.Builder(this).errorMsg(R.string.not_data).build());
                } else {
                    // Any other state shows arg[1] as the error text, with a retry button that
                    // reloads from the first page.
                    myRecyclerView.loadFail(new LoadFailView.Builder(this).errorMsg(arg[1].toString()).errorBtnMsg(R.string.again_try_click).onCLick((v) -> {
                        loadData(true);
                    }).build());
                }
            }
        } else if (instance instanceof ConsultPushFromRoleMsgLogic) {
            if (what == 1) {
                refreshMsgCount();
            }
        }
    }

    /**
     * Creates the adapter on the first call and only replaces its data afterwards. The item click
     * stores the current logic in ConsulationHanlderLogic and then opens the detail screen with
     * the item's id as post_id.
     */
    private void refreshAdapter(List<VehicleConsultation> list) {
        if (adapter == null) {
            adapter = new VehicleConsultationAdapter(this, list);
            adapter.itemClick((view, pos) -> {
                ConsulationHanlderLogic.getInstance().setConsulationLogic(consulationLogic);
                Bundle bundle = new Bundle();
                bundle.putString("post_id", Objects.requireNonNull(adapter.getItem(pos)).id);
                showActivity(VehicleConsultationDetailActivity.class, bundle);
            });
            myRecyclerView.setBaseAdapter(adapter);
        } else {
            adapter.setNewData(list);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                loadData(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed first so no reply reaches this destroyed activity; then any
        // running request is cancelled and the shared logic is cleared.
        if (consulationLogic != null) {
            consulationLogic.removeListener(this);
            consulationLogic.cancelRequest();
            consulationLogic.clear();
        }
        if (consultPushFromRoleMsg != null) {
            consultPushFromRoleMsg.removeListener(this);
        }
        myRecyclerView.onDestroy();
    }
}

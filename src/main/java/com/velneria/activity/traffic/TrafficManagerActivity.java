/*
 * Shows traffic status for the current SIM card and a menu of guidance entries. onCreate creates a
 * TrafficPresenter and asks it for data. The presenter calls back one of the four load*View
 * methods, each filling the shared layout its own way. The menu is built only when menuLayout is
 * empty, so refreshes update the texts without adding rows, and the first menu built stays in
 * place. The recharge row opens FlowRechargeActivity with chanel and countryOver, except for
 * chanel 34, which opens a web page.
 */
package com.velneria.activity.traffic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.traffic.entity.TrafficEntity;
import com.renvenix.golo3.business.logic.traffic.entity.TrafficEntity3;
import com.renvenix.golo3.business.logic.traffic.entity.TrafficEntity34;
import com.renvenix.golo3.databinding.SixTrafficLayoutBinding;
import com.renvenix.golo3.general.control.UrlWebViewActivity;
import com.renvenix.golo3.general.control.WebViewEntity;
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection;
import com.velneria.activity.SwipeRefreshViewActivity;
import com.velneria.presenter.traffic.TrafficContract;
import com.velneria.presenter.traffic.TrafficPresenter;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TrafficManagerActivity extends SwipeRefreshViewActivity implements TrafficContract.View {
    /**
     * Ids given to menu rows and matched in the click handlers. ID1 and ID2 name different rows in
     * setItem than in loadInfiniteFlowView.
     */
    private static final int ID1 = 1;
    private static final int ID2 = 2;
    private static final int ID3 = 3;
    SixTrafficLayoutBinding binding;
    TrafficContract.Presenter iTrafficPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iTrafficPresenter = new TrafficPresenter(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.six_traffic_layout, null, false);
        initSwipeRefreshView(R.drawable.six_back, R.string.traffic_manager, binding.getRoot());
        setDirection(SwipeRefreshLayoutDirection.TOP);

        // Data is requested last because the presenter callbacks write into binding.
        loadData();
    }

    @Override
    public void loadCountryFlowView(TrafficEntity trafficEntity) {
        setName(trafficEntity);
        binding.traffic1.setText(trafficEntity.getShowAllRemainingFlow());
        binding.endDate1.setText(trafficEntity.getFlowEndDate());
        // Assumes the presenter passes a TrafficEntity3 on this path; any other type throws
        // ClassCastException.
        TrafficEntity3 trafficEntity3 = (TrafficEntity3) trafficEntity;
        setItem(trafficEntity.chanel, trafficEntity3.getCountryOver());

        // loadInfiniteFlowView passes false here instead.
        setEnabled(true);
    }

    @Override
    public void loadProvinceAndCountryFlowView(TrafficEntity trafficEntity) {

        setName(trafficEntity);
        // Here traffic1 shows the overall remaining flow, and the row made visible below shows the
        // province remainder.
        binding.traffic1.setText(trafficEntity.getShowFlowOver());
        binding.type2.setVisibility(View.VISIBLE);
        binding.traffic2.setText(trafficEntity.getShowProvinceOver());

        binding.endDate1.setText(trafficEntity.getFlowEndDate());
        TrafficEntity3 trafficEntity3 = (TrafficEntity3) trafficEntity;
        setItem(trafficEntity.chanel, trafficEntity3.getCountryOver());

        setEnabled(true);
    }

    /**
     * Picks the card-name string from chanel. TYPE3 and TYPE31 share one string, any unmatched
     * value shows "其它卡", and a null entity leaves the text as it was.
     */
    void setName(TrafficEntity trafficEntity) {
        if (trafficEntity != null) {
            int flag = trafficEntity.chanel;
            if (flag == TrafficEntity.SIM_TYPE.TYPE1.getType()) {
                binding.trafficName.setText(R.string.mobile_flow_sim_name);
            } else if (flag == TrafficEntity.SIM_TYPE.TYPE2.getType()) {
                binding.trafficName.setText(R.string.telecom_flow_sim_name);
            } else if (flag == TrafficEntity.SIM_TYPE.TYPE3.getType() || flag == TrafficEntity.SIM_TYPE.TYPE31.getType()) {
                binding.trafficName.setText(R.string.unicom_flow_sim_name);
            } else if (flag == TrafficEntity.SIM_TYPE.TYPE33.getType()) {
                binding.trafficName.setText(R.string.directional_flow_sim_name);
            } else {
                binding.trafficName.setText("其它卡");
            }
        }
    }

    /**
     * The lambda captures chanel and countryOver when the menu is first built. Later calls with
     * other values skip the build and do not change what the recharge row sends.
     */
    void setItem(final int chanel, final int countryOver) {
        if (binding.menuLayout.getChildCount() == 0) {
            List<BaseView> list = new ArrayList<>();
            list.add(new BaseView(this).id(ID1).left(R.string.traffic_recharge_guidance));
            list.add(new BaseView(this).id(ID2).left(R.string.traffic_update_guidance));

            BaseViewUtils.addItems(this, list, binding.menuLayout, v -> {
                switch (v.getId()) {
                    case ID1:
                        // For chanel 34 the recharge page opens in a web view instead of the
                        // native screen.
                        if (chanel == 34) {
                            UrlWebViewActivity.start(context, WebViewEntity.create(getString(R.string.traffic_recharge_guidance), "http://h5.shop.example/?action=pure.flow_charge"));
                        } else {
                            // 流量充值
                            Intent intent = new Intent();
                            intent.setClass(TrafficManagerActivity.this, FlowRechargeActivity.class);
                            // These extra keys match those FlowRechargeActivity reads in onCreate.
                            intent.putExtra("chanel", chanel);
                            intent.putExtra("countryOver", countryOver);
                            showActivity(intent);
                        }
                        break;
                    case ID2:
                        UrlWebViewActivity.start(context, WebViewEntity.create(getString(R.string.traffic_update_guidance), "http://h5.shop.example/?action=pure.flow_notice"));
                        break;
                }
            });
        }
    }

    @Override
    public void loadInfiniteFlowView(TrafficEntity34 trafficEntity34) {
        binding.trafficName.setText(trafficEntity34.packagename);
        binding.traffic1Title.setText("套餐价格");
        binding.traffic1.setText(trafficEntity34.packageprice);
        binding.endDate1.setText(trafficEntity34.getFlowEndDate());

        // Three rows are built here; ID1 opens the update guidance, not recharge as in setItem.
        if (binding.menuLayout.getChildCount() == 0) {
            List<BaseView> list = new ArrayList<>();
            list.add(new BaseView(this).id(ID1).left(R.string.traffic_update_guidance));
            list.add(new BaseView(this).id(ID2).left(R.string.traffic_recharge_guidance));
            list.add(new BaseView(this).id(ID3).left(R.string.traffic_usage_instructions));
            BaseViewUtils.addItems(this, list, binding.menuLayout, v -> {
                switch (v.getId()) {
                    case ID1:
                        UrlWebViewActivity.start(context, WebViewEntity.create(getString(R.string.traffic_update_guidance), "http://h5.shop.example/?action=pure.flow_notice"));
                        break;
                    case ID2:
                        UrlWebViewActivity.start(context, WebViewEntity.create(getString(R.string.traffic_recharge_guidance), "http://h5.shop.example/?action=pure.flow_charge"));
                        break;
                    case ID3:
                        UrlWebViewActivity.start(context, WebViewEntity.create(getString(R.string.traffic_recharge_guidance), "http://h5.shop.example/?action=pure.flow_explain"));
                        break;
                }
            });
        }

        // The other three load methods pass true here.
        setEnabled(false);
    }

    @Override
    public void loadDirectionalFlowView(TrafficEntity34 trafficEntity34) {

        binding.trafficName.setText(trafficEntity34.packagename);
        binding.traffic1Title.setText(R.string.package_price);
        binding.traffic1.setText(trafficEntity34.packageprice);
        binding.endDate1.setText(trafficEntity34.getFlowEndDate());

        // The second block is shown with the remaining flow and the second end date.
        binding.secondLayout.setVisibility(View.VISIBLE);
        binding.traffic3.setText(trafficEntity34.getShowAllRemainingFlow());
        binding.endDate2.setText(trafficEntity34.getFlowEndDate1());

        // countryOver -1 means FlowRechargeActivity calls getFlowPackage with 0 as the first
        // argument.
        setItem(trafficEntity34.chanel, -1);

        setEnabled(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh only reloads the data; the menu stays as first built.
        loadData();
    }

    void loadData() {
        iTrafficPresenter.getTrafficData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after super.onDestroy.
        iTrafficPresenter.onDestroy();
    }
}

/*
 * Splits the SIM data-usage screen into a presenter that queries usage and a view with one display
 * method for each kind of plan.
 */
package com.velneria.presenter.traffic;

import com.renvenix.golo3.business.logic.traffic.entity.TrafficEntity;
import com.renvenix.golo3.business.logic.traffic.entity.TrafficEntity34;
import com.velneria.presenter.BasePresenter;
import com.velneria.presenter.BasePresenterView;

/**
 * SIM卡流量：presenter 按卡类型选择显示方式
 */
public interface TrafficContract {

    /**
     * Each usable response calls exactly one of the four load methods, as chosen by
     * TrafficPresenter.
     */
    interface View extends BasePresenterView<Presenter> {

        /**
         * 全国流量
         */
        void loadCountryFlowView(TrafficEntity trafficEntity);

        /**
         * 省内加全国流量
         */
        void loadProvinceAndCountryFlowView(TrafficEntity trafficEntity);

        /**
         * 无限流量套餐
         */
        void loadInfiniteFlowView(TrafficEntity34 trafficEntity34);

        /**
         * 定向流量套餐
         */
        void loadDirectionalFlowView(TrafficEntity34 trafficEntity34);
    }

    interface Presenter extends BasePresenter {

        /**
         * 查询当前车辆设备的流量
         */
        void getTrafficData();
    }
}

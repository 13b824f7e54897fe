/*
 * Queries data usage for the current vehicle's device and picks one of four view methods from the
 * type of entity returned. The constructor subscribes to GET_DATA, getTrafficData sends the
 * request, onMessageReceive picks the display, and onDestroy unsubscribes and cancels the request.
 */
package com.velneria.presenter.traffic;

import android.content.Context;

import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.traffic.SimCarTrafficLogic;
import com.renvenix.golo3.business.logic.traffic.entity.TrafficEntity;
import com.renvenix.golo3.business.logic.traffic.entity.TrafficEntity34;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.view.load.LoadFailView;

import java.util.HashMap;
import java.util.Map;

/**
 * SIM卡流量查询
 */
public class TrafficPresenter implements TrafficContract.Presenter, PropertyListener {

    private final TrafficContract.View view;

    private final SimCarTrafficLogic simCarTrafficLogic;

    public TrafficPresenter(TrafficContract.View view) {
        this.view = view;
        // The view is cast to Context here and in every failure builder, so it must be a Context
        // or a ClassCastException is thrown.
        simCarTrafficLogic = new SimCarTrafficLogic((Context) view);
        simCarTrafficLogic.addListener(this, SimCarTrafficLogic.GET_DATA);
    }

    @Override
    public void getTrafficData() {
        Vehicle vehicle = VehicleLogic.getInstance().getCurrentCarCord();
        // With no bound device serial no request is sent and the view goes straight to the
        // no-vehicle failure screen.
        if (vehicle == null || StringUtils.isEmpty(vehicle.getSerial_no())) {
            view.loadFail(new LoadFailView.Builder((Context) view).errorMsg(com.renvenix.golo3.R.string.pre_no_vehicle).build());
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("serial_no", vehicle.getSerial_no());
        view.showLoadView(com.renvenix.golo3.R.string.loading);
        simCarTrafficLogic.queryTraffic(params);
    }

    @Override
    public void onMessageReceive(Object sender, int eventID, Object... args) {
        if (eventID != SimCarTrafficLogic.GET_DATA) {
            return;
        }
        ServerBean<?> response = (ServerBean<?>) args[0];
        // The entity is read from the second argument if there is one; args[0] is used only for
        // the failure message.
        Object entity = args.length > 1 ? args[1] : null;
        if (entity instanceof TrafficEntity34) {
            view.dismissLoadView();
            TrafficEntity34 entity34 = (TrafficEntity34) entity;
            // is_unlimited_flow equal to 1 selects the unlimited view; any other value, including
            // 0, selects the directional view.
            if (entity34.is_unlimited_flow == 1) {
                view.loadInfiniteFlowView(entity34);
            } else {
                view.loadDirectionalFlowView(entity34);
            }
        } else if (entity instanceof TrafficEntity) {
            view.dismissLoadView();
            TrafficEntity trafficEntity = (TrafficEntity) entity;
            // 有省内流量时同时显示省内与全国
            if (trafficEntity.getProvinceOver() > 0) {
                view.loadProvinceAndCountryFlowView(trafficEntity);
            } else {
                view.loadCountryFlowView(trafficEntity);
            }
        } else {
            // No entity or an entity of another type counts as failure and shows the server's
            // message.
            view.loadFail(new LoadFailView.Builder((Context) view).errorMsg(response.showMsg()).build());
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the constructor's registration and stops any request still running, so no
        // GET_DATA event reaches this presenter afterwards.
        simCarTrafficLogic.removeListener(this);
        simCarTrafficLogic.cancelRequest();
    }
}

/*
 * Shows nearby users on the Baidu map around the current vehicle and opens a user's profile when
 * their marker is tapped. onCreate shows a progress dialog that finishes the screen if cancelled,
 * and it starts location tracking. Once the base class reports that the map has loaded and a
 * location has arrived, onMapReady creates NearByMapLogic and requests the type 1 list. The
 * logic's action 100 message dismisses the dialog. The online and offline buttons switch between
 * the two kinds of request.
 */
package com.velneria.activity.maintenance;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.map.NearByMapLogic;
import com.renvenix.golo3.business.logic.map.NearUserEntity;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.utils.GoloIntentManager;
import com.velneria.activity.map.MapBaseActivity;

public class NearMapActivity extends MapBaseActivity implements BaiduMap.OnMarkerClickListener {

    String sn;
    /**
     * Which list is shown: 1 for the getReclyeNear request and 0 for getOnfflineNear; it starts at
     * 1 to match the first request.
     */
    int type = 1;
    public boolean isFist;
    NearByMapLogic logic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetTitleMiddleMenu(R.string.foot_near);
        binding.nearLayout.setVisibility(View.VISIBLE);
        binding.offline.setOnClickListener(this);
        binding.online.setOnClickListener(this);
        showProgressDialog(R.string.loading, () -> {
            finish();
        });
        client.StartTrack(true);
    }

    @Override
    public void onMapReady() {
        super.onMapReady();
        // onMapReady can run more than once, because the base class calls it after a later
        // location callback or map load once both flags are set; this flag keeps the logic, marker
        // listener and first request from being set up again.
        if (!isFist) {
            logic = new NearByMapLogic(this, client, mAmap);
            mAmap.setOnMarkerClickListener(this);
            sn = VehicleLogic.getInstance().getCurrentCarCord().getSerial_no();
            logic.addListener(this, 100);
            logic.getReclyeNear(sn, 1);
        }
        isFist = true;
    }

    @Override
    public void onMessageReceive(Object from, int actionId, Object... args) {
        super.onMessageReceive(from, actionId, args);
        if (from instanceof NearByMapLogic) {
            if (actionId == 100) {
                dismissProgressDialog();
            }
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.online:
                // logic is null until onMapReady has run, so taps before then are ignored; a tap
                // on the button already selected sends no request.
                if (logic != null) {
                    if (type != 1) {
                        type = 1;
                        logic.getReclyeNear(sn, 1);
                        binding.offline.setTextColor(WindowUtils.getColor(R.color.darker_gray));
                        binding.online.setTextColor(WindowUtils.getColor(R.color.color_03B097));
                    }
                }
                break;
            case R.id.offline:
                if (logic != null) {
                    if (type != 0) {
                        type = 0;
                        logic.getOnfflineNear(sn, 0);
                        binding.offline.setTextColor(WindowUtils.getColor(R.color.color_03B097));
                        binding.online.setTextColor(WindowUtils.getColor(R.color.darker_gray));
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (logic != null) {
            logic.stop();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only markers that carry extra info are treated as users, and their "data" entry is read
        // as a NearUserEntity.
        if (marker.getExtraInfo() != null) {
            NearUserEntity nearUserEntity = (NearUserEntity) marker.getExtraInfo().getSerializable("data");
            GoloIntentManager.startUserInfo4Consultation(nearUserEntity.getUser_id(), nearUserEntity.getNick_name(), nearUserEntity.getFace_url(), this);
        }
        return false;
    }
}

/*
 * Displays the record of one trip on a Baidu map. The device serial number and trip id come from a
 * link Uri's query parameters when the intent has data, otherwise from the extras put by start; if
 * either is empty a toast is shown and the activity finishes. onCreate sets up the map,
 * MapControlImp, a location listener on the shared TrackClient and MapTrackLogic registrations,
 * then requests the trip detail at once and the trip's GPS history once the map has loaded.
 * onMessageReceive hands the history to MapHistoryMarkLogic for drawing, or starts location
 * tracking when no history comes back, and keeps the first detail entry. onDestroy stops tracking,
 * removes the listener and cancels the pending work.
 */
package com.velneria.activity.trip;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.SupportMapFragment;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.interfaces.map.model.RecordPlayList;
import com.renvenix.golo3.business.logic.map.MapTrackLogic;
import com.renvenix.golo3.business.logic.map.utils.MapControlImp;
import com.renvenix.golo3.business.logic.map.utils.MapUtils;
import com.renvenix.golo3.business.logic.map.utils.TrackClient;
import com.renvenix.golo3.business.logic.trip.TripDayRecordInfo;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.NewTripDetailLayout1Binding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.velneria.activity.map.MapHistoryMarkLogic;

import java.util.List;
import java.util.Map;

public class NewTripRecord1Activity extends BaseActivity {

    static final int ID1 = 0x100;
    static final int ID2 = 0x101;
    static final int ID3 = 0x102;
    static final int ID4 = 0x104;
    static final int ID5 = 0x105;
    static final int ID6 = 0x106;

    private NewTripDetailLayout1Binding binding;

    private SupportMapFragment mapF;
    /**
     * TrackClient is a shared instance, so the listener is kept in a field to let onDestroy remove
     * exactly the one added here.
     */
    private TrackClient client;
    private TrackClient.LocationChangedListener locationListener;

    private MapTrackLogic mapTrackLogic;
    private MapHistoryMarkLogic mapHistoryMarkLogic;

    //行程ID(mileage_ids) 序列号
    private String trip_id;
    private String serial_no;

    /**
     * First entry of the day-record response.
     */
    private TripDayRecordInfo.DetailBean detailBean;

    /**
     * GPS history of the trip, handed to MapHistoryMarkLogic for drawing.
     */
    private RecordPlayList routePlay;

    private MapControlImp mapControlImp;

    /**
     * 启动页面
     */
    public static void start(Context context, String serial_no, String mileage_ids) {
        Intent intent = new Intent(context, NewTripRecord1Activity.class);
        intent.putExtra("serial_no",serial_no);
        intent.putExtra("trip_id",mileage_ids);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the intent carries a Uri, its query parameters are used and the extras are not
        // read.
        Uri uri = getIntent().getData();
        if (uri != null) {
            serial_no = uri.getQueryParameter("serial_no");
            if (StringUtils.isEmpty(serial_no)) {
                showToast("设备序列号为空");
                finish();
                return;
            }
            trip_id = uri.getQueryParameter("trip_id");
        } else {
            serial_no = getIntent().getStringExtra("serial_no");
            if (StringUtils.isEmpty(serial_no)) {
                showToast("设备序列号为空");
                finish();
                return;
            }
            trip_id = getIntent().getStringExtra("trip_id");
        }

        // A trip id is required on both paths.
        if (StringUtils.isEmpty(trip_id)) {
            showToast("没有获取到行程数据");
            finish();
            return;
        }
        Vehicle vehicle;
        // The vehicle is looked up by serial number and is used only to fall back to its plate
        // number; the lookup may return null.
        if (StringUtils.isEmpty(serial_no)) {
            vehicle = VehicleLogic.getInstance().getCurrentCarCord();
        } else {
            vehicle = VehicleLogic.getInstance().getCarCord4SerialNo(serial_no);
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.new_trip_detail_layout1, null, false);
        initView(R.drawable.six_back,"行程记录",binding.getRoot());
        setTitleStyleColor(WindowUtils.getColor(R.color.color_008875));

        mapF = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The style is applied before the map is used for markers or camera moves.
        MapUtils.setBaiduMapStyle(mapF.getMapView());

        mapF.getMapView().showZoomControls(false);
        // If construction throws, the stack trace is printed and mapControlImp stays null.
        try {
            mapControlImp = new MapControlImp(mapF.getBaiduMap());
        } catch (Exception e) {
            e.printStackTrace();
        }

        client = TrackClient.INSTANCE;
        // When a location arrives, the map moves to it at zoom 16 and a position marker is added
        // there; a null location shows a failure toast.
        client.addLocationListener(locationListener = bdLocation -> {
            if (bdLocation != null) {
                mapControlImp.moveToPoint(true
                        , bdLocation.getLatLng(), 16f);
                mapControlImp.addMark(bdLocation.getLatLng(), BitmapDescriptorFactory.fromResource(R.drawable.myposition));
            } else {
                showToast(R.string.location_fail);
            }
        });

        mapTrackLogic = new MapTrackLogic(this);
        // Of these ids, onMessageReceive acts on TRIP_GET_HISTORY_GPS and TRIP_GET_DAY_RECORD.
        mapTrackLogic.addListener1(this, MapTrackLogic.TRIP_GET_HISTORY_GPS, MapTrackLogic.TRIP_GET_DAY_RECORD, MapTrackLogic.TRIP_GET_HISTORY_OIL, MapTrackLogic.TRIP_GET_HISTORY_BEHAVIOR, MapTrackLogic.TRIP_GET_HISTORY_NONSTANDARD);


        mapHistoryMarkLogic = new MapHistoryMarkLogic(this, mapControlImp, null);

        // A trimmed "carPlate" extra wins over the vehicle's plate number; with neither, the value
        // stays an empty string.
        String license_plate = "";
        if (!StringUtils.isEmpty(getIntent().getStringExtra("carPlate"))) {
            license_plate = getIntent().getStringExtra("carPlate").trim();
        } else if (vehicle != null) {
            license_plate = vehicle.getMine_car_plate_num();
        }


        showProgressDialog(com.chad.library.R.string.loading, null);
        Map<String, String> map = new ArrayMap<>();
        // The detail request uses the key mileage_ids, while the history request below uses
        // mileage_id together with serial_no.
        map.put("mileage_ids", trip_id);
        mapTrackLogic.getTripDetail(map);
        // The history request waits until the map has loaded, so the track is drawn onto a ready
        // map; this dialog is given a callback that finishes the activity.
        mapF.getBaiduMap().setOnMapLoadedCallback(() -> {
            showProgressDialog(com.chad.library.R.string.loading, () -> finish());
            Map<String, String> map1 = new ArrayMap<>();
            map1.put("serial_no", serial_no);
            map1.put("mileage_id", trip_id);
            mapTrackLogic.getHistory(map1);
        });

    }

    @Override
    public void onMessageReceive(Object msgSource, int msgId, Object... parameters) {
        if (msgSource instanceof MapTrackLogic) {
            if (msgId == MapTrackLogic.TRIP_GET_HISTORY_GPS) {
                // Each response dismisses the one progress dialog, whichever of the two requests
                // answers first.
                dismissProgressDialog();
                ServerBean serverBean = (ServerBean) parameters[0];
                if (serverBean.isSuc()) {
                    routePlay = (RecordPlayList) serverBean.getData();
                    L.i("MapHistoryMarkLogic", "setHisotory1", "time0..." + System.currentTimeMillis());
                    mapHistoryMarkLogic.setHistory1(routePlay);
                } else {
                    // With code -9996 a fixed message is shown, otherwise the server's message; in
                    // both cases location tracking starts so the listener can center the map on
                    // the device.
                    if (serverBean.getCode() == -9996) {
                        showToast("没有发现您的轨迹");
                    } else {
                        showToast(serverBean.showMsg());
                    }
                    client.StartTrack(true);
                }
            } else if (msgId == MapTrackLogic.TRIP_GET_DAY_RECORD) {
                dismissProgressDialog();
                ServerBean serverBean = (ServerBean) parameters[0];
                if (serverBean.isSuc()) {
                    List<TripDayRecordInfo.DetailBean> detailList = (List<TripDayRecordInfo.DetailBean>) serverBean.getData();
                    // Only the first element of the returned list is kept.
                    detailBean = detailList.get(0);
                } else {
                    if (serverBean.getCode() == -9996) {
                        showToast("没有获取到相应的行程数据");

                    } else {
                        showToast(serverBean.showMsg());
                    }
                }
            }
        }
    }

    /**
     * Maps a driving-behaviour count key to two display strings and a colour string in #AARRGGBB
     * form; for example "speeding_count" gives map_drive_text_23, map_drive_text_24 and
     * "#ffbdc401". An unknown key returns an array of three nulls.
     */
    public String[] getDriveName(String key) {
        String[] strings = new String[3];
        switch (key) {
            case "fuel_door_count":
                strings[0] = getString(R.string.map_drive_text_07);
                strings[1] = getString(R.string.map_drive_text_08);
                strings[2] = "#ffED66CF";
                break;
            case "cold_car_driving_count":
                strings[0] = getString(R.string.map_drive_text_11);
                strings[1] = getString(R.string.map_drive_text_12);
                strings[2] = "#ff00A8B3";
                break;
            case "driving_lights_count":
                strings[0] = getString(R.string.map_drive_text_15);
                strings[1] = getString(R.string.map_drive_text_16);
                strings[2] = "#ff64ba25";
                break;
            case "untrunk_count":
                strings[0] = getString(R.string.map_drive_text_29);
                strings[1] = getString(R.string.map_drive_text_30);
                strings[2] = "#ff38765c";
                break;
            case "nupnfile_count":
                strings[0] = getString(R.string.map_drive_text_21);
                strings[1] = getString(R.string.map_drive_text_22);
                strings[2] = "#ff8640b3";
                break;
            case "neutral_slide_count":
                strings[0] = getString(R.string.map_drive_text_19);
                strings[1] = getString(R.string.map_drive_text_20);
                strings[2] = "#fffbb323";
                break;
            case "low_oil_with_count":
                strings[0] = getString(R.string.map_drive_text_13);
                strings[1] = getString(R.string.map_drive_text_14);
                strings[2] = "#ff23D28A";
                break;
            case "driver_fatigue_count":
                strings[0] = getString(R.string.map_drive_text_05);
                strings[1] = getString(R.string.map_drive_text_06);
                strings[2] = "#ff58C9F3";
                break;
            case "unseatbelt_count":
                strings[0] = getString(R.string.map_drive_text_25);
                strings[1] = getString(R.string.map_drive_text_26);
                strings[2] = "#ff7f5956";
                break;
            case "emergency_gear_count":
                strings[0] = getString(R.string.map_drive_text_01);
                strings[1] = getString(R.string.map_drive_text_02);
                strings[2] = "#ffFF6C60";
                break;
            case "preheat_count":
                strings[0] = getString(R.string.map_drive_text_09);
                strings[1] = getString(R.string.map_drive_text_10);
                strings[2] = "#ffB984DC";
                break;
            case "idle_time_count":
                strings[0] = getString(R.string.map_drive_text_03);
                strings[1] = getString(R.string.map_drive_text_04);
                strings[2] = "#ffE15623";
                break;
            case "speeding_count":
                strings[0] = getString(R.string.map_drive_text_23);
                strings[1] = getString(R.string.map_drive_text_24);
                strings[2] = "#ffbdc401";
                break;
            case "handbrake_unsolved_count":
                strings[0] = getString(R.string.map_drive_text_17);
                strings[1] = getString(R.string.map_drive_text_18);
                strings[2] = "#ffa3d467";
                break;
            case "undoor_count":
                strings[0] = getString(R.string.map_drive_text_27);
                strings[1] = getString(R.string.map_drive_text_28);
                strings[2] = "#ff486c8d";
                break;


        }
        return strings;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each member is checked for null because onCreate can finish and return before they are
        // assigned.
        if (client != null) {
            client.stopTrack();
            client.removeLocationListener(locationListener);
        }
        if (mapTrackLogic != null) {
            mapTrackLogic.cancelRequest();
        }
        if (mapHistoryMarkLogic != null) {
            mapHistoryMarkLogic.stopDetail();
        }
    }

}

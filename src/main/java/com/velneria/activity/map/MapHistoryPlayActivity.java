/*
 * Plays back a vehicle's recorded trip on a map with a speed, altitude and direction readout.
 * onCreate subscribes to the history-GPS result, and onMapLoaded builds the start and end marker
 * icons. It then either reuses a route already held by NewTripRecordActivity or requests one
 * through loadHistroy. Both paths end in setHistory, whose MapHistoryMarkLogic posts to myHandler,
 * and only then is the TrackPlaybackLogic engine created. play_pause_flag mirrors the play/pause
 * button state across clicks, playback callbacks and onPause. Public helpers also draw coloured
 * route segments and align alarm and speed samples to GPS points by time.
 */
package com.velneria.activity.map;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.interfaces.map.model.AlarmGps;
import com.renvenix.golo3.business.interfaces.map.model.LcLatlng;
import com.renvenix.golo3.business.interfaces.map.model.RecordPlay;
import com.renvenix.golo3.business.interfaces.map.model.RecordPlayGps;
import com.renvenix.golo3.business.interfaces.map.model.RecordPlayList;
import com.renvenix.golo3.business.logic.map.ColorPoint;
import com.renvenix.golo3.business.logic.map.MapTrackLogic;
import com.renvenix.golo3.business.logic.map.utils.MapUtils;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.SixMapPlayBinding;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.velneria.activity.trip.NewTripRecordActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapHistoryPlayActivity extends MapBaseActivity implements TrackPlaybackLogic.playListener {
    private SixMapPlayBinding binding;
    private MapTrackLogic mapTrackLogic;
    private String serial_no;
    private String trip_id;
    /**
     * True while playback runs; onClick, Onplay and onPause all keep it in step with the
     * play/pause icon so the button never offers the wrong action.
     */
    boolean play_pause_flag = false;
    private RecordPlayList recordPlayList;

    private TrackPlaybackLogic logic;
    private BitmapDescriptor bitmap;
    private BitmapDescriptor bitmap2;

    private Vehicle mVehicle;

    /**
     * Assigned in setHistory and null until a track has been loaded, so anything reading its
     * playGps or playData must run after that.
     */
    MapHistoryMarkLogic mapHistoryMarkLogic;

    /**
     * Receives the message MapHistoryMarkLogic posts once its playback list is ready; only a
     * message with what 3 is acted on.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3) {
                // The engine is built here because it needs the list carried in msg.obj plus the
                // points, markers and map control already prepared; until this runs, logic stays
                // null and the button handlers do nothing.
                logic = new TrackPlaybackLogic((List) msg.obj, binding.seek, mapHistoryMarkLogic.playGps, mapControlImp, bitmap, bitmap2, mapHistoryMarkLogic);
                logic.register(MapHistoryPlayActivity.this);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapTrackLogic = new MapTrackLogic(this);
        // Registering before any request is sent lets the TRIP_GET_HISTORY_GPS result from
        // loadHistroy reach onMessageReceive.
        mapTrackLogic.addListener1(this, MapTrackLogic.TRIP_GET_HISTORY_GPS);
    }

    @Override
    public void getView() {
        // Both extras come from the launching intent; the serial number also selects the vehicle
        // that decides which end marker is drawn.
        serial_no = getIntent().getStringExtra("sn");
        trip_id = getIntent().getStringExtra("trip_id");
        mVehicle = VehicleLogic.getInstance().getCarCord4SerialNo(serial_no);

        binding = DataBindingUtil.inflate(inflater, R.layout.six_map_play, null, false);
        initView(R.drawable.six_back, "轨迹回放", binding.getRoot());

        binding.playPause.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.fast.setOnClickListener(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onMessageReceive(Object sender, int what, Object... args) {
        if (sender instanceof MapTrackLogic) {
            if (what == MapTrackLogic.TRIP_GET_HISTORY_GPS) {
                //播放历史轨迹
                dismissProgressDialog();
                // The payload is the first argument; on success it follows the same setHistory
                // path as a preloaded route.
                ServerBean<RecordPlayList> serverBean = (ServerBean<RecordPlayList>) args[0];
                if (serverBean.isSuc()) {
                    recordPlayList = serverBean.getData();
                    setHistory(recordPlayList);
                } else {
                    // One specific failure code gets a fixed no-track message, and every other
                    // failure shows the server's own message.
                    if (serverBean.getCode() == -9996) {
                        showToast("没有发现您的轨迹");
                    } else {
                        showToast(serverBean.showMsg());
                    }
                }
            }
        }
    }

    @Override
    public void onMapLoaded() {
        super.onMapLoaded();
        // A route held statically by the trip record screen is reused without any request;
        // otherwise the track is fetched by serial number and trip id.
        RecordPlayList routePlay = NewTripRecordActivity.routePlay;

        // The markers must exist before setHistory, which passes them on; the end icon differs for
        // passenger and commercial vehicles.
        bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.map_record_start_online);
        if (mVehicle.isPassenger()) {
            //乘用车
            bitmap2 = BitmapDescriptorFactory
                    .fromResource(R.drawable.map_record_end_online);
        } else {
            //商用车
            bitmap2 = BitmapDescriptorFactory
                    .fromResource(R.drawable.map_record_end1_online);
        }
        if (routePlay != null) {
            setHistory(routePlay);
        } else {
            loadHistroy();
        }
    }

    private void loadHistroy() {
        // Dismissed in onMessageReceive whether the request succeeds or fails.
        showProgressDialog(com.chad.library.R.string.loading, null);
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serial_no);
        params.put("mileage_id", trip_id);
        mapTrackLogic.getHistory(params);
    }


    /**
     * 展示历史轨迹
     *
     * @param recordPlayList
     */
    public void setHistory(RecordPlayList recordPlayList) {
        // Each load creates a fresh mark logic that replaces any earlier one; it reports back
        // through myHandler when playback data is ready.
        mapHistoryMarkLogic = new MapHistoryMarkLogic(this, mapControlImp, myHandler);
        mapHistoryMarkLogic.setHistory(recordPlayList, bitmap, bitmap2);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        switch (id) {
            case R.id.play_pause:// 播放 暂停
                // Taps before the engine exists are ignored; otherwise the flag toggles, and the
                // icon switches to show the next available action.
                if (logic != null) {
                    if (!play_pause_flag) {
                        binding.playPause.setBackgroundResource(R.drawable.map_pause_select);
                        //播放
                        logic.play();
                        play_pause_flag = true;
                    } else {
                        //暂停
                        logic.pause();
                        binding.playPause.setBackgroundResource(R.drawable.map_play_select);
                        play_pause_flag = false;

                    }
                }
                break;
            case R.id.fast:// 快进
                if (logic != null)
                    logic.fast(binding.fast, binding.back);
                break;
            case R.id.back:// 后退
                if (logic != null)
                    logic.back(binding.fast, binding.back);
                break;
        }
    }


    /**
     * 画轨迹
     *
     * @param colorPoint
     */
    public void drawHistory(List<ColorPoint> colorPoint) {
        // Each ColorPoint is one route segment drawn in its own colour; null or empty input draws
        // nothing.
        if (colorPoint == null || colorPoint.isEmpty())
            return;
        for (int i = 0; i < colorPoint.size(); i++) {
            int color;
            List<LcLatlng> latlngs;
            ColorPoint point = colorPoint.get(i);
            color = point.getColor();
            latlngs = point.getPoints();
            // A polyline needs at least two points, so single-point segments are skipped.
            if (!latlngs.isEmpty() && latlngs.size() > 1) {
                ArrayList<LatLng> p = MapUtils.converLat(latlngs);
                mapControlImp.drawRoute(p, color);
            }
        }
    }

    /**
     * 设置报警类型
     *
     * @param list
     */
    public List<LcLatlng> setMarkType(List<RecordPlayGps> list, List<AlarmGps> maxList) {
        // Stays null when there are no alarms, so callers must handle a null return as well as an
        // empty list.
        List<LcLatlng> data = null;
        if (maxList != null && maxList.size() > 0) {
            data = new ArrayList<>();
            // For each alarm, scans for the first GPS point at or after the alarm time and tags
            // that point's LcLatlng with the alarm id; an alarm later than every point adds
            // nothing.
            for (int i = 0; i < maxList.size(); i++) {
                AlarmGps alarmGps = maxList.get(i);
                long alarmTime = alarmGps.date;//报警时间
                for (int j = 0; j < list.size(); j++) {
                    RecordPlayGps playGps = list.get(j);
                    LcLatlng type2 = playGps.getPoint();
                    long latTime = playGps.getTime();
                    long distan = Math.abs(alarmTime - latTime);
                    if (latTime < alarmTime) {
                        continue;
                    }
                    if (j != 0) {
                        RecordPlayGps lastPlayGps = list.get(j - 1);
                        long lastTime = lastPlayGps.getTime();
                        if (lastTime < alarmTime) {
                            // Keeps the timestamp nearer the alarm. With the previous point at 90,
                            // this point at 104 and the alarm at 100, the gaps are 10 and 4, so
                            // the alarm time 100 is kept. With points 98 and 104 the gap of 2 wins
                            // and the time becomes 98. The location is always this point's.
                            if (Math.abs(lastPlayGps.getTime() - alarmTime) > distan) {
                                type2.setTime(alarmTime);
                                type2.setType(alarmGps.alarm_id);
                            } else {
                                type2.setTime(lastPlayGps.getTime());
                                type2.setType(alarmGps.alarm_id);
                            }
                            data.add(type2);
                        }
                    } else {
                        // The first point already at or after the alarm has no predecessor, so it
                        // takes the alarm time directly.
                        type2.setTime(alarmTime);
                        type2.setType(alarmGps.alarm_id);
                        data.add(type2);
                    }
                    break;
                }
            }
        }
        return data;
    }

    /**
     * 获取每个位置对应车速
     *
     * @return
     */
    public List<RecordPlay> getDFIndex(List<RecordPlayGps> list, List<RecordPlay> playList) {
        // The result holds one RecordPlay per GPS point, in the same order as list.
        List<RecordPlay> data = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            RecordPlayGps playGps = list.get(i);
            LcLatlng type = playGps.getPoint();
            RecordPlay singleData = null;
            singleData = getSingleData(playGps.getTime(), playList);
            // When no vehicle sample lies within 5 time units of the point, a placeholder carries
            // the previous point's speed forward, or 0 for the first point; speeds 40, none, none
            // give 40, 40, 40.
            if (singleData == null) {
                singleData = new RecordPlay();
                if (i != 0) {
                    singleData.setCarSpeedValue(data.get(data.size() - 1).getCarSpeedValue());
                } else {
                    singleData.setCarSpeedValue(0);
                }
            }
            // The chosen speed is also written onto the GPS point itself.
            type.setCarSpeedValue(singleData.getCarSpeedValue());
            data.add(singleData);
        }
        return data;
    }

    /**
     * 根据时间来获取车辆数据
     *
     * @param time
     * @param list
     * @return
     */
    public RecordPlay getSingleData(long time, List<RecordPlay> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        // Expects list in ascending time order. It returns the first sample within 5 units and
        // gives up at the first sample that is later by more. For time 100, samples 90, 97, 120
        // return 97, while samples 90, 110 return null at 110.
        for (int i = 0; i < list.size(); i++) {
            RecordPlay recordPlay = list.get(i);
            long playTime = recordPlay.getTime();
            long distance = Math.abs(playTime - time);
            if (distance <= 5)
                return recordPlay;
            if (playTime > time) {
                return null;
            }
        }
        return null;
    }


    @Override
    public void Onplay(TrackPlaybackLogic.PlayStatic play, int index) {
        // Callbacks can still arrive while the activity is finishing; they are dropped so no views
        // are touched.
        if (isFinishing()) {
            return;
        }
        switch (play) {
            case PLAY:
                // PLAY arrives on every step, so the icon is switched only when the flag shows it
                // still offered play.
                if (!play_pause_flag) {
                    binding.playPause.setBackgroundResource(R.drawable.map_pause_select);
                    play_pause_flag = true;
                }
                List<RecordPlay> playData = mapHistoryMarkLogic.playData;
                if (playData != null && !playData.isEmpty()) {
                    // The same index reads both playData and playGps, so both lists need an entry
                    // for every playback step.
                    RecordPlay recordPlay = playData.get(index);
                    setRealGps(binding.speedLayout.speedText, recordPlay.getCarSpeedValue() + "", "km/h");
                } else {
                    binding.speedLayout.speedText.setText("--");
                }
                List<RecordPlayGps> playGps = mapHistoryMarkLogic.playGps;
                if (playGps != null && !playGps.isEmpty()) {
                    RecordPlayGps point = playGps.get(index);
                    setRealGps(binding.speedLayout.altitudeText, point.height + "", "m");
                    // The heading angle is turned into text by StringUtils.getDirection and shown
                    // without a unit.
                    setRealGps(binding.speedLayout.directionText, StringUtils.getDirection((float) point.direction), "");
                } else {
                    binding.speedLayout.altitudeText.setText("--");
                }
                break;
            case PAUSE:
                if (play_pause_flag) {
                    binding.playPause.setBackgroundResource(R.drawable.map_play_select);
                    play_pause_flag = false;
                }
                break;
            case COMPLETE:
                // On completion the readouts are cleared and the button returns to play, so a new
                // tap can restart playback.
                showToast(R.string.play_complete);
                binding.speedLayout.speedText.setText("--");
                binding.speedLayout.altitudeText.setText("--");
                binding.playPause.setBackgroundResource(R.drawable.map_play_select);
                play_pause_flag = false;
                break;
        }
    }

    @Override
    public void fireWarn(LcLatlng type2) {
        // A null point hides the warning line; otherwise the mark logic turns the point's alarm
        // type into text.
        binding.speedLayout.notifyText.setVisibility(type2 != null ? View.VISIBLE : View.GONE);
        if (type2 != null) {
            String warn = mapHistoryMarkLogic.getWarnText(type2.getType());
            binding.speedLayout.notifyText.setText(warn);
        }
    }


    /**
     * 设置实时数据的中字体
     *
     * @param view
     * @param text
     * @param unit
     */
    private void setRealGps(TextView view, String text, String unit) {
        // The font is loaded from assets on every call, which means once per readout per playback
        // step.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BarlowCondensed-BoldItalic.ttf");
        view.setTypeface(typeface);
        // The unit is appended after a space and its part is sized to dp_16 through the span, so
        // 60 with km/h reads "60 km/h".
        text += " " + unit;
        float textSize = WindowUtils.getDip(R.dimen.dp_16);
        SpannableText spanText = new SpannableText(text);
        view.setText(spanText.getSizeSpannable(textSize, unit).builder());
    }

    @Override
    protected void onPause() {
        super.onPause();
        powerUnLock();
        // Playback pauses when the screen leaves the foreground, and the flag and icon are reset
        // so that continuing needs a tap.
        if (play_pause_flag) {
            if (logic != null) {
                logic.pause();
                binding.playPause.setBackgroundResource(R.drawable.map_play_select);
                play_pause_flag = false;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with powerUnLock in onPause.
        powerLock();
    }

    @Override
    public void clickSmall(View v) {
        super.clickSmall(v);
        // After the base zoom handling the engine gets setZoom(false); clickBig does exactly the
        // same.
        if (logic != null)
            logic.setZoom(false);
    }

    @Override
    public void clickBig(View v) {
        super.clickBig(v);
        if (logic != null)
            logic.setZoom(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both playback helpers are stopped here; either can be null if no track was ever loaded.
        if (mapHistoryMarkLogic != null) {
            mapHistoryMarkLogic.stopPlay();
        }
        if (logic != null) {
            logic.destory();
        }
    }
}

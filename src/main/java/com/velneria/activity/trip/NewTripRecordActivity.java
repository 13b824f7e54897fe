/*
 * Shows the detail screen for one recorded trip, combining a map with a draggable panel of
 * statistics and charts. onCreate reads a device serial and trip id from a deep-link URI or from
 * intent extras, and exits early if either is empty. initData then draws every section with empty
 * data, requests the trip summary, and requests the GPS history once the map has loaded. Responses
 * arrive in onMessageReceive. The summary fills the header and stat cells and starts the fuel,
 * behavior and nonstandard-driving requests, which need its start and end times. The history draws
 * the route and feeds the speed, water-temperature and altitude charts, and its list is held in
 * the public static routePlay until onDestroy clears it.
 */
package com.velneria.activity.trip;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.interfaces.map.model.RecordPlay;
import com.renvenix.golo3.business.interfaces.map.model.RecordPlayGps;
import com.renvenix.golo3.business.interfaces.map.model.RecordPlayList;
import com.renvenix.golo3.business.logic.map.LineLogic;
import com.renvenix.golo3.business.logic.map.MapTrackLogic;
import com.renvenix.golo3.business.logic.map.RecordDriver;
import com.renvenix.golo3.business.logic.map.utils.MapControlImp;
import com.renvenix.golo3.business.logic.map.utils.MapUtils;
import com.renvenix.golo3.business.logic.map.utils.TrackClient;
import com.renvenix.golo3.business.logic.trip.TripDayRecordInfo;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.MapColorItemBinding;
import com.renvenix.golo3.databinding.NewTripDetailLayoutBinding;
import com.renvenix.golo3.databinding.NewTripDetailSingleDataLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.six.utils.StatusUtils;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.DrawableUtils;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.ToastExtKt;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.dialog.TipDialog1;
import com.renvenix.golo3.general.widget.KJScrollView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velneria.activity.map.MapHistoryMarkLogic;
import com.velneria.activity.map.MapHistoryPlayActivity;
import com.velneria.view.ShareDiag;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * 行程详情页
 */
public class NewTripRecordActivity extends BaseActivity {

    /**
     * View ids given to the six stat cells built in addOtherStreamView, so that setData and
     * addHeightLayout can find each cell's value TextView later. ids[i] labels cell i.
     */
    static final int ID1 = 256;
    static final int ID2 = 257;
    static final int ID3 = 258;
    static final int ID4 = 260;
    static final int ID5 = 261;
    static final int ID6 = 262;

    /**
     * Non-null only after a successful history response. The center and play buttons branch on it,
     * and it is public and static, so it is visible outside this activity until onDestroy resets
     * it.
     */
    public static RecordPlayList routePlay;
    private NewTripDetailLayoutBinding binding;
    private TripDayRecordInfo.DetailBean detailBean;
    /**
     * Bookmark state. It is seeded by setData, flipped only by a successful TRIP_BOOKMARK
     * response, and returned to the caller under "is_mark" on back.
     */
    private boolean isMark;
    /**
     * The order must match the label and unit lists in addOtherStreamView: indexes 0 to 2 go to
     * the first row and 3 to 5 to the second.
     */
    private int[] ids = {ID1, ID2, ID3, ID4, ID5, ID6};
    private SupportMapFragment mapF;
    private MapControlImp mapControlImp;
    private String serial_no;
    private String trip_id;//必传字段
    private String carPlate = "";
    private TrackClient client;
    private MapTrackLogic mapTrackLogic;
    private MapHistoryMarkLogic mapHistoryMarkLogic;

    /**
     * Puts both values in extras. onCreate reads extras only when the launching intent carries no
     * data URI.
     */
    public static void start(Context context, String serial_no, String trip_id) {
        Intent intent = new Intent(context, NewTripRecordActivity.class);
        intent.putExtra("serial_no", serial_no);
        intent.putExtra("trip_id", trip_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A data URI takes precedence: when present, both values come from its query parameters
        // and the extras are ignored.
        Uri data = getIntent().getData();
        if (data != null) {   //scheme
            serial_no = data.getQueryParameter("serial_no");
            if (StringUtils.isEmpty(serial_no)) {
                showToast("设备序列号为空");
                finish();
                return;
            }
            trip_id = data.getQueryParameter("trip_id");
        } else {
            serial_no = getIntent().getStringExtra("serial_no");
            if (StringUtils.isEmpty(serial_no)) {
                showToast("设备序列号为空");
                finish();
                return;
            }
            trip_id = getIntent().getStringExtra("trip_id");
        }
        // Past this check trip_id is non-empty, so every later request built from it can rely on
        // that.
        if (StringUtils.isEmpty(trip_id)) {
            showToast("没有获取到行程数据");
            finish();
            return;
        }
        // The vehicle record is used only as the fallback source of the plate text further down.
        Vehicle carCord = null;
        if (StringUtils.isEmpty(serial_no)) {
            carCord = VehicleLogic.getInstance().getCurrentCarCord();
        } else {
            carCord = VehicleLogic.getInstance().getCarCord4SerialNo(serial_no);
        }
        // The status bar height is read before the bar is made translucent. It then becomes the
        // back button's top margin, so the button sits below the bar once content draws underneath
        // it.
        int STATUS_HEIGHT = StatusUtils.getStatusBarHeight(this);
        binding = (NewTripDetailLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.new_trip_detail_layout, null, false);
        initView(binding.getRoot());
        StatusUtils.translucentStatusBar(this, true);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.back.getLayoutParams();
        layoutParams.topMargin = STATUS_HEIGHT;
        binding.back.setLayoutParams(layoutParams);
        // Hands the current bookmark flag back to the caller, in the same way onKeyDown does for
        // the hardware back key.
        binding.back.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("is_mark", isMark);
            finishActivityForResultBack(intent);
        });
        // Does nothing until the trip summary has arrived, because the shared URL comes from
        // detailBean.
        binding.share.setOnClickListener(v -> {
            if (detailBean != null) {
                new ShareDiag.Builder(this)
                        .url(detailBean.display_url)
                        .title(getString(R.string.new_share_recordlist_title))
                        .content("我分享了一段行程快去看看吧!")
                        .bitmap(BitmapFactory.decodeResource(getResources(), R.drawable.golo_launch))
                        .build()
                        .show();
            }
        });
        // With a loaded route this recenters on the route. Without one it starts location
        // tracking, and the listener registered below then moves the camera to the current
        // position.
        binding.center.setOnClickListener(v -> {
            if (routePlay != null) {
                mapHistoryMarkLogic.backCenter(routePlay);
            } else {
                client.StartTrack(true);
            }
        });
        // isLoadHistroy is true from map load until the history response arrives. During that
        // window the button only asks the user to wait.
        binding.play.setOnClickListener(v -> {
            if (isLoadHistroy) {
                showToast("正在加载轨迹数据请稍等");
            } else if (routePlay != null) {
                Bundle bundle = new Bundle();
                bundle.putString("sn", serial_no);
                bundle.putString("trip_id", trip_id);
                showActivity(MapHistoryPlayActivity.class, bundle);
            } else {
                showToast("暂无轨迹数据");
            }
        });
        binding.cbMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends status "0" to unmark when already marked and "1" otherwise. isMark flips
                // only when the response succeeds, so taps made before the response send the same
                // status again.
                Map<String, String> map = new ArrayMap<>();
                map.put("trip_id", trip_id);
                showProgressDialog(com.chad.library.R.string.loading, null);
                if (isMark) {
                    map.put("status", "0");
                } else {
                    map.put("status", "1");
                }
                mapTrackLogic.tripBookmark(map, serial_no);
            }
        });
        // The map fragment comes from the layout. Its map view gets the project style and has its
        // zoom buttons hidden.
        mapF =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        MapUtils.setBaiduMapStyle(mapF.getMapView());
        mapF.getMapView().showZoomControls(false);
        try {
            // Wraps the map in the controller used for camera moves, markers and overlays
            // throughout this class.
            mapControlImp = new MapControlImp(mapF.getBaiduMap());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stat cells must exist before initData, because setData and addHeightLayout look them
        // up by id.
        addOtherStreamView();

        client = TrackClient.INSTANCE;
        // Each location fix moves the camera to it at zoom level 16 and adds a position marker
        // there.
        client.addLocationListener(locationModel -> {
            if (locationModel != null) {
                mapControlImp.moveToPoint(true, locationModel.getLatLng(), 16);
                mapControlImp.addMark(locationModel.getLatLng(),
                        BitmapDescriptorFactory.fromResource(R.drawable.myposition));
            }
        });
        mapTrackLogic = new MapTrackLogic(this);
        // Subscribes to the six MapTrackLogic events this screen handles. Their results arrive in
        // onMessageReceive.
        mapTrackLogic.addListener1(this, MapTrackLogic.TRIP_GET_HISTORY_GPS, MapTrackLogic.TRIP_GET_DAY_RECORD, MapTrackLogic.TRIP_GET_HISTORY_OIL, MapTrackLogic.TRIP_GET_HISTORY_BEHAVIOR, MapTrackLogic.TRIP_GET_HISTORY_NONSTANDARD, MapTrackLogic.TRIP_BOOKMARK);
        // Takes mapControlImp, so it has to be created after the map controller above.
        mapHistoryMarkLogic = new MapHistoryMarkLogic(this, mapControlImp, mHandler);
        // A "carPlate" extra, trimmed, wins over the plate from the vehicle record.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("carPlate"))) {
            carPlate = getIntent().getStringExtra("carPlate").trim();
        } else {
            if (carCord != null) {
                carPlate = carCord.getMine_car_plate_num();
            }
        }
        binding.carPlate.setText(carPlate);
        // Runs last because it needs binding, mapF and mapTrackLogic, all set up above.
        initData();
    }

    /**
     * Fills every section with empty input first. This gives the panel placeholder charts and
     * measurable heights before any network data arrives.
     */
    void initData() {
        addNonstandardLayout(new JsonObject());
        addNonstandardTips();
        addSpeedLayout(new ArrayList<>());
        addWaterLayout(new ArrayList<>());
        addOilLayout(new JsonObject());
        addHeightLayout(new ArrayList<>());
        addBehaviorLayout(new RecordDriver());
        // heightWithMargin = screen height − base info height + 16dp. For example, a 2000px
        // screen, a 400px base info block and 48px for 16dp give 1648. That value is the panel's
        // starting top margin and also the lowest point it can be dragged down to.
        int baseInfoHeight = WindowUtils.getViewWidhAndHeight(binding.baseInfoLayout)[1];
        int bottomHeight = WindowUtils.getViewWidhAndHeight(binding.bottom)[1];
        int heightWithMargin = WindowUtils.getScreenWidthAndHeight()[1] - baseInfoHeight + (int) WindowUtils.getDip(R.dimen.dp_16);
        int heightWithoutMargin = WindowUtils.getScreenWidthAndHeight()[1] - bottomHeight;
        int[] ints = {heightWithMargin, heightWithoutMargin};
        setBottomLocation(ints[0]);
        KJScrollView scrollView = binding.scrollView;
        // Drags the panel by changing its top margin. Y2 is the distance from where the finger
        // went down, because moveY is only reset on ACTION_UP, while currentMarinTop takes each
        // applied position.
        binding.scrollView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    moveY = event.getY();
                    L.d(TAG, "action_down:Y=" + moveY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A moveY of 0 means no gesture baseline yet (it is cleared on UP), so the
                    // first move event sets one.
                    if (moveY == 0) {
                        moveY = event.getY();
                    }
                    float Y1 = event.getY();
                    L.d(TAG, "action_move:Y1=" + moveY);
                    int Y2 = (int) (Y1 - moveY);
                    L.d(TAG, "action_move:Y2=" + Y2);
                    L.d(TAG, "action_move:Y3=" + currentMarinTop);
                    // Upward drag: the new top is the current top minus |Y2|. For example, a top
                    // of 1648 and a Y2 of −100 give 1548. The panel rises while the result stays
                    // at or above 0; beyond that the scroll view gets the event and scrolls its
                    // content.
                    if (Y2 < 0) {
                        int Y3 = currentMarinTop - Math.abs(Y2);
                        L.d(TAG, "action_move:Y4=" + Y3);
                        if (Y3 >= 0) {
                            setBottomLocation(Y3);
                            return true;
                        } else {
                            return v.onTouchEvent(event);
                        }
                    } else {
                        // Downward drag moves the panel only while the scroll view reports it can
                        // pull down and the new top stays at or above ints[0]. When a pull-down
                        // would pass that limit, the case breaks and the scroll view handles the
                        // event.
                        int Y4 = currentMarinTop + Y2;
                        L.d(TAG, "action_move:Y5=" + Y4);
                        if (scrollView.isCanPullDown()) {
                            if (Y4 <= ints[0]) {
                                setBottomLocation(Y4);
                                return true;
                            }
                        } else {
                            return v.onTouchEvent(event);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    moveY = 0;
                    break;
            }
            return v.onTouchEvent(event);
        });

        // Keeps the floating buttons above the base info block: bottom margin = baseInfoHeight +
        // 25dp in pixels. For example, 400 + 3.0 × 25 = 475 at density 3.
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) binding.bottomBtnLayout.getLayoutParams();
        layoutParams.bottomMargin = (int) (baseInfoHeight + getResources().getDisplayMetrics().density * 25);
        binding.bottomBtnLayout.setLayoutParams(layoutParams);
        // Requests the trip summary under the key "mileage_ids". Its progress dialog is dismissed
        // in the TRIP_GET_DAY_RECORD branch.
        showProgressDialog(com.chad.library.R.string.loading, null);
        Map<String, String> map = new ArrayMap<>();
        map.put("mileage_ids", trip_id);
        mapTrackLogic.getTripDetail(map);

        // The history request waits until the map has loaded so the route can be drawn on it. The
        // progress dialog gets a callback that finishes the activity.
        mapF.getBaiduMap().setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                isLoadHistroy = true;
                showProgressDialog(com.chad.library.R.string.loading, () -> finish());
                Map<String, String> map = new ArrayMap<>();
                map.put("serial_no", serial_no);
                map.put("mileage_id", trip_id);
                mapTrackLogic.getHistory(map);
            }
        });
    }

    /**
     * The back key returns the bookmark flag the same way as the on-screen back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("is_mark", isMark);
            finishActivityForResultBack(intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads detailBean, so it is only called after a successful summary response. It sends the
     * trip start time as "s_time".
     */
    void getOilStream() {
        Map map = new ArrayMap();
        map.put("serial_no", serial_no);
        map.put("s_time", detailBean.start_time + "");
        mapTrackLogic.getOilHistory(map);
    }

    /**
     * Sends the trip's start and end times and score "1". The result is handled in
     * onMessageReceive.
     */
    void getBehaviorStream() {
        Map map = new ArrayMap();
        map.put("serial_no", serial_no);
        map.put("s_time", detailBean.start_time + "");
        map.put("e_time", detailBean.end_time + "");
        map.put("score", "1");
        mapTrackLogic.getDrivingScore(map);
    }

    /**
     * Needs only the serial and the trip id, not detailBean.
     */
    void getNostandardStream() {
        Map<String, String> map = new ArrayMap<>();
        map.put("serial_no", serial_no);
        map.put("mileage_id", trip_id);
        mapTrackLogic.getNonstandard(map);
    }

    /**
     * Mirrors the scroll view's last applied top margin, and the drag logic computes new positions
     * from it. moveY holds the finger Y at gesture start, or 0 when there is none.
     */
    private int currentMarinTop;
    private float moveY;

    /**
     * Every panel move should go through here so that currentMarinTop stays equal to the real
     * margin the drag logic reads.
     */
    void setBottomLocation(int top) {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) binding.scrollView.getLayoutParams();
        layoutParams.topMargin = top;
        binding.scrollView.setLayoutParams(layoutParams);
        currentMarinTop = top;
    }

    /**
     * Builds six equal-weight cells in two rows of three. Each cell is labeled from the name and
     * unit lists at the same index, and each value gets the 24sp size.
     */
    void addOtherStreamView() {
        List<String> strings = Stream.of("油耗", "油费", "碳排放", "平均油耗", "平均速度", "平均海拔").collect(Collectors.toList());
        List<String> unitString = Stream.of("L", "￥", "kg", "L/100km", "km/h", "m").collect(Collectors.toList());
        LinearLayout.LayoutParams layoutParams = null;
        float textSize = WindowUtils.getSp(R.dimen.sp_24);
        for (int i = 0; i < 3; i++) {
            NewTripDetailSingleDataLayoutBinding binding = (NewTripDetailSingleDataLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.new_trip_detail_single_data_layout, null, false);
            View view = binding.getRoot();
            view.setId(ids[i]);
            binding.unit.setText(String.format(getString(R.string.pre_text), unitString.get(i)));
            binding.name.setText(strings.get(i));
            binding.value.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            layoutParams = new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1.0f;
            this.binding.otherData1.addView(view, layoutParams);
        }
        for (int i = 3; i < 6; i++) {
            NewTripDetailSingleDataLayoutBinding binding = (NewTripDetailSingleDataLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.new_trip_detail_single_data_layout, null, false);
            View view = binding.getRoot();
            view.setId(ids[i]);
            binding.unit.setText(String.format(getString(R.string.pre_text), unitString.get(i)));
            binding.name.setText(strings.get(i));
            binding.value.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            layoutParams = new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1.0f;
            this.binding.otherData2.addView(view, layoutParams);
        }
    }

    /**
     * A null argument changes nothing. The bookmark icon and its rounded background color follow
     * the bookmarked flag from the summary.
     */
    void setData(TripDayRecordInfo.DetailBean detailBean) {
        if (detailBean != null) {
            isMark = detailBean.getIs_bookmarked();
            if (isMark) {
                binding.cbMark.setImageResource(R.drawable.icon_mark_new);
                DrawableUtils.setRectangleGradient(binding.cbMark, 100f,
                        ContextCompat.getColor(context, R.color.color_ff8a10));
            } else {
                binding.cbMark.setImageResource(R.drawable.icon_mark_new_un);
                DrawableUtils.setRectangleGradient(binding.cbMark, 100f,
                        ContextCompat.getColor(context, R.color.color_white));
            }
            float textSize = WindowUtils.getSp(com.chad.library.R.dimen.sp_14);
            // Mileage is rounded to two digits and gets a "km" suffix, which the span renders at
            // 14sp.
            String mileage = StringUtils.roundSaveDigit(detailBean.mileage, 2) + "km";
            SpannableText mileage_text = new SpannableText(mileage).getSizeSpannable(textSize, "km");
            binding.mileageText.setText(mileage_text.builder());

            // Drive time comes from minutes via getHM4Minutes. The "h" and "min" parts are shrunk
            // to the smaller size.
            String drive_time_text = DateUtil.getHM4Minutes(detailBean.drivetime);
            SpannableText drive_time_spanabl = new SpannableText(drive_time_text).getSizeSpannable(textSize, "h", "min");
            binding.drivingTimeText.setText(drive_time_spanabl.builder());

            String time = detailBean.getShowStartDate("yyyy/MM/dd HH:mm");
            // When the formatted start time begins with '0', that character is dropped before
            // display.
            if (time.startsWith("0")) {
                time = time.subSequence(1, time.length()).toString().trim();
            }
            binding.time.setText(time);
            // Cells are found by the ids set in addOtherStreamView. The sixth cell is set to "0"
            // here, while addHeightLayout writes the average altitude into the same cell, so
            // whichever of the two runs last decides what it shows.
            TextView value0 = binding.bottom.findViewById(ID1).findViewById(R.id.value);
            value0.setText(String.valueOf(detailBean.oil));
            TextView value1 = binding.bottom.findViewById(ID2).findViewById(R.id.value);
            value1.setText(String.valueOf(detailBean.getOilAllPrice()));
            TextView value2 = binding.bottom.findViewById(ID3).findViewById(R.id.value);
            value2.setText(String.valueOf(detailBean.showCo2()));
            TextView value3 = binding.bottom.findViewById(ID4).findViewById(R.id.value);
            value3.setText(String.valueOf(detailBean.getOilAvg()));
            TextView value4 = binding.bottom.findViewById(ID5).findViewById(R.id.value);
            value4.setText(String.valueOf(detailBean.getSpeedAvg()));
            TextView value5 = binding.bottom.findViewById(ID6).findViewById(R.id.value);
            value5.setText("0");
        }
    }

    /**
     * Dispatches on the function code. result[0] is a ServerBean in every branch except the
     * nonstandard one, which passes a JsonObject.
     */
    @Override
    public void onMessageReceive(Object classInfo, int function, Object... result) {
        if (classInfo instanceof MapTrackLogic) {
            if (function == MapTrackLogic.TRIP_GET_HISTORY_GPS) {//历史轨迹
                dismissProgressDialog();
                // On success one route list feeds the speed, water and altitude sections and then
                // the route drawing. The speed and water sections sort that list in place but
                // leave it ordered by ascending time.
                ServerBean serverBean = (ServerBean) result[0];
                if (serverBean.isSuc()) {
                    routePlay = (RecordPlayList) serverBean.getData();
                    addSpeedLayout(routePlay.getRoutePlay());
                    addWaterLayout(routePlay.getRoutePlay());
                    addHeightLayout(routePlay.getGps_list());
                    L.i("MapHistoryMarkLogic", "setHisotory1", "time0..." + System.currentTimeMillis());
                    mapHistoryMarkLogic.setHistory1(routePlay);
                } else {
                    // Code −9996 gets its own message and any other failure shows the server text.
                    // Either way location tracking starts, so the map shows the current position
                    // instead of a route.
                    if (serverBean.getCode() == -9996) {
                        showToast("没有发现您的轨迹");
                    } else {
                        showToast(serverBean.showMsg());
                    }
                    client.StartTrack(true);
                }
                // Cleared whether or not the request succeeded, which lets the play button act
                // again.
                isLoadHistroy = false;
            } else if (function == MapTrackLogic.TRIP_GET_DAY_RECORD) {//行程详情
                dismissProgressDialog();
                ServerBean serverBean = (ServerBean) result[0];
                if (serverBean.isSuc()) {
                    // Only the first summary in the list is used. It must be stored before the
                    // follow-up requests, because the fuel and behavior requests read its times,
                    // and the speed and fuel sections read its averages when they are redrawn.
                    detailBean = ((List<TripDayRecordInfo.DetailBean>) serverBean.getData()).get(0);
                    setData(detailBean);
                    getOilStream();
                    getBehaviorStream();
                    getNostandardStream();
                    // Places photo thumbnails on the map for the media attached to this trip.
                    showPicOnMap(((List<TripDayRecordInfo.DetailBean>) serverBean.getData()).get(0).getXj_resoucres());
                } else {
                    if (serverBean.getCode() == -9996) {
                        showToast("没有获取到相应的行程数据");
                    } else {
                        showToast(serverBean.showMsg());
                    }
                }
            } else if (function == MapTrackLogic.TRIP_GET_HISTORY_OIL) {//油耗
                ServerBean serverBean = (ServerBean) result[0];
                if (serverBean.isSuc()) {
                    // Fuel data arrives as a raw JSON object carrying "oil_avg" and
                    // "lately_trips". On failure the placeholder section stays as it is.
                    JsonObject jsonObject = (JsonObject) serverBean.getData();
                    addOilLayout(jsonObject);
                }
            } else if (function == MapTrackLogic.TRIP_GET_HISTORY_BEHAVIOR) {//驾驶行为
                ServerBean serverBean = (ServerBean) result[0];
                if (serverBean.isSuc()) {
                    addBehaviorLayout((RecordDriver) serverBean.getData());
                }
            } else if (function == MapTrackLogic.TRIP_GET_HISTORY_NONSTANDARD) {//不规范驾驶
                // A null result leaves the placeholder nonstandard chart from initData in place.
                JsonObject jsonObject = (JsonObject) result[0];
                if (jsonObject != null) {
                    addNonstandardLayout(jsonObject);
                }
            } else if (function == MapTrackLogic.TRIP_BOOKMARK) {//标记行程
                // The icon, background and flag change only on success. The progress dialog opened
                // by the click is dismissed in both cases.
                ServerBean serverBean = (ServerBean) result[0];
                if (serverBean.isSuc()) {
                    isMark = !isMark;
                    if (isMark) {
                        binding.cbMark.setImageResource(R.drawable.icon_mark_new);
                        DrawableUtils.setRectangleGradient(binding.cbMark, 100f,
                                ContextCompat.getColor(context, R.color.color_ff8a10));
                        ToastExtKt.toast(this, "标记成功", 0);
                    } else {
                        binding.cbMark.setImageResource(R.drawable.icon_mark_new_un);
                        DrawableUtils.setRectangleGradient(binding.cbMark, 100f,
                                ContextCompat.getColor(context, R.color.color_white));
                        ToastExtKt.toast(this, "取消标记", 0);
                    }
                } else {
                    ToastExtKt.toast(this, serverBean.getMsg(), 0);
                }
                dismissProgressDialog();
            }
        }
    }

    /**
     * Builds a legend of four colored labels under the nonstandard chart. Labels and colors are
     * paired by index, each swatch is a 6dp square, and every label after the first gets a 12dp
     * left margin.
     */
    private void addNonstandardTips() {
        binding.nonstandardLayout.bottomTips.setVisibility(View.VISIBLE);
        String[] tips = {"车速", "油门", "车门", "刹车"};
        String[] colors = {"#D33636", "#1288F7", "#2CE10A", "#A40AE1"};
        float textSize = WindowUtils.getSp(R.dimen.sp_8);
        int wrap = (int) WindowUtils.getDip(R.dimen.dp_6);
        int drawPadding = (int) WindowUtils.getDip(R.dimen.dp_2);
        int margin = (int) WindowUtils.getDip(R.dimen.dp_12);
        LinearLayout.LayoutParams layoutParams1 = null;
        for (int i = 0; i < 4; i++) {
            TextView textView = new TextView(context);
            Drawable drawable =
                    DrawableUtils.getRectangleGradient(Color.parseColor(colors[i]), 0f,
                            new int[]{wrap, wrap});
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setTextColor(Color.parseColor(colors[i]));
            textView.setCompoundDrawablePadding(drawPadding);
            textView.setGravity(Gravity.CENTER);
            textView.setText(tips[i]);
            layoutParams1 = new LinearLayout.LayoutParams(-2, -2);
            if (i > 0) {
                layoutParams1.leftMargin = margin;
            }
            binding.nonstandardLayout.bottomTips.addView(textView, layoutParams1);
        }
    }

    /**
     * Called once from initData with an empty object and again for each non-null response.
     * Renderers are cleared before LineLogic fills the series, and the old chart view is replaced.
     * The 0.33 passed to the cube line chart is its curve smoothness.
     */
    private void addNonstandardLayout(JsonObject jsonObject) {
        binding.nonstandardLayout.titleText.setText(R.string.pre_nonstandard);
        binding.nonstandardLayout.titleTipText.setVisibility(View.GONE);
        binding.nonstandardLayout.xtitleText.setText("时间");
        binding.nonstandardLayout.contentLayout.setVisibility(View.GONE);
        XYMultipleSeriesRenderer renderer = LineLogic.getSingleLineChart();
        renderer.removeAllRenderers();
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        LineLogic.setNonstandard(renderer, dataset, jsonObject);
        GraphicalView graphicalView = ChartFactory.getCubeLineChartView(this, dataset, renderer,
                0.33f);
        binding.nonstandardLayout.chartLayout.removeAllViews();
        binding.nonstandardLayout.chartLayout.addView(graphicalView);
        graphicalView.repaint();
    }

    /**
     * Index 0 feeds the first content cell (maximum) and index 1 the second (average).
     */
    private List<String> waterTemperatureTitleList = Stream.of("最高水温", "平均水温").collect(Collectors.toList());

    /**
     * Null or empty input shows 0 for both values. The list is sorted descending to take the
     * maximum and then re-sorted by time so the chart plots in time order. The average uses
     * integer division: readings 85, 90 and 92 sum to 267, and 267 / 3 = 89. A null list leaves
     * the previous chart, while an empty list still redraws it.
     */
    private void addWaterLayout(List<RecordPlay> recordPlays) {
        binding.waterLayout.titleText.setText(R.string.pre_water_temperature);
        binding.waterLayout.titleTipText.setVisibility(View.GONE);
        binding.waterLayout.ytitleText.setText("温度\n°C");
        binding.waterLayout.xtitleText.setText("时间");
        binding.waterLayout.contentLayout.removeAllViews();
        addContentView(binding.waterLayout.contentLayout, waterTemperatureTitleList);
        int maxWaterTemperature = 0;
        int avgWaterTemperature = 0;
        if (recordPlays != null && !recordPlays.isEmpty()) {
            Collections.sort(recordPlays, (o1, o2) -> Integer.compare(o2.getWaterValue(),
                    o1.getWaterValue()));
            maxWaterTemperature = recordPlays.get(0).getWaterValue();
            Collections.sort(recordPlays, (o1, o2) -> Long.compare(o1.getTime(), o2.getTime()));
            int all = 0;
            for (RecordPlay recordPlay : recordPlays) {
                all += recordPlay.getWaterValue();
            }
            avgWaterTemperature = all / recordPlays.size();
        }
        setContentViewText((TextView) binding.waterLayout.contentLayout.getChildAt(0),
                String.valueOf(maxWaterTemperature), "°C", waterTemperatureTitleList.get(0));
        setContentViewText((TextView) binding.waterLayout.contentLayout.getChildAt(1),
                String.valueOf(avgWaterTemperature), "°C", waterTemperatureTitleList.get(1));
        XYMultipleSeriesRenderer renderer = LineLogic.getSingleLineChart();
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        if (recordPlays != null) {
            LineLogic.setWater(renderer, dataset, recordPlays);
            GraphicalView graphicalView = ChartFactory.getCubeLineChartView(this, dataset, renderer, 0.33f);
            binding.waterLayout.chartLayout.removeAllViews();
            binding.waterLayout.chartLayout.addView(graphicalView);
            graphicalView.repaint();
        }
    }

    /**
     * Index 0 feeds the first content cell (maximum) and index 1 the second (average).
     */
    private List<String> speedTitleList = Stream.of("最高车速", "平均速度").collect(Collectors.toList());

    /**
     * The maximum comes from the route points, but the average comes from detailBean, so it stays
     * 0 until the summary has arrived. The list is re-sorted by time before charting. An
     * IllegalArgumentException from chart creation is logged and leaves the previous chart in
     * place.
     */
    private void addSpeedLayout(List<RecordPlay> recordPlays) {
        binding.speedLayout.titleText.setText(R.string.pre_speed);
        binding.speedLayout.titleTipText.setVisibility(View.GONE);
        binding.speedLayout.ytitleText.setText("速度\nkm/h");
        binding.speedLayout.xtitleText.setText("时间");
        binding.speedLayout.contentLayout.removeAllViews();
        addContentView(binding.speedLayout.contentLayout, speedTitleList);
        double maxSpeed = 0;
        double avgSpeed = 0;
        if (recordPlays != null && !recordPlays.isEmpty()) {
            Collections.sort(recordPlays,
                    (o1, o2) -> Integer.compare(o2.getCarSpeedValue(), o1.getCarSpeedValue()));
            maxSpeed = (double) recordPlays.get(0).getCarSpeedValue();
            Collections.sort(recordPlays, (Comparator<RecordPlay>) (o1, o2) -> Long.compare(
                    o1.getTime(), o2.getTime()));
        }
        if (detailBean != null) {
            avgSpeed = detailBean.getSpeedAvg();
        }
        setContentViewText((TextView) binding.speedLayout.contentLayout.getChildAt(0),
                String.valueOf(maxSpeed), "km/h", speedTitleList.get(0));
        setContentViewText((TextView) binding.speedLayout.contentLayout.getChildAt(1),
                String.valueOf(avgSpeed), "km/h", speedTitleList.get(1));

        XYMultipleSeriesRenderer renderer = LineLogic.getSingleLineChart();
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        LineLogic.setSpeed(renderer, dataset, recordPlays);
        try {
            GraphicalView graphicalView = ChartFactory.getCubeLineChartView(this, dataset,
                    renderer, 0.33f);
            binding.speedLayout.chartLayout.removeAllViews();
            binding.speedLayout.chartLayout.addView(graphicalView);
            graphicalView.repaint();
        } catch (IllegalArgumentException e) {
            Log.e("IllegalArgumentException", "IllegalArgumentException occurred");
        }
    }

    /**
     * Indexes match the three content cells: this trip, history, and same model.
     */
    private List<String> oilTitleList = Stream.of("本次平均油耗", "历史平均油耗", "同车型平均油耗").collect(Collectors.toList());

    /**
     * This trip's average and the same-model average come from detailBean and stay 0 before the
     * summary arrives. The history average comes from the response's "oil_avg", with "0" when it
     * is absent. The chart is replaced only when "lately_trips" is a JSON array, and Gson throws
     * on any element that is not numeric.
     */
    private void addOilLayout(JsonObject jsonObject) {
        binding.oilLayout.titleText.setText(R.string.pre_oil);
        binding.oilLayout.titleTipText.setText(R.string.pre_oil_tip);
        binding.oilLayout.xtitleText.setText("次");
        binding.oilLayout.ytitleText.setText("平均油耗\nL/100km");
        binding.oilLayout.titleTipText.setOnClickListener(v -> {
            TipDialog1 tipDialog1 = (TipDialog1) new TipDialog1.Builder(this)
                    .content(R.string.map_oil_toast)
                    .buttonText(R.string.know)
                    .build();
            tipDialog1.show();
        });
        binding.oilLayout.contentLayout.removeAllViews();
        addContentView(binding.oilLayout.contentLayout, oilTitleList);
        double max = 0;
        double same = 0;
        if (detailBean != null) {
            max = detailBean.getOilAvg();
            same = detailBean.car_type_oil_avg;
        }
        JsonElement oil_avg = jsonObject.get("oil_avg");
        String avgString = "0";
        if (oil_avg != null) {
            avgString = oil_avg.getAsString();
        }
        setContentViewText((TextView) binding.oilLayout.contentLayout.getChildAt(0),
                String.valueOf(max), "L/100k", oilTitleList.get(0));
        setContentViewText((TextView) binding.oilLayout.contentLayout.getChildAt(1), avgString,
                "L/100k", oilTitleList.get(1));
        setContentViewText((TextView) binding.oilLayout.contentLayout.getChildAt(2),
                same + "", "L/100KM", oilTitleList.get(2));
        XYMultipleSeriesRenderer renderer = LineLogic.getSingleLineChart();
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        JsonElement lately_trips = jsonObject.get("lately_trips");
        if (lately_trips != null && lately_trips.isJsonArray()) {
            JsonArray array = lately_trips.getAsJsonArray();
            List<Double> floats = new ArrayList<>();
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    floats.add(array.get(i).getAsDouble());
                }
                LineLogic.setThirtyDataSouce(renderer, dataset, floats);
                GraphicalView graphicalView = ChartFactory.getCubeLineChartView(this, dataset, renderer,
                        0.33f);
                binding.oilLayout.chartLayout.removeAllViews();
                binding.oilLayout.chartLayout.addView(graphicalView);
                graphicalView.repaint();
            }
        }
    }

    /**
     * Index 0 feeds the first content cell (maximum) and index 1 the second (average).
     */
    private List<String> heightTitleList = Stream.of("最高海拔", "平均海拔").collect(Collectors.toList());

    /**
     * The maximum starts at 0, so a trip whose heights are all negative reports 0. The average is
     * sum / count, or 0 for an empty or null list. For example, heights 10, 20 and 30 give an
     * average of 20 before formatOneDecimal. The same average is also written into the sixth stat
     * cell.
     */
    private void addHeightLayout(List<RecordPlayGps> gpsList) {
        binding.heightLayout.titleText.setText("海拔");
        binding.heightLayout.titleTipText.setVisibility(View.GONE);
        binding.heightLayout.ytitleText.setText("高度\n米");
        binding.heightLayout.xtitleText.setText("时间");
        binding.heightLayout.contentLayout.removeAllViews();
        addContentView(binding.heightLayout.contentLayout, heightTitleList);
        double maxHeight = 0, sumHeight = 0;
        int size = gpsList == null ? 0 : gpsList.size();
        for (int i = 0; i < size; i++) {
            RecordPlayGps recordPlayGps = gpsList.get(i);
            double height = recordPlayGps.getHeight();
            maxHeight = Math.max(maxHeight, height);
            sumHeight += height;
        }
        double avgHeight = StringUtils.formatOneDecimal(size > 0 ? sumHeight / size : 0);
        double maxHeightx = StringUtils.formatOneDecimal(maxHeight);
        TextView value5 = binding.bottom.findViewById(ID6).findViewById(R.id.value);
        value5.setText(String.valueOf(avgHeight));
        setContentViewText((TextView) binding.heightLayout.contentLayout.getChildAt(0),
                String.valueOf(maxHeightx), "米", heightTitleList.get(0));
        setContentViewText((TextView) binding.heightLayout.contentLayout.getChildAt(1),
                String.valueOf(avgHeight), "米", heightTitleList.get(1));
        XYMultipleSeriesRenderer renderer = LineLogic.getSingleLineChart();
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        if (gpsList != null) {
            LineLogic.setHeight(renderer, dataset, gpsList);
            GraphicalView graphicalView = ChartFactory.getCubeLineChartView(this, dataset, renderer, 0.33f);
            binding.heightLayout.chartLayout.removeAllViews();
            binding.heightLayout.chartLayout.addView(graphicalView);
            graphicalView.repaint();
        }
    }

    /**
     * Uses reflection over public fields ending in "_count". Each non-zero count becomes a row
     * reading label + count + "次", with the count highlighted, plus a color swatch and description
     * from getDriveName. A value that is not an int, or any other exception, stops the loop but
     * keeps the rows already added. The row order follows getFields, which Java does not
     * guarantee.
     */
    public void addBehaviorLayout(RecordDriver recordDriver) {
        binding.behaviorLayout.titleText.setText(R.string.pre_driving_behavior);
        binding.behaviorLayout.titleTipText.setText(R.string.pre_behavior_tip);
        binding.behaviorLayout.titleTipText.setOnClickListener(v -> {
            TipDialog1 tipDialog1 = (TipDialog1) new TipDialog1.Builder(this)
                    .content(R.string.single_drive_notice)
                    .buttonText(R.string.know)
                    .build();
            tipDialog1.show();
        });
        binding.behaviorLayout.contentLayout.setVisibility(View.GONE);
        binding.behaviorLayout.ytitleText.setVisibility(View.GONE);
        binding.behaviorLayout.xtitleText.setVisibility(View.GONE);
        binding.behaviorLayout.chartLayout.removeAllViews();
        // Wrap-content height lets the stacked rows size the section, instead of the fixed chart
        // height the other sections use.
        ViewGroup.LayoutParams layoutParams =
                binding.behaviorLayout.chartLayout.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.behaviorLayout.chartLayout.setLayoutParams(layoutParams);
        int color = WindowUtils.getColor(R.color.six_stream_jing);
        if (recordDriver != null) {
            Class<?> aClass = recordDriver.getClass();
            Field[] fs = aClass.getFields();
            try {
                for (Field field : fs) {
                    String name = field.getName();
                    if (name.endsWith("_count")) {
                        String[] driveName = getDriveName(name);
                        field.setAccessible(true);
                        Object value = field.get(recordDriver);
                        if (value != null) {
                            int count = (int) value;
                            if (count != 0) {
                                String text = driveName[0] + count + "次";
                                SpannableText spannableText = new SpannableText(text).getColorSpannable(color,
                                        count + "");
                                MapColorItemBinding mapColorItemBinding =
                                        (MapColorItemBinding) DataBindingUtil.inflate(inflater, R.layout.map_color_item, null, false);
                                View view1 = mapColorItemBinding.getRoot();
                                mapColorItemBinding.colorItem.setBackgroundColor(Color.parseColor(
                                        driveName[2]));
                                mapColorItemBinding.flag.setText(spannableText.builder());
                                mapColorItemBinding.toast.setText(driveName[1]);
                                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams1.topMargin = (int) WindowUtils.getDip(com.chad.library.R.dimen.dp_10);
                                binding.behaviorLayout.chartLayout.addView(view1, layoutParams1);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns {label, description, color}, where the color is an ARGB hex string for
     * Color.parseColor. A field name with no case here yields three nulls.
     */
    public String[] getDriveName(String name) {
        String[] driveArray = new String[3];

        switch (name) {
            case "undoor_count":
                driveArray[0] = getString(R.string.map_drive_text_27);
                driveArray[1] = getString(R.string.map_drive_text_28);
                driveArray[2] = "#ff486c8d";
                break;
            case "unseatbelt_count":
                driveArray[0] = getString(R.string.map_drive_text_25);
                driveArray[1] = getString(R.string.map_drive_text_26);
                driveArray[2] = "#ff7f5956";
                break;
            case "emergency_gear_count":
                driveArray[0] = getString(R.string.map_drive_text_01);
                driveArray[1] = getString(R.string.map_drive_text_02);
                driveArray[2] = "#ffFF6C60";
                break;
            case "idle_time_count":
                driveArray[0] = getString(R.string.map_drive_text_03);
                driveArray[1] = getString(R.string.map_drive_text_04);
                driveArray[2] = "#ffE15623";
                break;
            case "driver_fatigue_count":
                driveArray[0] = getString(R.string.map_drive_text_05);
                driveArray[1] = getString(R.string.map_drive_text_06);
                driveArray[2] = "#ff58C9F3";
                break;
            case "fuel_door_count":
                driveArray[0] = getString(R.string.map_drive_text_07);
                driveArray[1] = getString(R.string.map_drive_text_08);
                driveArray[2] = "#ffED66CF";
                break;
            case "preheat_count":
                driveArray[0] = getString(R.string.map_drive_text_09);
                driveArray[1] = getString(R.string.map_drive_text_10);
                driveArray[2] = "#ffB984DC";
                break;
            case "cold_car_driving_count":
                driveArray[0] = getString(R.string.map_drive_text_11);
                driveArray[1] = getString(R.string.map_drive_text_12);
                driveArray[2] = "#ff00A8B3";
                break;
            case "low_oil_with_count":
                driveArray[0] = getString(R.string.map_drive_text_13);
                driveArray[1] = getString(R.string.map_drive_text_14);
                driveArray[2] = "#ff23D28A";
                break;
            case "driving_lights_count":
                driveArray[0] = getString(R.string.map_drive_text_15);
                driveArray[1] = getString(R.string.map_drive_text_16);
                driveArray[2] = "#ff64ba25";
                break;
            case "handbrake_unsolved_count":
                driveArray[0] = getString(R.string.map_drive_text_17);
                driveArray[1] = getString(R.string.map_drive_text_18);
                driveArray[2] = "#ffa3d467";
                break;
            case "neutral_slide_count":
                driveArray[0] = getString(R.string.map_drive_text_19);
                driveArray[1] = getString(R.string.map_drive_text_20);
                driveArray[2] = "#fffbb323";
                break;
            case "nupnfile_count":
                driveArray[0] = getString(R.string.map_drive_text_21);
                driveArray[1] = getString(R.string.map_drive_text_22);
                driveArray[2] = "#ff8640b3";
                break;
            case "speeding_count":
                driveArray[0] = getString(R.string.map_drive_text_23);
                driveArray[1] = getString(R.string.map_drive_text_24);
                driveArray[2] = "#ffbdc401";
                break;
            case "untrunk_count":
                driveArray[0] = getString(R.string.map_drive_text_29);
                driveArray[1] = getString(R.string.map_drive_text_30);
                driveArray[2] = "#ff38765c";
                break;
        }
        return driveArray;
    }

    /**
     * Adds one empty, equal-weight TextView per title. setContentViewText later fills them by
     * child index, and callers empty the layout first so that repeated redraws do not stack cells.
     */
    private void addContentView(LinearLayout linearLayout, List<String> titles) {
        LinearLayout.LayoutParams layoutParams = null;
        for (int i = 0, size = titles.size(); i < size; i++) {
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            layoutParams = new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1.0f;
            linearLayout.addView(textView, layoutParams);
        }
    }

    /**
     * Shows "value+unit" on one line and the title on the next. The value is 16sp, the unit 10sp
     * and the title 12sp; value and unit share one color and the title uses another.
     */
    private void setContentViewText(TextView textView, String content, String unit, String title) {
        int color = WindowUtils.getColor(R.color.color_03B097);
        int color1 = WindowUtils.getColor(R.color.color_b9b9b9);
        float size = WindowUtils.getSp(com.chad.library.R.dimen.sp_16);
        float size1 = WindowUtils.getSp(R.dimen.sp_10);
        float size2 = WindowUtils.getSp(com.chad.library.R.dimen.sp_12);
        String text = content + unit + "\n" + title;
        SpannableText spannableText = new SpannableText(text).getSizeSpannable(size, content).getSizeSpannable(size1, unit).getSizeSpannable(size2, title).getColorSpannable(color, content + unit).getColorSpannable(color1, title);
        textView.setText(spannableText.builder());
    }

    private boolean isLoadHistroy = false;//是否正在加载轨迹数据

    /**
     * Stops location tracking, cancels pending requests and stops the route detail. It then clears
     * the static route so a later instance does not start with this trip's data.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (client != null) {
            client.stopTrack();
        }
        if (mapTrackLogic != null) {
            mapTrackLogic.cancelRequest();
        }
        if (mapHistoryMarkLogic != null) {
            mapHistoryMarkLogic.stopDetail();
        }
        routePlay = null;
    }

    /**
     * A main-looper handler passed to MapHistoryMarkLogic. Its switch has no cases, so messages
     * only reach the base handler.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            }
        }
    };

    /**
     * Media with mtype 2 get no marker. Each other item's thumbnail loads asynchronously and
     * becomes a marker at its coordinates once ready, so markers appear in load order. The click
     * listener matches a marker to a media item by exact latitude and longitude equality and
     * consumes every marker click on this map.
     */
    private void showPicOnMap(List<TripDayRecordInfo.DetailBean.xj> mediaResources) {
        if (mediaResources != null && !mediaResources.isEmpty()) {
            for (TripDayRecordInfo.DetailBean.xj mediaResource : mediaResources) {
                if (mediaResource.getMtype() == 2) {
                    continue;
                }
                Glide.with(this)
                        .asBitmap()
                        .load(mediaResource.getUrl_thumb())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(resource);
                                OverlayOptions overlayOptions = new MarkerOptions()
                                        .position(new LatLng(mediaResource.getLat(), mediaResource.getLon()))
                                        .icon(bitmapDescriptor);
                                mapControlImp.getMap().addOverlay(overlayOptions);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }

            // 处理标记点击事件
            mapControlImp.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    LatLng position = marker.getPosition();
                    for (TripDayRecordInfo.DetailBean.xj mediaResource : mediaResources) {
                        if (mediaResource.getLat() == position.latitude && mediaResource.getLon() == position.longitude) {
                            // 显示大图
                            showFullScreenImageDialog(mediaResource.getUrl());
                            break;
                        }
                    }
                    return true;
                }
            });
        }
    }


    /**
     * Opens a full-screen dialog at once and fills its image when the asynchronous load completes.
     * Tapping the image dismisses the dialog.
     */
    private void showFullScreenImageDialog(String imageUrl) {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_full_screen_image);

        ImageView imageView = dialog.findViewById(R.id.full_screen_image);
        Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

}

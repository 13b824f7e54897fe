/*
 * Shows a live vehicle dashboard in a landscape gauge layout or a portrait panel, chosen by the
 * orientation at creation. onCreate inflates one data binding, and init wires the clicks, paints
 * once from the shared DataStreamManager and resolves the device and supported items. start then
 * registers this screen's refresh methods as the manager's callbacks. Each refresh method re-reads
 * the orientation and writes only into the matching binding, and the other binding stays null.
 * Trip distance and fuel use are measured from start readings kept in the manager, which are
 * cleared while the car is not driving. Server replies arrive through onMessageReceive.
 */
package com.velneria.activity.car;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Device;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.interfaces.map.model.TrackRealTimeGpsInfo;
import com.renvenix.golo3.business.interfaces.map.model.TrackStatusInfo;
import com.renvenix.golo3.business.logic.map.MapCarSingleRouteControl;
import com.renvenix.golo3.business.logic.map.TrackDashboardLogic;
import com.renvenix.golo3.business.logic.vehicle.DeviceLogic;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.NewCarLandscapeLayoutHBinding;
import com.renvenix.golo3.databinding.NewCarLandscapeLayoutVBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.StatusUtils;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.velneria.MainApplication;
import com.velneria.activity.car.ble.DataStreamManager;
import com.velneria.activity.main.HudsActivity;
import com.velneria.activity.main.RealTripActivity;
import com.velneria.utils.CarDataStreamViewUtils;
import com.velneria.utils.VehicleUtils;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * 横竖屏
 */
public class NewCarLandscapeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Landscape layout binding, assigned in onCreate only when the screen is landscape; it is null
     * in portrait, so every use sits behind an orientation check.
     */
    private NewCarLandscapeLayoutHBinding binding;
    /**
     * Portrait layout binding, assigned in onCreate only when the screen is portrait; it is null
     * in landscape, and onMessageReceive also checks it for null before use.
     */
    private NewCarLandscapeLayoutVBinding bindingV;

    /**
     * Vehicle resolved from the launching context; its serial number keys the cached device
     * lookup, the support-item lookup and the four-state request, so it must be set before init
     * runs.
     */
    private Vehicle carCord;
    /**
     * Text size applied by setDataSpan to the value parts of a label, so that numbers show larger
     * than the surrounding hint text.
     */
    private float                     changeTextSize;
    /**
     * Day, hour and minute parts of the last positive trip interval, written by showTimeStatus and
     * read by refreshData for the average speed; it stays null until a positive interval has been
     * seen.
     */
    private Map<String, Long>         times;
    private VehicleLogic              vehicleLogic;
    private MapCarSingleRouteControl  mapCarSingleRouteControl;
    private DeviceLogic               deviceLogic;
    private long                      overSpeedTime  = 0;//超速时间
    private int                       suddenUpCount  = 0;//急加速次数
    private int                       suddenDownCount  = 0;//急减速次数
    /**
     * Colour that setDataSpan and setNoDataSpan give to label text; init sets it before the first
     * refresh draws any span.
     */
    private int                       whiteColor;
    /**
     * Current trip distance in km computed by refreshData, never below 0; it keeps its last value
     * when the mileage readings are invalid and feeds the average speed and average consumption.
     */
    private double                    mCurrentTripString = 0;//当前行驶里程
    /**
     * Shared stream manager holding the latest track, GPS and time data plus the trip start
     * readings; this screen registers callbacks on it and clears them in onDestroy.
     */
    private DataStreamManager dsManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The vehicle is resolved first because the listeners and lookups below depend on its
        // serial number.
        super.onCreate(savedInstanceState);
        carCord = VehicleUtils.checkTransCarCord(this);
        deviceLogic = new DeviceLogic(this);
        // Registered before any request is made, so the GET_ALL4STATE reply reaches
        // onMessageReceive.
        deviceLogic.addListener1(this, DeviceLogic.GET_ALL4STATE);
        vehicleLogic = VehicleLogic.getInstance();
        // Listens for SUPPORT_ITMES replies from the shared VehicleLogic; onDestroy removes this
        // listener again.
        vehicleLogic.addListener(this, VehicleLogic.SUPPORT_ITMES);
        dsManager = DataStreamManager.INSTANCE;
        // Only one layout is inflated, picked by the current orientation; the landscape layout
        // uses initScreenView, while portrait also gets a coloured status bar and a titled bar
        // with a back icon.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding = DataBindingUtil.inflate(inflater, R.layout.new_car_landscape_layout_h, null, false);
            View view = binding.getRoot();
            initScreenView(view);
        } else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.ybp_bg));
            bindingV = DataBindingUtil.inflate(inflater, R.layout.new_car_landscape_layout_v, null, false);
            // Installs the portrait root under a title bar with a back icon and the title text.
            initView(R.drawable.six_back, "仪表板", bindingV.getRoot());
            setTitleStyleColor(WindowUtils.getColor(R.color.ybp_bg));
            bindingV.imgHp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only requests landscape orientation; what follows is the platform's handling
                    // of that change.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            });
            bindingV.imgCheckMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the real-time trip screen on top of this one.
                    showActivity(RealTripActivity.class);
                }
            });
        }
        // init must run after inflation, because it dereferences whichever binding was just
        // created.
        init();
    }

    /**
     * 初始化view 和 数据
     */
    private void init() {
        // Colour and text size are read before the first refresh, because setDataSpan and
        // setNoDataSpan use both values.
        whiteColor = WindowUtils.getColor(R.color.color_white);
        changeTextSize = WindowUtils.getSp(R.dimen.sp_18);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The landscape instructions overlay starts hidden; huds shows it and
            // landscapeDexcriptionExit hides it again.
            binding.landscapeDexcription.setVisibility(View.GONE);
            // The exit button is handled in onClick, which switches back to portrait.
            binding.exitBtn.setOnClickListener(this);
            //平视
            binding.hud.setOnClickListener(v->{
                showActivity(CarHudActivity.class);
            });
            //使用说明
            binding.huds.setOnClickListener(v->{
                binding.landscapeDexcription.setVisibility(View.VISIBLE);
            });
            binding.landscapeDexcriptionExit.setOnClickListener(v->{binding.landscapeDexcription.setVisibility(View.GONE);});
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //抬头显示
            bindingV.hud.setOnClickListener(v->{showActivity(CarHudActivity.class);});
            //使用说明
            bindingV.huds.setOnClickListener(v->{showActivity(HudsActivity.class);});
        }

        // The first paint uses whatever the manager already holds. showTimeStatus runs before
        // refreshData so that times is filled in before the average speed is computed.
        showTimeStatus();//时间和行程
        refreshData();//车况
        refreshData1();//地理
        // Decides which external-device icons apply; it may start a request whose reply is handled
        // in onMessageReceive.
        loadSupport();
        // Uses the device cached for this serial number when present; otherwise the device is
        // fetched from the server below.
        Device device = vehicleLogic.getDevice(carCord.getSerial_no());
        if (device != null) {
            String device_type = device.getDevice_type();
            // The Bluetooth icon is shown for a non-empty device type found in the comma-joined
            // type list, and starts in state "0"; refreshBlue later switches it with the
            // connection state.
            if (!StringUtils.isEmpty(device_type) && ("goloX4_BSK,golo_AIT4".contains(device_type))) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.icBlue.setVisibility(View.VISIBLE);
                    CarDataStreamViewUtils.setImageResourceColor(binding.icBlue, "0");
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    bindingV.icBlue.setVisibility(View.VISIBLE);
                    CarDataStreamViewUtils.setImageResourceColor(bindingV.icBlue, "0");
                }
            }
        } else {
            // Request map keyed by "serial_no"; the reply runs the same device-type check as the
            // cached branch.
            Map<String, String> deviceMap = new ArrayMap<String, String>();
            deviceMap.put("serial_no", carCord.getSerial_no());
            vehicleLogic.queryDevice(deviceMap, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Device>>() {
                @Override
                public void onResponse(ServerBean<Device> response) {
                    // View updates are posted to the UI thread, because views may only be touched
                    // there; the orientation is read again at that point.
                    runOnUiThread(()->{
                        Device device = response.getData();
                        if (device != null) {
                            String device_type = device.getDevice_type();
                            if (!StringUtils.isEmpty(device_type) && ("goloX4_BSK,golo_AIT4".contains(device_type))) {
                                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    binding.icBlue.setVisibility(View.VISIBLE);
                                    CarDataStreamViewUtils.setImageResourceColor(binding.icBlue, "0");
                                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                    bindingV.icBlue.setVisibility(View.VISIBLE);
                                    CarDataStreamViewUtils.setImageResourceColor(bindingV.icBlue, "0");
                                }
                            }
                        }
                    });
                }
            });
        }
        // Callbacks are registered last, after the initial paint, so later updates come from the
        // manager.
        start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Hands method references to the shared manager, which then calls them on new GPS, track and
     * time data. Each setter takes one callback, so this screen's handlers take over from any set
     * before. The mileage lambda captures the binding that matches the orientation at this moment.
     */
    private void start(){
        dsManager.setGpsRun(this::refreshData1);
        dsManager.setTrackRun(this::refreshData);
        dsManager.setTimeRun(this::showTimeStatus);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Passes both the odometer reading from the track data and the server total to the
            // helper, which decides what the text view shows.
            dsManager.setAllMileageRun(() -> CarDataStreamViewUtils.setTotalMileage(binding.newCarMainTvTotalMileage, dsManager.getTrackStatusInfo().getMonodometer(), dsManager.getMTrackDashboardLogic().getTotalMilageFromServer()));
        }else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            dsManager.setAllMileageRun(() -> CarDataStreamViewUtils.setTotalMileage(bindingV.newCarMainTvtotalmileage, dsManager.getTrackStatusInfo().getMonodometer(), dsManager.getMTrackDashboardLogic().getTotalMilageFromServer()));
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also passed to the shared manager after the base class has handled them.
        dsManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uses the support items cached for this vehicle when available. Otherwise it shows a loading
     * dialog and asks the server; the SUPPORT_ITMES reply in onMessageReceive dismisses the dialog
     * and calls supportItemViewHandler.
     */
    private void loadSupport() {
        LinkedTreeMap<String, String> support = vehicleLogic.getSupportItem(carCord.getSerial_no());
        if (support != null) {
            supportItemViewHandler(support);
        } else {
            showProgressDialog(com.chad.library.R.string.loading, null);
            Map<String, String> map = new ArrayMap<String, String>();
            map.put("serial_no", carCord.getSerial_no());
            vehicleLogic.isSupport(map);
        }
    }

    @Override
    public void onClick(View v) {
        // Other view ids fall through to the base class handling; here only the exit button is
        // acted on.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.exit_btn:
                //返回
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }



    /**
     * Shows how long the car has been driving or parked, based on the manager's start and end
     * times. Both must be non-empty and not "0", and the interval must be positive, or a
     * placeholder is shown. Landscape writes a compact text such as "1d2h" into a span, while
     * portrait shows decimal hours beside a driving or parking label.
     */
    private void showTimeStatus() {
        String start_time = dsManager.getMStartTime();
        String end_time = dsManager.getMEndTime();
        boolean isDriving = dsManager.getMTrackDashboardLogic().isDriving();
        String theTravelTimeHint = getString(isDriving ? R.string.driving_times : R.string.stop_times);
        // A time of "0" counts as unset, the same as an empty string.
        if (!StringUtils.isEmpty(start_time) && !start_time.equals("0") && !StringUtils.isEmpty(end_time) && !end_time.equals("0")) {
            long time = DateUtil.getTimeInterval(start_time, end_time);
            if (time > 0) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // The map needs "day", "hour" and "min" keys, because they are unboxed to long
                    // and a missing key would throw.
                    times = DateUtil.getTimeIntervalMap(time);
                    StringBuilder value = new StringBuilder();
                    long day = times.get("day");
                    long hour = times.get("hour");
                    long min = times.get("min");
                    // Parts that are zero are left out: 0 days, 2 hours, 0 minutes gives "2h", and
                    // 1 day, 0 hours, 5 minutes gives "1d5min".
                    if (day > 0) {
                        value.append(day).append("d");
                    }
                    if (hour > 0) {
                        value.append(hour).append("h");

                    }
                    // With no day or hour part the minutes are always written, negative values
                    // clamped to 0, so an interval under one minute shows "0min" rather than an
                    // empty value.
                    if (StringUtils.isEmpty(value.toString())) {
                        if (min < 0) {
                            min = 0;
                        }
                        value.append(min).append("min");
                    } else {
                        if (min > 0) {
                            value.append(min).append("min");

                        }
                    }
                    // The hint resource must hold a line break, because setDataSpan colours the
                    // text before the first newline; only the non-zero numbers are passed to be
                    // enlarged.
                    theTravelTimeHint = String.format(theTravelTimeHint, value.toString());
                    setDataSpan(binding.theTravelTime, theTravelTimeHint, day > 0 ? "" + day : "", hour > 0 ? "" + hour : "", min > 0 ? "" + min : "");
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    times = DateUtil.getTimeIntervalMap(time);
                    if (isDriving) {
                        bindingV.tvTimeHint.setText("行驶时长");
                    } else {
                        bindingV.tvTimeHint.setText("停车时长");
                    }
                    // The interval is in milliseconds and the integer divisions drop seconds
                    // before the float division: 5,430,000 ms gives 5430 s, then 90 min, and 90 /
                    // 60f = 1.5 h, which rounds to "1.5".
                    double datas = StringUtils.roundSaveDigit((time / 1000 / 60 / 60f), 2);
                    bindingV.tvTime.setText(datas + "");

                }
            } else {
                // A zero or negative interval shows "--" in landscape and "0" in portrait.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setNoDataSpan(binding.theTravelTime, theTravelTimeHint);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (isDriving) {
                        bindingV.tvTimeHint.setText("行驶时长");
                    } else {
                        bindingV.tvTimeHint.setText("停车时长");
                    }
                    bindingV.tvTime.setText("0");
                }
            }
        } else {
            // A missing or "0" time also shows a placeholder while keeping the driving or parking
            // label.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setNoDataSpan(binding.theTravelTime, theTravelTimeHint);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (isDriving) {
                    bindingV.tvTimeHint.setText("行驶时长");
                } else {
                    bindingV.tvTimeHint.setText("停车时长");
                }
                bindingV.tvTime.setText("0");
            }
        }
    }


    private void setDataSpan(TextView tv, String allChange, String... change) {
        // Colours the text before the first newline with whiteColor and enlarges each given
        // substring. Without a newline, indexOf returns -1 and substring throws, so every string
        // passed here must contain one.
        String color = allChange.substring(0, allChange.indexOf("\n"));
        tv.setText(new SpannableText(allChange).getColorSpannable(whiteColor, color).getSizeSpannable(changeTextSize, change).builder());
    }

    private void setNoDataSpan(TextView tv, int stringId) {
        // Resolves the string resource and delegates to the String overload.
        setNoDataSpan(tv, getString(stringId));
    }

    private void setNoDataSpan(TextView tv, String noDataSpan) {
        // The resource's format placeholder is filled with "--", and only that "--" is recoloured.
        noDataSpan = String.format(noDataSpan, "--");
        tv.setText(new SpannableText(noDataSpan).getColorSpannable(whiteColor, "--").builder());
    }

    private void refreshBlue(){
        // The connection flag becomes "1" or "0" for the icon helper. This runs at the top of
        // every refreshData call, so the icon follows each track update.
        boolean isBleConnection = dsManager.isBleConnection();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            CarDataStreamViewUtils.setImageResourceColor(binding.icBlue, isBleConnection?"1":"0");
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            CarDataStreamViewUtils.setImageResourceColor(bindingV.icBlue, isBleConnection?"1":"0");
        }
    }
    /**
     * 刷新界面
     */
    private void refreshData() {
        // Called for each track update; it redraws gauges, indicators and the trip figures from
        // the manager's latest TrackStatusInfo and threshold map.
        refreshBlue();
        TrackStatusInfo tsInfo = dsManager.getTrackStatusInfo();
         // Threshold values keyed by id strings, passed on to the icon helpers for the battery,
         // temperature, oil-life and remaining-fuel icons.
         LinkedTreeMap<String, String> thresholds = dsManager.getTrackDataThresholdInfoMap();
        Log.e("refreshData start111", "" + System.currentTimeMillis());
        String maxVoltageFlag = "";
        String minVoltageFlag = "";
        String Piovoltagevalue = "000001F0";
        // An entry of the form "x|y" gives minimum x and maximum y. A value with no bar, or one
        // that splits into a single part such as "x|" (split drops trailing empty strings), leaves
        // both limits empty.
        String voltageV = thresholds.get(Piovoltagevalue);
        if (!StringUtils.isEmpty(voltageV)) {
            if (voltageV.contains("|")) {
                String[] split = voltageV.split("\\|");
                if (split.length > 1) {
                    minVoltageFlag = split[0];
                    maxVoltageFlag = split[1];
                }
            }
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //速度转盘
            CarDataStreamViewUtils.setSpeedN(binding.myProgress2, tsInfo.getMoncarspeed(),240);
            //转速转盘
            CarDataStreamViewUtils.setSpeedN(binding.myProgress1, tsInfo.getMonenginespeed(),8000);
            //电池
            CarDataStreamViewUtils.setImageResourceColor(binding.newCarMainBattery, binding.voltageTv, tsInfo.getMonvoltage(), tsInfo.getAppmonvoltage(), maxVoltageFlag, minVoltageFlag);
            //水温
            String monwatertemp = tsInfo.getMonwatertemp();
            // Empty, "-1" and "0" all count as no reading. A value such as "87.6" fills the rpm
            // dial's secondary ring and shows as "88" plus the unit, while a non-numeric value
            // would make parseFloat throw.
            if (!StringUtils.isEmpty(monwatertemp) && !"-1".equals(monwatertemp) && !monwatertemp.equals("0")) {
                binding.myProgress1.setJewelryPercent(Float.parseFloat(monwatertemp));
                binding.tvTemperatureOil.setText(new DecimalFormat("#").format(Float.parseFloat(monwatertemp)) + MainApplication.context.getString(R.string.car_monitor_temp_unit));
            } else {
                binding.myProgress1.setJewelryPercent(0);
                binding.tvTemperatureOil.setText("--");
            }

        } else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //速度转盘
            CarDataStreamViewUtils.setSpeedN(bindingV.myProgress2, tsInfo.getMoncarspeed(),240);
            //转速转盘
            CarDataStreamViewUtils.setSpeedN(bindingV.myProgress1, tsInfo.getMonenginespeed(),8000);

            //电池
            CarDataStreamViewUtils.setImageResourceColor(bindingV.newCarMainBattery, bindingV.voltageTv, tsInfo.getMonvoltage(), tsInfo.getAppmonvoltage(), maxVoltageFlag, minVoltageFlag);
            //水温
            CarDataStreamViewUtils.setImageResourceColor(bindingV.waterTenperature, bindingV.waterTemperatureTv, tsInfo.getMonwatertemp(), thresholds.get("00000305"));
        }
        // Indicator icons and door and window views are refreshed on every track update, in both
        // orientations.
        refreshCarLampState(tsInfo);
        refreshCarDoorState(tsInfo);


        Log.e("refreshData start222", "" + System.currentTimeMillis());
        //剩余油量
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            // A null or empty fuel percentage shows "--%"; in landscape the value also drives the
            // speed dial's secondary ring through Float.valueOf, which throws on non-numeric text.
            if (tsInfo.getMonoilpercent() == null || tsInfo.getMonoilpercent().isEmpty()) {
                bindingV.moncarremainoilvalue.setText("--%");
            } else {
                bindingV.moncarremainoilvalue.setText(tsInfo.getMonoilpercent() + "%");
            }
        } else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            if (tsInfo.getMonoilpercent() == null || tsInfo.getMonoilpercent().isEmpty()) {
                binding.moncarremainoilvalue.setText("--%");
                binding.myProgress2.setJewelryPercent(0);
            } else {
                binding.moncarremainoilvalue.setText(tsInfo.getMonoilpercent() + "%");
                binding.myProgress2.setJewelryPercent(Float.valueOf(tsInfo.getMonoilpercent()));
            }
        }

        TrackDashboardLogic mTrackDashboardLogic = dsManager.getMTrackDashboardLogic();

        String monaddmileage = "";
        // The trip's start mileage lives in the manager, so it persists across callbacks and is
        // reset while the car is not driving.
        String mStartMileageNum = dsManager.getMStartMileageNum();
        if (mTrackDashboardLogic.isDriving()) {
            //行程
            monaddmileage = tsInfo.getMonaddmileage();

            //如果当前已有行程了开始行车，需要设置mStartMileageNum
            if (StringUtils.isEmpty(mStartMileageNum) && !StringUtils.isEmpty(monaddmileage)) {
                // The first driving update with no stored start takes the current cumulative
                // mileage as the start, so the trip begins at 0.
                dsManager.setMStartMileageNum(monaddmileage);
                mStartMileageNum = monaddmileage;
            }
            // "-1" in either reading marks it invalid; mCurrentTripString then keeps its previous
            // value. For example, start 1200.0 and current 1234.5 give 34.5 km, and a negative
            // difference is clamped to 0.
            if (!StringUtils.isEmpty(monaddmileage) && !monaddmileage.equals("-1") && !StringUtils.isEmpty(mStartMileageNum) && !mStartMileageNum.equals("-1")) {
                this.mCurrentTripString = StringUtils.formatOneDecimal(Float.parseFloat(monaddmileage) - Float.parseFloat(mStartMileageNum));
                if (this.mCurrentTripString < 0) {
                    this.mCurrentTripString = 0;
                }
            }
            String theTravelMileageStr = String.format(getString(R.string.driven_distance), mCurrentTripString + "km");
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setDataSpan(binding.theTravelMileage, theTravelMileageStr, String.valueOf(mCurrentTripString));
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                bindingV.tvMileage.setText(mCurrentTripString + "");
            }
        } else {
            // Clearing the start means the next driving period measures its trip from fresh.
            dsManager.setMStartMileageNum("");
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setNoDataSpan(binding.theTravelMileage, R.string.driven_distance);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                bindingV.tvMileage.setText("--");
            }
        }

        // Average speed needs a non-empty times map from showTimeStatus and a non-zero trip. Hours
        // are day*24 + hour + min/60.0, so 0d 1h 30min gives 1.5 h, and a 45.0 km trip gives 30.0
        // km/h. A zero hour total leaves the speed at 0.
        if (mTrackDashboardLogic.isDriving()) {
            //平均时速
            if (times != null && !times.isEmpty() && this.mCurrentTripString != 0) {
                //平均时速
                double time = times.get("day") * 24 + times.get("hour") + times.get("min") / 60.0;
                double avageSpeed = 0;
                if (time != 0) {
                    avageSpeed = (double) (StringUtils.formatOneDecimal(this.mCurrentTripString / time));
                }
                String averageTimeSpeedStr = String.format(getString(R.string.pre_avg_speed), avageSpeed + "km/h");
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setDataSpan(binding.idleSpeedRadioTv, averageTimeSpeedStr, "" + avageSpeed);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    bindingV.tvAverageSpeed.setText("" + avageSpeed);
                }
            } else {
                // Without trip time or distance the average speed shows 0 while driving, and "--"
                // when not driving.
                String averageTimeSpeedStr = String.format(getString(R.string.pre_avg_speed), "0km/h");
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setDataSpan(binding.idleSpeedRadioTv, averageTimeSpeedStr, "0");
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    bindingV.tvAverageSpeed.setText("0");
                }
            }

        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setNoDataSpan(binding.idleSpeedRadioTv, R.string.pre_avg_speed);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                bindingV.tvAverageSpeed.setText("--");
            }
        }
        Log.e("refreshData start333", "" + System.currentTimeMillis());
        /**
         * 瞬时油耗
         * 根据车速,转速，瞬时油耗
         */
        int carSpeed = StringUtils.isEmpty(tsInfo.getMoncarspeed()) ? 0 : Integer.parseInt(tsInfo.getMoncarspeed());
        // Both readings must be integer strings; an empty value counts as 0, and parseInt throws
        // on decimal or non-numeric text.
        int engineSpeed = StringUtils.isEmpty(tsInfo.getMonenginespeed()) ? 0 : Integer.parseInt(tsInfo.getMonenginespeed());
        // Zero road speed with the engine turning is treated as idling and uses the hourly reading
        // in L/H. Every other case uses the per-distance reading in L/100km, including when both
        // speeds are 0.
        if ((carSpeed == 0) && engineSpeed > 0) {
            // 怠速状态下 用升/小时表示
            String oilVelue = tsInfo.getMonoilinstantaneoush();
            // A reading rejected by isEffective shows "--" but keeps the unit label in portrait.
            if (CarDataStreamViewUtils.isEffective(oilVelue)) {
                //瞬时油耗
                double fuelConsumH = StringUtils.formatOneDecimal(oilVelue);
                String instantaneousFuelConsumpation = String.format(getString(R.string.pre_instantaneous_fuel_consumption), fuelConsumH + "L/H");
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setDataSpan(binding.airInflowTemp, instantaneousFuelConsumpation, String.valueOf(fuelConsumH));
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    bindingV.tvInstantOil.setText("" + fuelConsumH);
                    bindingV.tvInstantOilUnit.setText("L/H");
                }
            } else {
                // 传感器错误
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setNoDataSpan(binding.airInflowTemp, R.string.pre_instantaneous_fuel_consumption);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    //传感器错误，无法计算瞬时油耗
                    bindingV.tvInstantOil.setText("--");
                    bindingV.tvInstantOilUnit.setText("L/H");
                }
            }
        } else {
            // 非怠速状态下 用百公里耗油升表示
            String oilVelue = tsInfo.getMonoilinstantaneous();
            if (CarDataStreamViewUtils.isEffective(oilVelue)) {
                //瞬时油耗
                double fuelConsum = StringUtils.formatOneDecimal(oilVelue);
                // 非怠速的公里是km
                String instantaneousFuelConsumpation = String.format(getString(R.string.pre_instantaneous_fuel_consumption), fuelConsum + "L/100km");
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setDataSpan(binding.airInflowTemp, instantaneousFuelConsumpation, String.valueOf(fuelConsum));

                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    bindingV.tvInstantOil.setText("" + fuelConsum);
                    bindingV.tvInstantOilUnit.setText("L/100km");
                }
            } else {
                // 传感器错误
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setNoDataSpan(binding.airInflowTemp, R.string.pre_instantaneous_fuel_consumption);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    //传感器错误，无法计算瞬时油耗
                    bindingV.tvInstantOil.setText("--");
                    bindingV.tvInstantOilUnit.setText("L/100km");
                }
            }

        }
        // Fuel used on the trip follows the same pattern as mileage. The start reading is kept in
        // the manager and taken from the current cumulative value when empty or "0". For example,
        // a start of 10.25 and a current 12.75 give 2.5 L, and negative differences become 0.
        String mStartOilNum = dsManager.getMStartOilNum();
        double disOilValue = 0.0;
        if (mTrackDashboardLogic.isDriving()) {
            String fuelUsed = tsInfo.getMonuseoilsum();
            if ((StringUtils.isEmpty(mStartOilNum) || mStartOilNum.equals("0"))
                    && CarDataStreamViewUtils.isEffective(fuelUsed)) {
                dsManager.setMStartOilNum(fuelUsed);
                mStartOilNum = fuelUsed;
            }
            //行车耗油量
            if (CarDataStreamViewUtils.isEffective(fuelUsed) && CarDataStreamViewUtils.isEffective(mStartOilNum)) {
                disOilValue = Double.parseDouble(fuelUsed) - Double.parseDouble(mStartOilNum);
                if (disOilValue < 0) {
                    disOilValue = 0.0;
                }
            }
            // The consumed litres are formatted with StringUtils.numFormat2 before being shown.
            String numFormat2 = StringUtils.formatNumber(StringUtils.numFormat2, String.valueOf(disOilValue));
            String driveConsumeStr = String.format(getString(R.string.fuel_consumption), numFormat2 + "L");
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setDataSpan(binding.drivingManifoldPressure, driveConsumeStr, numFormat2);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                bindingV.tvOil.setText(numFormat2);
            }

        } else {
            // Clearing the start fuel lets the next driving period measure its consumption from
            // fresh.
            dsManager.setMStartOilNum("");
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setNoDataSpan(binding.drivingManifoldPressure, R.string.fuel_consumption);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                bindingV.tvOil.setText("--");
            }
        }


        /**
         * 行车费用
         */
        if (mTrackDashboardLogic.isDriving()) {
            // Cost is consumed litres times the manager's fuel price, so 2.5 L at 8.0 gives 20.0.
            // The price must be a numeric string, or parseDouble throws. disOilValue is 0 whenever
            // no valid fuel reading exists.
            String oil_price = dsManager.getOil_price();
            double drivingOilCost = disOilValue * Double.parseDouble(oil_price);
            drivingOilCost = StringUtils.formatOneDecimal(drivingOilCost);
            String drivingOilCostStr = String.format(getString(R.string.pre_cost), drivingOilCost + "￥");
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setDataSpan(binding.amountOfOil, drivingOilCostStr, String.valueOf(drivingOilCost));
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                bindingV.tvCost.setText(drivingOilCost + "");
            }
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setNoDataSpan(binding.amountOfOil, R.string.pre_cost);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                bindingV.tvCost.setText("--");
            }
        }

        //机油寿命
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The oil-life icon state is decided by the helper from the reading and its threshold
            // entry.
            CarDataStreamViewUtils.setImageResourceColor(binding.newCarMainOil, tsInfo.getMonoillife(), thresholds.get("00000404"));
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            CarDataStreamViewUtils.setImageResourceColor(bindingV.newCarMainOil, tsInfo.getMonoillife(), thresholds.get("00000404"));
        }

        // Average consumption in L/100km is litres / km * 100, so 3.0 L over 40.0 km gives 7.5.
        // Both values must be positive, which can happen only while driving, because disOilValue
        // stays 0 otherwise.
        if (disOilValue > 0.0 && this.mCurrentTripString > 0.0) {
            double avage = (double) StringUtils.formatOneDecimal(disOilValue / this.mCurrentTripString * 100);
            String totalAverageStr = String.format(getString(R.string.average_fuel_consumption), avage + "L/100km");
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setDataSpan(binding.instantaneousFuelCosumpatiomTv, totalAverageStr, String.valueOf(avage));
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                bindingV.tvAverageOil.setText(avage + "");
            }
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setNoDataSpan(binding.instantaneousFuelCosumpatiomTv, R.string.average_fuel_consumption);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                bindingV.tvAverageOil.setText("--");
            }
        }
        Log.e("refreshData end>>>", "" + System.currentTimeMillis());

    }

    /**
     * 刷新地理车况数据
     */
    private void refreshData1() {
        // Called on GPS updates. It converts the raw heading with StringUtils.getDirection and
        // shows it with the altitude in metres. Landscape uses spans with "--" placeholders;
        // portrait leaves the direction blank and shows "--" for a missing altitude.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            TrackRealTimeGpsInfo gpsData = dsManager.getTrackRealTimeGpsInfo();
            String direction1 = StringUtils.getDirection(gpsData.getDirection());
            if (!StringUtils.isEmpty(direction1)) {
                String directionHint = String.format(getString(R.string.direction), direction1);
                setDataSpan(binding.direction, directionHint, direction1);
            } else {
                setNoDataSpan(binding.direction, R.string.direction);
            }
            String altitude = gpsData.getHeight();
            if (!StringUtils.isEmpty(altitude)) {
                String altitudeHint = String.format(getString(R.string.pre_altitude), altitude + "m");
                setDataSpan(binding.altitude, altitudeHint, altitude);
            } else {
                setNoDataSpan(binding.altitude, R.string.pre_altitude);
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            TrackRealTimeGpsInfo gpsData = dsManager.getTrackRealTimeGpsInfo();
            String direction1 = StringUtils.getDirection(gpsData.getDirection());
            if (!StringUtils.isEmpty(direction1)) {
                bindingV.tvDirection.setText(direction1);
            } else {
                bindingV.tvDirection.setText("");
            }
            String altitude = gpsData.getHeight();
            if (!StringUtils.isEmpty(altitude)) {
                bindingV.tvAltitude.setText(altitude);
            } else {
                bindingV.tvAltitude.setText("--");
            }
        }
    }

    /**
     * 刷新车灯
     *
     * @param tsInfo
     */
    private void refreshCarLampState(TrackStatusInfo tsInfo) {
        // Each indicator icon is coloured from its own status string in the track data. The seat
        // belt uses the setImageResourceColor1 variant, and the key icon receives the whole
        // TrackStatusInfo. Both orientations run the same sequence on their own bindings.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //左转灯
            CarDataStreamViewUtils.setImageResourceColor(binding.newCarMainLeftlight, tsInfo.getMonturnleftlamp());
            //右转灯
            CarDataStreamViewUtils.setImageResourceColor(binding.newCarMainRightlight, tsInfo.getMonturnrightlamp());
            //雾灯
            CarDataStreamViewUtils.setImageResourceColor(binding.newCarMainWulight, tsInfo.getMonfoglamp());
            //近光灯
            CarDataStreamViewUtils.setImageResourceColor(binding.newCarMainNearlight, tsInfo.getMondippedheadlamp());
            //远光灯
            CarDataStreamViewUtils.setImageResourceColor(binding.newCarMainFarlight, tsInfo.getMonhighbeamlamp());
            //示宽灯
            CarDataStreamViewUtils.setImageResourceColor(binding.newCarMainLittlelight, tsInfo.getMonsidelamp());
            //危险灯
            CarDataStreamViewUtils.setImageResourceColor(binding.newCarMainDangerlight, tsInfo.getMonhazardlamp());
            //空调状态
            CarDataStreamViewUtils.setImageResourceColor(binding.newCarMainAircondition, tsInfo.getMonaircondition());
            //油门状态
            CarDataStreamViewUtils.setImageResourceColor(binding.newCarMainStopcar, tsInfo.getMonaccelerator());
            //制动灯状态
            CarDataStreamViewUtils.setImageResourceColor(binding.newCarMainStoplight, tsInfo.getMonbrakelamp());
            //手刹状态
            CarDataStreamViewUtils.setImageResourceColor(binding.newCarMainParking, tsInfo.getMonparking());
            //安全带状态
            CarDataStreamViewUtils.setImageResourceColor1(binding.newCarMainSafe, tsInfo.getMonseatbelt());
            //钥匙状态
            CarDataStreamViewUtils.setImageResourceColor(binding.newCarMainKey, tsInfo);
            //ABS
            CarDataStreamViewUtils.setImageResourceColor(binding.newCarMainAbs, tsInfo.getMonabs());
            //SRS
            CarDataStreamViewUtils.setImageResourceColor(binding.newCarMainSrs, tsInfo.getMonsrs());
            //ECM
            CarDataStreamViewUtils.setImageResourceColor(binding.newCarMainEcm, tsInfo.getMonecm());
            //雨刮器
            CarDataStreamViewUtils.setImageResourceColor(binding.newCarMainWiper, tsInfo.getMonwindscreenwiper());
            //剩余油量
            LinkedTreeMap<String, String> thresholds = dsManager.getTrackDataThresholdInfoMap();
            // The remaining-fuel icon uses the fuel amount and percentage together with two
            // threshold entries.
            CarDataStreamViewUtils.setImageResourceColor(binding.newCarMainRemaining, tsInfo.getMonremainoil(), tsInfo.getMonoilpercent(), thresholds.get("0000040C"), thresholds.get("0000040D"));

            TrackDashboardLogic mTrackDashboardLogic = dsManager.getMTrackDashboardLogic();
            mTrackDashboardLogic.getAvageOilValue();
            //挡位状态
            CarDataStreamViewUtils.showCarPRDN(binding.newCarMainP, binding.newCarMainR, binding.newCarMainN, binding.newCarMainD, tsInfo.getMongears());
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //左转灯
            CarDataStreamViewUtils.setImageResourceColor(bindingV.newCarMainLeftlight, tsInfo.getMonturnleftlamp());
            //右转灯
            CarDataStreamViewUtils.setImageResourceColor(bindingV.newCarMainRightlight, tsInfo.getMonturnrightlamp());
            //雾灯
            CarDataStreamViewUtils.setImageResourceColor(bindingV.newCarMainWulight, tsInfo.getMonfoglamp());
            //近光灯
            CarDataStreamViewUtils.setImageResourceColor(bindingV.newCarMainNearlight, tsInfo.getMondippedheadlamp());
            //远光灯
            CarDataStreamViewUtils.setImageResourceColor(bindingV.newCarMainFarlight, tsInfo.getMonhighbeamlamp());
            //示宽灯
            CarDataStreamViewUtils.setImageResourceColor(bindingV.newCarMainLittlelight, tsInfo.getMonsidelamp());
            //危险灯
            CarDataStreamViewUtils.setImageResourceColor(bindingV.newCarMainDangerlight, tsInfo.getMonhazardlamp());
            //空调状态
            CarDataStreamViewUtils.setImageResourceColor(bindingV.newCarMainAircondition, tsInfo.getMonaircondition());
            //油门状态
            CarDataStreamViewUtils.setImageResourceColor(bindingV.newCarMainStopcar, tsInfo.getMonaccelerator());
            //制动灯状态
            CarDataStreamViewUtils.setImageResourceColor(bindingV.newCarMainStoplight, tsInfo.getMonbrakelamp());
            //手刹状态
            CarDataStreamViewUtils.setImageResourceColor(bindingV.newCarMainParking, tsInfo.getMonparking());
            //安全带状态
            CarDataStreamViewUtils.setImageResourceColor1(bindingV.newCarMainSafe, tsInfo.getMonseatbelt());
            //钥匙状态
            CarDataStreamViewUtils.setImageResourceColor(bindingV.newCarMainKey, tsInfo);
            //ABS
            CarDataStreamViewUtils.setImageResourceColor(bindingV.newCarMainAbs, tsInfo.getMonabs());
            //SRS
            CarDataStreamViewUtils.setImageResourceColor(bindingV.newCarMainSrs, tsInfo.getMonsrs());
            //ECM
            CarDataStreamViewUtils.setImageResourceColor(bindingV.newCarMainEcm, tsInfo.getMonecm());
            //雨刮器
            CarDataStreamViewUtils.setImageResourceColor(bindingV.newCarMainWiper, tsInfo.getMonwindscreenwiper());
            //剩余油量
            LinkedTreeMap<String, String> thresholds = dsManager.getTrackDataThresholdInfoMap();
            CarDataStreamViewUtils.setImageResourceColor(bindingV.newCarMainRemaining, tsInfo.getMonremainoil(), tsInfo.getMonoilpercent(), thresholds.get("0000040C"), thresholds.get("0000040D"));

            TrackDashboardLogic mTrackDashboardLogic = dsManager.getMTrackDashboardLogic();
            mTrackDashboardLogic.getAvageOilValue();

            //挡位状态
            CarDataStreamViewUtils.showCarPRDN(bindingV.newCarMainP, bindingV.newCarMainR, bindingV.newCarMainN, bindingV.newCarMainD, tsInfo.getMongears());
        }
    }

    /**
     * 刷新车门窗状态
     */
    private void refreshCarDoorState(TrackStatusInfo tsInfo) {

        // Each door, tailgate and sunroof view's visibility follows its status string. In
        // landscape one window view per side combines the front and back readings, while portrait
        // has a separate view for each of the four windows.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //右前门
            CarDataStreamViewUtils.setVisible(binding.newCarMainRightdoorFront, tsInfo.getMonrightfrontdoor());
            //右后门
            CarDataStreamViewUtils.setVisible(binding.newCarMainRightdoorBack, tsInfo.getMonrightbackdoor());
            //左前门
            CarDataStreamViewUtils.setVisible(binding.newCarMainLeftdoorFront, tsInfo.getMonleftfrontdoor());
            //左后门
            CarDataStreamViewUtils.setVisible(binding.newCarMainLeftdoorBack, tsInfo.getMonleftbackdoor());
            //后尾门
            CarDataStreamViewUtils.setVisible(binding.newCarMainCarend, tsInfo.getMonbackdoor());
            //天窗
            CarDataStreamViewUtils.setVisible(binding.newCarMainSkylight, tsInfo.getTopwindow());
            //左侧车窗
            CarDataStreamViewUtils.setVisible(binding.newCarMainLeftWindow, tsInfo.getLeftfrontwindow(), tsInfo.getLeftbackwindow());
            //右侧车窗
            CarDataStreamViewUtils.setVisible(binding.newCarMainRightWindow, tsInfo.getRightfrontwindow(), tsInfo.getRightbackwindow());
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //右前门
            CarDataStreamViewUtils.setVisible(bindingV.newCarMainRightdoorFront, tsInfo.getMonrightfrontdoor());
            //右后门
            CarDataStreamViewUtils.setVisible(bindingV.newCarMainRightdoorBack, tsInfo.getMonrightbackdoor());
            //左前门
            CarDataStreamViewUtils.setVisible(bindingV.newCarMainLeftdoorFront, tsInfo.getMonleftfrontdoor());
            //左后门
            CarDataStreamViewUtils.setVisible(bindingV.newCarMainLeftdoorBack, tsInfo.getMonleftbackdoor());
            //后尾门
            CarDataStreamViewUtils.setVisible(bindingV.newCarMainCarend, tsInfo.getMonbackdoor());
            //天窗
            CarDataStreamViewUtils.setVisible(bindingV.newCarMainSkylight, tsInfo.getTopwindow());
            //左前车窗
            CarDataStreamViewUtils.setVisible(bindingV.newCarMainLeftWindowFront, tsInfo.getLeftfrontwindow());
            //左后车窗
            CarDataStreamViewUtils.setVisible(bindingV.newCarMainLeftWindowBack, tsInfo.getLeftbackwindow());
            //右前车窗
            CarDataStreamViewUtils.setVisible(bindingV.newCarMainRightWindowFront, tsInfo.getRightfrontwindow());
            //右后车窗
            CarDataStreamViewUtils.setVisible(bindingV.newCarMainRightWindowBack, tsInfo.getRightbackwindow());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key adds the force-not-fullscreen window flag first, then the base handling
        // still runs and its result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            landscapeExitPre();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理释放横屏后的一些特殊操作
     */
    private void landscapeExitPre() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    /**
     * Dispatches listener replies by sender and message code, and only the two registered codes
     * are acted on.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void onMessageReceive(Object who, int how, Object... what) {
        super.onMessageReceive(who, how, what);
        if (who instanceof DeviceLogic) {
            if (how == DeviceLogic.GET_ALL4STATE) {
                // Gson turns an untyped JSON object into a LinkedTreeMap with numbers as Double,
                // hence the casts. These states are shown only in portrait and only on a
                // successful reply; in landscape the reply is ignored.
                ServerBean serverBean = (ServerBean) what[0];
                if (serverBean != null && serverBean.isSuc() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if(serverBean.getData() instanceof LinkedTreeMap && bindingV != null){
                        LinkedTreeMap data = (LinkedTreeMap) serverBean.getData();
                        handlerOutSideDevice(bindingV.icSound, "0739", (LinkedTreeMap<String, Double>) data);
                        handlerOutSideDevice(bindingV.icTmps, "073A", (LinkedTreeMap<String, Double>) data);
                        handlerOutSideDevice(bindingV.icWifi, "0738", (LinkedTreeMap<String, Double>) data);
                        handlerOutSideDevice(bindingV.icBattery, "073B", (LinkedTreeMap<String, Double>) data);
                    }

                }
            }
        } else if (who instanceof VehicleLogic) {
            if (how == VehicleLogic.SUPPORT_ITMES) {
                // The loading dialog from loadSupport is closed before the support items are
                // applied; a null data field is handled by supportItemViewHandler.
                dismissProgressDialog();
                supportItemViewHandler((LinkedTreeMap<String, String>) ((ServerBean) what[0]).getData());
            }
        }
    }

    //支持的车况项处理
    private void supportItemViewHandler(LinkedTreeMap<String, String> support) {
        // The "support_list" entry must be present, because contains is called on it. Each id is a
        // substring test: a list "1,10,12" shows the first and third external-device icons and
        // hides the other two.
        if (support != null) {
            String list = support.get("support_list");
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                bindingV.icWifi.setVisibility(list.contains("10") ? View.VISIBLE : View.GONE);
                bindingV.icSound.setVisibility(list.contains("11") ? View.VISIBLE : View.GONE);
                bindingV.icTmps.setVisibility(list.contains("12") ? View.VISIBLE : View.GONE);
                bindingV.icBattery.setVisibility(list.contains("13") ? View.VISIBLE : View.GONE);
            }
            // If any of the four ids appears, the device states are requested and applied in
            // onMessageReceive. The request is made in both orientations, but only portrait
            // applies the reply.
            if (list.contains("10") || list.contains("11") || list.contains("12") || list.contains("13")) {
                deviceLogic.getGetAll4state(carCord.getSerial_no());
            }
        }
    }

    //外部设备处理
    private void handlerOutSideDevice(ImageView iv, String stId, LinkedTreeMap<String, Double> deviceNode) {
        // Only visible icons are updated, so hidden unsupported items stay untouched. A Double
        // such as 1.0 becomes "1", and a missing key passes null to the helper.
        if (iv.getVisibility() == View.VISIBLE) {
            CarDataStreamViewUtils.setImageResourceColor(iv, deviceNode.get(stId) != null ? "" + deviceNode.get(stId).intValue() : null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vehicleLogic != null) {
            // Drops this screen from the shared VehicleLogic listeners so that its replies stop
            // arriving after destruction.
            vehicleLogic.removeListener(this);
        }
        // The shared manager is cleared under this screen's name, giving back the callbacks of
        // the page below.
        if (dsManager != null) {
            dsManager.clear("NewCarLandscapeActivity");
        }
    }
}

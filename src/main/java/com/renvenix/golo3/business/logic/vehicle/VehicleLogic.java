/*
 * Keeps the user's vehicle list in one lazily created singleton, along with device details,
 * support tables, oil types, engine types, car series and plate areas, and wraps the server calls
 * that fill and change them. Most methods send a request through the inherited get, post or
 * getSync helpers. In the response callback they update the cached fields and pass the response to
 * fireEvent with one of the integer codes declared below, so callers learn results through those
 * events, not return values. carCordList is the shared centre. init, queryCar4Change and
 * queryCar4ChangeX replace and re-sort it, unbind, update and default-car calls edit it in place,
 * and currentIndex marks the car in use. init should run once a login id is set: it retries while
 * one is present and stops after one pass when none is.
 */
package com.renvenix.golo3.business.logic.vehicle;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.interfaces.car.archives.model.CarEngine;
import com.renvenix.golo3.business.interfaces.car.archives.model.CarModel;
import com.renvenix.golo3.business.interfaces.car.archives.model.CarSeries;
import com.renvenix.golo3.business.interfaces.car.archives.model.Device;
import com.renvenix.golo3.business.interfaces.car.archives.model.DrivingLicense;
import com.renvenix.golo3.business.interfaces.car.archives.model.DrivingLicenseVehicle;
import com.renvenix.golo3.business.interfaces.car.archives.model.OilType;
import com.renvenix.golo3.business.interfaces.car.archives.model.Quotation;
import com.renvenix.golo3.business.interfaces.car.archives.model.Shop;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.interfaces.car.archives.model.VinScanBean;
import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.business.logic.map.RepairShop;
import com.renvenix.golo3.business.logic.map.TravelHistoryInfo;
import com.renvenix.golo3.business.logic.map.TravelRealGps;
import com.renvenix.golo3.business.logic.trip.TfVideos;
import com.renvenix.golo3.business.logic.trip.TripCacheManager;
import com.renvenix.golo3.business.utils.MyReflectUtils;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.PinYinUtils;
import com.renvenix.golo3.general.tools.SPUtils;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.ThreadPoolManager;
import com.renvenix.golo3.message.business.MessageParameters;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.stream.Collectors;

public class VehicleLogic extends BaseLogic {
    /**
     * Cached vehicle list, sorted so cars whose is_default is "1" come first. It stays null until
     * a device_list response succeeds, and becomes an empty list when that response has no cars.
     * getCarCords hands this same object to callers, so their edits change the cache.
     */
    private List<Vehicle> carCordList;
    private List<CarSeries> carSeries;
    /**
     * Engine types filled by init and getCarEngine, and searched by getCarEngine4Type.
     */
    public List<CarEngine> carEngines;
    private List<CarPlate> carPlates;
    private List<OilType> oilTypes;
    /**
     * Device details keyed by serial number, filled by both queryDevice overloads and read by
     * getDevice. A repeated serial replaces the earlier entry.
     */
    private final Map<String, Device> mDeviceMap = new ArrayMap<>();
    /**
     * Support table per serial number, keyed by the serial_no value that was sent to isSupport,
     * not by anything in the response.
     */
    private final Map<String, LinkedTreeMap<String, String>> mSupportItems = new ArrayMap<>();

    /**
     * Event codes passed to fireEvent. Some are shared by several requests: BIND_DEVICE comes from
     * bindDevice, bindDevice1 and addCar, and GET_VEHICLE_PARSER_INFO_BY_VIN from both VIN
     * parsers. A listener can't tell those sources apart by the code alone.
     */
    public static final int QUERY_VEHICLES = 4;
    public static final int QUERY_BRAND = 6;
    public static final int CREATE_CAR = 7;
    public static final int GET_ENGINE_MODEL = 17;
    public static final int GET_MODEL = 16;
    public static final int Bound_DEVICE = 9;
    public static final int UNREGISTER_GOLO_BOX = 38;
    public static final int UPDATE_CAR_INFO = 41;
    public static final int SET_DEFAULT_CAR = 49;
    public static final int UPDATE_CAR_CONFIG = 48;
    public static final int GET_CONFID_DOWAN_MODE = 50;
    public static final int PRODUCT_REGIST_PRODUCT = 51;
    public static final int CONNECTOR_INFO = 52;
    public static final int CHANGE_CONNECTOR = 53;
    public static final int GET_CAR_PLATE = 55;
    public static final int SWITCH_CAR = 57;
    public static final int BIND_DEVICE = 66;
    public static final int UNBIND_DEVICE = 67;
    public static final int QUERY_ENGINE = 68;
    public static final int UPLOAD_DRIVING_LICENSE = 69;
    public static final int SAVE_DRIVING_LICENSE = 70;
    public static final int GET_CAR_QUOTATION = 71;
    public static final int ADD_CAR_QUOTATION = 72;
    public static final int OIL_TYPE = 73;
    public static final int GET_INQUIRY_URL = 80;
    public static final int GET_DRIVING_LICENSE = 81;
    public static final int GET_NEAR_BY_SHOP = 82;
    public static final int QUERY_SINGLE_VIN_4_SCAN = 83;
    public static final int SUPPORT_ITMES = 84;
    public static final int QUERY_DEVICE_4_SERIAL = 64;
    public static final int QUERY_SINGLE_VEHICLE_4_DRIVING_LICENSE = 65;
    public static final int GET_VEHICLE_PARSER_INFO_BY_SN = 85;
    public static final int GET_VEHICLE_PARSER_INFO_BY_VIN = 86;

    public static final int BIND_LOGGER = 88;
    public static final int GET_LOGGER_IS_BIND = 87;
    public static final int GET_TF_LIST = 89;
    public static final int GET_TF_LIST_FAILED = 90;
    public static final int GET_CURR_CAR_INFO = 91;
    public static final int GET_HISTORY = 92;
    public static final int ADD_CAR = 96;
    public static final int GET_SCORE = 97;
    public static final int RECOMMEND_REPAIR_SHOPS = 98;
    public static final int MAINTAIN_INFO = 99;
    public static final int POST_START_YEAR_CHECK = 100;

    /**
     * 单例使用内部类
     */
    private static class Instance {
        /**
         * The JVM creates this instance only when getInstance first touches the holder class.
         * Class initialisation runs once, even when several threads call getInstance at the same
         * time.
         */
        static VehicleLogic vehicleLogic = new VehicleLogic();
    }

    private VehicleLogic() {

    }

    public static VehicleLogic getInstance() {
        return VehicleLogic.Instance.vehicleLogic;
    }

    public boolean isHasCar() {
        return carCordList != null && carCordList.size() > 0;
    }

    /**
     * Empties the cached lists in place rather than setting them to null, so lists already handed
     * out become empty too. Resetting currentIndex to -1 makes the next getCurrentCarCord call
     * pick the default car again.
     */
    public void destroy() {
        if (carCordList != null) {
            carCordList.clear();
        }
        if (carSeries != null) {
            carSeries.clear();
        }
        if (carPlates != null) {
            carPlates.clear();
        }
        if (oilTypes != null) {
            oilTypes.clear();
        }
        if (carEngines != null) {
            carEngines.clear();
        }
        mDeviceMap.clear();
        mSupportItems.clear();
        currentIndex = -1;
    }

    /**
     * Returns the live cached list, or null before any successful load. Edits made through it
     * change what every other method sees.
     */
    public List<Vehicle> getCarCords() {
        return carCordList;
    }

    /**
     * 获取没有绑定过设备的车辆
     *
     * @return
     */
    public List<Vehicle> getNoDeviceCars() {
        // Returns null, not an empty list, when nothing is cached. Otherwise it returns a new list
        // of cars with an empty serial number, which is the complement of getCarCords1.
        if (carCordList == null || carCordList.isEmpty()) {
            return null;
        }
        return carCordList.stream().filter(car -> StringUtils.isEmpty(car.getSerial_no())).collect(Collectors.toList());
    }

    /**
     * Returns a new list of cars that have a serial number, or null when the cache is null or
     * empty. For example, cars with serials "A1", "" and "B2" give [A1, B2].
     */
    public List<Vehicle> getCarCords1() {
        List<Vehicle> carCords = getCarCords();
        if (carCords == null || carCords.isEmpty()) {
            return null;
        }
        List<Vehicle> vehicles = new ArrayList<>();
        for (Vehicle vehicle : carCords) {
            if (!StringUtils.isEmpty(vehicle.getSerial_no())) {
                vehicles.add(vehicle);
            }
        }
        return vehicles;
    }

    /**
     * 初始化
     */
    boolean initOilType = false;
    /**
     * Completion flags for init's three loads. Each is set only by its own response callback or by
     * the no-login shortcut, and the retry loop reads them.
     */
    boolean initEngineType = false;
    boolean initVehicles = false;

    /**
     * Runs on the "VehicleInit" pool thread and repeats the three startup loads until each has
     * succeeded once. Each pass re-sends only the loads whose flag is still false. For example, if
     * only the vehicle list failed, the next pass asks for device_list alone.
     */
    public void init() {
        ThreadPoolManager.getInstance("VehicleInit").startTaskThread(() -> {
            initOilType = false;
            initEngineType = false;
            initVehicles = false;
            // The flags are reset at the start of each init call, so calling init again reloads
            // all three lists.
            while (true) {
                if (initOilType && initEngineType && initVehicles) {
                    break;
                }
                if (!initOilType) {
                    getSync("bluetooth.get_oil_type", null, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<OilType>>>() {
                        @Override
                        public void onResponse(ServerBean<List<OilType>> serverBean) {
                            if (serverBean.isSuc()) {
                                oilTypes = serverBean.getData();
                            }

                            // A failed response leaves the flag false and keeps any earlier
                            // oilTypes, so the next pass asks again.
                            initOilType = serverBean.isSuc();
                        }
                    });
                }
                if (!initEngineType) {
                    getSync("bluetooth.get_commercial_engine_type_list", null, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<CarEngine>>>() {
                        @Override
                        public void onResponse(ServerBean<List<CarEngine>> carEngineListServerBean) {
                            if (carEngineListServerBean.isSuc()) {
                                carEngines = carEngineListServerBean.getData();
                            }
                            initEngineType = carEngineListServerBean.isSuc();
                        }
                    });
                }

                if (!initVehicles) {
                    Map<String, String> map = new ArrayMap<>();
                    // type "1" is sent with every device_list request in this class: in init,
                    // queryCar4Change and queryCar4ChangeX.
                    map.put("type", "1");
                    getSync("bluetooth.device_list", map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<Vehicle>>>() {
                        @Override
                        public void onResponse(ServerBean<List<Vehicle>> serverBean) {
                            Logger.d("GET_MY_VEHICLES");
                            // The list swap, sort and event run under the class lock. Only this
                            // callback takes that lock; the other writers of carCordList do not.
                            synchronized (VehicleLogic.class) {

                                if (serverBean.isSuc()) {
                                    List<Vehicle> vehicles = serverBean.getData();
                                    if (vehicles == null || vehicles.isEmpty()) {
                                        carCordList = new ArrayList<>();
                                    } else {
                                        carCordList = vehicles;
                                    }

                                    // Sorts is_default strings in descending order, so "1" moves
                                    // ahead of "0". Collections.sort is stable, so [c0 "0", c1
                                    // "1", c2 "0"] becomes [c1, c0, c2]. Any car with a null
                                    // is_default makes requireNonNull throw and stops the sort.
                                    Collections.sort(carCordList, (o1, o2) -> Objects.requireNonNull(o2.is_default()).compareTo(Objects.requireNonNull(o1.is_default())));
                                    saveSNToMessage();
                                }
                                Logger.d("xxx onCreateView fireEvent(QUERY_VEHICLES, serverBean.getCode()");
                                // Fires on failure as well, carrying the server code and whatever
                                // list was cached before, which may be null. Listeners must check
                                // the code, not just the list.
                                fireEvent(QUERY_VEHICLES, serverBean.getCode(), carCordList);
                                initVehicles = serverBean.isSuc();
                            }
                        }
                    });
                }
                // Without a login id every flag is forced true, so the next check at the top ends
                // the loop after a single pass. With a login id, the thread waits 2000 ms before
                // retrying, and keeps doing so for as long as any load fails.
                if (!initOilType || !initEngineType || !initVehicles) {
                    if (StringUtils.isEmpty(GoloInterface.login_id)) {
                        initOilType = true;
                        initEngineType = true;
                        initVehicles = true;
                    } else {
                        try {
                            Thread.sleep(2000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    /**
     * Caches a successful device under its serial number, then gives the same response to the
     * caller's callback whether or not it succeeded.
     */
    public void queryDevice(Map<String, String> params, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Device>> callBack) {
        get("bluetooth.device_detail", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Device>>() {
            @Override
            public void onResponse(ServerBean<Device> serverBean) {
                if (serverBean.isSuc()) {
                    Device device = serverBean.getData();
                    if (device != null) {
                        // A device returned without a serial number makes requireNonNull throw
                        // here, before the callback runs.
                        mDeviceMap.put(Objects.requireNonNull(device.getSerial_no()), device);
                    }
                }
                callBack.onResponse(serverBean);
            }
        });
    }

    /**
     * Caches the device the same way as the overload above, but reports through the
     * QUERY_DEVICE_4_SERIAL event instead of a callback.
     */
    public void queryDevice(Map<String, String> params) {
        get("bluetooth.device_detail", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Device>>() {
            @Override
            public void onResponse(ServerBean<Device> serverBean) {
                if (serverBean.isSuc()) {
                    Device device = serverBean.getData();
                    if (device != null) {
                        mDeviceMap.put(Objects.requireNonNull(device.getSerial_no()), device);
                    }
                }
                fireEvent(QUERY_DEVICE_4_SERIAL, serverBean);
            }
        });
    }

    /**
     * sn车型查询
     *
     * @param params
     */
    public void getBrandBySN(Map<String, String> params) {
        get("get_brand_by_sn", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> serverBean) {
                // Forwards the raw JSON response with no caching. getBrandByVin and getBrandByVin2
                // work the same way but hit different endpoints.
                fireEvent(GET_VEHICLE_PARSER_INFO_BY_SN, serverBean);
            }
        });
    }

    /**
     * vin车型解析
     *
     * @param params
     */
    public void getBrandByVin(Map<String, String> params) {
        get("get_brand_by_vin", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> serverBean) {
                fireEvent(GET_VEHICLE_PARSER_INFO_BY_VIN, serverBean);
            }
        });
    }

    /**
     * vin车型解析
     *
     * @param params
     */
    public void getBrandByVin2(Map<String, String> params) {
        get("bluetooth.get_vin_analyze", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> serverBean) {
                // Uses the same event code as getBrandByVin, so whichever response arrives last is
                // the one listeners see last.
                fireEvent(GET_VEHICLE_PARSER_INFO_BY_VIN, serverBean);
            }
        });
    }

    /**
     * 申请年检时通知服务器
     *
     * @param serial_no
     */
    public void startYearCheck(String serial_no, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>> callBack) {
        // Sends only the serial number and relays the response to the caller's callback unchanged.
        // No event is fired and no cache changes.
        Map<String, String> map = new ArrayMap<>();
        map.put("serial_no", serial_no);
        post("golo.start_year_check", map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> serverBean) {
                callBack.onResponse(serverBean);
            }
        });
    }

    /**
     * 通过行驶证图片识别车架信息
     *
     * @param files
     */
    public void queryCarArchive4DrivingLicense(Map<String, File> files) {
        // Posts the same endpoint as uploadDrivingLicense, but reads the response as
        // DrivingLicenseVehicle and fires QUERY_SINGLE_VEHICLE_4_DRIVING_LICENSE instead of
        // UPLOAD_DRIVING_LICENSE.
        post("driving_license.identi_driving_license", null, files, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<DrivingLicenseVehicle>>() {
            @Override
            public void onResponse(ServerBean<DrivingLicenseVehicle> serverBean) {
                fireEvent(QUERY_SINGLE_VEHICLE_4_DRIVING_LICENSE, serverBean);
            }
        });
    }

    /**
     * 扫描车架后获取车辆信息
     *
     * @param files
     */
    public void queryCarVIN4Scan(Map<String, File> files) {
        post("driving_license.identi_vin", null, files, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<VinScanBean>>() {
            @Override
            public void onResponse(ServerBean<VinScanBean> serverBean) {
                fireEvent(QUERY_SINGLE_VIN_4_SCAN, serverBean);
            }
        });
    }

    /**
     * 车型识别
     *
     * @param files
     * @param callBack
     */
    public void queryCarVIN4Scan(Map<String, File> files, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<VinScanBean>> callBack) {
        // Hands the caller's callback straight to post, so no event is fired. The overload above
        // reports through QUERY_SINGLE_VIN_4_SCAN instead.
        post("driving_license.identi_vin", null, files, callBack);
    }


    /**
     * Reloads the vehicle list after a change, makes the car with bindSerialNO current, and
     * refreshes the MessageParameters serials. It then fires callBackType carrying the original
     * result, not the new list. That event fires even when the reload fails, in which case the
     * list and current car stay as they were.
     */
    private <T> void queryCar4Change(final int callBackType, final ServerBean<T> result, final String bindSerialNO) {
        Map<String, String> params = new ArrayMap<>();
        params.put("type", "1");
        get("bluetooth.device_list", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<Vehicle>>>() {
            @Override
            public void onResponse(ServerBean<List<Vehicle>> serverBean) {
                if (serverBean.isSuc()) {
                    List<Vehicle> vehicles = serverBean.getData();
                    if (vehicles == null || vehicles.isEmpty()) {
                        carCordList = new ArrayList<>();
                    } else {
                        carCordList = vehicles;
                    }
                    Collections.sort(carCordList, (o1, o2) -> Objects.requireNonNull(o2.is_default()).compareTo(Objects.requireNonNull(o1.is_default())));
                    if (!carCordList.isEmpty()) {
                        // A serial not found in the new list gives null, and switchCar(null)
                        // leaves currentIndex unchanged. Because the list was just rebuilt,
                        // currentIndex may then point at a different car than before.
                        Vehicle vehicle = getCarCord4SerialNo(bindSerialNO);
                        switchCar(vehicle);
                    }
                    saveSNToMessage();
                }
                fireEvent(callBackType, result);
            }
        });
    }

    /**
     * Same as queryCar4Change, except the car to switch to is found by mine_car_id. addCar uses it
     * because a new car may have no serial number yet.
     */
    public <T> void queryCar4ChangeX(final int callBackType, final ServerBean<T> result, final String carId) {
        Logger.d("xxcarId: " + carId);

        Map<String, String> params = new ArrayMap<>();
        params.put("type", "1");
        get("bluetooth.device_list", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<Vehicle>>>() {
            @Override
            public void onResponse(ServerBean<List<Vehicle>> serverBean) {
                if (serverBean.isSuc()) {
                    List<Vehicle> vehicles = serverBean.getData();
                    if (vehicles == null || vehicles.isEmpty()) {
                        carCordList = new ArrayList<>();
                    } else {
                        carCordList = vehicles;
                    }
                    Collections.sort(carCordList, (o1, o2) -> Objects.requireNonNull(o2.is_default()).compareTo(Objects.requireNonNull(o1.is_default())));
                    if (!carCordList.isEmpty()) {
                        Vehicle vehicle = getCarCord4MineCarId(carId);
                        switchCar(vehicle);
                    }
                    saveSNToMessage();
                }
                fireEvent(callBackType, result);
            }
        });
    }

    /**
     * 绑定设备
     *
     * @param params
     */
    public void bindDevice(Map<String, String> params) {
        // On success, the BIND_DEVICE event waits until queryCar4Change has reloaded the list and
        // switched to the newly bound serial. On failure it fires at once with the server
        // response.
        post("golo.add_device", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> serverBean) {
                if (serverBean.isSuc()) {
                    queryCar4Change(BIND_DEVICE, serverBean, params.get("serial_no"));
                } else {
                    fireEvent(BIND_DEVICE, serverBean);
                }
            }
        });
    }

    /**
     * 绑定设备
     *
     * @param params
     */
    public void bindDevice1(Map<String, String> params) {
        // Same flow as bindDevice, but against the public_binding_device endpoint, whose response
        // data is a string.
        post("bluetooth.public_binding_device", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> serverBean) {
                if (serverBean.isSuc()) {
                    queryCar4Change(BIND_DEVICE, serverBean, params.get("serial_no"));
                } else {
                    fireEvent(BIND_DEVICE, serverBean);
                }
            }
        });
    }

    /**
     * 解绑设备
     *
     * @param params
     */
    public void unBindDevice(Map<String, String> params) {
        post("bluetooth.unbind_device", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> serverBean) {
                if (serverBean.isSuc()) {
                    String serial_no = params.get("serial_no");
                    // Removes the car from the local list rather than reloading it from the
                    // server.
                    Vehicle vehicle = getCarCord4SerialNo(serial_no);
                    if (vehicle != null) {
                        // currentIndex moves down by one when an earlier car is removed, so it
                        // keeps pointing at the same car. getCurrentCarCord keeps it while it is
                        // still in range and otherwise falls back to the default car.
                        int removedIndex = carCordList.indexOf(vehicle);
                        carCordList.remove(vehicle);
                        // When the removed car is the current one, the indexes are equal and
                        // currentIndex stays. For example, removing B from [A, B, C] at index 1
                        // leaves currentIndex 1, which is now C. Removing the last car leaves the
                        // index out of range until getCurrentCarCord resets it.
                        if (removedIndex < currentIndex) {
                            currentIndex--;
                        }
                        saveSNToMessage();
                    }

                    // Clears trip cache for the serial even when it matched no cached car.
                    TripCacheManager.getInstance().deleteCache(serial_no);

                    // Replaces the response data with the unbound serial number so UNBIND_DEVICE
                    // listeners know which device went away.
                    serverBean.setData(serial_no);
                }
                fireEvent(UNBIND_DEVICE, serverBean);
            }
        });
    }

    /**
     * 更新车辆配置
     *
     * @param params
     */
    public void updateCar(Map<String, String> params) {
        // Applies a successful update to the cached car without reloading the list. The car is
        // found by serial_no if given, otherwise by mine_car_id. The UPDATE_CAR_INFO event fires
        // in every case, even when no car was found or the copy threw.
        post("bluetooth.update_car_info", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> serverBean) {
                if (serverBean.isSuc()) {
                    try {
                        // remove changes the caller's map, so after success that map no longer
                        // holds serial_no, and it also loses mine_car_id when the lookup used it.
                        // When serial_no is present, mine_car_id stays in the map and is copied
                        // onto the car with the other entries.
                        String serial_no = params.remove("serial_no");
                        Vehicle vehicle = null;
                        if (!StringUtils.isEmpty(serial_no)) {
                            vehicle = getCarCord4SerialNo(serial_no);
                        } else {
                            String mineCarId = params.remove("mine_car_id");
                            if (!StringUtils.isEmpty(mineCarId)) {
                                vehicle = getCarCord4MineCarId(mineCarId);
                            }
                        }

                        if (vehicle != null) {
                            // Every remaining map entry is written onto the Vehicle through
                            // MyReflectUtils. Any exception is caught and only printed, so a
                            // partly updated car is possible.
                            MyReflectUtils.map2Object(params, vehicle);
                            saveSNToMessage();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                fireEvent(UPDATE_CAR_INFO, serverBean);
            }
        });
    }

    /**
     * 查询是否绑定记录仪
     *
     * @param params
     */
    public void getLoggerIsBind(Map<String, String> params) {
        get("xiaojing.is_bind", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> serverBean) {
                fireEvent(VehicleLogic.GET_LOGGER_IS_BIND, serverBean);
            }
        });
    }


    /**
     * 绑定记录仪
     *
     * @param params
     */
    public void bindLogger(Map<String, String> params) {
        post("xiaojing.bind_imei", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> serverBean) {
                fireEvent(VehicleLogic.BIND_LOGGER, serverBean);
            }
        });
    }

    /**
     * Serves the in-memory series at once when present. Otherwise it parses any list stored under
     * "car_brand" and also requests the server list, so QUERY_BRAND can fire up to three times:
     * from the stored parse, from the server response, and from parsing that response.
     */
    public void getCarBrandListOld(Map<String, String> params) {
        ServerBean<List<CarSeries>> result = new ServerBean<>();
        if (carSeries != null && !carSeries.isEmpty()) {
            result.setCode(0);
            result.setData(carSeries);
            fireEvent(VehicleLogic.QUERY_BRAND, result);
            return;
        }
        //先从缓存里获取
        List<CarSeries> list = SPUtils.getInstance().get("car_brand", null);
        if (list != null) {
            parseCarBrand(list);
        }
        get("mine_car.query_x431_car_series", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<CarSeries>>>() {
            @Override
            public void onResponse(ServerBean<List<CarSeries>> serverBean) {
                if (serverBean.isSuc()) {
                    List<CarSeries> carSeries = serverBean.getData();
                    if (carSeries == null || carSeries.isEmpty()) {
                        // An empty or missing list is turned into code -9996 so listeners get a
                        // non-success response.
                        serverBean.setCode(-9996);
                    } else {
                        //保存到缓存中
                        SPUtils.getInstance().save("car_brand", carSeries);
                        parseCarBrand(carSeries);
                    }
                }
                fireEvent(VehicleLogic.QUERY_BRAND, serverBean);
            }
        });
    }

    /**
     * 获取车辆系列（车辆品牌）
     *
     * @param params
     */
    public void getCarBrandList(Map<String, String> params) {
        // Returns cached series at once through a fresh code-0 response. Otherwise it fetches from
        // the server. On a non-empty success, QUERY_BRAND fires twice: first with the raw response
        // here, then with the sorted list once parseCarBrand finishes.
        ServerBean<List<CarSeries>> result = new ServerBean<>();
        if (carSeries != null && !carSeries.isEmpty()) {
            result.setCode(0);
            result.setData(carSeries);
            fireEvent(VehicleLogic.QUERY_BRAND, result);
            return;
        }

        get("bluetooth.get_car_series_list", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<CarSeries>>>() {
            @Override
            public void onResponse(ServerBean<List<CarSeries>> serverBean) {
                if (serverBean.isSuc()) {
                    List<CarSeries> carSeries = serverBean.getData();
                    if (carSeries == null || carSeries.isEmpty()) {
                        serverBean.setCode(-9996);
                    } else {
                        parseCarBrand(carSeries);
                    }
                }
                fireEvent(VehicleLogic.QUERY_BRAND, serverBean);
            }
        });
    }

    /**
     * 获取发动机类型
     */
    public void getCarEngine(Map<String, String> params) {
        get("bluetooth.get_commercial_engine_type_list", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<CarEngine>>>() {
            @Override
            public void onResponse(ServerBean<List<CarEngine>> serverBean) {
                if (serverBean.isSuc()) {
                    // A failed response keeps the previous carEngines and still fires
                    // QUERY_ENGINE.
                    carEngines = serverBean.getData();
                }
                fireEvent(VehicleLogic.QUERY_ENGINE, serverBean);
            }
        });
    }

    /**
     * Linear search for the first engine whose engine_type equals type. Returns null for an empty
     * type, an empty cache or no match.
     */
    public CarEngine getCarEngine4Type(String type) {
        if (carEngines != null && !carEngines.isEmpty() && !StringUtils.isEmpty(type)) {
            for (CarEngine engine : carEngines) {
                if (engine.getEngine_type().equals(type)) {
                    return engine;
                }
            }
        }

        return null;
    }

    /**
     * Finds a series by carSeriesId, returning null when type is empty, nothing is cached or there
     * is no match.
     */
    public CarSeries getCarSeries(String type) {
        if (carSeries != null && !carSeries.isEmpty() && !StringUtils.isEmpty(type)) {
            for (CarSeries engine : carSeries) {
                if (engine.carSeriesId.equals(type)) {
                    return engine;
                }
            }
        }

        return null;
    }

    /**
     * Runs on the "VehicleLogic" pool thread. It works out each series' index letter, sorts the
     * given list in place, makes it the cache, saves it and fires QUERY_BRAND with code 0. Callers
     * see the result only through that event.
     */
    private void parseCarBrand(final List<CarSeries> list) {
        ThreadPoolManager.getInstance("VehicleLogic").startTaskThread(() -> {

            for (CarSeries car : list) {
                // Converts the series name to upper-case pinyin. The two checks below replace the
                // first reading of a character with another reading so those brands file under C.
                String pingyin = PinYinUtils.getPingYin(car.carSeriesName).toUpperCase();
                // 多音字读音修正
                if (pingyin.equals("ZHANGAN")) {
                    pingyin = "CHANGAN";
                }
                if (pingyin.equals("ZHANGCHENG")) {
                    pingyin = "CHANGCHENG";
                }
                // Only the first letter is kept. For example, "CHANGAN" gives sortKey 'C'.
                car.sortKey = pingyin.charAt(0);

            }
            // Sorts by CarSeries' natural ordering and replaces carSeries wholesale, so
            // getCarSeries sees the new list only after this point.
            Collections.sort(list);
            this.carSeries = list;

            ServerBean<List<CarSeries>> result = new ServerBean<>();
            result.setCode(0);
            result.setData(list);
            // Stored in the "isSelectInterest" preference set under "brand", separate from the
            // "car_brand" entry used by getCarBrandListOld.
            SPUtils.getInstance("isSelectInterest").save("brand", list);
            fireEvent(VehicleLogic.QUERY_BRAND, result);
        });

    }


    /**
     * 获取车型（车辆类型）
     *
     * @param params
     */
    public void getCarModel(Map<String, String> params) {
        get("mine_car.query_market_car_type", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<CarModel>>>() {
            @Override
            public void onResponse(ServerBean<List<CarModel>> serverBean) {
                // getCarEngineModel calls the same endpoint and differs only in reporting
                // GET_ENGINE_MODEL, so the caller's params decide what comes back.
                fireEvent(VehicleLogic.GET_MODEL, serverBean);
            }
        });
    }

    /**
     * 获取发动机型号
     *
     * @param params
     */
    public void getCarEngineModel(Map<String, String> params) {
        get("mine_car.query_market_car_type", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<CarModel>>>() {
            @Override
            public void onResponse(ServerBean<List<CarModel>> serverBean) {
                fireEvent(VehicleLogic.GET_ENGINE_MODEL, serverBean);
            }
        });
    }

    /**
     * Returns car type strings in list order, or null for a null or empty list. A two-model list
     * gives a two-element array.
     */
    public String[] getCarModelNames(List<CarModel> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        int len = list.size();
        String[] names = new String[len];

        for (int i = 0; i < len; i++) {
            names[i] = list.get(i).getCarType();
        }

        return names;
    }

    /**
     * 设置默认车辆
     *
     * @param params
     */
    public void setDefaultCar(Map<String, String> params) {
        get("mine_car.set_default_car", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> serverBean) {

                // Updates the cached flags only. The list is not re-sorted and currentIndex is
                // unchanged, so the new default can sit anywhere in the list until the next
                // reload.
                if (serverBean.isSuc()) {
                    if (!carCordList.isEmpty()) {
                        String mineCarId = params.get("mine_car_id");
                        // Clears only the first car marked "1", which is enough while at most one
                        // car carries the mark.
                        for (Vehicle vehicle : carCordList) {
                            if ("1".equals(vehicle.is_default())) {
                                vehicle.set_default("0");
                                break;
                            }
                        }
                        // Marks the car whose mine_car_id equals the request's mine_car_id. If
                        // none matches, no car is left as default.
                        for (Vehicle vehicle : carCordList) {
                            if (mineCarId.equals(vehicle.getMine_car_id())) {
                                vehicle.set_default("1");
                                break;
                            }
                        }

                    }

                }
                fireEvent(SET_DEFAULT_CAR, serverBean);
            }
        });
    }

    /**
     * Builds the plate-area list from the car_plate.properties asset when nothing is cached. Each
     * key is an area, and its value is a comma-separated list of plates. Any exception returns
     * null, and a non-empty cache is returned without reading the asset again.
     */
    private List<CarPlate> getSyncCarPlate(Context context) {
        if (carPlates == null || carPlates.isEmpty()) {
            try {
                Properties properties = new Properties();
                InputStream in = context.getAssets().open("car_plate.properties");
                // The reader is given UTF-8 explicitly because Properties.load(InputStream) would
                // read the file as ISO-8859-1.
                properties.load(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
                in.close();

                Enumeration<Object> keys = properties.keys();
                List<CarPlate> list = new ArrayList<>();
                while (keys.hasMoreElements()) {
                    Object o = keys.nextElement();
                    CarPlate carPlate = new CarPlate();
                    carPlate.area = o.toString();
                    // The area's index letter is the first letter of its upper-case pinyin.
                    carPlate.sortKey = PinYinUtils.getPingYin(carPlate.area).toUpperCase().charAt(0);
                    carPlate.plates = new ArrayList<>();

                    String plates = properties.getProperty(o.toString());
                    String[] split = plates.split(",");
                    Collections.addAll(carPlate.plates, split);
                    // singleArea is the first character of the first plate. For example, a value
                    // "P1,P2" gives plates [P1, P2] and singleArea "P".
                    carPlate.singleArea = carPlate.plates.get(0).substring(0, 1);
                    list.add(carPlate);
                    // Properties keys come out in hash order, so the list is sorted by CarPlate's
                    // natural ordering to give a stable order.
                    Collections.sort(list);
                    carPlates = list;
                }

            } catch (Exception e) {
                return null;
            }
        }
        return carPlates;
    }

    /**
     * Uses the application-wide context from ApplicationConfig, so callers without a Context can
     * still load the plates.
     */
    public List<CarPlate> getSyncCarPlate() {
        return getSyncCarPlate(ApplicationConfig.context);
    }

    /**
     * A cached list is reported synchronously on the caller's thread. Otherwise the asset is read
     * on a pool thread, and the event fires from that thread with code 0 and the plates, or code
     * -9997 when loading failed.
     */
    public void getCarPlate(Context context) {
        ServerBean<List<CarPlate>> result = new ServerBean<>();
        if (carPlates != null && !carPlates.isEmpty()) {
            result.setCode(0);
            result.setData(carPlates);
            fireEvent(VehicleLogic.GET_CAR_PLATE, result);
            return;
        }

        ThreadPoolManager.getInstance("VehicleLogic").startTaskThread(() -> {
            //直接用本地车牌数据
            getSyncCarPlate(context);

            if (carPlates != null) {
                result.setCode(0);
                result.setData(carPlates);
            } else {
                result.setCode(-9997);
            }
            fireEvent(VehicleLogic.GET_CAR_PLATE, result);
        });
    }

    /**
     * Same steps as getCarPlate and fires the same GET_CAR_PLATE event, so listeners cannot tell
     * which method produced it.
     */
    public void getCarPlatePre(Context context) {
        ServerBean<List<CarPlate>> result = new ServerBean<>();
        if (carPlates != null && !carPlates.isEmpty()) {
            result.setCode(0);
            result.setData(carPlates);
            fireEvent(VehicleLogic.GET_CAR_PLATE, result);
            return;
        }

        ThreadPoolManager.getInstance("VehicleLogic").startTaskThread(() -> {
            //直接用本地车牌数据
            getSyncCarPlate(context);

            if (carPlates != null) {
                result.setCode(0);
                result.setData(carPlates);
            } else {
                result.setCode(-9997);
            }
            fireEvent(VehicleLogic.GET_CAR_PLATE, result);
        });
    }

    /**
     * Index of the current car in carCordList, or -1 when none has been chosen yet. volatile makes
     * writes from network callback threads visible to readers on other threads.
     */
    private volatile int currentIndex = -1;

    /**
     * Keeps currentIndex while it is in range. Otherwise it takes the first car whose is_default
     * is "1", or index 0 when there is none. Returns null only when the list is null or empty.
     */
    public Vehicle getCurrentCarCord() {
        if (carCordList == null || carCordList.isEmpty()) {
            return null;
        }

        int len = carCordList.size();

        if (currentIndex >= 0 && currentIndex < len) {

        } else {
            for (int i = 0; i < len; i++) {
                if ("1".equals(carCordList.get(i).is_default())) {
                    currentIndex = i;
                    break;
                }
            }

            // If the index was out of range and no default car matched, the stale value is still
            // there. -1 becomes 0, and a value too large is clamped. For example, currentIndex 5
            // with 3 cars and no default gives 2.
            if (currentIndex < 0) {
                currentIndex = 0;
            } else {
                if (currentIndex >= len) {
                    currentIndex = len - 1;
                }
            }
        }

        return carCordList.get(currentIndex);
    }

    /**
     * Returns only devices cached by a successful queryDevice. Gives null for an unknown serial.
     */
    public Device getDevice(String sn) {
        return mDeviceMap.get(sn);
    }

    /**
     * 上传行驶证，图片识别
     */
    public void uploadDrivingLicense(Map<String, File> files) {
        // Same endpoint as queryCarArchive4DrivingLicense, read here as DrivingLicense and
        // reported through UPLOAD_DRIVING_LICENSE.
        post("driving_license.identi_driving_license", null, files, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<DrivingLicense>>() {
            @Override
            public void onResponse(ServerBean<DrivingLicense> serverBean) {
                fireEvent(UPLOAD_DRIVING_LICENSE, serverBean);
            }
        });
    }

    /**
     * On success, SAVE_DRIVING_LICENSE is held back until queryCar4Change has reloaded the list
     * and switched to the car with the request's serial_no.
     */
    public void saveDrivingLicense(Map<String, String> params) {
        post("car_info.save_driving_license", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> serverBean) {
                if (serverBean.isSuc()) {
                    queryCar4Change(SAVE_DRIVING_LICENSE, serverBean, params.get("serial_no"));
                } else {
                    fireEvent(SAVE_DRIVING_LICENSE, serverBean);
                }
            }
        });
    }

    /**
     * 获取报价
     */
    public void getCarQuotation(Map<String, String> params) {
        get("car_info.get_car_quotation", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Quotation>>() {
            @Override
            public void onResponse(ServerBean<Quotation> serverBean) {
                fireEvent(GET_CAR_QUOTATION, serverBean);
            }
        });
    }

    /**
     * Relays the response through ADD_CAR_QUOTATION without touching any cache.
     */
    public void addCarQuotation(Map<String, String> params) {
        post("car_info.add_car_quotation", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> serverBean) {
                fireEvent(ADD_CAR_QUOTATION, serverBean);
            }
        });
    }

    /**
     * 切换车辆时调用
     *
     * @param vehicle
     */
    public void switchCar(Vehicle vehicle) {
        // Looks the car up with equals in the current list. SWITCH_CAR fires only when the car is
        // found at an index different from currentIndex. A null or unknown car, or the car already
        // current, changes nothing. This method reads carCordList.size() directly, so the list
        // must be loaded before a non-null car is passed.
        int index = -1;
        if (vehicle != null) {
            int len = carCordList.size();

            for (int i = 0; i < len; i++) {
                if (vehicle.equals(carCordList.get(i))) {
                    index = i;
                    break;
                }
            }
        }

        if (index != currentIndex && index != -1) {
            currentIndex = index;
            fireEvent(SWITCH_CAR);
        }

    }

    /**
     * Writes the same comma-terminated serial list to both MessageParameters fields, skipping cars
     * with no serial. For example, serials "A1", "" and "B2" give "A1,B2,". The list must be
     * non-null; every caller sets or checks it first.
     */
    private void saveSNToMessage() {
        StringBuilder carSnList = new StringBuilder();
        StringBuilder carSnOwnList = new StringBuilder();
        for (Vehicle vehicle : carCordList) {
            String serial_no = vehicle.getSerial_no();
            if (!StringUtils.isEmpty(serial_no)) {
                carSnList.append(serial_no).append(",");
                carSnOwnList.append(serial_no).append(",");
            }
        }
        MessageParameters.carSnList = carSnList.toString();
        MessageParameters.carSnOwnList = carSnOwnList.toString();

    }

    /**
     * Joins the serials of cars that have one, leaving out the car with the given mine_car_id. An
     * empty mineCarId keeps all of them. For example, S1 (id 10) and S2 (id 20) with mineCarId
     * "10" give "S2". No matching cars gives "".
     */
    public String getSns(String mineCarId) {
        StringBuilder carSnList = new StringBuilder();

        List<Vehicle> vehicles = getCarCords1();
        if (vehicles != null && !vehicles.isEmpty()) {
            int size = vehicles.size();
            for (int i = 0; i < size; i++) {
                Vehicle vehicle = vehicles.get(i);
                if (!StringUtils.isEmpty(mineCarId)) {
                    if (!vehicle.getMine_car_id().equals(mineCarId)) {
                        carSnList.append(vehicle.getSerial_no()).append(",");
                    }
                } else {
                    carSnList.append(vehicle.getSerial_no()).append(",");
                }
            }

            // Drops the trailing comma left by the loop, so the result never ends with one.
            if (!StringUtils.isEmpty(carSnList.toString())) {
                carSnList.deleteCharAt(carSnList.length() - 1);
            }

        }

        return carSnList.toString();
    }

    /**
     * Returns the first car whose is_default equals "1". After a reload sort this is the first
     * element, but after setDefaultCar it can be anywhere in the list.
     */
    public Vehicle getDefault() {
        if (carCordList == null) {
            return null;
        }
        for (Vehicle vehicle : carCordList) {
            if (vehicle.is_default().equals("1")) {
                return vehicle;
            }
        }
        return null;
    }

    /**
     * 判断车牌号是否 已经存在车辆列表，如果存在，则不能提交流程
     */
    public boolean hasCurPlateNum(String curPlateNum) {
        if (carCordList == null || carCordList.isEmpty()) {
            return false;
        }
        for (Vehicle vehicle : carCordList) {
            // Plate numbers are compared case-insensitively, so "ab123" matches "AB123".
            if (vehicle.getMine_car_plate_num().equalsIgnoreCase(curPlateNum)) {
                return true;
            }
        }
        return false;
    }

    //判断选择的车辆车架是否与已有车架重复
    public boolean hasSameVin(String vin) {
        if (carCordList == null || carCordList.isEmpty()) {
            return false;
        }
        for (Vehicle vehicle : carCordList) {
            // VINs are compared case-insensitively. The first match returns true.
            if (vehicle.getCar_brand_vin().equalsIgnoreCase(vin)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first car whose non-empty serial equals serial_no. An empty argument or an empty
     * list returns null.
     */
    public Vehicle getCarCord4SerialNo(String serial_no) {
        if (StringUtils.isEmpty(serial_no)) {
            return null;
        }
        if (carCordList == null || carCordList.isEmpty()) {
            return null;
        }
        for (Vehicle vehicle : carCordList) {
            String serial_no1 = vehicle.getSerial_no();
            if (!StringUtils.isEmpty(serial_no1) && serial_no1.equals(serial_no)) {
                return vehicle;
            }
        }

        return null;
    }

    /**
     * Same lookup as getCarCord4SerialNo, keyed by mine_car_id.
     */
    public Vehicle getCarCord4MineCarId(String mine_car_id) {
        if (StringUtils.isEmpty(mine_car_id)) {
            return null;
        }
        if (carCordList == null || carCordList.isEmpty()) {
            return null;
        }
        for (Vehicle vehicle : carCordList) {
            String mineCarId = vehicle.getMine_car_id();
            if (!StringUtils.isEmpty(mineCarId) && mineCarId.equals(mine_car_id)) {
                return vehicle;
            }
        }

        return null;
    }

    /**
     * Returns one plate per car in list order, keeping duplicates and null plates, or null when no
     * cars are cached.
     */
    public List<String> getCarplates() {
        if (carCordList == null || carCordList.isEmpty()) {
            return null;
        }
        List<String> carplates = new ArrayList<>();
        for (Vehicle vehicle : carCordList) {
            carplates.add(vehicle.getMine_car_plate_num());
        }

        return carplates;
    }

    /**
     * 获取汽油的种类
     */
    public void getOilType(Map<String, String> params) {
        get("bluetooth.get_oil_type", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<OilType>>>() {
            @Override
            public void onResponse(ServerBean<List<OilType>> serverBean) {
                if (serverBean.isSuc()) {
                    oilTypes = serverBean.getData();
                }
                // A failure keeps the old oilTypes but still fires OIL_TYPE with the failing
                // response.
                fireEvent(VehicleLogic.OIL_TYPE, serverBean);
            }
        });
    }

    /**
     * Returns the first oil type whose is_default field is 1, or null when none is marked or
     * nothing is loaded.
     */
    public OilType getDefalutOilType() {
        if (oilTypes != null) {
            for (OilType oilType : oilTypes) {
                if (oilType.is_default == 1) {
                    return oilType;
                }
            }
        }
        return null;
    }

    public OilType getCommercialDefaultOilType() {
        if (oilTypes != null) {
            for (OilType oilType : oilTypes) {
                // Picks the entry by its display name "0#" rather than by a flag.
                if ("0#".equals(oilType.name)) {
                    return oilType;
                }
            }
        }
        return null;
    }

    /**
     * Keeps types 0 and 1. getCommercialOilTypes keeps 0 and 2, so type 0 entries appear in both
     * lists.
     */
    public List<OilType> getPassengerOilTypes() {
        List<OilType> oilTypes = new ArrayList<>();
        for (OilType oilType : this.oilTypes) {
            if (oilType.type == 0 || oilType.type == 1) {
                oilTypes.add(oilType);
            }
        }

        return oilTypes;
    }

    public List<OilType> getCommercialOilTypes() {
        List<OilType> oilTypes = new ArrayList<>();
        for (OilType oilType : this.oilTypes) {
            if (oilType.type == 0 || oilType.type == 2) {
                oilTypes.add(oilType);
            }
        }
        return oilTypes;
    }

    /**
     * Falls back to the first loaded entry when no id matches. For example, ids [3, 5] and id 9
     * give the entry with id 3. It returns null only when nothing is loaded.
     */
    public OilType getOilType(int id) {
        if (oilTypes != null && !oilTypes.isEmpty()) {
            for (OilType oilType : this.oilTypes) {
                if (oilType.id == id) {
                    return oilType;
                }
            }
            return oilTypes.get(0);
        }
        return null;
    }

    /**
     * Chooses the commercial or passenger filter from the car's isCommercial flag.
     */
    public List<OilType> getOilTypes4Type(Vehicle vehicle) {
        if (vehicle.isCommercial()) {
            return getCommercialOilTypes();
        }
        return getPassengerOilTypes();
    }

    /**
     * 获取车辆查询页地址
     */
    public void getInquiryUrl(String serial_no) {
        // Sends only the serial number and forwards the response unchanged through
        // GET_INQUIRY_URL.
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serial_no);
        get("car_info.get_qrcode_url", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> serverBean) {
                fireEvent(VehicleLogic.GET_INQUIRY_URL, serverBean);
            }
        });
    }

    /**
     * 获取行驶证信息
     */
    public void getDrivingLicense(String driving_license_id) {
        Map<String, String> params = new ArrayMap<>();
        params.put("driving_license_id", driving_license_id);
        get("driving_license.get_detail", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<DrivingLicense>>() {
            @Override
            public void onResponse(ServerBean<DrivingLicense> serverBean) {
                fireEvent(VehicleLogic.GET_DRIVING_LICENSE, serverBean);
            }
        });
    }

    /**
     * 获取周边维修厂
     *
     * @param params
     */
    public void getNearyByShops(Map<String, String> params) {
        get("shop.nearby", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<Shop>>>() {
            @Override
            public void onResponse(ServerBean<List<Shop>> serverBean) {
                fireEvent(GET_NEAR_BY_SHOP, serverBean);
            }
        });
    }

    public void isSupport(final Map<String, String> params) {
        get("device.get_device_support_list", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<LinkedTreeMap<String, String>>>() {
            @Override
            public void onResponse(ServerBean<LinkedTreeMap<String, String>> serverBean) {
                if (serverBean.isSuc()) {
                    // Caches a successful table under the request's serial_no, replacing any
                    // earlier table for that serial.
                    mSupportItems.put(params.get("serial_no"), serverBean.getData());
                }
                fireEvent(SUPPORT_ITMES, serverBean);
            }
        });
    }

    /**
     * Returns null for any serial that isSupport has not yet loaded successfully.
     */
    public LinkedTreeMap<String, String> getSupportItem(String serial_no) {

        return mSupportItems.get(serial_no);
    }

    /**
     * 获取车的tf卡视频列表
     *
     * @param params
     */
    public void getTf4gList(Map<String, String> params) {
        get("xiaojing.get_tcard_resources", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TfVideos>>() {
            @Override
            public void onResponse(ServerBean<TfVideos> result) {
                Logger.d("timeoutstalk res " + result.toString());
                // Any non-zero code fires GET_TF_LIST_FAILED with no payload. Success fires
                // GET_TF_LIST with only the TfVideos data, not the whole response.
                if (result.getCode() != 0) {
                    fireEvent(GET_TF_LIST_FAILED);
                } else {
                    fireEvent(GET_TF_LIST, result.getData());
                }
            }
        });
    }

    /**
     * 获取当前车辆实时数据流和gps信息
     *
     * @param SN
     */
    public void getCurrCarInfo(String SN) {
        Logger.d("xxgetCurrCarInfo");
        // An empty or null serial returns without a request.
        if (SN == null || SN.isEmpty()) return;

        Map<String, String> params = new HashMap<>();
        params.put("serial_no", SN);
        // Only a successful response fires GET_CURR_CAR_INFO, with just the data. Failures send no
        // event, so a caller waiting on it hears nothing.
        getSync("datastream.get_real_time_ds_and_gps", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TravelRealGps>>() {
            @Override
            public void onResponse(ServerBean<TravelRealGps> result) {
                if (result.isSuc()) {
                    fireEvent(GET_CURR_CAR_INFO, result.getData());
                }
            }
        });
    }

    /**
     * 获取历史行程轨迹状况
     *
     * @param SN
     */
    public void getHistory(String SN) {
        if (SN == null || SN.isEmpty()) return;

        Map<String, String> params = new HashMap<>();
        // This endpoint takes the serial under the key "sn" rather than "serial_no". Like
        // getCurrCarInfo, it fires only on success.
        params.put("sn", SN);

        get("gps_info.get_trip_record_wgs", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TravelHistoryInfo>>() {
            @Override
            public void onResponse(ServerBean<TravelHistoryInfo> result) {
                if (result.isSuc()) {
                    fireEvent(GET_HISTORY, result.getData());
                }
            }
        });
    }

    /**
     * ADD_CAR fires first, before the list is reloaded. When data came back, queryCar4ChangeX then
     * reloads the list, switches to the new car by its mine_car_id and fires BIND_DEVICE with the
     * same response. Listeners that need the new car in carCordList should wait for BIND_DEVICE.
     */
    public void addCar(Map<String, String> params) {
        post("golo.add_car", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> serverBean) {
                Logger.d("addCar res：");
                fireEvent(ADD_CAR, serverBean);
                // Reading mine_car_id assumes the data object contains that field whenever data is
                // present.
                if (serverBean.getData() != null)
                    queryCar4ChangeX(BIND_DEVICE, serverBean, serverBean.getData().get("mine_car_id").getAsString());

            }
        });
    }

    /**
     * 动态获取分值
     *
     * @param params
     */
    public void getScore(Map<String, String> params) {
        get("golo.newest_faults_count", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> serverBean) {
                // Success fires GET_SCORE with the response, and failure fires it with no payload.
                // getRecommendRepairShops and getMaintainInfo follow the same pattern, so
                // listeners tell the two cases apart by whether data came with the event.
                if (serverBean.isSuc()) {
                    fireEvent(GET_SCORE, serverBean);

                } else {
                    fireEvent(GET_SCORE);
                }
            }
        });
    }

    /**
     * 推荐维修厂
     *
     * @param params
     */
    public void getRecommendRepairShops(Map<String, String> params) {
        get("golo.recommend_repair_shops", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<RepairShop>>>() {
            @Override
            public void onResponse(ServerBean<List<RepairShop>> serverBean) {
                if (serverBean.isSuc()) {
                    fireEvent(RECOMMEND_REPAIR_SHOPS, serverBean);

                } else {
                    fireEvent(RECOMMEND_REPAIR_SHOPS);
                }
            }
        });
    }

    /**
     * 保养信息
     *
     * @param params
     */
    public void getMaintainInfo(Map<String, String> params) {
        get("golo.maintain_info", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<MaintainEntity>>() {
            @Override
            public void onResponse(ServerBean<MaintainEntity> serverBean) {
                if (serverBean.isSuc()) {
                    fireEvent(MAINTAIN_INFO, serverBean);

                } else {
                    fireEvent(MAINTAIN_INFO);
                }
            }
        });
    }

}

/*
 * Keeps the user's vehicle list in memory and in a preference cache under "carInfos", answers
 * lookups on it, and wraps server requests for vehicles, devices, brands, plates, driving
 * licenses, quotations and oil types. Request methods return nothing: each callback passes its
 * result to fireEvent with one of the int codes declared here, and listeners match on that code.
 * Callbacks that change vehicles rewrite carCordList, persist it through saveLocal and rebuild the
 * serial-number strings in MessageParameters. currentIndex points into carCordList and is resolved
 * lazily by getCurrentCarCord, while brand and plate lists are cached after a background parse.
 */
package com.renvenix.golo3.six.logic.vehicle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.collection.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.interfaces.car.archives.model.CarEngine;
import com.renvenix.golo3.interfaces.car.archives.model.CarModel;
import com.renvenix.golo3.interfaces.car.archives.model.CarSeries;
import com.renvenix.golo3.interfaces.car.archives.model.Device;
import com.renvenix.golo3.interfaces.car.archives.model.DrivingLicense;
import com.renvenix.golo3.interfaces.car.archives.model.DrivingLicenseVehicle;
import com.renvenix.golo3.interfaces.car.archives.model.OilType;
import com.renvenix.golo3.interfaces.car.archives.model.Quotation;
import com.renvenix.golo3.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.six.logic.business.BusinessLogic;
import com.renvenix.golo3.six.logic.trip.TripCacheManager;
import com.renvenix.golo3.six.utils.MyReflectUtils;
import com.renvenix.golo3.tools.PinYinUtils;
import com.renvenix.golo3.tools.SPUtils;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.tools.ThreadPoolManager;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import message.business.MessageParameters;

@SuppressWarnings("unchecked")
public class VehicleLogic extends BaseLogic {

	private VehicleLogic() {
	}
	/**
	 * The holder class is initialized only on the first getInstance call, and the JVM's
	 * class-initialization locking means only one VehicleLogic is ever built.
	 */
	private static class Instance {
		static VehicleLogic vehicleLogic = new VehicleLogic();
	}

	public static VehicleLogic getInstance() {
		return Instance.vehicleLogic;
	}

	/**
	 * Event codes given to fireEvent; listeners tell results apart by these values, so a new code
	 * must not reuse an existing number.
	 */
	public static final int GET_MODEL = 16;
	public static final int GET_ENGINE_MODEL = 17;
	public static final int CREATE_CAR = 7;
	public static final int Bound_DEVICE = 9;
	public static final int QUERY_VEHICLES = 4;
	public static final int QUERY_BRAND = 6;
	public static final int UPDATE_CAR_INFO = 41;
	public static final int UNREGISTER_GOLO_BOX = 38;

	public static final int UPDATE_CAR_CONFIG = 48;
	public static final int SET_DEFAULT_CAR = 49;
	public static final int GET_CONFID_DOWAN_MODE = 50;
	/**产品换绑*/
	public static final int PRODUCT_REGIST_PRODUCT = 51;
	/**连接器信息值*/
	public static final int CONNECTOR_INFO = 52;
	/**更改链接器*/
	public static final int CHANGE_CONNECTOR = 53;

	public static final int GET_CAR_PLATE = 55;
	public static final int SWITCH_CAR = 57;
	public static final int QUERY_DEVICE_4_SERIAL = 64;
	public static final int QUERY_SINGLE_VEHICLE_4_DRIVING_LICENSE = 65;
	/**绑定设备*/
	public static final int BIND_DEVICE = 66;
	/**解绑*/
	public static final int UNBIND_DEVICE = 67;
	/**查询发动机类型*/
	public static final int QUERY_ENGINE = 68;
	public static final int UPLOAD_DRIVING_LICENSE = 69;
	public static final int SAVE_DRIVING_LICENSE = 70;
	public static final int GET_CAR_QUOTATION = 71;
	public static final int ADD_CAR_QUOTATION = 72;

	public static final int OIL_TYPE = 73;
	/**
	 * The same list object is handed out by getCarCords and is replaced wholesale, not merged,
	 * when the server or the disk cache supplies a new one.
	 */
	private List<Vehicle> carCordList = new ArrayList<Vehicle>();
	private List<CarPlate> carPlates;
	private List<CarSeries> carSeries;
	/**当前车辆*/
	private volatile int currentIndex = -1;


	public boolean isHasCar() {
		return carCordList != null && carCordList.size() > 0;
	}


	/**
	 * Removes both preference keys and empties the vehicle and brand lists; carPlates, oilTypes
	 * and currentIndex keep their values.
	 */
	public void destroy() {
		SPUtils.getInstance().remove("carInfos", "car_brand");
		if (carCordList != null) {
			carCordList.clear();
		}
		if (carSeries != null) {
			carSeries.clear();
		}
	}

	private void saveLocal() {
		SPUtils.getInstance().save("carInfos", carCordList);
	}

	/**
	 * Falls back to the disk cache only when the in-memory list is empty. When nothing is cached,
	 * an empty list is kept instead of null.
	 */
	public List<Vehicle> getCarCords() {
		if (carCordList == null || carCordList.isEmpty()) {
			carCordList = SPUtils.getInstance().get("carInfos", null);
			if (carCordList == null) {
				carCordList = new ArrayList<Vehicle>();
			}
		}
		return carCordList;
	}

	public void queryDevices(final boolean isCacheable) {
		BusinessLogic.clean();
		// With a usable cache, listeners get QUERY_VEHICLES with "0" at once and again when the
		// server answers, so they must tolerate two events per call.
		if (isCacheable) {
			List<Vehicle> carCords = getCarCords();
			if (carCords != null && !carCords.isEmpty()) {
				saveSNToMessage();
				fireEvent(QUERY_VEHICLES, String.valueOf(0));
			}
		}
		get(InterfaceConfig.GET_MY_VEHICLES, null, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<Vehicle>>>() {
			@Override
			public void onResponse(ServerBean<List<Vehicle>> response) {
				// Locks on the class object so two overlapping responses cannot interleave their
				// replace-save-sync steps.
				synchronized (VehicleLogic.class) {
					if (response.isSuc()) {
						List<Vehicle> lstDevices = response.getData();
						// A successful reply with no vehicles installs an empty list, so the disk
						// cache is also emptied; a failed reply leaves the current list untouched.
						if (lstDevices != null && !lstDevices.isEmpty()) {
							carCordList = lstDevices;
						} else {
							carCordList = new ArrayList<Vehicle>();
						}
						saveLocal();
						saveSNToMessage();
					}
					// Fires with only the response code, on success and failure alike; listeners
					// read the vehicles through getCarCords.
					fireEvent(QUERY_VEHICLES, response.getCode());
				}
			}
		});

	}

	public void queryDevices(Map<String, String> params) {
		get(InterfaceConfig.GET_DEVICE_4_SERIAL, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Device>>() {
			@Override
			public void onResponse(ServerBean<Device> response) {
				// The whole ServerBean is the event payload, so listeners read both the code and
				// the Device.
				fireEvent(QUERY_DEVICE_4_SERIAL, response);
			}
		});
	}

	public void queryCarArchive4DrivingLicense(Map<String, File> params) {
		// Form parameters are null and the files travel in the third argument.
		post(InterfaceConfig.GET_VEHICLE_4_DRIVING_LICENSE, null, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<DrivingLicenseVehicle>>() {
			@Override
			public void onResponse(ServerBean<DrivingLicenseVehicle> response) {
				fireEvent(QUERY_SINGLE_VEHICLE_4_DRIVING_LICENSE, response);
			}
		});
	}

	public void bindDevice(final Map<String, String> params) {
		post(InterfaceConfig.BIND_DEVICE, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
			@Override
			public void onResponse(ServerBean<String> response) {
				fireEvent(BIND_DEVICE, response);
				// Refetches with isCacheable false so listeners get only the fresh server list,
				// not a second copy of the old cached one.
				queryDevices(false);
			}
		});
	}

	/**
	 * 添加车辆
	 * @param params
	 */
	public void bindDevice1(final Map<String, String> params) {
		// Same flow as bindDevice, differing only in endpoint; both fire BIND_DEVICE, so listeners
		// cannot tell which one ran.
		post(InterfaceConfig.BIND_DEVICE_2, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
			@Override
			public void onResponse(ServerBean<String> response) {
				fireEvent(BIND_DEVICE, response);
				queryDevices(false);
			}
		});
	}

	public void unBindDevice(final Map<String, String> params) {
		post(InterfaceConfig.UNBIND_DEVICE, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
			@Override
			public void onResponse(ServerBean<String> response) {
				if (response.isSuc()) {
					String sn = params.get("serial_no");
					Vehicle v = getCarCord4SerialNo(sn);
					if (v != null) {
						// The index is taken before removal so currentIndex can follow its
						// vehicle: with [A,B,C] and C current at 2, removing A gives index 1,
						// still C. Removing the current vehicle itself keeps the number, which
						// then points at the next vehicle or past the end.
						int removedIndex = carCordList.indexOf(v);
						carCordList.remove(v);
						if (removedIndex < currentIndex) {
							currentIndex--;
						}
						saveLocal();
						saveSNToMessage();
					}
					// Trip cache is cleared even if the serial was not in the local list, and the
					// payload becomes the serial so listeners know which vehicle went.
					TripCacheManager.getInstance().deleteCache(sn);
					response.setData(sn);
				}
				fireEvent(UNBIND_DEVICE, response);
			}
		});
	}
	public void updateCar(final Map<String, String> params) {
		post(InterfaceConfig.UPDATE_CAR_INFO, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
			@Override
			public void onResponse(ServerBean<String> response) {
				if (response.isSuc()) {
					try {
						// serial_no is taken out of the caller's map so it is not copied onto the
						// vehicle; the remaining keys are written into the matching Vehicle. Any
						// exception is only printed and the event still fires.
						String sn = params.remove("serial_no");
						Vehicle v = getCarCord4SerialNo(sn);
						MyReflectUtils.map2Object(params, v);
						saveSNToMessage();
						saveLocal();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				fireEvent(UPDATE_CAR_INFO, response);
			}

		});
	}

	public void getCarBrandList(Map<String, String> params) {
		ServerBean<List<CarSeries>> server = new ServerBean<List<CarSeries>>();
		// Memory hit answers synchronously with code 0 and sends no request.
		if (carSeries != null && !carSeries.isEmpty()) {
			server.setCode(0);
			server.setData(carSeries);
			fireEvent(QUERY_BRAND, server);
			return;
		}
		// A disk hit is parsed in the background and the server is still asked, so QUERY_BRAND can
		// arrive up to three times: sorted cache, raw response, then sorted response.
		List<CarSeries> carSerests = SPUtils.getInstance().get("car_brand", null);
		if (carSerests != null) {
			parseCarBrand(carSerests);
		}

		get(InterfaceConfig.MINE_CAR_QUERY_X431_CAR_SERIES, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<CarSeries>>>() {
			@Override
			public void onResponse(ServerBean<List<CarSeries>> response) {
				if (response.isSuc()) {
					List<CarSeries> coll = response.getData();
					if(coll != null && !coll.isEmpty()) {
						SPUtils.getInstance().save("car_brand", coll);
						//本地排序，生成首字符
						parseCarBrand(coll);
					}else {
						// An empty successful list is re-coded -9996 and not saved or parsed.
						response.setCode(-9996);
					}
				}
				fireEvent(QUERY_BRAND, response);

			}
		});
	}


	public void getCarEngine(Map<String, String> params) {
		get(InterfaceConfig.GET_ENGINE_TYPE, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<CarEngine>>>() {
			@Override
			public void onResponse(ServerBean<List<CarEngine>> response) {
				fireEvent(QUERY_ENGINE, response);
			}
		});
	}

	/**
	 * Runs on the pool thread: fills each series' sortKey from the first letter of its upper-cased
	 * pinyin, sorts the given list in place by CarSeries' own ordering, stores it as carSeries and
	 * fires QUERY_BRAND with code 0.
	 */
	private void parseCarBrand(List<CarSeries> coll){
		ThreadPoolManager.getInstance(VehicleLogic.class.getSimpleName()).startTaskThread(()->{
			for (CarSeries carSerie : coll) {
				String str = PinYinUtils.getPingYin(carSerie.carSeriesName).toUpperCase();
				// These two names are rewritten so their sortKey is 'C' rather than 'Z'.
				if (str.equals("ZHANGAN")) {
					str = "CHANGAN";
				}
				if (str.equals("ZHANGCHENG")) {
					str = "CHANGCHENG";
				}
				carSerie.sortKey = str.charAt(0);
			}
			Collections.sort(coll);
			this.carSeries = coll;
			ServerBean<List<CarSeries>> server = new ServerBean<List<CarSeries>>();
			server.setCode(0);
			server.setData(coll);
			fireEvent(QUERY_BRAND, server);
		});
	}

	public void getCarModel(Map<String, String> params) {
		get(InterfaceConfig.MINE_CAR_QUERY_MARKET_CAR_TYPE, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<CarModel>>>() {
			@Override
			public void onResponse(ServerBean<List<CarModel>> response) {
				fireEvent(GET_MODEL, response);

			}
		});
	}

	/**
	 * Hits the same endpoint as getCarModel; only the event code differs, letting two callers
	 * share the request and tell results apart.
	 */
	public void getCarEngineModel(Map<String, String> params) {
		get(InterfaceConfig.MINE_CAR_QUERY_MARKET_CAR_TYPE, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<CarModel>>>() {
			@Override
			public void onResponse(ServerBean<List<CarModel>> response) {
				fireEvent(GET_ENGINE_MODEL, response);
			}
		});
	}

	public String[] getCarModelNames(List<CarModel> coll) {

		// Null or empty input yields null, not an empty array; otherwise element i is the carType
		// of list item i.
		if (coll == null || coll.isEmpty()) {
			return null;
		}
		int size = coll.size();
		String[] carModels = new String[size];
		for (int i = 0; i < size; i++) {
			carModels[i] = coll.get(i).carType;
		}
		return carModels;

	}

	public void setDefaultCar(final Map<String, String> params) {
		get(InterfaceConfig.SET_DEFAULT_CEHICLE, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
			@Override
			public void onResponse(ServerBean<String> response) {
				if (response.isSuc()) {
					// Clears the first vehicle flagged "1", then flags the first whose mine_car_id
					// matches, so at most one flag changes each way.
					if (!carCordList.isEmpty()) {
						String carId = params.get("mine_car_id");
						for (Vehicle car : carCordList) {
							if ("1".equals(car.getIs_default())) {
								car.setIs_default("0");
								break;
							}
						}
						for (Vehicle car : carCordList) {
							if (carId.equals(car.getMine_car_id())) {
								car.setIs_default("1");
								break;
							}
						}
					}
					// Saves after any success, even when the list was empty and nothing changed.
					saveLocal();
				}
				fireEvent(SET_DEFAULT_CAR, response);
			}
		});
	}

	/**
	 * Builds plate areas from the asset file: each key is an area, its value a comma-separated
	 * list of plates. Any exception gives null and leaves carPlates as it was; a non-empty cached
	 * list is returned without reading.
	 */
	private List<CarPlate> getSyncCarPlate(Context context) {
		if (carPlates != null && !carPlates.isEmpty()) {
			return carPlates;
		}

		try {
			Properties p = new Properties();
			InputStream stream = context.getAssets().open("car_plate.properties");
			BufferedReader bf = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
			// Reading through a UTF-8 Reader matters because Properties.load(InputStream) would
			// decode the file as ISO-8859-1.
			p.load(bf);
			bf.close();
			//使用枚举类枚举全部的Key
			Enumeration<?> en = p.keys();
			CarPlate plate;
			String[] plates;
			List<CarPlate> coll = new ArrayList<>();
			while (en.hasMoreElements()) {
				Object key = en.nextElement();
				plate = new CarPlate();
				plate.area = key.toString();
				plate.sortKey = PinYinUtils.getPingYin(plate.area).toUpperCase().charAt(0);
				plate.plates = new ArrayList<>();
				plates = p.getProperty(key.toString()).split(",");
				Collections.addAll(plate.plates, plates);
				// singleArea is the first character of the area's first plate, e.g. a value
				// "X1,X2" gives "X".
				plate.singleArea = plate.plates.get(0).substring(0, 1);
				coll.add(plate);
				Collections.sort(coll);
				carPlates = coll;
			}
		} catch (Exception e) {
			return null;
		}
		return carPlates;
	}

	/**
	 * Uses the application context and reads the asset file on the calling thread.
	 */
	public List<CarPlate> getSyncCarPlate() {
		return getSyncCarPlate(ApplicationConfig.context);
	}

	/**
	 * 加载省份列表,根据拼音简化，仅有省份
	 * @param context
	 */
	@SuppressLint("NewApi")
	public void getCarPlate(Context context) {
		// Cached plates fire GET_CAR_PLATE synchronously; otherwise the file is read on a pool
		// thread and the event fires later, with -9997 if loading failed.
		final ServerBean<List<CarPlate>> server = new ServerBean<List<CarPlate>>();
		if (carPlates != null && !carPlates.isEmpty()) {
			server.setCode(0);
			server.setData(carPlates);
			fireEvent(GET_CAR_PLATE, server);
			return;
		}
		ThreadPoolManager.getInstance(VehicleLogic.class.getSimpleName()).startTaskThread(() -> {
			getSyncCarPlate(context);
			if(carPlates != null) {
				server.setCode(0);
				server.setData(carPlates);
			}else {
				server.setCode(-9997);
			}
			fireEvent(GET_CAR_PLATE, server);
		});
	}

	/**
	 * 获取当前车辆
	 * @return
	 */
	public Vehicle getCurrentCarCord() {
		// An unresolved index picks the first vehicle flagged "1", else 0: three vehicles with the
		// second flagged gives index 1. Once set, the index is kept even if the default changes
		// later.
		if (carCordList != null && !carCordList.isEmpty()) {
			int size = carCordList.size();
			if (currentIndex < 0 || currentIndex >= size) {
				for (int i = 0; i < size; i++) {
					if ("1".equals(carCordList.get(i).getIs_default())) {
						currentIndex = i;
						break;
					}
				}
				if (currentIndex < 0 || currentIndex >= size) {
					currentIndex = 0;
				}
			}
			return carCordList.get(currentIndex);
		}
		return null;
	}

	/**
	 * 根据车牌号设置当前车辆
	 * @param carplate
	 */
	public void switchCar4CarPlate(String carplate) {
		// An empty plate or no match leaves index at -1, which the next getCurrentCarCord resolves
		// back to the default vehicle; SWITCH_CAR fires only when the index changes.
		int index = -1;
		if (!StringUtils.isEmpty(carplate)) {
			int size = carCordList.size();
			for (int i = 0; i < size; i++) {
				if (carplate.equals(carCordList.get(i).getMine_car_plate_num())) {
					index = i;
					break;
				}
			}
		}
		if (index != currentIndex) {
			currentIndex = index;
			fireEvent(SWITCH_CAR);
		}
	}

	/**
	 * 上传行驶证附件
	 * @param params
	 */
	public void uploadDrivingLicense(Map<String, File> params) {
		post(InterfaceConfig.UPLOAD_DRIVING_LICENSE, null, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<DrivingLicense>>() {
			@Override
			public void onResponse(ServerBean<DrivingLicense> response) {
				fireEvent(UPLOAD_DRIVING_LICENSE, response);

			}
		});
	}

	/**
	 * 保存行驶证信息
	 * @param params
	 */
	public void saveDrivingLicense(Map<String, String> params) {
		post(InterfaceConfig.SAVE_DRIVING_LICENSE, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
			@Override
			public void onResponse(ServerBean<JsonObject> response) {
				fireEvent(SAVE_DRIVING_LICENSE, response);

			}
		});
	}

	/**
	 * 获取设备报价
	 * @param params
	 */
	public void getCarQuotation(Map<String, String> params) {
		get(InterfaceConfig.GET_CAR_QUOTATION, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Quotation>>() {
			@Override
			public void onResponse(ServerBean<Quotation> response) {
				fireEvent(GET_CAR_QUOTATION, response);
			}
		});
	}
	/**
	 * 添加设备报价
	 * @param params
	 */
	public void addCarQuotation(Map<String, String> params) {
		post(InterfaceConfig.ADD_CAR_QUOTATION, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
			@Override
			public void onResponse(ServerBean<String> response) {
				fireEvent(ADD_CAR_QUOTATION, response);
			}
		});
	}

	/**
	 * 设置当前车辆
	 * @param vehicle
	 */
	public void switchCar(Vehicle vehicle) {
		// Matching relies on Vehicle.equals; no match sets -1, with the same fallback and event
		// rule as switchCar4CarPlate.
		int index = -1;
		if (vehicle != null) {
			int size = carCordList.size();
			for (int i = 0; i < size; i++) {
				if (vehicle.equals(carCordList.get(i))) {
					index = i;
					break;
				}
			}
		}
		if (index != currentIndex) {
			currentIndex = index;
			fireEvent(SWITCH_CAR);
		}
	}

	/**
	 * 同步车sn号到MessageParameters
	 */
	private void saveSNToMessage() {
		// Both strings get the same content: each non-empty serial followed by a comma, trailing
		// one included, e.g. "A,B,".
		StringBuilder sbSerialNo = new StringBuilder();
		StringBuilder sbSerialNo4Business = new StringBuilder();
		String sn;
		for (Vehicle bean: carCordList) {
			sn = bean.getSerial_no();
			if(!StringUtils.isEmpty(sn)){
				sbSerialNo.append(sn);
				sbSerialNo.append(",");
				sbSerialNo4Business.append(sn);
				sbSerialNo4Business.append(",");
			}
		}
		MessageParameters.carSnList = sbSerialNo.toString();
		MessageParameters.carSnOwnList = sbSerialNo4Business.toString();
	}

	/**
	 * 除去指定sn号
	 * @return
	 */
	public String getSns(String sn) {
		// A non-null sn is left out of the result; a null sn includes every non-empty serial. Each
		// kept serial is followed by a comma.
		StringBuilder sb = new StringBuilder();
		if (carCordList != null && !carCordList.isEmpty()) {
			int size = carCordList.size();
			size = carCordList.size();
			Vehicle bean;
			for (int i = 0; i < size; i++) {
				bean = carCordList.get(i);
				if (sn != null) {
					if (!StringUtils.isEmpty(bean.getSerial_no()) && !bean.getSerial_no().equals(sn)) {
						sb.append(bean.getSerial_no());
						sb.append(",");
					}
				} else {
					if (!StringUtils.isEmpty(bean.getSerial_no())) {
						sb.append(bean.getSerial_no());
						sb.append(",");
					}
				}
			}
			sb.toString().replace(",", "");
		}
		return sb.toString();
	}

	/**获取sn 对应的车牌号*/
	public Map<String, String> getSnMap(){
		// Vehicles without a serial are skipped; a repeated serial keeps the plate of the last
		// vehicle in list order.
		Map<String, String> snMap = new ArrayMap<>();
		if(carCordList.size() == 0){
			return snMap;
		}
			for (int i = 0; i < carCordList.size(); i++) {
				Vehicle bean = carCordList.get(i);
				if (!StringUtils.isEmpty(bean.getSerial_no())) {
					snMap.put(bean.getSerial_no(),bean.getMine_car_plate_num());
				}
			}
		return snMap;
	}

	/**
	 * Returns the first vehicle flagged "1", or null when none is.
	 */
	public Vehicle getDefault() {
			if(carCordList == null){
				return null;
			}
			for (Vehicle item: carCordList) {
				if(item.getIs_default().equals("1")){
					return item;
				}
			}
		return  null;
	}

	/**
	 * Plate comparison ignores case.
	 */
	public boolean hasCurPlateNum(String plateNum) {
		if (carCordList != null && !carCordList.isEmpty()) {
			for (Vehicle bean : carCordList) {

				if (bean.getMine_car_plate_num().
					equalsIgnoreCase(plateNum)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * VIN comparison ignores case.
	 */
	public boolean hasSameVin(String vin) {
			if (carCordList != null && !carCordList.isEmpty()) {
				for (Vehicle bean: carCordList) {
					if (bean.getCar_brand_vin().
							equalsIgnoreCase(vin)) {
						return true;
					}
				}
			}
		return false;
	}

	public Vehicle getCarCord4SerialNo(String serialNo) {
		// An empty serial returns null without scanning, so a vehicle lacking a serial can never
		// be found here.
		if (StringUtils.isEmpty(serialNo)) {
			return null;
		}
		if (carCordList != null && !carCordList.isEmpty()) {
			for (Vehicle vehicle : carCordList) {
				String sn = vehicle.getSerial_no();
				if (!StringUtils.isEmpty(sn) && sn.equals(serialNo)) {
					return vehicle;
				}
			}
		}
		return null;
	}

	public List<String> getCarplates() {
		// Null, not an empty list, when there are no vehicles; otherwise plates in list order.
		if (carCordList != null && !carCordList.isEmpty()) {
			List<String> lst = new ArrayList<>();
			for (Vehicle item : carCordList) {
				lst.add(item.getMine_car_plate_num());
			}
			return lst;
		}
		return null;
	}

	/**
	 * Replaced by each successful getOilType response; left as is on failure.
	 */
	public List<OilType> oilTypes = new ArrayList<>();

	public void getOilType() {
		get(InterfaceConfig.OIL_TYPE, null, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<OilType>>>() {
			@Override
			public void onResponse(ServerBean<List<OilType>> response) {
				if (response.isSuc()) {
					oilTypes = response.getData();
				}
				fireEvent(OIL_TYPE, response);
			}
		});
	}

	/**
	 * First oil type with is_default equal to 1, or null.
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

	/**
	 * Commercial vehicles default to the oil type named "0#", not to the is_default flag.
	 */
	public OilType getCommercialDefalutOilType() {
		if (oilTypes != null) {
			for (OilType oilType : oilTypes) {
				if ("0#".equals(oilType.name)) {
					return oilType;
				}
			}
		}
		return null;
	}

	/**
	 * Picks the commercial or passenger list, then the first type whose id equals the vehicle's
	 * oil_type; streams need API 24.
	 */
	@RequiresApi(api = Build.VERSION_CODES.N)
	public OilType getOilType(Vehicle vehicle) {
		if (vehicle == null) {
			return null;
		}
		List<OilType> temp;
		if (vehicle.isCommercial()) {
			temp = getCommercialOilTypes();
		} else {
			temp = getPassengerOilTypes();
		}
		if (temp == null || temp.isEmpty()) {
			return null;
		}

		List<OilType> lst = temp.stream().filter(item -> item.id == vehicle.getOil_type()).collect(Collectors.toList());
		if (lst.isEmpty()) {
			return null;
		}
		return lst.get(0);
	}

	/**
	 * 获取非商用车
	 * @return
	 */
	@RequiresApi(api = Build.VERSION_CODES.N)
	public List<OilType> getPassengerOilTypes() {
		// Type 0 is shared by both groups: passenger lists hold types 0 and 1, commercial lists
		// types 0 and 2.
		return oilTypes.stream().filter(item -> (item.type == 0 || item.type == 1)).collect(Collectors.toList());
	}

	/**
	 * 获取商用车
	 * @return
	 */
	@RequiresApi(api = Build.VERSION_CODES.N)
	public List<OilType> getCommercialOilTypes() {
		return oilTypes.stream().filter(item -> (item.type == 0 || item.type == 2)).collect(Collectors.toList());
	}

	/**
	 * 获取车辆对应的油品类型
	 * @return
	 */
	@RequiresApi(api = Build.VERSION_CODES.N)
	public List<OilType> getOilTypes4Type(Vehicle vehicle) {
		// Same split as getOilType, returning the whole filtered list.
		return vehicle.isCommercial() ? getCommercialOilTypes() : getPassengerOilTypes();
	}
}

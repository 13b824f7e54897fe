/*
 * Collects the details needed to bind a found device to a vehicle, then sends the bind request
 * through VehicleLogic. onAttach registers for VehicleLogic messages and may read an existing
 * vehicle from the arguments. onCreateView builds a serial row and five vehicle rows, and
 * refreshUI fills them once from the host FindDeviceActivity's device or from that vehicle. In
 * new-vehicle mode, the rows open input screens or list dialogs. Their results come back through
 * onActivityResult or the dialog callbacks, and lists that are not yet cached are loaded first,
 * with the replies handled in onMessageReceive. bind() reads the rows and the currentSelect
 * fields, checks them and submits.
 */
package com.velneria.activity.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.CarEngine;
import com.renvenix.golo3.business.interfaces.car.archives.model.Device;
import com.renvenix.golo3.business.interfaces.car.archives.model.DrivingLicenseVehicle;
import com.renvenix.golo3.business.interfaces.car.archives.model.OilType;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.FindDeviceForVehicleBinding;
import com.renvenix.golo3.general.control.BaseFragment;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.ActivityStackUtils;
import com.renvenix.golo3.general.six.utils.ImageLoader;
import com.renvenix.golo3.general.tools.SelectImageUtil;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.view.dialog.TipDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velneria.activity.car.VehicleModifyCarNumActivity;
import com.velneria.input.CarPlateCheck;
import com.velneria.input.InputBuilder;
import com.velneria.input.InputKey;
import com.velneria.input.MileageCheck;
import com.velneria.input.VinCheck;
import com.velneria.utils.DiaglogUtil;
import com.velneria.view.BaseView;
import com.velneria.view.BaseView.MyGravity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.velneria.view.BaseViewUtils.addItems;
import static com.velneria.view.BaseViewUtils.getBaseView;

public class FindDeviceVehicle1Fragment extends BaseFragment {

    /**
     * Row ids given to BaseView.id; getBaseView and the click switch use them to find a row.
     */
    private static final int ID1 = 1;
    private static final int ID2 = 2;
    private static final int ID3 = 3;
    private static final int ID4 = 4;
    private static final int ID5 = 5;
    private static final int ID6 = 6;
    private static final int ID7 = 7;
    private static final int ID8 = 8;
    /**
     * Request codes that onActivityResult uses to tell apart the picture, plate, VIN and mileage
     * results.
     */
    private static final int REQUEST_PICTURE = 1001;
    private static final int REQUEST_PLATE = 1002;
    private static final int REQUEST_VIN = 1003;
    private static final int REQUEST_MILEAGE = 1004;

    private VehicleLogic vehicleLogic;
    private FindDeviceForVehicleBinding binding;

    /**
     * Set on the first visible refreshUI so the rows are filled only once.
     */
    private boolean init;
    /**
     * Holds only the serial-number row.
     */
    private List<BaseView> baseViewList;
    /**
     * Vehicle rows in the fixed order VIN, plate, engine, mileage, oil; refreshUI fills them by
     * position 0 to 4, so the order of the adds in onCreateView must not change.
     */
    private List<BaseView> baseViewList1;

    /**
     * Taken from the host activity in refreshUI and null before that; the click handlers and
     * bind() dereference it.
     */
    private Device device;
    /**
     * Non-null means existing-vehicle mode: rows are not clickable, the driving-license section is
     * hidden, and bind() sends only the serial, car id and name.
     */
    private Vehicle mVehicle;
    /**
     * Set only when this fragment started the engine or oil load, so onMessageReceive ignores
     * replies to loads it did not start; reset once the reply is handled.
     */
    private boolean isRequestEngineType;
    private boolean isRequestOilType;

    /**
     * 当前选择的发动机类型
     */
    private CarEngine currentSelectCarEngine;
    /**
     * 当前选择的发动机子类型
     */
    private CarEngine.EngineSubType currentSelectEngineSubType;
    /**
     * 当前选择的燃料类型
     */
    private OilType currentSelectOilType;

    @Override
    public void onAttach(@NonNull Context context) {
        // Registers for all five message ids before any request is made, so every reply handled in
        // onMessageReceive reaches this fragment.
        super.onAttach(context);
        vehicleLogic = VehicleLogic.getInstance();
        vehicleLogic.addListener1(this, VehicleLogic.GET_MODEL, VehicleLogic.QUERY_SINGLE_VEHICLE_4_DRIVING_LICENSE, VehicleLogic.BIND_DEVICE, VehicleLogic.QUERY_ENGINE, VehicleLogic.OIL_TYPE);
        baseViewList = new ArrayList<>();
        baseViewList1 = new ArrayList<>();
        if (bundle.containsKey("vehicle")) {
            mVehicle = (Vehicle) bundle.getSerializable("vehicle");
            // Preselects oil and engine from the vehicle before the views exist, so refreshUI can
            // show their names.
            initSelectData();
        }
    }

    /**
     * 初始化选中的数据
     */
    private void initSelectData() {
        // With no vehicle the selections stay as they are.
        if (mVehicle == null) {
            return;
        }
        // oil_type is a numeric string, for example "3" gives getOilType(3); a non-numeric value
        // makes parseInt throw NumberFormatException, and an empty one falls back to the
        // commercial default.
        if (!StringUtils.isEmpty(mVehicle.getOil_type())) {
            currentSelectOilType = vehicleLogic.getOilType(Integer.parseInt(mVehicle.getOil_type()));
        } else {
            currentSelectOilType = vehicleLogic.getCommercialDefaultOilType();
        }
        // The sub type is looked up by vehicle_type rendered as a string, e.g. 2 becomes "2"; if
        // no engine matches, the sub type keeps its earlier value.
        if (!StringUtils.isEmpty(mVehicle.getCommercial_engine_type())) {
            currentSelectCarEngine = vehicleLogic.getCarEngine4Type(mVehicle.getCommercial_engine_type());
            if (currentSelectCarEngine != null) {
                currentSelectEngineSubType = currentSelectCarEngine.getEngineSubType(String.valueOf(mVehicle.getVehicle_type()));
            }
        }
    }

    private void initSelectData1() {
        // Same lookup as initSelectData but from the device; refreshUI calls it after reading the
        // device, so device values replace any taken from the vehicle.
        if (device == null) {
            return;
        }
        if (!StringUtils.isEmpty(device.getOil_type())) {
            currentSelectOilType = vehicleLogic.getOilType(Integer.parseInt(device.getOil_type()));
        } else {
            currentSelectOilType = vehicleLogic.getCommercialDefaultOilType();
        }
        if (!StringUtils.isEmpty(device.getCommercial_engine_type())) {
            currentSelectCarEngine = vehicleLogic.getCarEngine4Type(device.getCommercial_engine_type());
            if (currentSelectCarEngine != null) {
                currentSelectEngineSubType = currentSelectCarEngine.getEngineSubType(String.valueOf(device.getVehicle_type()));
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and attach false; the fragment returns the root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.find_device_for_vehicle, null, false);
        // The serial row gets a null listener, so it is display only.
        baseViewList.add(new BaseView(context).id(ID1).left(R.string.pre_device_serial_no));
        addItems(context, baseViewList, binding.itemLayout, null);

        // These adds fix the positions refreshUI writes to.
        baseViewList1.add(new BaseView(context).id(ID2).left(R.string.car_vin));
        baseViewList1.add(new BaseView(context).id(ID3).left(R.string.vehicle_card));
        baseViewList1.add(new BaseView(context).id(ID7).left(R.string.engine));
        baseViewList1.add(new BaseView(context).id(ID6).left(R.string.pre_current_mileage).right(R.drawable.icon_enter));
        baseViewList1.add(new BaseView(context).id(ID8).left(R.string.pre_oil_type).right(R.drawable.icon_enter));
        if (mVehicle != null) {
            // Existing vehicle: the null listener makes the rows read-only, and the license upload
            // is hidden because there is nothing to scan.
            addItems(context, baseViewList1, binding.itemLayout1, null);
            binding.drivingLicenseLayout.setVisibility(View.GONE);
        } else {
            addItems(context, baseViewList1, binding.itemLayout1, v -> {
                switch (v.getId()) {
                    case ID2:
                        // VIN is editable only when the device has none; input is upper-cased,
                        // limited to 17 characters and checked by VinCheck, and the result returns
                        // as REQUEST_VIN.
                        if (StringUtils.isEmpty(device.getCar_brand_vin())) {
                            InputBuilder inputBuilder = new InputBuilder()
                                    .text(((TextView) v.middleView).getText().toString())
                                    .hint(getString(R.string.pre_input_vin)).isUpCase(true).length(17).inputChars(InputKey.validChars).checkCallBack(new VinCheck());
                            InputActivity.Companion.start(this, getString(R.string.car_vin), inputBuilder, REQUEST_VIN);
                        }
                        break;
                    case ID3:
                        // Plate editing goes to VehicleModifyCarNumActivity with the builder as an
                        // extra (8 characters, CarPlateCheck); the result returns as
                        // REQUEST_PLATE.
                        if (StringUtils.isEmpty(device.getMine_car_plate_num())) {
                            Intent intent = new Intent(context, VehicleModifyCarNumActivity.class);
                            InputBuilder inputBuilder = new InputBuilder()
                                    .text(((TextView) v.middleView).getText().toString())
                                    .hint(getString(R.string.car_pl_plate))
                                    .isUpCase(true).length(8).inputChars(InputKey.validChars).checkCallBack(new CarPlateCheck());
                            intent.putExtra("inputBuilder", inputBuilder);
                            startActivityForResult(intent, REQUEST_PLATE);
                        }
                        break;
                    case ID6:
                        // The row shows the value with a "km" suffix, so dropping the last two
                        // characters gives the number back, e.g. "1234.5km" becomes "1234.5".
                        String mileage = ((TextView) v.middleView).getText().toString();
                        if (!StringUtils.isEmpty(mileage)) {
                            // strip the trailing "km"
                            mileage = mileage.substring(0, mileage.length() - 2);
                        }
                        InputBuilder inputBuilder = new InputBuilder().text(mileage).hint(getString(R.string.pre_input_init_mileage))
                                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL).checkCallBack(new MileageCheck());
                        InputActivity.Companion.start(this, getString(R.string.pre_current_mileage), inputBuilder, REQUEST_MILEAGE);
                        break;
                    case ID7:
                        // The engine picker opens only when the device has no engine type.
                        if (StringUtils.isEmpty(device.getCommercial_engine_type())) {
                            handlerSelectCarEngine();
                        }
                        break;
                    case ID8:
                        // Oil type can always be changed.
                        handlerSelectOilType();
                        break;
                }
            });
        }
        // Opens the image picker for a driving-license photo; the chosen file is uploaded in
        // onActivityResult.
        binding.drivingLicenseImg.setOnClickListener(v -> {
            SelectImageUtil.showImgSelector(this, true, false, false, REQUEST_PICTURE);
        });
        return binding.getRoot();
    }

    private void handlerSelectOilType() {
        // If the cached list is empty, it shows a cancellable progress dialog, sets the flag and
        // requests the list; the OIL_TYPE reply calls this method again, which then shows the
        // dialog.
        List<OilType> list = vehicleLogic.getCommercialOilTypes();
        if (list == null || list.isEmpty()) {
            showProgressDialog(com.chad.library.R.string.loading, () -> {
                vehicleLogic.cancelRequest();
            });
            isRequestOilType = true;
            vehicleLogic.getOilType(null);
        } else {
            DiaglogUtil.showListSelectDialog(context, list, currentSelectOilType, (currentSelectOilType) -> {
                // The lambda parameter shadows the field, so this. is needed to store the choice.
                this.currentSelectOilType = currentSelectOilType;
                getBaseView(baseViewList1, ID8).middle(currentSelectOilType.name, MyGravity.RIGHT);
            });
        }
    }

    private void handlerSelectCarEngine() {
        // Same load-then-retry pattern as handlerSelectOilType, driven by the QUERY_ENGINE reply.
        List<CarEngine> list = vehicleLogic.carEngines;
        if (list == null || list.isEmpty()) {
            showProgressDialog(com.chad.library.R.string.loading, () -> {
                vehicleLogic.cancelRequest();
            });
            isRequestEngineType = true;
            vehicleLogic.getCarEngine(null);
        } else {
            DiaglogUtil.showListSelectDialog(context, list, currentSelectCarEngine, currentSelectCarEngine -> {
                this.currentSelectCarEngine = currentSelectCarEngine;
                getBaseView(baseViewList1, ID7).middle(currentSelectCarEngine.getEngine_name(), MyGravity.RIGHT);
                // Picking an engine with no sub types clears the sub type, so bind() sends
                // vehicle_type "0".
                if (currentSelectCarEngine.subTypesIsEmpty()) {
                    currentSelectEngineSubType = null;
                } else {
                    List<CarEngine.EngineSubType> engineSubTypeList = currentSelectCarEngine.getEngine_subtypes();
                    // indexOf returns -1 when the current sub type is not in this engine's list,
                    // for example after switching engines.
                    int checkedIndex = engineSubTypeList.indexOf(currentSelectEngineSubType);
                    // The sub type dialog cannot be dismissed by back or an outside touch.
                    new MaterialDialog.Builder(requireContext()).title(currentSelectCarEngine.getEngine_name()).items(
                                    currentSelectCarEngine.getEngine_subtypes()).itemsCallbackSingleChoice(checkedIndex,
                                    (materialDialog, view1, which, text) -> {
                                        currentSelectEngineSubType = engineSubTypeList.get(which);
                                        return false;
                                    })
                            .canceledOnTouchOutside(false).cancelable(false).build().show();
                }
            });
        }
    }

    @Override
    public void onMessageReceive(Object source, int id, Object... args) {
        // Only messages from VehicleLogic are handled; the id says which request replied and
        // args[0] holds the ServerBean.
        super.onMessageReceive(source, id, args);
        if (source instanceof VehicleLogic) {
            if (id == VehicleLogic.QUERY_SINGLE_VEHICLE_4_DRIVING_LICENSE) {
                // driving license scan result
                dismissProgressDialog();
                ServerBean serverBean = (ServerBean) args[0];
                // A success fills whatever VIN and plate were found; it is silent only when both
                // are present, otherwise it still shows the rescan toast.
                if (serverBean.isSuc()) {
                    DrivingLicenseVehicle drivingLicenseVehicle = (DrivingLicenseVehicle) serverBean.getData();
                    if (drivingLicenseVehicle != null) {
                        String vin = drivingLicenseVehicle.getCar_brand_vin();
                        if (!StringUtils.isEmpty(vin)) {
                            getBaseView(baseViewList1, ID2).middle(vin, MyGravity.RIGHT);
                        }
                        String plateNum = drivingLicenseVehicle.getMine_car_plate_num();
                        if (!StringUtils.isEmpty(plateNum)) {
                            getBaseView(baseViewList1, ID3).middle(plateNum, MyGravity.RIGHT);
                        }
                        if (!StringUtils.isEmpty(plateNum) && !StringUtils.isEmpty(vin)) {
                            return;
                        }
                    }
                    showToast("行驶证扫描出错，请重新上传扫描");
                } else {
                    // On failure the preview goes back to the placeholder and both rows are
                    // cleared, so no half-scanned values stay.
                    String msg = serverBean.getMsg();
                    showToast(StringUtils.isEmpty(msg) ? "行驶证扫描出错，请重新上传扫描" : msg);
                    binding.drivingLicenseImg.setImageResource(R.drawable.pre_driving_license_img);
                    getBaseView(baseViewList1, ID2).middle("", MyGravity.RIGHT);
                    getBaseView(baseViewList1, ID3).middle("", MyGravity.RIGHT);
                }
            } else if (id == VehicleLogic.BIND_DEVICE) {
                // bind result
                dismissProgressDialog();
                ServerBean serverBean = (ServerBean) args[0];
                if (serverBean.isSuc()) {
                    // On success the completion dialog finishes the host activity class through
                    // ActivityStackUtils.
                    TipDialog tipDialog = (TipDialog) new TipDialog.Builder(context).drawable(R.drawable.pre_completion).content(R.string.pre_bind_suc)
                            .buttonText(R.string.complete).buttonClick((d, w, v) -> {
                                d.dismiss();
                                ActivityStackUtils.finishActivity(context.getClass());
                            }).build();
                    tipDialog.show();
                } else {
                    showToast(serverBean.getMsg());
                }
            } else if (id == VehicleLogic.QUERY_ENGINE) {
                // engine types loaded
                if (!isRequestEngineType) {
                    return;
                }
                dismissProgressDialog();
                ServerBean serverBean = (ServerBean) args[0];
                if (serverBean.isSuc()) {
                    // Opens the picker only if the list is really filled; otherwise it shows a
                    // toast instead of starting another load.
                    if (vehicleLogic.carEngines == null || vehicleLogic.carEngines.isEmpty()) showToast("发动机类型加载失败，请重试");
                    else handlerSelectCarEngine();
                } else {
                    showToast(StringUtils.isEmpty(serverBean.showMsg()) ? "发动机类型加载失败，请重试" : serverBean.showMsg());
                }
                isRequestEngineType = false;
            } else if (id == VehicleLogic.OIL_TYPE) {
                // oil types loaded
                if (!isRequestOilType) {
                    return;
                }
                dismissProgressDialog();
                ServerBean serverBean = (ServerBean) args[0];
                if (serverBean.isSuc()) {
                    // Calls the picker again, which now finds the cached list and shows the
                    // dialog.
                    handlerSelectOilType();
                } else {
                    showToast(StringUtils.isEmpty(serverBean.showMsg()) ? "油品数据获取失败，请重试" : serverBean.showMsg());
                }
                isRequestOilType = false;
            }
        }
    }

    /**
     * device must already be set by refreshUI, and the host must be a FindDeviceActivity whose
     * selectBlueDevice supplies the name.
     */
    public void bind() {
        if (mVehicle != null) {
            // Existing vehicle: it sends the request at once, with no checks and no confirmation.
            showProgressDialog(com.chad.library.R.string.loading, () -> {
                vehicleLogic.cancelRequest();
            });
            Map<String, String> map = new ArrayMap<>();
            map.put("serial_no", device.getSerial_no());
            map.put("mine_car_id", mVehicle.getMine_car_id());
            map.put("name", ((FindDeviceActivity) getActivity()).selectBlueDevice.getDeviceName());
            vehicleLogic.bindDevice(map);
        } else {
            // New vehicle: the checks run in order VIN, duplicate VIN, plate, duplicate plate,
            // engine, mileage, oil; the first one that fails shows a toast and stops.
            String vin = ((TextView) getBaseView(baseViewList1, ID2).middleView).getText().toString();
            if (StringUtils.isEmpty(vin)) {
                showToast(R.string.pre_input_vin);
                return;
            }
            if (vehicleLogic.hasSameVin(vin)) {
                showToast(R.string.pre_has_same_vin);
                return;
            }
            String plateNum = ((TextView) getBaseView(baseViewList1, ID3).middleView).getText().toString();
            if (StringUtils.isEmpty(plateNum)) {
                showToast(R.string.car_pl_plate);
                return;
            }
            if (vehicleLogic.hasCurPlateNum(plateNum)) {
                showToast(R.string.car_the_same);
                return;
            }
            if (currentSelectCarEngine == null) {
                showToast("请选择发动机类型");
                return;
            }
            String mileage = ((TextView) getBaseView(baseViewList1, ID6).middleView).getText().toString();
            if (StringUtils.isEmpty(mileage)) {
                showToast(R.string.pre_input_init_mileage);
                return;
            }
            if (currentSelectOilType == null) {
                showToast(R.string.pre_please_select_oil_type);
                return;
            }
            Map<String, String> map = new ArrayMap<>();
            map.put("serial_no", device.getSerial_no());
            map.put("name", ((FindDeviceActivity) getActivity()).selectBlueDevice.getDeviceName());
            map.put("car_brand_vin", vin);
            map.put("mine_car_plate_num", plateNum);
            // Strips the "km" added by onActivityResult or refreshUI, e.g. "1200km" becomes
            // "1200".
            map.put("current_mileage", mileage.substring(0, mileage.length() - 2));
            map.put("oil_type", currentSelectOilType.id + "");
            map.put("commercial_engine_type", currentSelectCarEngine.getEngine_type());
            // "0" is sent when the engine has no sub type or none was chosen.
            if (currentSelectEngineSubType != null) {
                map.put("vehicle_type", currentSelectEngineSubType.getCode());
            } else {
                map.put("vehicle_type", "0");
            }
            // The request goes out only after the user confirms; the reply comes back as
            // BIND_DEVICE.
            new MaterialDialog.Builder(context).content(R.string.pre_bind_device_submit_tip)
                    .negativeText(R.string.Cancel).positiveText(R.string.Ok).onPositive((d, w) -> {
                        vehicleLogic.bindDevice1(map);
                        showProgressDialog(com.chad.library.R.string.loading, () -> {
                            vehicleLogic.cancelRequest();
                        });
                    }).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results with no data are ignored.
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (requestCode == REQUEST_PICTURE) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null && !selectList.isEmpty()) {
                    LocalMedia media = selectList.get(0);
                    // Uses the compressed file when there is one, otherwise the real path; the
                    // preview shows at once, and the scan result arrives as
                    // QUERY_SINGLE_VEHICLE_4_DRIVING_LICENSE.
                    String path = media.getCompressPath();
                    if (StringUtils.isEmpty(path)) {
                        path = media.getRealPath();
                    }
                    ImageLoader.loadImg(binding.drivingLicenseImg, path);
                    Map<String, File> map = new ArrayMap<>();
                    map.put("file", new File(path));
                    showProgressDialog(R.string.string_sending, () -> {
                        vehicleLogic.cancelRequest();
                    });
                    vehicleLogic.queryCarArchive4DrivingLicense(map);
                } else {
                    showToast(R.string.pre_load_local_img_fail);
                }
            } else if (requestCode == REQUEST_PLATE) {
                // Both screens return their text in the "data" extra.
                String plate = data.getStringExtra("data");
                getBaseView(baseViewList1, ID3).middle(plate, MyGravity.RIGHT);
            } else if (requestCode == REQUEST_VIN) {
                String vin = data.getStringExtra("data");
                getBaseView(baseViewList1, ID2).middle(vin, MyGravity.RIGHT);
            } else if (requestCode == REQUEST_MILEAGE) {
                String mileage = data.getStringExtra("data");
                // Adds "km" again, which the mileage click handler and bind() rely on when they
                // strip two characters.
                getBaseView(baseViewList1, ID6).middle(mileage + "km", MyGravity.RIGHT);
            }
        }
    }

    @Override
    protected void refreshUI(boolean isFragmentVisible) {
        super.refreshUI(isFragmentVisible);
        // Runs only the first time the fragment becomes visible; later visibility changes do
        // nothing here.
        if (isFragmentVisible && !init) {
            init = true;
            // context is cast to FindDeviceActivity, so this fragment needs that host.
            device = ((FindDeviceActivity) context).bindDevice;
            if (device != null) {
                baseViewList.get(0).middle(device.getSerial_no(), MyGravity.RIGHT);
                initSelectData1();
            }
            if (mVehicle != null) {
                // Vehicle rows are filled from the vehicle except engine and oil, which show the
                // names preselected in initSelectData or initSelectData1.
                baseViewList1.get(0).middle(mVehicle.getCar_brand_vin(), MyGravity.RIGHT);
                baseViewList1.get(1).middle(mVehicle.getMine_car_plate_num(), MyGravity.RIGHT);
                baseViewList1.get(2).middle(currentSelectCarEngine == null ? "" : currentSelectCarEngine.getEngine_name(), MyGravity.RIGHT);
                String current_mileage = mVehicle.getCurrent_mileage();
                if (StringUtils.isEmpty(current_mileage)) {
                    current_mileage = "";
                } else {
                    current_mileage += "km";
                }
                baseViewList1.get(3).middle(current_mileage, MyGravity.RIGHT);
                baseViewList1.get(4).middle(currentSelectOilType != null ? currentSelectOilType.name : "", MyGravity.RIGHT);
            } else if (device != null) {
                String vin = device.getCar_brand_vin();
                BaseView baseView = baseViewList1.get(0).middle(vin, MyGravity.RIGHT);
                // In device mode an empty VIN, plate or engine gets the arrow icon, marking the
                // row as editable.
                if (StringUtils.isEmpty(vin)) {
                    baseView.right(R.drawable.icon_enter);
                }
                String plateNum = device.getMine_car_plate_num();
                baseView = baseViewList1.get(1).middle(plateNum, MyGravity.RIGHT);
                if (StringUtils.isEmpty(plateNum)) {
                    baseView.right(R.drawable.icon_enter);
                }

                String engine = currentSelectCarEngine == null ? "" : currentSelectCarEngine.getEngine_name();
                baseView = baseViewList1.get(2).middle(engine, MyGravity.RIGHT);
                if (currentSelectCarEngine == null) {
                    baseView.right(R.drawable.icon_enter);
                }

                String current_mileage = device.getCurrent_mileage();
                if (StringUtils.isEmpty(current_mileage)) {
                    current_mileage = "";
                } else {
                    current_mileage += "km";
                }
                baseViewList1.get(3).middle(current_mileage, MyGravity.RIGHT);
                baseViewList1.get(4).middle(currentSelectOilType != null ? currentSelectOilType.name : "", MyGravity.RIGHT);

                // The license scan section is shown only when the VIN or the plate is still
                // missing, since the scan fills those two rows.
                if (!StringUtils.isEmpty(vin) && !StringUtils.isEmpty(plateNum)) {
                    binding.drivingLicenseLayout.setVisibility(View.GONE);
                } else {
                    binding.drivingLicenseLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vehicleLogic != null) {
            // Unregisters from VehicleLogic so it cannot call back into a destroyed fragment.
            vehicleLogic.removeListener(this);
        }
    }
}

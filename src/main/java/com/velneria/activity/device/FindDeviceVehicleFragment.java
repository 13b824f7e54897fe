/*
 * Collects the details needed to bind a selected device to a vehicle, in one of two modes. If a
 * vehicle arrives in the arguments, every row is read-only and bind sends only the serial number,
 * the vehicle id and a device name. Otherwise each row opens an editor or picker, a driving
 * licence photo can be scanned to fill the VIN and plate, and bind checks every field and asks for
 * confirmation before it sends. Requests go through the shared VehicleLogic, and results come back
 * later to onMessageReceive, keyed by message code. The call order matters: onAttach registers and
 * reads the vehicle, onCreateView builds the rows, refreshUI fills them the first time the
 * fragment is visible, and onDestroy unregisters.
 */
package com.velneria.activity.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.CarModel;
import com.renvenix.golo3.business.interfaces.car.archives.model.CarSeries;
import com.renvenix.golo3.business.interfaces.car.archives.model.Device;
import com.renvenix.golo3.business.interfaces.car.archives.model.DrivingLicenseVehicle;
import com.renvenix.golo3.business.interfaces.car.archives.model.OilType;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.DialogInterestLookBinding;
import com.renvenix.golo3.databinding.FindDeviceForVehicleBinding;
import com.renvenix.golo3.general.control.BaseFragment;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.ActivityStackUtils;
import com.renvenix.golo3.general.six.utils.ImageLoader;
import com.renvenix.golo3.general.tools.SelectImageUtil;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.dialog.TipDialog;
import com.renvenix.golo3.general.view.dialog.TipDialog1;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velneria.activity.car.CarBrandActivity;
import com.velneria.activity.car.VehicleModifyCarNumActivity;
import com.velneria.activity.main.ServiceUrlHelper;
import com.velneria.activity.mine.extraDevice.WifiScanActivity;
import com.velneria.input.CarPlateCheck;
import com.velneria.input.InputBuilder;
import com.velneria.input.InputKey;
import com.velneria.input.MileageCheck;
import com.velneria.input.VinCheck;
import com.velneria.utils.DiaglogUtil;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description: 绑定设备2
 */
public class FindDeviceVehicleFragment extends BaseFragment {
    /**
     * Used only after a successful bind, when the response has is_interest equal to 1, to open the
     * interest page for the returned vehicle id.
     */
    private ServiceUrlHelper mServiceUrlHelper;
    /**
     * Shared logic instance. Its requests never return results directly; each one answers through
     * onMessageReceive with one of the codes registered in onAttach.
     */
    private VehicleLogic vehicleLogic;
    /**
     * Device picked in the host activity. It stays null until refreshUI first runs while the
     * fragment is visible, so the click handlers and bind depend on that having happened.
     */
    private Device device;
    // vin提示 tis 弹窗
    private TipDialog1 vinTipDialog;

    /**
     * Vehicle from the arguments. When non-null, the rows are display-only and bind sends just
     * this vehicle's id with the device.
     */
    private Vehicle mVehicle;
    /**
     * Oil type shown in the last row and sent as oil_type. It starts from the vehicle or the
     * device, falls back to the default, and is replaced by whatever the picker returns.
     */
    private OilType currentSelectOilType;

    private List<BaseView> baseViewList;
    /**
     * Rows are kept in the fixed order VIN, plate, brand, model, mileage, oil type, so list index
     * equals ID minus 2. Much of the code reads rows by index 0 to 5, so adding or reordering rows
     * here silently breaks those reads.
     */
    private List<BaseView> baseViewList1;
    private FindDeviceForVehicleBinding binding;
    /**
     * These ids are matched by the row click switch and by BaseViewUtils.getBaseView.
     */
    private static final int ID1 = 1;//设备序列号
    private static final int ID2 = 2;//vin
    private static final int ID3 = 3;//车牌
    private static final int ID4 = 4;//车辆品牌
    private static final int ID5 = 5;//车辆型号
    private static final int ID6 = 6; //当前里程
    private static final int ID7 = 7;//当前油品

    /**
     * Makes refreshUI fill the rows only on its first visible call, so later visibility changes do
     * not overwrite the user's edits.
     */
    private boolean init;//标志

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; they must
     * stay distinct from each other.
     */
    private static final int REQUEST_PICTURE = 1001;
    private static final int REQUEST_BRAND = 1000;//车辆品牌
    private static final int REQUEST_PLATE = 1002;//牌照
    private static final int REQUEST_VIN = 1003;
    private static final int REQUEST_MILEAGE = 1004;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        vehicleLogic = VehicleLogic.getInstance();
        // Registers for exactly the four codes that onMessageReceive handles. It must be paired
        // with removeListener in onDestroy, or the singleton keeps this fragment alive.
        vehicleLogic.addListener1(this, VehicleLogic.GET_MODEL, VehicleLogic.QUERY_SINGLE_VEHICLE_4_DRIVING_LICENSE, VehicleLogic.BIND_DEVICE, VehicleLogic.OIL_TYPE);

        baseViewList = new ArrayList<>();
        baseViewList1 = new ArrayList<>();
        // The vehicle is read before any rows exist, so initSelectData can choose the oil type
        // that refreshUI later displays.
        if (bundle.containsKey("vehicle")) {
            mVehicle = (Vehicle) bundle.getSerializable("vehicle");
            initSelectData();
        }

        mServiceUrlHelper = new ServiceUrlHelper(context);
    }

    //初始化数据
    private void initSelectData() {
        // The oil type is stored as a numeric string and resolved to an object by id; for example
        // "3" becomes getOilType(3). Empty text uses the default, and non-numeric text makes
        // parseInt throw NumberFormatException.
        if (mVehicle != null) {
            if (!StringUtils.isEmpty(mVehicle.getOil_type())) {
                currentSelectOilType = vehicleLogic.getOilType(Integer.parseInt(mVehicle.getOil_type()));
            } else {
                currentSelectOilType = vehicleLogic.getDefalutOilType();
            }
        }
    }

    //初始化数据
    private void initSelectData1() {
        // Same lookup as initSelectData, but it reads the device. It runs from refreshUI once the
        // device is known, and it overwrites any value set earlier from the vehicle.
        if (device != null) {
            if (!StringUtils.isEmpty(device.getOil_type())) {
                currentSelectOilType = vehicleLogic.getOilType(Integer.parseInt(device.getOil_type()));
            } else {
                currentSelectOilType = vehicleLogic.getDefalutOilType();
            }
        }
    }

    /**
     * Builds the VIN row label: the text followed by an icon. Tapping it shows a dialog with an
     * image of where the VIN is located. The dialog is stored in vinTipDialog so its button lambda
     * can dismiss it.
     */
    private TextView vinTip() {
        TextView textView = new TextView(context);
        textView.setText(R.string.car_vin);
        textView.setTextColor(WindowUtils.getColor(R.color.color_333333));
        textView.setTextSize(16);
        Drawable icon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_qmak, null);

        // Relative placement puts the icon at the end side, so it moves to the left in
        // right-to-left layouts.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null);
        textView.setCompoundDrawablePadding(8);
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.vintip);
        vinTipDialog = (TipDialog1) new TipDialog1.Builder(getContext())
                .title("vin码位置")
                .contentView(imageView)
                .buttonText(R.string.pre_i_know)
                .buttonClick((dialog, which, rawView) -> vinTipDialog.dismiss())
                .build();

        textView.setOnClickListener(v -> {
            // The isShowing check stops repeated taps from stacking a second show call.
            if (vinTipDialog != null && !vinTipDialog.isShowing()) {
                vinTipDialog.show();
            }
        });
        return textView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.find_device_for_vehicle, null, false);
        baseViewList.add(new BaseView(context).id(ID1).left(R.string.pre_device_serial_no));

        // A null listener leaves the serial number row non-clickable.
        BaseViewUtils.addItems(context, baseViewList, binding.itemLayout, null);

        // The VIN row takes the custom label view from vinTip instead of a string resource.
        baseViewList1.add(new BaseView(context).id(ID2).left(vinTip()));
        baseViewList1.add(new BaseView(context).id(ID3).left(R.string.vehicle_card));
        baseViewList1.add(new BaseView(context).id(ID4).left(R.string.car_vehicle_brand));
        baseViewList1.add(new BaseView(context).id(ID5).left(R.string.car_model));
        baseViewList1.add(new BaseView(context).id(ID6).left(R.string.pre_current_mileage).right(R.drawable.icon_enter));
        baseViewList1.add(new BaseView(context).id(ID7).left(R.string.pre_oil_type).right(R.drawable.icon_enter));


        // With a vehicle, the rows get no click listener, so nothing can be edited. The licence
        // upload is hidden because its results would have nowhere to go.
        if (mVehicle != null) {
            BaseViewUtils.addItems(context, baseViewList1, binding.itemLayout1, null);
            binding.drivingLicenseLayout.setVisibility(View.GONE);
        } else {
            // Without a vehicle, the VIN, plate, brand and model editors open only when the device
            // lacks that value, so values preset from the device cannot be changed here. Mileage
            // and oil type are always editable.
            BaseViewUtils.addItems(context, baseViewList1, binding.itemLayout1, item -> {
                switch (item.getId()) {
                    //vin
                    case ID2:
                        if (StringUtils.isEmpty(device.getCar_brand_vin())) {
                            // The VIN editor upper-cases input, caps it at 17 characters, limits
                            // the allowed characters and validates with VinCheck. The result
                            // returns under REQUEST_VIN.
                            InputBuilder builder = new InputBuilder()
                                    .text(((TextView) item.middleView).getText().toString())
                                    .hint(getString(R.string.pre_input_vin))
                                    .isUpCase(true)
                                    .length(17)
                                    .inputChars(InputKey.validChars)
                                    .checkCallBack(new VinCheck());
                            InputActivity.Companion.start(FindDeviceVehicleFragment.this, getString(
                                    R.string.car_vin), builder, REQUEST_VIN);
                        }
                        break;
                    case ID3:
                        if (StringUtils.isEmpty(device.getMine_car_plate_num())) {
                            // The plate editor upper-cases input, caps it at 8 characters and
                            // validates with CarPlateCheck. Its builder is passed as an Intent
                            // extra, and the result returns under REQUEST_PLATE.
                            InputBuilder builder = new InputBuilder()
                                    .text(((TextView) item.middleView).getText().toString())
                                    .hint(getString(R.string.car_pl_plate))
                                    .isUpCase(true)
                                    .length(8)
                                    .inputChars(InputKey.validChars)
                                    .checkCallBack(new CarPlateCheck());
                            Intent intent = new Intent(context, VehicleModifyCarNumActivity.class);
                            intent.putExtra("inputBuilder", builder);
                            startActivityForResult(intent, REQUEST_PLATE);
                        }
                        break;
                    case ID4:
                        if (StringUtils.isEmpty(device.getCar_series_name())) {
                            // The brand picker returns the chosen series and its parent under
                            // REQUEST_BRAND.
                            startActivityForResult(new Intent(context, CarBrandActivity.class), REQUEST_BRAND);
                        }
                        break;
                    case ID5:
                        if (StringUtils.isEmpty(device.getCar_type_id())) {
                            // Models are fetched by the detailId of the series picked on this
                            // screen. A brand filled in from the device does not set
                            // selectCarSeries, so the toast appears in that case as well.
                            if (selectCarSeries == null) {
                                showToast("请先选择车辆品牌");
                                return;
                            }
                            Map<String, String> map = new ArrayMap<>();
                            map.put("lan_id_or_name", "CN");
                            map.put("detailId", selectCarSeries.detailId);
                            // The model list arrives as GET_MODEL. Cancelling the progress dialog
                            // cancels the pending request.
                            vehicleLogic.getCarModel(map);
                            showProgressDialog(com.chad.library.R.string.loading, () -> vehicleLogic.cancelRequest());
                        }
                        break;
                    case ID6:
                        // The mileage row shows its value with a "km" suffix, so the last two
                        // characters are removed before editing; for example "1200km" becomes
                        // "1200". This assumes non-empty row text always ends with that suffix,
                        // which onActivityResult and refreshUI ensure.
                        String mileageString = ((TextView) item.middleView).getText().toString();
                        if (!StringUtils.isEmpty(mileageString)) {
                            mileageString = mileageString.substring(0, mileageString.length() - "km".length());
                        }
                        InputBuilder builder = new InputBuilder().text(mileageString)
                                .hint(getString(R.string.pre_input_init_mileage))
                                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                                .checkCallBack(new MileageCheck());
                        InputActivity.Companion.start(FindDeviceVehicleFragment.this, getString(
                                R.string.pre_current_mileage), builder, REQUEST_MILEAGE);
                        break;
                    case ID7:
                        handlerSelectOilType();
                        break;
                }
            });
        }

        // Opens the photo picker. The chosen image comes back under REQUEST_PICTURE and is
        // uploaded for licence scanning.
        binding.drivingLicenseImg.setOnClickListener(v -> SelectImageUtil.showImgSelector(this, true, false, false, REQUEST_PICTURE));
        return binding.getRoot();
    }

    /**
     * If the cached passenger oil types are empty, this starts a fetch and returns. The OIL_TYPE
     * message then calls this method again, which shows the picker. Otherwise the list opens with
     * the current type preselected, and the chosen name is written into the oil row looked up by
     * ID7.
     */
    private void handlerSelectOilType() {
        List<OilType> oilTypes = vehicleLogic.getPassengerOilTypes();
        if (oilTypes == null || oilTypes.isEmpty()) {
            showProgressDialog(com.chad.library.R.string.loading, () -> vehicleLogic.cancelRequest());
            // Set before the request so that onMessageReceive accepts only the OIL_TYPE reply this
            // screen asked for.
            isRequestOilType = true;
            vehicleLogic.getOilType(null);
            return;
        }
        DiaglogUtil.showListSelectDialog(context, oilTypes, currentSelectOilType, oilType -> {
            currentSelectOilType = oilType;
            BaseViewUtils.getBaseView(baseViewList1, ID7).middle(oilType.name, BaseView.MyGravity.RIGHT);
        });
    }

    /**
     * Series returned by the brand picker. While it is null, bind falls back to the device's
     * series id and auto code.
     */
    private CarSeries selectCarSeries;

    /**
     * 车系品牌(父)
     */
    private CarSeries parentCarSeries;

    /**
     * True only while an oil type fetch started by handlerSelectOilType is pending.
     */
    private boolean isRequestOilType;

    @Override
    public void onMessageReceive(Object sender, int what, Object... objects) {
        super.onMessageReceive(sender, what, objects);
        // For each handled code, objects[0] is cast to a ServerBean holding the matching payload
        // type.
        if (sender instanceof VehicleLogic) {
            if (what == VehicleLogic.GET_MODEL) {
                // car model list
                dismissProgressDialog();
                ServerBean<List<CarModel>> bean = (ServerBean<List<CarModel>>) objects[0];
                if (bean.isSuc()) {
                    List<CarModel> carModels = bean.getData();
                    if (carModels == null || carModels.isEmpty()) {
                        // If no models come back, the model row at index 3 is filled with the
                        // series name. Otherwise a picker opens with the first model preselected,
                        // and the chosen car type goes into the model row.
                        baseViewList1.get(3).middle(selectCarSeries.carSeriesName, BaseView.MyGravity.RIGHT);
                    } else {
                        DiaglogUtil.showListSelectDialog(context, carModels, carModels.get(0),
                                carModel -> baseViewList1.get(3).middle(carModel.getCarType(), BaseView.MyGravity.RIGHT));
                    }
                } else {
                    showToast(bean.showMsg());
                }
            } else if (what == VehicleLogic.QUERY_SINGLE_VEHICLE_4_DRIVING_LICENSE) {
                // driving license scan result
                dismissProgressDialog();
                ServerBean<DrivingLicenseVehicle> bean = (ServerBean<DrivingLicenseVehicle>) objects[0];
                if (bean.isSuc()) {
                    DrivingLicenseVehicle vehicle = bean.getData();
                    if (vehicle != null) {
                        // A VIN already on the device takes priority over the scanned one, and the
                        // scanned VIN fills row 0 only when the device has none. The scanned plate
                        // always fills row 1 when present.
                        String vin = "";
                        if (device != null && !StringUtils.isEmpty(device.getCar_brand_vin())) {
                            vin = device.getCar_brand_vin();
                        } else {
                            vin = vehicle.getCar_brand_vin();
                            if (!StringUtils.isEmpty(vin)) {
                                baseViewList1.get(0).middle(vin, BaseView.MyGravity.RIGHT);
                            }
                        }
                        String plate = vehicle.getMine_car_plate_num();
                        if (!StringUtils.isEmpty(plate)) {
                            baseViewList1.get(1).middle(plate, BaseView.MyGravity.RIGHT);
                        }
                        // The scan counts as successful only when both plate and VIN are known.
                        // For example, if the device has a VIN and the scan finds a plate, this
                        // returns quietly. If the scan has no plate, the toast asks for a new
                        // upload, even if the VIN row was just filled. A null payload also reaches
                        // that toast.
                        if (!StringUtils.isEmpty(plate) && !StringUtils.isEmpty(vin)) {
                            return;
                        }
                    }
                    showToast("行驶证扫描出错，请重新上传扫描");
                } else {
                    showToast(bean.showMsg());
                }
            } else if (what == VehicleLogic.BIND_DEVICE) {
                // bind device result
                dismissProgressDialog();
                ServerBean<JsonObject> bean = (ServerBean<JsonObject>) objects[0];
                if (bean.isSuc()) {
                    // Success dialog. Its button finishes the host activity by class through
                    // ActivityStackUtils; for some device types it first offers WiFi hotspot
                    // setup.
                    TipDialog.Builder builder = (TipDialog.Builder) new TipDialog.Builder(context)
                            .drawable(R.drawable.pre_completion)
                            .content(R.string.pre_bind_suc).buttonText(R.string.complete).buttonClick((dialog, which, rawView) -> {
                                dialog.dismiss();
                                // The device type is checked with String.contains against one
                                // fixed string, so any type that appears inside that text takes
                                // the WiFi branch.
                                if ("GX,goloX3_AIT".contains(device.getDevice_type())) {
                                    new TipDialog1.Builder(context)
                                            .content("请给当前设备设置WIFI热点")
                                            .buttonText(R.string.pre_cancel, R.string.pre_setting)
                                            .buttonClick((dialog1, which1, rawView1) -> {
                                                dialog1.dismiss();
                                                // A which value of 1 is the second (settings)
                                                // button. It opens WiFi scanning for this serial
                                                // number. Both buttons then finish the host
                                                // activity.
                                                if (which1 == 1) {
                                                    WifiScanActivity.start(context, device.getSerial_no());
                                                }
                                                ActivityStackUtils.finishActivity(context.getClass());
                                            })
                                            .build()
                                            .show();
                                } else {
                                    ActivityStackUtils.finishActivity(context.getClass());
                                }
                            });
                    JsonObject jsonObject = bean.getData();
                    if (jsonObject != null) {
                        // is_interest is read as an int. A value of 1 adds a view whose tap opens
                        // the interest page for the mine_car_id in the same response.
                        int is_interest = jsonObject.get("is_interest").getAsInt();
                        if (is_interest == 1) {
                            DialogInterestLookBinding interestLookBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_interest_look, null, false);
                            builder.contentView(interestLookBinding.getRoot());
                            interestLookBinding.lookText.setOnClickListener(v -> mServiceUrlHelper.handlerInterests(jsonObject.get("mine_car_id").getAsString()));
                        }
                    }
                    builder.build().show();
                } else {
                    showToast(bean.showMsg());
                }
            } else if (what == VehicleLogic.OIL_TYPE) {
                // oil type list
                if (!isRequestOilType) {
                    return;
                }
                dismissProgressDialog();
                ServerBean<List<OilType>> bean = (ServerBean<List<OilType>>) objects[0];
                if (bean.isSuc()) {
                    // On success, re-enters handlerSelectOilType, which now reads the freshly
                    // loaded list and shows the picker.
                    handlerSelectOilType();
                } else {
                    showToast(StringUtils.isEmpty(bean.showMsg()) ? "油品数据获取失败，请重试" : bean.showMsg());
                }
                // Cleared after either outcome, so later OIL_TYPE messages are ignored.
                isRequestOilType = false;
            }
        }
    }

    /**
     * With a vehicle, this sends the bind request at once. Otherwise it checks the rows in display
     * order, stops at the first failure with a matching toast, builds the request map and sends it
     * only after the user confirms.
     */
    public void bind() {
        if (mVehicle != null) {
            showProgressDialog(com.chad.library.R.string.loading, () -> vehicleLogic.cancelRequest());
            Map<String, String> map = new ArrayMap<>();
            map.put("serial_no", device.getSerial_no());
            map.put("mine_car_id", mVehicle.getMine_car_id());
            // Assumes the host is FindDeviceActivity with selectBlueDevice set; the name sent is
            // that Bluetooth device's name.
            map.put("name", ((FindDeviceActivity) getActivity()).selectBlueDevice.getDeviceName());
            vehicleLogic.bindDevice(map);
        } else {
            String vin = ((TextView) baseViewList1.get(0).middleView).getText().toString();
            if (StringUtils.isEmpty(vin)) {
                showToast(R.string.pre_input_vin);
                return;
            }

            // Rejects a VIN that VehicleLogic already knows for another vehicle. The plate check
            // below works the same way.
            if (vehicleLogic.hasSameVin(vin)) {
                showToast(R.string.pre_has_same_vin);
                return;
            }

            String plate = ((TextView) baseViewList1.get(1).middleView).getText().toString();
            if (StringUtils.isEmpty(plate)) {
                showToast(R.string.car_pl_plate);
                return;
            }
            if (vehicleLogic.hasCurPlateNum(plate)) {
                showToast(R.string.car_the_same);
                return;
            }

            String brand = ((TextView) baseViewList1.get(2).middleView).getText().toString();
            if (StringUtils.isEmpty(brand)) {
                showToast(R.string.car_pl_brand);
                return;
            }

            String model = ((TextView) baseViewList1.get(3).middleView).getText().toString();
            if (StringUtils.isEmpty(model)) {
                showToast(R.string.car_pl_model);
                return;
            }

            String mileage = ((TextView) baseViewList1.get(4).middleView).getText().toString();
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
            map.put("mine_car_plate_num", plate);
            // Removes the "km" suffix again; for example "1200km" is sent as "1200". The empty
            // check above ensures the text is non-empty, and every writer of this row adds the
            // suffix.
            map.put("current_mileage", mileage.substring(0, mileage.length() - "km".length()));
            map.put("oil_type", currentSelectOilType.id + "");
            // With no brand picked on this screen, the series id and auto code come from the
            // device. A picked series sends its parentId when set, else its own id; for example
            // parentId "12" with carSeriesId "34" sends "12".
            if (selectCarSeries == null) {
                map.put("car_series_id", device.getCar_series_id());
                map.put("auto_code", device.getAuto_code());
            } else {
                if (!StringUtils.isEmpty(selectCarSeries.parentId)) {
                    map.put("car_series_id", selectCarSeries.parentId);
                } else {
                    map.put("car_series_id", selectCarSeries.carSeriesId);
                }
                map.put("auto_code", selectCarSeries.autoCode);
            }
            // The brand and model are sent exactly as shown in their rows; car_type_id carries the
            // model row's text.
            map.put("car_series_name", brand);
            map.put("car_type_id", model);
            // The map is built before the dialog, and the request is sent only if the user taps
            // the positive button.
            new MaterialDialog.Builder(context)
                    .content(R.string.pre_bind_device_submit_tip)
                    .negativeText(R.string.Cancel)
                    .positiveText(R.string.Ok)
                    .onPositive((dialog, which) -> {
                        vehicleLogic.bindDevice(map);
                        showProgressDialog(com.chad.library.R.string.loading, () -> vehicleLogic.cancelRequest());
                    })
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, are ignored for every request code.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_PICTURE) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList == null || selectList.isEmpty()) {
                    showToast(R.string.pre_load_local_img_fail);
                    return;
                }
                LocalMedia localMedia = selectList.get(0);
                // Uses the compressed copy when the picker made one, otherwise the original file
                // path.
                String imgPath = localMedia.getCompressPath();
                if (StringUtils.isEmpty(imgPath)) {
                    imgPath = localMedia.getRealPath();
                }
                ImageLoader.loadImg(binding.drivingLicenseImg, imgPath);
                Map<String, File> map = new ArrayMap<>();
                map.put("file", new File(imgPath));
                showProgressDialog(R.string.string_sending, () -> vehicleLogic.cancelRequest());
                // The image is uploaded under the key "file", and the scan result arrives as
                // QUERY_SINGLE_VEHICLE_4_DRIVING_LICENSE.
                vehicleLogic.queryCarArchive4DrivingLicense(map);
            } else if (requestCode == REQUEST_BRAND) {
                selectCarSeries = (CarSeries) data.getSerializableExtra("data");
                parentCarSeries = (CarSeries) data.getSerializableExtra("data_parent");
                String oldBrand = ((TextView) baseViewList1.get(2).middleView).getText().toString();
                // The model row is cleared only when the brand name changes, so a model from
                // another brand is not kept. Picking the same brand again keeps the current model.
                if (!selectCarSeries.carSeriesName.equals(oldBrand)) {
                    baseViewList1.get(2).middle(selectCarSeries.carSeriesName, BaseView.MyGravity.RIGHT);
                    baseViewList1.get(3).middle("", BaseView.MyGravity.RIGHT);
                }
            } else if (requestCode == REQUEST_PLATE) {
                String plate = data.getStringExtra("data");
                baseViewList1.get(1).middle(plate, BaseView.MyGravity.RIGHT);
            } else if (requestCode == REQUEST_VIN) {
                String vin = data.getStringExtra("data");
                baseViewList1.get(0).middle(vin, BaseView.MyGravity.RIGHT);
            } else if (requestCode == REQUEST_MILEAGE) {
                String mileage = data.getStringExtra("data");
                // Adds the suffix back so the row matches the format that the mileage editor and
                // bind strip off.
                baseViewList1.get(4).middle(mileage + "km", BaseView.MyGravity.RIGHT);
            }
        }
    }

    /**
     * On the first call while visible, reads the device from the host activity and fills the rows.
     * Vehicle values are used when a vehicle was given; otherwise device values are shown, with an
     * enter arrow on each empty row that the user must fill.
     */
    @Override
    protected void refreshUI(boolean isVisibleToUser) {
        super.refreshUI(isVisibleToUser);
        if (isVisibleToUser && !init) {
            init = true;
            // Casts the context to FindDeviceActivity; any other host throws ClassCastException
            // here.
            device = ((FindDeviceActivity) context).bindDevice;
            if (device != null) {
                baseViewList.get(0).middle(device.getSerial_no(), BaseView.MyGravity.RIGHT);
                // Runs before the vehicle branch, so when both exist the device's oil type
                // replaces the vehicle's.
                initSelectData1();
            }
            if (mVehicle != null) {
                baseViewList1.get(0).middle(mVehicle.getCar_brand_vin(), BaseView.MyGravity.RIGHT);
                baseViewList1.get(1).middle(mVehicle.getMine_car_plate_num(), BaseView.MyGravity.RIGHT);
                baseViewList1.get(2).middle(mVehicle.getCar_series_name(), BaseView.MyGravity.RIGHT);
                baseViewList1.get(3).middle(mVehicle.getCar_type_id(), BaseView.MyGravity.RIGHT);
                String mileage = mVehicle.getCurrent_mileage();
                if (StringUtils.isEmpty(mileage)) {
                    mileage = "";
                } else {
                    mileage = mileage + "km";
                }
                baseViewList1.get(4).middle(mileage, BaseView.MyGravity.RIGHT);
                baseViewList1.get(5).middle(currentSelectOilType != null ? currentSelectOilType
                        .name : "", BaseView.MyGravity.RIGHT);
            } else {
                if (device != null) {
                    String vin = device.getCar_brand_vin();
                    BaseView baseView = baseViewList1.get(0).middle(vin, BaseView.MyGravity.RIGHT);
                    if (StringUtils.isEmpty(vin)) {
                        baseView.right(R.drawable.icon_enter);
                    }
                    String plate = device.getMine_car_plate_num();
                    BaseView plateView = baseViewList1.get(1).middle(plate, BaseView.MyGravity.RIGHT);
                    if (StringUtils.isEmpty(plate)) {
                        plateView.right(R.drawable.icon_enter);
                    }
                    String carSeriesName = device.getCar_series_name();
                    BaseView carSeriesNameView = baseViewList1.get(2).middle(carSeriesName, BaseView.MyGravity.RIGHT);
                    if (StringUtils.isEmpty(carSeriesName)) {
                        carSeriesNameView.right(R.drawable.icon_enter);
                    }
                    String carTypeId = device.getCar_type_id();
                    BaseView rightView = baseViewList1.get(3).middle(carTypeId, BaseView.MyGravity.RIGHT);
                    if (StringUtils.isEmpty(carTypeId)) {
                        rightView.right(R.drawable.icon_enter);
                    }
                    String mileage = device.getCurrent_mileage();
                    if (StringUtils.isEmpty(mileage)) {
                        mileage = "";
                    } else {
                        mileage = mileage + "km";
                    }
                    baseViewList1.get(4).middle(mileage, BaseView.MyGravity.RIGHT);
                    baseViewList1.get(5).middle(currentSelectOilType != null ? currentSelectOilType.name : "",
                            BaseView.MyGravity.RIGHT);

                    // The licence upload appears only when the VIN or plate is missing, because a
                    // scan supplies only those two fields.
                    if (StringUtils.isEmpty(vin) || StringUtils.isEmpty(plate)) {
                        binding.drivingLicenseLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.drivingLicenseLayout.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    /**
     * Unregisters from the shared VehicleLogic so later messages no longer reach this destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vehicleLogic != null) {
            vehicleLogic.removeListener(this);
        }
    }
}

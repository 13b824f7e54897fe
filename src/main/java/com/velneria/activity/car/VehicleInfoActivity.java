/*
 * Shows a vehicle's details and rows leading to its settings screens, and lets the user change the
 * oil type and make the vehicle the default. onCreate takes the vehicle, registers with
 * VehicleLogic for actions 49 and 41, reads the current oil type, queries devices and builds the
 * rows. Which rows exist depends on the commercial flag, SerialNoTestLogic.isChange and how many
 * vehicles the user has. Row clicks open other screens or send requests, and onMessageReceive
 * applies the replies: 49 for the default-vehicle request and 41 for the oil type update.
 */
package com.velneria.activity.car;

import android.os.Build;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.BaseItemsLayoutBinding;
import com.renvenix.golo3.interfaces.car.archives.model.OilType;
import com.renvenix.golo3.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.setting.activity.SerialNoTestLogic;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.tools.StringUtils;
import com.velneria.activity.maintenance.MaintenanceCycleActivity;
import com.velneria.activity.qrcode.CreateQRActivity;
import com.velneria.activity.qrcode.QRActivity;
import com.velneria.activity.trip.EfenceListActivity;
import com.velneria.dock.MaintenanceDock;
import com.velneria.utils.DiaglogUtil;
import com.velneria.utils.VehicleUtils;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**爱车详情操作
 */
public class VehicleInfoActivity extends BaseActivity {
    /**
     * Source of every displayed value and of the ids and serial number sent in requests.
     */
    private Vehicle mCarCord;
    private VehicleLogic vehicleLogic;
    /**
     * Oil type shown in the ID12 row; it is replaced only after a successful action 41.
     */
    private OilType curOilType;
    /**
     * Right view of the ID9 row; assigned only when that row exists.
     */
    private CheckBox checkBox;
    /**
     * Row ids run from 1000 to 1014, with ID19 at 1020; each row id is unique, and the click
     * switch and getBaseView rely on that.
     */
    private static final int ID1 = 1000;
    private static final int ID2 = ID1 + 1;
    private static final int ID3 = ID2 + 1;
    private static final int ID4 = ID3 + 1;
    private static final int ID5 = ID4 + 1;
    private static final int ID6 = ID5 + 1;
    private static final int ID7 = ID6 + 1;
    private static final int ID8 = ID7 + 1;
    private static final int ID9 = ID8 + 1;
    private static final int ID10 = ID9 + 1;
    private static final int ID11 = ID10 + 1;
    private static final int ID12 = ID11 + 1;
    private static final int ID13 = ID12 + 1;
    private static final int ID14 = ID13 + 1;
    private static final int ID15 = ID14 + 1;
    private static final int ID19 = ID15 + 5;
    private List<BaseView> baseViews;
    /**
     * Holds the chosen oil type between the updateCar request and its action 41 reply.
     */
    private OilType updateOilType;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mCarCord = VehicleUtils.checkTransCarCord(this);
        this.vehicleLogic = VehicleLogic.getInstance();
        // 49 and 41 are exactly the messages onMessageReceive handles; onDestroy removes the
        // listener.
        this.vehicleLogic.addListener1(this, 49, 41);
        // Read before the rows are built because refreshData shows its name.
        curOilType = vehicleLogic.getOilType(mCarCord);
        Map<String, String> map = new ArrayMap<>();
        // A name starting with golo has those four characters removed, so golo8123 becomes 8123;
        // other names are sent unchanged.
        map.put("serial_no", mCarCord.getName().startsWith("golo") ? mCarCord.getName().substring(4) : mCarCord.getName());
        this.vehicleLogic.queryDevices(map);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initViews() {
        BaseItemsLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.base_items_layout, null, false);
        // The dimension is cast to int, truncating any fraction, and is used with the six_bg color
        // to separate row groups.
        int marginTop = (int) resources.getDimension(R.dimen.dp_16);
        int color = ContextCompat.getColor(this, R.color.six_bg);
        baseViews = new ArrayList<>();
        baseViews.add(new BaseView(this).id(ID1).left(R.string.vehicle_card));
        baseViews.add(new BaseView(this).id(ID2).left(R.string.car_vin));
        // 商用车不展示品牌、车型
        if (!mCarCord.isCommercial()) {
            baseViews.add(new BaseView(this).id(ID3).left(R.string.car_vehicle_brand));
            baseViews.add(new BaseView(this).id(ID4).left(R.string.car_model));
        }
        baseViews.add(new BaseView(this).id(ID12).left(R.string.pre_oil_type).marginTop(marginTop, color)
                .right(R.drawable.icon_enter));
        // Service rows appear only when SerialNoTestLogic.isChange is false for this vehicle;
        // commercial vehicles then get an engine row, others get insurance, inspection and
        // maintenance rows.
        if (!SerialNoTestLogic.isChange(mCarCord.getMine_car_id())) {
            if (mCarCord.isCommercial()) {
                baseViews.add(new BaseView(this).id(ID19).left(R.string.engine));
            } else {
                baseViews.add(new BaseView(this).id(ID13).left(R.string.pre_insurance).right(R.drawable.icon_enter));
                baseViews.add(new BaseView(this).id(ID14).left(R.string.pre_yearly_inspection)
                        .right(R.drawable.icon_enter));
                baseViews.add(new BaseView(this).id(ID6).left(R.string.maintenance_cycle_set)
                        .right(R.drawable.icon_enter));
            }
            //电子围栏设置
            baseViews.add(
                    new BaseView(this).id(ID5).left(R.string.pre_efence_setting).marginTop(marginTop, color)
                            .right(R.drawable.icon_enter));
            baseViews.add(new BaseView(this).id(ID7).left(R.string.car_notify_setting).right(R.drawable.icon_enter));
            baseViews.add(new BaseView(this).id(ID10).left(R.string.car_phone_setting).right(R.drawable.icon_enter));
            baseViews.add(new BaseView(this).id(ID8).left(R.string.emergency_contact_setting).right(R.drawable.icon_enter));
        }
        // 商用车不展示二维码
        if (!mCarCord.isCommercial()) {
            baseViews.add(new BaseView(this).id(ID11).left(R.string.pre_my_car).right(R.drawable.icon_enter));
        }
        // The default-vehicle switch exists only with more than one vehicle; with one vehicle
        // there is no ID9 row and checkBox stays null.
        if (vehicleLogic.getCarCords().size() > 1) {
            baseViews.add(new BaseView(this).id(ID9).left(R.string.pre_setting_default_vehicle).marginTop(marginTop, color)
                    .right(R.layout.six_switch_btn));
        }

        // Clicks are dispatched on the row id; rows that were not added never send their ids.
        BaseViewUtils.addItems(this, baseViews, binding.itemLayout, view -> {
            switch (view.getId()) {
                case ID5:
                    //电子围栏设置
                    showActivity(EfenceListActivity.class);
                    break;
                case ID6:
                    //保养周期设置
                    showActivity(MaintenanceCycleActivity.class);
                    break;
                case ID7:
                    showActivity(VehicleNotifySettingActivity.class);
                    break;
                case ID8:
                    showActivity(VehicleSmsNotifySettingActivity.class);
                    break;
                case ID9:
                    // Only a vehicle whose is_default is "0" sends setDefaultCar with its
                    // mine_car_id; action 49 brings the result.
                    if (mCarCord.getIs_default().equals("0")) {
                        Map<String, String> param = new android.util.ArrayMap<>();
                        param.put("mine_car_id", mCarCord.getMine_car_id());
                        vehicleLogic.setDefaultCar(param);
                    } else {
                        showToast(R.string.pre_current_vehicle_is_default);
                    }
                    break;
                case ID10:
                    showActivity(VehiclePhoneNotifySettingActivity.class);
                    break;
                case ID11:
                    // A vehicle without a QR code URL goes to the create screen; otherwise the
                    // existing code is shown.
                    if (StringUtils.isEmpty(mCarCord.getQrcode_url())) {
                        showActivity(CreateQRActivity.class);
                    } else {
                        showActivity(QRActivity.class);
                    }
                    break;
                case ID12:
                    List<OilType> oilTypes2 = vehicleLogic.getOilTypes4Type(mCarCord);
                    // The dialog lists the oil types for this vehicle and receives curOilType as
                    // the current choice.
                    DiaglogUtil.showListSelectDialog(context, oilTypes2, curOilType, oilType -> {
                        // Choosing the car's present oil type id sends nothing.
                        if (oilType.id == mCarCord.getOil_type()) {
                            return;
                        }
                        // Kept so the action 41 handler can apply it once the server accepts the
                        // change.
                        updateOilType = oilType;
                        showProgressDialog(R.string.loading, null);
                        Map<String, String> param = new ArrayMap<>();
                        param.put("serial_no", mCarCord.getSerial_no());
                        // The id is sent as text, so id 3 becomes "3".
                        param.put("oil_type", "" + oilType.id);
                        vehicleLogic.updateCar(param);
                    });
                    break;
                case ID13:
                    //保险
                    new MaintenanceDock(this).insurance().dock();
                    break;
                case ID14:
                    //年检设置
                    new MaintenanceDock(this).inspection().dock();
                    break;
                default:
                    break;
            }
        });
        initView(R.drawable.six_back, R.string.pre_vehicle_detail, binding.getRoot());
        // Null when the ID9 row was not added, hence the check.
        BaseView baseView = BaseViewUtils.getBaseView(baseViews, ID9);
        if (baseView != null) {
            this.checkBox = (CheckBox) baseView.rightView;
            // A vehicle that is already the default shows the switch on and disabled.
            if (mCarCord.getIs_default().equals("1")) {
                this.checkBox.setChecked(true);
                this.checkBox.setEnabled(false);
            }
        }
        // Fills the rows after initView has set up the layout.
        refreshData(mCarCord);
    }

    private void refreshData(Vehicle carCard) {
        BaseViewUtils.getBaseView(baseViews, ID1)
                .middle(carCard.getMine_car_plate_num().toUpperCase(), BaseView.MyGravity.RIGHT);
        BaseViewUtils.getBaseView(baseViews, ID2).middle(carCard.getCar_brand_vin(), BaseView.MyGravity.RIGHT);
        // Mirrors initViews: a commercial vehicle has the ID19 row only when isChange was false,
        // so it may be null, while non-commercial vehicles always have ID3 and ID4.
        if (carCard.isCommercial()) {
            BaseView engineView = BaseViewUtils.getBaseView(baseViews, ID19);
            if (engineView != null) {
                engineView.middle(carCard.getEngineName(), BaseView.MyGravity.RIGHT);
            }
        } else {
            BaseViewUtils.getBaseView(baseViews, ID3).middle(carCard.getCar_series_name(), BaseView.MyGravity.RIGHT);
            BaseViewUtils.getBaseView(baseViews, ID4).middle(carCard.getCar_type_id(), BaseView.MyGravity.RIGHT);
        }
        BaseViewUtils.getBaseView(baseViews, ID12)
                .middle(curOilType == null ? "" : curOilType.name, BaseView.MyGravity.RIGHT);
    }

    @Override
    public void onMessageReceive(Object object, int message, Object... param) {
        if (object instanceof VehicleLogic) {
            // On success the switch is locked on; on failure it is turned back off and the server
            // message is shown.
            if (message == 49) {
                ServerBean bean = (ServerBean) param[0];
                if (bean.isSuc()) {
                    checkBox.setChecked(true);
                    checkBox.setEnabled(false);
                } else {
                    checkBox.setChecked(false);
                    showToast(bean.showMsg());
                }
            } else if (message == 41) {
                // The progress dialog is closed first; on success the pending choice becomes
                // curOilType and the row is redrawn, on failure curOilType keeps its old value.
                dismissProgressDialog();
                ServerBean bean = (ServerBean) param[0];
                if (bean.isSuc()) {
                    curOilType = updateOilType;
                    BaseViewUtils.getBaseView(baseViews, ID12)
                            .middle(curOilType == null ? "" : curOilType.name, BaseView.MyGravity.RIGHT);
                } else {
                    showToast(bean.showMsg());
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onCreate.
        if (vehicleLogic != null) {
            vehicleLogic.removeListener(this);
        }
    }
}

/*
 * Lets the user pick or photograph a driving-licence image, uploads it for recognition, shows the
 * recognised fields, and after confirmation saves the licence so the car gets a QR code. Control
 * runs from the camera button to onActivityResult (request 1000), which uploads the file. The
 * UPLOAD_DRIVING_LICENSE reply fills seven rows and reveals the submit button. Submit sends the
 * VIN with the current car's serial number, and the SAVE_DRIVING_LICENSE reply reloads the current
 * car and opens QRActivity once it has a QR URL. The drivingLicense and localPath fields carry
 * state between these steps and decide whether leaving needs confirmation.
 */
package com.velneria.activity.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.DrivingLicense;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.ActivityCreateQrBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.ImageLoader;
import com.renvenix.golo3.general.tools.SelectImageUtil;
import com.renvenix.golo3.general.tools.StringUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velneria.utils.VehicleUtils;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateQRActivity extends BaseActivity {

    private ActivityCreateQrBinding binding;

    private VehicleLogic vehicleLogic;

    /**
     * Car record obtained through VehicleUtils.checkTransCarCord on creation and replaced by
     * VehicleLogic's current car after a successful save; its serial number goes into the save
     * request.
     */
    private Vehicle mCarCord;

    private List<BaseView> baseViews;

    /**
     * Last successfully recognised licence; null before any upload, after a failed recognition and
     * after the image is cleared, and both submit and the exit prompt test it.
     */
    private DrivingLicense drivingLicense;

    /**
     * Path of the chosen image, preferring the compressed copy; nothing here clears it again, so
     * exit() also checks drivingLicense.
     */
    private String localPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCarCord = VehicleUtils.checkTransCarCord(this);

        binding = DataBindingUtil.inflate(inflater, R.layout.activity_create_qr, null, false);
        initView(R.drawable.six_back, R.string.pre_upload_car_info, binding.getRoot());

        binding.drivingLiscenCarmer.setOnClickListener(this);
        binding.close.setOnClickListener(this);
        binding.bottomBtn.setOnClickListener(this);

        // Row labels in display order; each label's index plus one becomes the row id that
        // refreshInfo fills, so reordering labels means reordering the setBaseViewValue calls too.
        int[] string = new int[]{R.string.pre_car_name, R.string.pre_car_type,
                R.string.pre_car_plate_number, R.string.pre_car_brand,
                R.string.pre_car_vin_number, R.string.pre_engine_number,
                R.string.pre_register_date};
        baseViews = new ArrayList<>(7);
        // Incremented before use, so the seven rows get ids 1 to 7 rather than 0 to 6.
        int viewId = 0;
        for (int i = 0; i < 7; i++) {
            int s = string[i];
            viewId++;
            baseViews.add(new BaseView(this).id(viewId).left(s));
        }

        BaseViewUtils.addItems(this, baseViews, binding.itemLinearlayout, null);

        vehicleLogic = VehicleLogic.getInstance();
        vehicleLogic.addListener1(this, VehicleLogic.UPLOAD_DRIVING_LICENSE, VehicleLogic.SAVE_DRIVING_LICENSE, VehicleLogic.QUERY_VEHICLES);
        // The result rows stay hidden until a licence has been recognised.
        binding.scroll.setVisibility(View.GONE);
    }

    @Override
    public void onMessageReceive(Object observable, int what, Object... arg) {
        if (observable instanceof VehicleLogic) {
            switch (what) {
                case VehicleLogic.SAVE_DRIVING_LICENSE:
                    // 行驶证保存结果
                    dismissProgressDialog();
                    // Both handled events carry a ServerBean as arg[0].
                    ServerBean bean = (ServerBean) arg[0];
                    if (bean.isSuc()) {
                        mCarCord = vehicleLogic.getCurrentCarCord();
                        // A successful save is not enough: without a QR URL on the refreshed car
                        // record the user stays here and is asked to upload the licence again.
                        if (StringUtils.isEmpty(mCarCord.getQrcode_url())) {
                            showToast("QR码生成失败，请重新上传行驶证");
                        } else {
                            skipActivity(QRActivity.class);
                        }
                    } else {
                        showToast(bean.showMsg());
                    }
                    break;
                case VehicleLogic.UPLOAD_DRIVING_LICENSE:
                    // 行驶证上传识别结果
                    dismissProgressDialog();
                    bean = (ServerBean) arg[0];
                    if (bean.isSuc()) {
                        drivingLicense = (DrivingLicense) bean.getData();
                        refreshInfo((DrivingLicense) bean.getData());
                    } else {
                        drivingLicense = null;
                        // Code -10000 gets the dedicated pre_not_parse_license_data message; any
                        // other failure shows the server's own message.
                        if (bean.getCode() == -10000) {
                            showToast(R.string.pre_not_parse_license_data);
                        } else {
                            showToast(bean.showMsg());
                        }
                        // Hiding both the rows and the button means a failed recognition cannot be
                        // submitted.
                        binding.scroll.setVisibility(View.GONE);
                        binding.bottomBtn.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    private void setBaseViewValue(int id, String str) {
        // Puts the text, right-aligned, into the middle slot of the row with the matching id, one
        // of the 1 to 7 assigned in onCreate.
        BaseViewUtils.getBaseView(baseViews, id).middle(str, BaseView.MyGravity.RIGHT);
    }

    private void refreshInfo(DrivingLicense car) {
        // Both become visible on every call, including the reset in visibleClose, which hides them
        // again right afterwards.
        binding.scroll.setVisibility(View.VISIBLE);
        binding.bottomBtn.setVisibility(View.VISIBLE);
        setBaseViewValue(1, car.realname);
        setBaseViewValue(2, car.car_model);
        setBaseViewValue(3, car.mine_car_plate_num);
        setBaseViewValue(4, car.car_type_name);
        setBaseViewValue(5, car.car_brand_vin);
        setBaseViewValue(6, car.car_engine_num);
        setBaseViewValue(7, car.reg_date);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.driving_liscen_carmer:
                // Request code 1000 is the value onActivityResult checks to recognise the picker's
                // result.
                SelectImageUtil.showImgSelector(this, true, false, false, 1000);
                break;
            case R.id.close:
                visibleClose(false);
                break;
            case R.id.bottomBtn:
                // drivingLicense is null unless the last upload was recognised, so this blocks
                // submitting without data.
                if (drivingLicense == null) {
                    showToast(R.string.pre_carcord_info_fail);
                } else {
                    // Neither touching outside nor back dismisses the dialog, so the user must
                    // choose cancel or OK; only OK starts the save.
                    new MaterialDialog.Builder(this).content(R.string.pre_sumit_upload_carinfo_tip)
                            .canceledOnTouchOutside(false).cancelable(false).negativeText(R.string.pre_cancel)
                            .positiveText(R.string.Ok).onPositive((dialog, which) -> {
                        showProgressDialog(com.chad.library.R.string.loading, null);
                        Map<String, String> map = new ArrayMap<>();
                        // Only the recognised VIN and the car's serial number are sent; the other
                        // displayed fields are not part of the request.
                        map.put("car_brand_vin", drivingLicense.car_brand_vin);
                        map.put("serial_no", mCarCord.getSerial_no());
                        vehicleLogic.saveDrivingLicense(map);
                    }).show();
                }
                break;
        }
    }

    /**
     * true switches to the image-chosen state (close shown, camera hidden); false restores the
     * placeholder image and discards any recognised licence.
     */
    private void visibleClose(boolean isSel) {
        binding.drivingLiscenCarmer.setVisibility(isSel ? View.GONE : View.VISIBLE);
        binding.close.setVisibility(isSel ? View.VISIBLE : View.GONE);
        if (!isSel) {
            binding.drivingLiscenImg.setImageResource(R.drawable.ic_driving_license);
            drivingLicense = null;
            // Refreshing with a new DrivingLicense overwrites the previous values in the rows; it
            // also makes them visible, hence the two hide calls that follow.
            refreshInfo(new DrivingLicense());
            binding.scroll.setVisibility(View.GONE);
            binding.bottomBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            // Only the first selected item is used.
            List<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
            if (localMedia != null && !localMedia.isEmpty()) {
                LocalMedia result = localMedia.get(0);
                visibleClose(true);
                // The compressed path is used when present, otherwise the real path.
                localPath = result.getCompressPath();
                if (StringUtils.isEmpty(localPath)) {
                    localPath = result.getRealPath();
                }
                ImageLoader.loadImg(binding.drivingLiscenImg, localPath, R.drawable.ic_driving_license, R.drawable.ic_driving_license);
                // Upload starts as soon as the preview is set; its reply arrives through
                // onMessageReceive.
                updateLoadLicense();
            } else {
                showToast(R.string.pre_load_local_img_fail);
            }
        }
    }

    private void updateLoadLicense() {
        Map<String, File> params = new HashMap<>();
        params.put("file", new File(localPath));
        vehicleLogic.uploadDrivingLicense(params);
        showProgressDialog(com.chad.library.R.string.loading, null);
    }

    @Override
    protected void leftClick(View v) {
        // exit() returns false while it shows its confirmation dialog, so the base navigation runs
        // only when there is nothing to confirm.
        if (exit()) {
            super.leftClick(v);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key and keeps the activity open while the dialog is up;
        // its OK button then calls finish().
        if (keyCode == KeyEvent.KEYCODE_BACK && !exit()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean exit() {
        // The prompt appears only when an image was chosen and recognised; after a failed
        // recognition or a reset drivingLicense is null and leaving is immediate.
        if (!StringUtils.isEmpty(localPath) && drivingLicense != null) {
            new MaterialDialog.Builder(CreateQRActivity.this)
                    .content(R.string.pre_exit_upload_carinfo_tip)
                    .canceledOnTouchOutside(false).cancelable(false)
                    .negativeText(R.string.pre_cancel).positiveText(R.string.Ok)
                    .onPositive((dialog, which) -> finish()).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the listeners registered in onCreate.
        if (vehicleLogic != null) {
            vehicleLogic.removeListener(this);
        }
    }
}

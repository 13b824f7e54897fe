/*
 * Lets the user upload a photo of a driving license, shows the fields parsed from it in seven
 * labelled rows, and saves the result for the current car. On start, if the car already has a
 * license id other than "0", the stored license is fetched and the screen becomes view-only.
 * Otherwise, tapping the license area opens an image picker, and the picked image is uploaded. A
 * successful reply fills the rows and shows the submit button, which saves the parsed VIN after a
 * confirmation. The drivingLicense field and localPath together decide whether leaving the screen
 * asks for confirmation.
 */
package com.velneria.activity.car;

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
import com.renvenix.golo3.databinding.ActivityUploadDrivingLicenseBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.ImageLoader;
import com.renvenix.golo3.general.tools.SelectImageUtil;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.view.dialog.TipDialog1;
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

public class UploadDrivingLicenseActivity extends BaseActivity {

    private ActivityUploadDrivingLicenseBinding binding;

    private VehicleLogic vehicleLogic;

    private Vehicle mCarCord;

    /**
     * Holds the parsed result of the latest successful upload. It is null before that, after a
     * failed upload and after a close tap, and submit refuses to proceed while it is null.
     */
    private DrivingLicense drivingLicense;

    /**
     * Path of the last picked image, using the compressed file when there is one. It is never
     * cleared, so after a reset only drivingLicense decides whether the exit prompt still applies.
     */
    private String localPath;

    /**
     * Row views in label order; setBaseViewValue looks them up by their ids 1 to 7.
     */
    private List<BaseView> baseViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCarCord = VehicleUtils.checkTransCarCord(this);
        binding = DataBindingUtil.inflate(inflater,R.layout.activity_upload_driving_license,null,false);
        initView(R.drawable.six_back,R.string.pre_upload_car_info,binding.getRoot());
        binding.drivingLicenseLayout.setOnClickListener(this);
        binding.close.setOnClickListener(this);
        binding.bottomBtn.setOnClickListener(this);
        binding.scroll.setVisibility(View.GONE);

        int[] strings = {R.string.pre_car_name,R.string.pre_car_type,R.string.pre_car_plate_number,R.string.pre_car_brand,
        R.string.pre_car_vin_number,R.string.pre_engine_number,R.string.pre_register_date
        };
        baseViews = new ArrayList<>(7);

        // Pre-increment gives ids 1 to 7, matching the numbers refreshInfo passes: 1 is the car
        // name row and 7 the registration date row.
        int key=0;
        for (int string : strings)
        {
            baseViews.add(new BaseView(this).id(++key).left(string));
        }
        BaseViewUtils.addItems(this,baseViews,binding.itemLinearlayout,null);
        vehicleLogic = VehicleLogic.getInstance();
        // One registration covers upload, save and fetch replies; onDestroy removes it again.
        vehicleLogic.addListener1(this,VehicleLogic.UPLOAD_DRIVING_LICENSE,VehicleLogic.SAVE_DRIVING_LICENSE,VehicleLogic.GET_DRIVING_LICENSE);
        // An empty id or "0" means there is no stored license, so the screen stays in upload mode.
        if(!StringUtils.isEmpty(mCarCord.getDriving_license_id())
                && !mCarCord.getDriving_license_id().equals("0")){
            loadDrivingLicense();
        }

    }

    /**
     * Also used as the retry action of the load-error dialog.
     */
    private void loadDrivingLicense(){
        showProgressDialog(com.chad.library.R.string.loading,null);
        vehicleLogic.getDrivingLicense(mCarCord.getDriving_license_id());
    }

    @Override
    public void onMessageReceive(Object tag, int messageID, Object... message) {
        if (tag instanceof VehicleLogic) {
            // The progress dialog is dismissed for every reply from the logic, before the message
            // id is checked.
            dismissProgressDialog();
            if (messageID == VehicleLogic.UPLOAD_DRIVING_LICENSE) {
                ServerBean serverBean = (ServerBean) message[0];
                // On success, the parsed license becomes the one to submit. On failure it is
                // cleared so submit stays blocked, and code -10000 gets its own message instead of
                // the server's text.
                if (serverBean.isSuc()) {
                    drivingLicense = (DrivingLicense) serverBean.getData();
                    refreshInfo(drivingLicense);
                }else {
                    drivingLicense=null;
                    refreshInfo(null);
                    if(serverBean.getCode() == -10000){
                        showToast(R.string.pre_not_parse_license_data);
                    }else {
                        showToast(serverBean.showMsg());
                    }

                }
            } else if (messageID == VehicleLogic.SAVE_DRIVING_LICENSE) {
                dismissProgressDialog();
               ServerBean serverBean = (ServerBean) message[0];
                // Only a successful save closes the screen; on failure the upload state is kept,
                // so the user can submit again.
                if(serverBean.isSuc()){
                   finish();
                }else {
                    showToast(serverBean.showMsg());
                }
            }else if(messageID == VehicleLogic.GET_DRIVING_LICENSE){
                ServerBean serverBean = (ServerBean) message[0];
                if(serverBean.isSuc()){
                    // This local variable shadows the field, so a fetched license is displayed but
                    // not stored for submit. The submit button is hidden anyway and the picker
                    // area is disabled, which leaves the screen view-only.
                    DrivingLicense drivingLicense = (DrivingLicense) serverBean.getData();
                    if(drivingLicense!=null){
                        refreshInfo(drivingLicense);
                        binding.drivingLicenseLayout.setEnabled(false);
                        binding.scroll.setVisibility(View.VISIBLE);
                        binding.drivingUploadText.setVisibility(View.GONE);
                        binding.drivingUploadImg.setVisibility(View.GONE);
                        binding.close.setVisibility(View.GONE);
                        binding.bottomBtn.setVisibility(View.GONE);
                    }else {
                        showToast("您还没有上传行驶证");
                    }
                }else{
                    new TipDialog1.Builder(this).content("抱歉，加载行驶证数据出错")
                            .buttonText(R.string.pre_cancel,R.string.again_try_click)
                            .buttonClick((dialog, which, view) -> {
                                dialog.dismiss();
                                // Button index 1 reloads; any other index closes the screen.
                                if(which == 1){
                                    loadDrivingLicense();
                                }else {
                                    finish();
                                }
                            })
                            .build().show();
                }

            }

        }
    }

    /**
     * Sets the right-aligned middle text of the row with the given id.
     */
    private void setBaseViewValue(int id,String str){
        BaseViewUtils.getBaseView(baseViews,id).middle(str, BaseView.MyGravity.RIGHT);
    }

    /**
     * A null license hides the rows and the submit button. Otherwise, the image loads with the
     * license drawable as both placeholder and error image, and each of the seven rows gets its
     * field.
     */
    private void refreshInfo(DrivingLicense drivingLicense){

        if(drivingLicense != null){
            binding.scroll.setVisibility(View.VISIBLE);
            binding.bottomBtn.setVisibility(View.VISIBLE);
            ImageLoader.loadImg(binding.drivingLiscenImg,drivingLicense.url,R.drawable.ic_driving_license,R.drawable.ic_driving_license);
            setBaseViewValue(1,drivingLicense.realname);
            setBaseViewValue(2,drivingLicense.car_model);
            setBaseViewValue(3,drivingLicense.mine_car_plate_num);
            setBaseViewValue(4,drivingLicense.car_type_name);
            setBaseViewValue(5,drivingLicense.car_brand_vin);
            setBaseViewValue(6,drivingLicense.car_engine_num);
            setBaseViewValue(7,drivingLicense.reg_date);
        }else {
            binding.scroll.setVisibility(View.GONE);
            binding.bottomBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.bottomBtn:
                // Blocks submitting before an upload has been parsed successfully.
                if (drivingLicense == null) {
                    showToast(R.string.pre_carcord_info_fail);
                    return;
                }
                new MaterialDialog.Builder(this)
                        .content(R.string.pre_sumit_upload_carinfo_tip)
                        .canceledOnTouchOutside(false)
                        .cancelable(false)
                        .negativeText(R.string.pre_cancel)
                        .positiveText(R.string.Ok)
                        .onPositive((dialog, which) -> {
                            showProgressDialog(com.chad.library.R.string.loading,null);
                            Map<String,String> map = new ArrayMap<>();
                            // Only the VIN from the parsed license is sent in the save request.
                            map.put("car_brand_vin",drivingLicense.car_brand_vin);
                            vehicleLogic.saveDrivingLicense(map);
                        })
                        .show();

                break;
            case R.id.close:
                visibleClose(false);
                break;
            case R.id.driving_license_layout:

                // Request code 1000 must match the check in onActivityResult.
                SelectImageUtil.showImgSelector(this,true,false,false,1000);
                break;
        }
    }

    /**
     * true means an image is picked: the upload prompt is hidden and the close button shown. false
     * shows the prompt again, hides close and clears drivingLicense. It then blanks the rows with
     * an empty license and hides the rows and button that refreshInfo has just shown.
     */
    private void visibleClose(boolean visible){
        binding.drivingUploadImg.setVisibility(visible?View.GONE:View.VISIBLE);
        binding.drivingUploadText.setVisibility(visible?View.GONE:View.VISIBLE);
        binding.close.setVisibility(visible?View.VISIBLE:View.GONE);
        if(!visible){
            drivingLicense = null;
            refreshInfo(new DrivingLicense());
            binding.scroll.setVisibility(View.GONE);
            binding.bottomBtn.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == 1000){
            List<LocalMedia> path = PictureSelector.obtainSelectorList(data);
            if(path != null && !path.isEmpty()){
                LocalMedia localMedia=path.get(0);
                // Switches to picked-image mode before the upload starts; only the first selected
                // item is used.
                visibleClose(true);
                // Prefers the compressed file and falls back to the real path when no compressed
                // path exists.
                localPath =  localMedia.getCompressPath();
                if(StringUtils.isEmpty(localPath)){
                    localPath = localMedia.getRealPath();
                }
                ImageLoader.loadImg(binding.drivingLiscenImg, localPath);

                updateLoadLicense();
            }else {
                showToast(R.string.pre_load_local_img_fail);
            }

        }
    }

    /**
     * Sends the image under the form key "file"; the reply arrives as UPLOAD_DRIVING_LICENSE,
     * which fills or clears drivingLicense.
     */
    private void updateLoadLicense(){
        Map<String, File> upParams = new HashMap<>();
        upParams.put("file",new File(localPath));
        vehicleLogic.uploadDrivingLicense(upParams);
        showProgressDialog(com.chad.library.R.string.loading,null);
    }

    @Override
    protected void leftClick(View view) {
        // Both the toolbar back button and the hardware back key go through exit(), so an unsaved
        // parsed upload asks before leaving.
        if(exit()){
            super.leftClick(view);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exit()) {
                return super.onKeyDown(keyCode, event);
            }else
            {
                // Returning true consumes the back key while the confirmation dialog is showing.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }



    private boolean exit(){

        // Prompts only when an image was picked and its parse succeeded; confirming finishes the
        // activity and cancelling stays. It returns false so the caller does not leave on its own.
        if(!StringUtils.isEmpty(localPath) && drivingLicense != null) {//未提交保存提示
            new MaterialDialog.Builder(this)
                    .content(R.string.pre_exit_upload_carinfo_tip)
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .negativeText(R.string.pre_cancel)
                    .positiveText(R.string.Ok)
                    .onPositive((dialog, which) -> finish())
                    .show();
            return false;
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(vehicleLogic!=null){
            vehicleLogic.removeListener(this);
        }
    }
}

/*
 * Guide screen for uploading a driving licence. Its single button opens the QR code page when the
 * car already has a QR URL, and otherwise UploadDrivingLicenseActivity so the user can upload one
 * first.
 */
package com.velneria.activity.qrcode;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.databinding.ActivityQrGuideLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.tools.DrawableUtils;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.velneria.activity.car.UploadDrivingLicenseActivity;
import com.velneria.utils.VehicleUtils;

/**
 * 上传行驶证指引页面
 */
public class QRGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once at creation; the click handler keeps using this same object, so a QR URL added
        // later is not seen until the screen is created again.
        Vehicle vehicle = VehicleUtils.checkTransCarCord(this);

        ActivityQrGuideLayoutBinding guideLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_qr_guide_layout, null, false);
        initView(guideLayoutBinding.getRoot());

        DrawableUtils.setRectangleGradient4HalfRadius(guideLayoutBinding.quickEnterText, WindowUtils.getColor(R.color.color_white));

        guideLayoutBinding.quickEnterText.setOnClickListener(view -> {
            // An empty QR URL means the car has no code yet, so the user is routed to the upload
            // flow instead of the QR page.
            if (StringUtils.isEmpty(vehicle.getQrcode_url())) {
                skipActivity(UploadDrivingLicenseActivity.class);
            } else {
                skipActivity(QRActivity.class);
            }
        });
    }
}

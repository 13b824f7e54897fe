/*
 * Shows the current car's QR code image, lets the user save it, and from the title's right button
 * fetches the car's valuation. The image is sized as a square from the screen width at creation.
 * The quotation request goes out only through VehicleUtils.hasCarAndSerial, and its
 * GET_CAR_QUOTATION reply chooses between showing an existing quotation and creating one.
 */
package com.velneria.activity.qrcode;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Quotation;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.ActivityQrBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.ImageLoader;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.velneria.utils.VehicleUtils;

import java.util.Map;

/**
 * 车辆二维码展示页面
 */
public class QRActivity extends BaseActivity {

    private VehicleLogic vehicleLogic;

    private Vehicle vehicle;

    private ActivityQrBinding qrBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vehicle = VehicleUtils.checkTransCarCord(this);

        qrBinding = DataBindingUtil.inflate(inflater, R.layout.activity_qr, null, false);
        initView(R.drawable.six_back, vehicle.getMine_car_plate_num(), qrBinding.getRoot(), R.string.pre_car_sales_valuation);

        // Side length is the screen width minus four paddings: on a 1080 px wide screen with dp_16
        // at 48 px, the image is 1080 - 192 = 888 px on each side.
        int padding = (int) WindowUtils.getDip(R.dimen.dp_16);
        int qrSize = WindowUtils.getScreenWidthAndHeight()[0] - padding * 4;
        // The cast requires qrImg's parent to be a LinearLayout; with any other parent it throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) qrBinding.qrImg.getLayoutParams();
        params.width = qrSize;
        params.height = qrSize;
        qrBinding.qrImg.setLayoutParams(params);

        ImageLoader.loadImg(qrBinding.qrImg, vehicle.getQrcode_url(), R.drawable.ic_qr_default, R.drawable.ic_qr_default);

        qrBinding.savePhoto.setOnClickListener(this);

        vehicleLogic = VehicleLogic.getInstance();
        vehicleLogic.addListener(this, VehicleLogic.GET_CAR_QUOTATION);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.save_photo) {
            // Saving goes through WindowUtils.saveQR with the image view that shows the code.
            WindowUtils.saveQR(QRActivity.this, qrBinding.qrImg);
        }
    }

    @Override
    public void onMessageReceive(Object observable, int what, Object... arg) {
        super.onMessageReceive(observable, what, arg);
        if (observable instanceof VehicleLogic) {
            switch (what) {
                case VehicleLogic.GET_CAR_QUOTATION:
                    ServerBean bean = (ServerBean) arg[0];
                    if (bean.isSuc()) {
                        Quotation quotation = (Quotation) bean.getData();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", quotation);
                        // A quotation that already has a price opens the read-only view; an empty
                        // price opens the form to enter one, and both receive it under "data".
                        if (!StringUtils.isEmpty(quotation.getPrice())){
                            showActivity(CarQuotationActivity.class, bundle);
                        } else {
                            showActivity(CreateQuotationActivity.class, bundle);
                        }
                    } else {
                        showToast(R.string.pre_get_quotation_info_fail);
                    }
                    break;
            }
        }
    }


    @Override
    protected void rightClick(int which, View view) {
        // Only the first right button, index 0, triggers the request.
        if (0 == which) {
            // The request is made inside the callback handed to VehicleUtils.hasCarAndSerial and
            // uses the serial number of the vehicle read in onCreate.
            VehicleUtils.hasCarAndSerial(this, getString(R.string.pre_bind_device_car_quotation), () -> {
                showProgressDialog(com.chad.library.R.string.loading, null);
                Map<String, String> params = new ArrayMap<>();
                params.put("serial_no", vehicle.getSerial_no());
                vehicleLogic.getCarQuotation(params);
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vehicleLogic != null) {
            vehicleLogic.removeListener(this);
        }
    }
}

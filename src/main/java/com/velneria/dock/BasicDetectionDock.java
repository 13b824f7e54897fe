/*
 * Routes a vehicle health-check request. handlerStatus sends three device types straight to
 * DiagnosticResourcesManager2 once storage permission is granted. For all other devices it picks a
 * screen, toast or dialog from the status code. handlerLogger opens the separate diagnosis app
 * through DiagnosisApkDock for a non-empty serial number. Both methods override
 * VehicleHandlerDock, which supplies showDialog and showCancelDialog.
 */
package com.velneria.dock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renvenix.golo.diagnostic.logic.DiagnosticResourcesManager2;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Device;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.six.utils.ActivityStackUtils;
import com.renvenix.golo3.general.tools.PermissionUtils;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.view.GoloProgressDialog;
import com.velneria.activity.car.diag.BasicDetectionActivity;
import com.velneria.activity.car.diag.BasicDetectionProcess1Activity;
import com.velneria.activity.main.GoloMainActivity;

/**
 * @Description: 体检
 */

public class BasicDetectionDock extends VehicleHandlerDock {

    public BasicDetectionDock(Context context) {
        super(context);
    }

    @Override
    public void handlerStatus(String serial_no, int status, final int functionType) {
        // Expects serial_no to match a device known to VehicleLogic, because the result is used
        // without a null check.
        Device device = VehicleLogic.getInstance().getDevice(serial_no);
        // The device type must equal one of the three literals.
        if ("GL_DASHCAM".equals(device.getDevice_type()) || "golo_4A_Plus".equals(device.getDevice_type())
                || "golo_4AP".equals(device.getDevice_type())) {
            // The cast requires this dock to be built with an Activity context, not an application
            // context.
            PermissionUtils.reqStoragePermission((Activity) context, new PermissionUtils.RequestPermissionCallBack() {
                @Override
                public void agree() {
                    GoloProgressDialog.showProgressDialog(context, com.chad.library.R.string.loading, null);
                    int type;
                    // contains is called on the literal, but only the three allowed types reach
                    // this line. "GL_DASHCAM" gives type 7, while "golo_4A_Plus" and "golo_4AP"
                    // are not substrings of it and give type 9.
                    if ("GL_DASHCAM".contains(device.getDevice_type())) {
                        type = 7;
                    } else {
                        type = 9;
                    }
                    // functionType is passed through unchanged from the handlerStatus caller.
                    DiagnosticResourcesManager2.INSTANCE.skipDiag(context, device.getSerial_no(), type, functionType);
                }

                @Override
                public void rejection() {

                }
            });
        } else {
            // A status with no case, such as 1 or 7, leaves the switch with no action.
            switch (status) {
                case 10:
                    // Status 10 shows a dialog saying a health check can't run while the vehicle
                    // is moving.
                    showDialog("车辆行驶中，不能进行体检", R.string.pre_i_know);
                    break;
                case 3:
                    Intent intent1 = new Intent(context, BasicDetectionProcess1Activity.class);
                    intent1.putExtra("serial_no", serial_no);
                    context.startActivity(intent1);
                    ActivityStackUtils.finishOtherActivity(GoloMainActivity.class, BasicDetectionProcess1Activity.class);
                    break;
                case 6:
                case 4:
                    // Statuses 6 and 4 only show a toast saying remote diagnosis is in progress;
                    // no screen opens.
                    Utils.showToast(context, "正在远程诊断中");
                    break;
                case 5:
                    // Status 5 asks the user to end code clearing first; the status is passed on
                    // so showCancelDialog knows what to end.
                    showCancelDialog("需结束清码功能后再进行操作，请确认是否结束！", status);
                    break;
                case 9:
                case 2:
                    Intent intent = new Intent(context, BasicDetectionActivity.class);
                    // Statuses 9 and 2 open the same screen, so the status extra is how that
                    // screen tells them apart.
                    intent.putExtra("status", status);
                    intent.putExtra("serial_no", serial_no);
                    context.startActivity(intent);
                    ActivityStackUtils.finishOtherActivity(GoloMainActivity.class, BasicDetectionActivity.class);
                    break;
                case 8:
                    // Status 8 asks the user to end the DPF function before the health check can
                    // go on.
                    showCancelDialog("需结束DPF功能后再进行操作，请确认是否结束！", status);
                    break;
            }
        }
    }

    @Override
    public void handlerLogger(String serial_no) {
        // An empty serial number skips the launch.
        if (!StringUtils.isEmpty(serial_no)) {
            // A new DiagnosisApkDock is built for each call. diagnosis sets the serial number and
            // the diagnosis launch type before dock sends the intent.
            new DiagnosisApkDock(context).diagnosis(serial_no).dock();
        }
    }
}

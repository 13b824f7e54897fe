/*
 * Routes a status code for a device serial to the matching step of a clear-code flow. Devices of
 * two listed types skip the status check: a storage permission request is made, and on consent
 * DiagnosticResourcesManager2 clears codes for that device's serial. Other devices are sent by
 * status to a dialog, a toast or one of two screens. Each screen launch is followed by
 * ActivityStackUtils.finishOtherActivity with the main screen and the screen just opened.
 * handlerLogger passes a non-empty serial on to DiagnosisApkDock.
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
import com.velneria.activity.car.diag.OneKeyCLearCodeProgressActivity;
import com.velneria.activity.car.diag.OneKeyClearCodeActivity;
import com.velneria.activity.main.GoloMainActivity;

public class OneKeyClearCodeDock extends VehicleHandlerDock {

    public OneKeyClearCodeDock(Context context) {
        super(context);
    }

    @Override
    public void handlerStatus(String serialNo, int status, int eco) {
        Device device = VehicleLogic.getInstance().getDevice(serialNo);
        // The device type must equal "GL_DASHCAM" or "golo_4A_Plus".
        // getDevice must return a device here; it
        // is dereferenced unchecked.
        if ("GL_DASHCAM".equals(device.getDevice_type()) || "golo_4A_Plus".equals(device.getDevice_type())) {
            // The cast requires the dock's context to be an Activity; any other Context type
            // throws ClassCastException here.
            PermissionUtils.reqStoragePermission((Activity) context, new PermissionUtils.RequestPermissionCallBack() {
                @Override
                public void agree() {
                    // Runs only on consent; rejection() is empty, so declining leaves the codes
                    // untouched.
                    DiagnosticResourcesManager2.INSTANCE.clearCode(context, device.getSerial_no());
                }

                @Override
                public void rejection() {

                }
            });
            // Returning here keeps the two listed device types out of the status switch, whatever
            // status was passed.
            return;
        }

        // Statuses not listed below, such as 0, 1 or 7, fall to default and do nothing.
        switch (status) {
            case 2:
                showFreeDialog("使用清故障码功能需要先进行全车体检");
                break;
            case 3:
                showDetectingDialog("clearCode");
                break;
            case 4:
            case 6:
                Utils.showToast(context, "正在远程诊断中");
                break;
            case 5:
                Intent intent = new Intent(context, OneKeyCLearCodeProgressActivity.class);
                intent.putExtra("serial_no", serialNo);
                context.startActivity(intent);
                // 清空activity
                ActivityStackUtils.finishOtherActivity(GoloMainActivity.class, OneKeyCLearCodeProgressActivity.class);
                break;
            case 8:
                showCancelDialog("需结束DPF功能后再进行操作，请确认是否结束！", status);
                break;
            case 9:
                Intent eco1 = new Intent(context, OneKeyClearCodeActivity.class);
                eco1.putExtra("serial_no", serialNo);
                context.startActivity(eco1);
                // 清空activity
                ActivityStackUtils.finishOtherActivity(GoloMainActivity.class, OneKeyClearCodeActivity.class);
                break;
            case 10:
                showDialog("车辆行驶中，不能进行清故障码", R.string.pre_i_know);
                break;
            default:
                break;
        }

    }

    @Override
    public void handlerLogger(String serialNo) {
        if (!StringUtils.isEmpty(serialNo)) {
            // A serial that StringUtils.isEmpty reports as empty is ignored; otherwise a new
            // DiagnosisApkDock is set to clearCode for it and docked at once.
            new DiagnosisApkDock(context).clearCode(serialNo).dock();
        }
    }
}

/*
 * Routes a DPF regeneration request by vehicle status code. Statuses 2 and 9 open the DPF start
 * screen, status 8 opens the detection-process screen, and the other listed statuses show a dialog
 * or a confirmation. handlerStatus overrides VehicleHandlerDock, which supplies the dialog
 * helpers. handlerLogger has an empty body, so the logger path does nothing here.
 */
package com.velneria.dock;

import android.content.Context;
import android.content.Intent;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.six.utils.ActivityStackUtils;
import com.velneria.activity.car.dpf.BasicDpfActivity;
import com.velneria.activity.car.dpf.BasicDpfDetectionProcessActivity;
import com.velneria.activity.main.GoloMainActivity;

/**
 * @Description: dpf再生
 */

public class DpfDock extends VehicleHandlerDock {

    public DpfDock(Context context) {
        super(context);
    }

    @Override
    public void handlerStatus(String serial_no, int status, int type) {
        // A status with no case, such as 1 or 7, leaves the switch with no action.
        switch (status) {
            case 10:
                showDialog("车辆行驶中，不能进行DPF", R.string.pre_i_know);
                break;
            case 3:
                // Status 3 passes "dpf" to showDetectingDialog, which decides the dialog text.
                showDetectingDialog("dpf");
                break;
            case 4:
            case 6:
                // Statuses 4 and 6 ask the user to end remote diagnosis first, whereas
                // BasicDetectionDock only shows a toast for these statuses.
                showCancelDialog("需结束远程诊断后再进行操作，请确认是否结束！", status);
                break;
            case 5:
                showCancelDialog("需结束清码功能后再进行操作，请确认是否结束！", status);
                break;
            case 8:
                Intent intent = new Intent(context, BasicDpfDetectionProcessActivity.class);
                // Status 8 opens the process screen with DPF_GOON set to true, instead of opening
                // the start screen.
                intent.putExtra("DPF_GOON", true);
                intent.putExtra("serial_no", serial_no);
                context.startActivity(intent);
                ActivityStackUtils.finishOtherActivity(GoloMainActivity.class, BasicDpfDetectionProcessActivity.class);
                break;
            case 2:
            case 9:
                Intent intent1 = new Intent(context, BasicDpfActivity.class);
                intent1.putExtra("serial_no", serial_no);
                context.startActivity(intent1);
                ActivityStackUtils.finishOtherActivity(GoloMainActivity.class, BasicDpfActivity.class);
                break;
        }
    }

    @Override
    public void handlerLogger(String serial_no) {

    }
}

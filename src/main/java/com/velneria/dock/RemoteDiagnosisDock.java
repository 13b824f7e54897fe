/*
 * Maps a status code for a device serial to a diagnosis screen, a toast or a dialog. Statuses 2
 * and 9 open RemoteDiagActivity with the status as an extra, and 4 and 6 open
 * RemoteDiagProgressActivity. Statuses 5 and 8 ask through showCancelDialog, 3 and 10 show a toast
 * or a dialog, and any other status does nothing. handlerLogger has an empty body, so it does
 * nothing.
 */
package com.velneria.dock;

import android.content.Context;
import android.content.Intent;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.six.utils.ActivityStackUtils;
import com.renvenix.golo3.general.tools.Utils;
import com.velneria.activity.car.diag.RemoteDiagActivity;
import com.velneria.activity.car.diag.RemoteDiagProgressActivity;
import com.velneria.activity.main.GoloMainActivity;

/**
 * 远程诊断
 */
public class RemoteDiagnosisDock extends VehicleHandlerDock {

    public RemoteDiagnosisDock(Context context) {
        super(context);
    }

    @Override
    public void handlerStatus(String serialNo, int status,int eco) {
        switch (status) {
            case 2:
            case 9:
                Intent rdsWaiting = new Intent(context, RemoteDiagActivity.class);
                // Both 2 and 9 reach this branch, so this extra is what tells them apart for
                // RemoteDiagActivity.
                rdsWaiting.putExtra("status", status);
                rdsWaiting.putExtra("serial_no", serialNo);
                context.startActivity(rdsWaiting);
                // 清空activity
                ActivityStackUtils.finishOtherActivity(GoloMainActivity.class, RemoteDiagActivity.class);
                break;
            case 3:
                Utils.showToast(context, "正在体检中");
                break;
            case 4:
            case 6:
                // 当前正在进行远程诊断，直接进去
                Intent intent = new Intent(context, RemoteDiagProgressActivity.class);
                intent.putExtra("serial_no", serialNo);
                context.startActivity(intent);
                // 清空activity
                ActivityStackUtils.finishOtherActivity(GoloMainActivity.class, RemoteDiagProgressActivity.class);
                break;
            case 5:
                showCancelDialog("需结束清码功能后再进行操作，请确认是否结束！", status);
                break;
            case 8:
                showCancelDialog("需结束DPF功能后再进行操作，请确认是否结束！", status);
                break;
            case 10:
                showDialog("车辆行驶中，不能进行远程诊断", R.string.pre_i_know);
                break;

            default:
                break;
        }


    }

    @Override
    public void handlerLogger(String serialNo) {

    }
}

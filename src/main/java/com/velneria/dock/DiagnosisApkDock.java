/*
 * Launches the separate diagnosis app through an intent built from DiagnoseAppInfo's launch
 * action. A Bundle carries the user token, user id, serial number, action type and this app's
 * package name. One of the four setters (diagnosis, clearCode, remoteDiagnosis, report) fills
 * serial_no and launch_type and returns this, so the call chains into dock, as in new
 * DiagnosisApkDock(ctx).diagnosis(sn).dock().
 */
package com.velneria.dock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.IntentUtils;
import com.velneria.utils.DiagnoseAppInfo;

/**
 * @Description: 调起独立APK
 */

public class DiagnosisApkDock extends BaseDock {

    /**
     * Filled by a setter; it is still null if dock runs before any setter is called.
     */
    private String serial_no;

    /**
     * Holds 0 until a setter stores one of DiagnoseAppInfo's launch type values.
     */
    private int launch_type;

    public DiagnosisApkDock(Context context) {
        super(context);
    }

    @Override
    public void dock() {
        Bundle bundle = new Bundle();
        bundle.putString("user_token", UserInfoManager.getInstance().getToken());
        // Expects a logged-in user, because getUserInfo's result is used without a check.
        bundle.putString("user_id", UserInfoManager.getInstance().getUserInfo().user_id);
        bundle.putString("serial_no", serial_no);
        bundle.putInt("action_type", launch_type);
        bundle.putString("source", ApplicationConfig.appInfo.packageName);
        // FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-Activity context, and the other
        // app opens in its own task.
        IntentUtils.startIntent(context, DiagnoseAppInfo.INSTANCE.getLAUNCH_ACTION(), null, Intent.FLAG_ACTIVITY_NEW_TASK, bundle);
    }

    /**
     * 诊断
     *
     * @param serial_no
     * @return
     */
    public DiagnosisApkDock diagnosis(String serial_no) {
        // Each setter overwrites both fields, so the last setter called before dock decides the
        // launch.
        this.serial_no = serial_no;
        this.launch_type = DiagnoseAppInfo.INSTANCE.getLAUNCH_DIAGNOSIS_TYPE();
        return this;
    }

    /**
     * 清码
     *
     * @param serial_no
     * @return
     */
    public DiagnosisApkDock clearCode(String serial_no) {
        this.serial_no = serial_no;
        this.launch_type = DiagnoseAppInfo.INSTANCE.getLAUNCH_CLEARCODE_TYPE();
        return this;
    }

    /**
     * 远程诊断
     *
     * @param serial_no
     * @return
     */
    public DiagnosisApkDock remoteDiagnosis(String serial_no) {
        this.serial_no = serial_no;
        this.launch_type = DiagnoseAppInfo.INSTANCE.getLAUNCH_REMOTE_DIAGNOSIS_TYPE();
        return this;
    }

    /**
     * 报告
     *
     * @param serial_no
     * @return
     */
    public DiagnosisApkDock report(String serial_no) {
        this.serial_no = serial_no;
        this.launch_type = DiagnoseAppInfo.INSTANCE.getLAUNCH_REPORT_TYPE();
        return this;
    }
}

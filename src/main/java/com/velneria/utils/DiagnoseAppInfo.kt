/*
 * Constants a caller uses to launch the external diagnosis app: its ID, package, action and URI,
 * plus integer codes that select which module opens.
 */
package com.velneria.utils

object DiagnoseAppInfo {
    // 诊断App的ID
    val APP_ID = "YOUR_APP_ID"
    // 诊断App的包名
    val PACKAGE_NAME = "com.renvenix.golo.dvr"
    // 诊断App的Action
    val LAUNCH_ACTION = "com.golo.ait.diagnosis"
    // 诊断App的Uri
    val LAUNCH_URI = "com.golo.ait.diagnosis://auth"
    // 调起DIAGNOSIS模块的类型
    val LAUNCH_DIAGNOSIS_TYPE = 0x0100
    // 调起CLEARCODE模块的类型
    val LAUNCH_CLEARCODE_TYPE = 0x0200
    // 调起REMOTE DIAGNOSIS模块的类型
    val LAUNCH_REMOTE_DIAGNOSIS_TYPE = 0x0300
    //调起诊断报告界面
    val LAUNCH_REPORT_TYPE = 0x0500
}

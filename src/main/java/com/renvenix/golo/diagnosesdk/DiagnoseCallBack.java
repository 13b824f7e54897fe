/*
 * Receiver for everything a diagnosis session reports: progress, status, report ids, raw device
 * data in both directions, OBD and clear-code replies, annual-inspection results and log lines.
 * Within DiagnoseSDK, only onDiagStatus and onDiagLog are called, on whichever thread called the
 * SDK, including its unzip worker.
 */
package com.renvenix.golo.diagnosesdk;

/**
 * 诊断过程回调：进度、状态、报告、与设备往来的数据及日志
 */
public interface DiagnoseCallBack {

    void onDiagProgress(int progress, String message, String detail);

    /**
     * 诊断结束或不能进行时的状态码与说明
     */
    void onDiagStatus(int code, String message);

    void onDiagSuccess(String reportId);

    void onDataStream(byte[] data);

    /**
     * SDK 需要发给设备的数据，由调用方转发到设备连接
     */
    void onDiagSendData(byte[] data);

    void onStartObdDiagReply();

    void onObdDiagData(byte[] data);

    void onObdDiagSuccess(String result);

    void onSetObdClearCodeModeReply(int reply);

    void onGetObdClearCodeStatusReply(int status);

    void onObdClearCodeSuccess();

    void onAnnualInspectionSuccess(String reportId);

    void onAnnualInspectionProgress(int progress, String message, String detail);

    void onDiagLog(String log);
}

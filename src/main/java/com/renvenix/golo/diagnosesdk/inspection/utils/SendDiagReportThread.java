/*
 * Uploads one diagnosis report to a fixed HTTPS endpoint on a background thread and reports the
 * outcome through the SDK callback. run makes a random key, encrypts it using the serial number
 * held in Common, encrypts the report with that key, and posts both with the current mode and
 * start time as a form body. A zero result code in the JSON reply passes on the report id and
 * stops the diagnosis. Other codes and any exception raise status 17. Every callback fires on this
 * thread, not on the caller's.
 */
package com.renvenix.golo.diagnosesdk.inspection.utils;

import com.renvenix.golo.diagnosesdk.Common;
import com.renvenix.golo.diagnosesdk.DiagnoseSDK;
import com.renvenix.golo.diagnosesdk.utils.log.LogUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * 发送体检报告数据的线程
 */
public class SendDiagReportThread extends Thread {
    /**
     * 待发送的体检数据
     */
    private final String mStrData;

    /**
     * The report text is kept as given; nothing is sent until start() runs run() on the new
     * thread.
     */
    public SendDiagReportThread(String strData) {
        this.mStrData = strData;
    }

    @Override
    public void run() {
        // Every failure from key creation through JSON parsing lands in the single catch below, so
        // callers get status 17 instead of an exception; a response status other than 200 ends run
        // with no callback at all.
        try {
            //生成随机的AES密钥
            String key = EncryptUtils.getRandomCode();
            //使用RSA对密钥进行加密
            String encrypedKey = EncryptUtils.encrypRSA(Common.mSerialNumber, key);
            //使用AES对内容进行加密
            String encrypedContent = EncryptUtils.encryptAES(mStrData, key);
            //待请求的URL
            URL url = new URL("https://reports.example/?action=report_service.push_db_diagnose_report");
            // The endpoint string appears here, in the URL above and in the callback log below, so
            // changing it means editing each copy.
            LogUtils.d("上传体检报告URL=" + "https://reports.example/?action=report_service.push_db_diagnose_report");
            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("上传体检报告URL=" + "https://reports.example/?action=report_service.push_db_diagnose_report");
            //创建HttpUrlConnection对象
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
            //使用POST方式传递参数
            urlConn.setRequestMethod("POST");
            //设置可以向其写入数据
            urlConn.setDoOutput(true);
            //设置可以从其读取数据
            urlConn.setDoInput(true);
            //建立连接
            urlConn.connect();
            //拼接POST参数
            StringBuilder builder = new StringBuilder();
            // Fields are joined with & in this fixed order; system is always 1, and type and
            // start_time are read from Common at send time, not at construction.
            builder.append("key=").append(encrypedKey).append("&")
                    .append("system=1").append("&")
                    .append("type=").append(Common.mCurrentMode).append("&")
                    .append("start_time=").append(Common.mStartDiagTime).append("&")
                    .append("data=").append(encrypedContent);
            LogUtils.d("上传体检报告POST参数=" + builder);
            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("上传体检报告POST参数=" + builder);
            //向服务器端写入数据
            urlConn.getOutputStream().write(builder.toString().getBytes());
            //如果返回码为200，数据提交成功
            if (urlConn.getResponseCode() == 200) {
                //读取返回的内容
                BufferedReader br = new BufferedReader(new InputStreamReader(urlConn.getInputStream()));
                String line;
                StringBuilder sb = new StringBuilder();
                // Lines are trimmed and joined without separators, so a multi-line JSON reply
                // still parses as one object.
                while ((line = br.readLine()) != null) {
                    sb.append(line.trim());
                }
                LogUtils.d("上传体检报告返回结果=" + sb);
                DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("上传体检报告返回结果=" + sb);
                // A reply with no code field defaults to 0 and is treated as success below.
                JSONObject root = new JSONObject(sb.toString());
                //获取返回码判断上传是否成功
                int code = root.optInt("code", 0);
                // If the reply has no data field, optString gives an empty string and this
                // constructor throws, so the flow reaches the catch as a failure even when code is
                // 0.
                JSONObject dataJson = new JSONObject(root.optString("data"));
                //获取报告ID
                String reportUid = dataJson.optString("report_uid");
                //获取描述信息
                String msg = root.optString("msg");
                // On success, pending message 768 is dropped before the report id is passed on and
                // the diagnosis is stopped; the failure branch leaves that message queued.
                if (code == 0) {
                    //上传体检数据成功
                    if (Common.mMainHandler.hasMessages(768)) {
                        Common.mMainHandler.removeMessages(768);
                    }
                    LogUtils.d("上传体检报告成功");
                    DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("上传体检报告成功");
                    // 【上传体检报告成功】
                    DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagSuccess(reportUid);
                    //停止诊断
                    DiagnoseSDK.getInstance().stopDiagnose();
                } else {
                    LogUtils.d("上传体检报告失败," + msg);
                    // 【上传体检报告失败】
                    DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(17, "上传体检报告失败," + msg);
                    DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("上传体检报告失败," + msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // As on success, message 768 is removed so the handler will not process it after this
            // failure is reported.
            if (Common.mMainHandler.hasMessages(768)) {
                Common.mMainHandler.removeMessages(768);
            }
            LogUtils.d("上传体检报告失败," + e.getMessage());
            // 【上传体检报告失败】
            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(17, "上传体检报告失败," + e.getMessage());
            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("上传体检报告失败," + e.getMessage());
        }
    }

}

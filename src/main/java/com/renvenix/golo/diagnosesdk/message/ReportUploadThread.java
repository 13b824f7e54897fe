/*
 * Uploads one diagnosis report on its own thread. It obtains a salt from HexUtils, transforms the
 * key and the data with that same salt, POSTs them as a form body and parses the JSON reply. The
 * outcome goes out through the DiagnoseSDK callback and the shared DiagState flags and handler.
 * Type 5 takes the OBD branch and every other type takes the annual-inspection branch. An
 * exception anywhere in the flow ends in the catch block, which cancels the pending handler
 * message and reports a failure status.
 */
package com.renvenix.golo.diagnosesdk.message;

import android.util.Log;

import com.renvenix.golo.diagnosesdk.DiagnoseSDK;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class ReportUploadThread extends Thread {
    /**
     * Used only in log and status text; it is set first in run so the catch block can use it too.
     */
    private String typeName;
    private final String key;
    private final String data;
    private final int type;

    public ReportUploadThread(String key, String data, int type) {
        this.key = key;
        this.data = data;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            typeName = type == 5 ? "OBD" : "年检预审";
            // 生成 salt
            String salt = HexUtils.createKey();

            // 加密密钥
            String encryptedKey = HexUtils.encryptKey(key, salt);

            // 加密数据
            String encryptedData = HexUtils.encryptData(data, salt);
            // 创建URL对象
            URL url = new URL("https://reports.example/?action=report_service.upload_obd_data");
            Log.d("Golo", "上传"+typeName+"报告URL："+"https://reports.example/?action=report_service.upload_obd_data");
            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("上传"+typeName+"报告URL："+"https://reports.example/?action=report_service.upload_obd_data");
            // 打开连接
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            // 设置请求方式为POST
            connection.setRequestMethod("POST");

            // 设置允许输出和输入
            connection.setDoOutput(true);
            // Both flags are set before connect(), because they cannot be changed once the
            // connection is open; doOutput is what lets getOutputStream accept the body.
            connection.setDoInput(true);

            // 连接到服务器
            connection.connect();
            // 构造POST请求参数
            StringBuilder postData = new StringBuilder();
            // Plain form text with system fixed at 1; for type 5 the body reads key=<encrypted
            // key>&system=1&type=5&data=<encrypted data>.
            postData.append("key=").append(encryptedKey)
                    .append("&").append("system=1")
                    .append("&").append("type=").append(type)
                    .append("&").append("data=").append(encryptedData);
            Log.d("Golo", "上传"+typeName+"报告POST参数："+postData);
            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("上传"+typeName+"报告POST参数："+postData);
            // 输出参数到服务器
            connection.getOutputStream().write(postData.toString().getBytes());

            // 发送请求并读取响应
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        connection.getInputStream()));
                String line;
                StringBuilder response = new StringBuilder();
                // Each line is trimmed and the lines are joined with no separator, which still
                // gives valid JSON because whitespace between tokens carries no meaning.
                while ((line = reader.readLine()) != null) {
                    response.append(line.trim());
                }
                Log.d("Golo", "上传"+typeName+"报告返回结果："+response);
                DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("上传"+typeName+"报告返回结果："+response);
                JSONObject obj = new JSONObject(response.toString());
                // The data field holds a JSON object encoded as a string, so it is parsed a second
                // time below; if it is missing or is not an object, that constructor throws and
                // the catch block reports failure.
                String data = obj.optString("data");

                // A reply with no code counts as 0, the value treated as success below.
                int code = obj.optInt("code", 0);
                JSONObject obj2 = new JSONObject(data);
                String url2 = obj2.optString("report_uid");
                String msg = obj.optString("msg");
                // On success the matching pending handler message is cancelled (1024 for OBD, 1280
                // otherwise), report_uid is handed to the success callback, the running flag is
                // cleared and the diagnosis is stopped.
                if(code == 0){
                    Log.d("Golo", "上传"+typeName+"报告成功");
                    DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("上传"+typeName+"报告成功");
                    if(type == 5){
                        if(DiagState.handler.hasMessages(1024)){
                            DiagState.handler.removeMessages(1024);
                        }
                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onObdDiagSuccess(url2);
                        DiagState.obdRunning = false;
                    }else{
                        if(DiagState.handler.hasMessages(1280)){
                            DiagState.handler.removeMessages(1280);
                        }
                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onAnnualInspectionSuccess(url2);
                        DiagState.annualRunning = false;
                    }
                    DiagnoseSDK.getInstance().stopDiagnose();
                }else{
                    // The server's msg text is forwarded with status 18 for OBD or 19 for any
                    // other type, and that type's running flag is cleared.
                    Log.d("Golo", "上传"+typeName+"报告失败,"+msg);
                    if(type == 5){
                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(18, "上传"+typeName+"报告失败,"+msg);
                        DiagState.obdRunning = false;
                    }else{
                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(19, "上传"+typeName+"报告失败,"+msg);
                        DiagState.annualRunning = false;
                    }
                    DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("上传"+typeName+"报告失败,"+msg);
                }
            }
        } catch (Exception e) {
            // Network, I/O and JSON errors all end here; this path also removes the pending
            // handler message before it reports status 18 or 19.
            e.printStackTrace();
            Log.d("Golo", "上传"+typeName+"报告失败,"+e.getMessage());
            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("上传"+typeName+"报告失败,"+e.getMessage());
            if(type == 5){
                if(DiagState.handler.hasMessages(1024)){
                    DiagState.handler.removeMessages(1024);
                }
                DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(18, "上传"+typeName+"报告失败,"+e.getMessage());
                DiagState.obdRunning = false;
            }else{
                if(DiagState.handler.hasMessages(1280)){
                    DiagState.handler.removeMessages(1280);
                }
                DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(19, "上传"+typeName+"报告失败,"+e.getMessage());
                DiagState.annualRunning = false;
            }
        }
    }
}

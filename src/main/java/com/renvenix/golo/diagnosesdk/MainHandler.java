/*
 * Drives the check-up handshake with the device as a state machine on a background Handler thread.
 * Incoming frames arrive as MSG_GET_DATA and are routed by the bytes at index 7 and 8. The steps
 * run in order: a status reply, then serial-number polling, then VIN polling, then start
 * parameters and diagnose mode, then box-mode polling, then the diagnosis loop. Each polling step
 * runs on its own thread, resending a request while a flag in Common stays set. handleMessage
 * clears that flag on the matching reply and starts the next step. Heartbeats reschedule
 * themselves every 30 seconds, and a report-upload timeout is reported through the callback.
 */
package com.renvenix.golo.diagnosesdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.renvenix.golo.diagnosesdk.diag.utils.DataStreamUtil;
import com.renvenix.golo.diagnosesdk.inspection.model.DiagModel;
import com.renvenix.golo.diagnosesdk.inspection.utils.StringUtils;
import com.renvenix.golo.diagnosesdk.inspection.utils.Tools;
import com.renvenix.golo.diagnosesdk.utils.log.LogUtils;
import com.mibevik.expedition.ndk.CarDiag;
import com.mibevik.expedition.ndk.DynamicDepot;
import com.mibevik.expedition.ndk.StdJni;

public class MainHandler extends Handler {

    public static MainHandler mHandlerInstance = null;

    /**
     * The first call starts a HandlerThread named "DiagSDK MainHandler" and binds the instance to
     * its looper, so every handleMessage call runs on that thread and not on the caller's. Later
     * calls return the same instance.
     */
    public static MainHandler getInstance() {
        if (mHandlerInstance == null) {
            HandlerThread thread = new HandlerThread("DiagSDK MainHandler");
            thread.start();
            mHandlerInstance = new MainHandler(thread.getLooper());
        }
        return mHandlerInstance;
    }

    private MainHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with a what code other than the three handled here are ignored.
        switch (msg.what) {
            case Common.MSG_SEND_REPORT://上传体检报告超时
                LogUtils.d("上传体检报告超时");
                DiagnoseSDK.getInstance().getDiagnoseCallBack()
                        .onDiagStatus(17, "上传体检报告超时");
                DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("上传体检报告超时");
                break;
            case Common.MSG_SEND_HEARBEAT://发送心跳包
                // Sends a heartbeat, then queues the next one 30 seconds later through
                // Common.mMainHandler, so the chain keeps going until those messages are removed.
                DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagSendData(Tools.getHeartBeat());
                Common.mMainHandler.sendEmptyMessageDelayed(Common.MSG_SEND_HEARBEAT, 30 * 1000);
                break;
            case Common.MSG_GET_DATA:
                byte[] buffer = (byte[]) msg.obj;

                LogUtils.d("handleMessage,MSG_GET_DATA=" + Tools.bytesToHexString(buffer));

                // Frames shorter than 9 bytes are dropped, because routing reads index 7 and index
                // 8. Every read of index 9 is separately guarded by buffer.length > 9.
                if (buffer.length < 9) {
                    return;
                }

                if ((buffer[7] & 0xff) == 0x61) {//切换模式状态的返回
                    // Counts only while box-mode polling is active. It ends that loop by clearing
                    // the flag, then starts the diagnosis sequence. Any other 0x61 reply is
                    // ignored.
                    if (Common.mSetModeFlag && buffer[8] == 0x09 && buffer.length > 9 && buffer[9] == 0x01) {
                        Common.mSetModeFlag = false;
                        LogUtils.d("模式设置成功");
                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("模式设置成功");
                        startDiagnoseMain();
                    }
                } else if ((buffer[7] & 0xff) == 0x62) {//dpu发起的体检返回
                    // Whatever the reason byte, the app replies with the stop acknowledgement and
                    // stops the check-up. Only the status code differs: 1, 2 or 3, or no status
                    // for an unknown reason.
                    if (buffer[8] == 0x02) {//体检结束通知
                        if (buffer.length > 9 && (buffer[9] & 0xff) == 0x01)//通讯中断结束体检
                        {
                            LogUtils.d("dpu->apk【通讯中断结束体检】:" + Tools.bytesToHexString(buffer));
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagLog("dpu->apk【通讯中断结束体检】:" + Tools.bytesToHexString(buffer));
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagStatus(1, "通讯中断结束体检!");
                        } else if (buffer.length > 9 && (buffer[9] & 0xff) == 0x02)//车辆移动结束体检
                        {
                            LogUtils.d("dpu->apk【车辆移动结束体检】:" + Tools.bytesToHexString(buffer));
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagLog("dpu->apk【车辆移动结束体检】:" + Tools.bytesToHexString(buffer));
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagStatus(2, "车辆移动结束体检!");
                        } else if (buffer.length > 9 && (buffer[9] & 0xff) == 0x03)//体检中断结束体检
                        {
                            LogUtils.d("dpu->apk【体检中断结束体检】:" + Tools.bytesToHexString(buffer));
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagLog("dpu->apk【体检中断结束体检】:" + Tools.bytesToHexString(buffer));
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagStatus(3, "体检中断结束体检!");
                        }

                        DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                .onDiagSendData(Tools.stopDiagReply());//体检结束回复
                        DiagnoseSDK.getInstance().stopDiagnose();//结束体检
                    } else if (Common.mGetStateFlag && buffer[8] == 0x43) {//获取设备状态

                        LogUtils.d("dpu->apk【设备状态返回】:" + Tools.bytesToHexString(buffer));
                        DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                .onDiagLog("dpu->apk【设备状态返回】:" + Tools.bytesToHexString(buffer));
                        // Clearing the flag first makes a repeated status reply fall through to
                        // the later branches instead of starting serial polling again.
                        Common.mGetStateFlag = false;
                        if (buffer.length > 9 && (buffer[9] & 0xff) == 0x01)//蓝牙工作状态，1 守候（空闲）, 2 行驶中 , 3 升级中 , 4 休眠
                        {
                            LogUtils.d("dpu->apk【查询设备状态空闲中】");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagLog("dpu->apk【查询设备状态空闲中】");
                            getSerialNumaber();
                        } else if (buffer.length > 9 && (buffer[9] & 0xff) == 0x02) {
                            LogUtils.d("dpu->apk【查询设备状态行驶中】");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagLog("dpu->apk【查询设备状态行驶中】");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagStatus(10, "车辆行驶中不能体检!");
                        } else if (buffer.length > 9 && (buffer[9] & 0xff) == 0x03) {
                            LogUtils.d("dpu->apk【查询设备状态升级中】");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagLog("dpu->apk【查询设备状态升级中】");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagStatus(11, "设备升级中不能体检!");
                        } else if (buffer.length > 9 && (buffer[9] & 0xff) == 0x04) {
                            LogUtils.d("dpu->apk【查询设备状态休眠中】");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagLog("dpu->apk【查询设备状态休眠中】");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagStatus(12, "设备休眠中不能体检!");

                        }

                    } else if (buffer[8] == 0x44)//心跳包返回
                    {
                        LogUtils.d("dpu->apk【心跳包返回】");

                    } else if (Common.mGetSNFlag && buffer[8] == 0x45) {//获取序列号

                        LogUtils.d("dpu->apk【序列号返回】:" + Tools.bytesToHexString(buffer));
                        DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                .onDiagLog("dpu->apk【序列号返回】:" + Tools.bytesToHexString(buffer));
                        // Clearing the flag stops the getSerialNumaber resend loop.
                        Common.mGetSNFlag = false;

                        String totalSerialNumber = "";
                        // Takes bytes from index 9 up to but not including the last byte. For
                        // example, a 20-byte frame gives 10 bytes, indexes 9 to 18. A frame of 10
                        // bytes or fewer gives an empty string.
                        int serialLength = Math.max(0, buffer.length - 10);
                        byte[] serialNumber = new byte[serialLength];
                        System.arraycopy(buffer, 9, serialNumber, 0, serialLength);
                        totalSerialNumber = new String(serialNumber);
                        totalSerialNumber = totalSerialNumber.trim();
                        LogUtils.d("dpu->apk【设备序列号】:" + totalSerialNumber);
                        DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                .onDiagLog("dpu->apk【设备序列号】:" + totalSerialNumber);

                        //序列号一致后再去获取vin码，不一致则无法体检
                        if (Common.mSerialNumber.equals(totalSerialNumber)) {
                            getVinCode();
                        } else {
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagLog("序列号不一致不能体检");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagStatus(7, "序列号不一致不能体检!");
                        }

                    } else if (Common.mGetVinFlag && buffer[8] == 0x46) {//获取车辆vin码

                        LogUtils.d("dpu->apk【车辆VIN码返回】:" + Tools.bytesToHexString(buffer));
                        DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                .onDiagLog("dpu->apk【车辆VIN码返回】:" + Tools.bytesToHexString(buffer));
                        // Clearing the flag stops the getVinCode resend loop.
                        Common.mGetVinFlag = false;

                        String vinCode = "";
                        // The value Tools.readbigu16 reads at offset 4 limits the VIN length,
                        // together with the frame size.
                        int len = Tools.readbigu16(buffer, 4);
                        boolean ret = false;
                        if (buffer.length > 9 && (buffer[9] & 0xff) == 0x01) {
                            // Takes len - 4 bytes starting at index 10, capped so it never runs
                            // past the byte before the last, and never below 0. For example, len
                            // 21 with a 28-byte frame gives min(17, 18) = 17 bytes.
                            int dataLength = Math.max(0, Math.min(len - 4, buffer.length - 10));
                            byte[] data = new byte[dataLength];
                            Tools.memset(data, (byte) 0, dataLength);
                            System.arraycopy(buffer, 10, data, 0, dataLength);

                            //存在非0字节才视为有效vin码
                            for (int i = 0; i < data.length; i++) {
                                if ((data[i] & 0xff) != 0x00) {
                                    ret = true;
                                    break;
                                }
                            }

                            // A field made only of zero bytes leaves vinCode empty, which counts
                            // the same as no VIN.
                            if (ret) {
                                vinCode = new String(data);
                                LogUtils.d("dpu->apk【车辆VIN码】:" + vinCode);
                                DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                        .onDiagLog("dpu->apk【车辆VIN码】:" + vinCode);
                            }
                        } else {
                            LogUtils.d("dpu->apk【车辆VIN码】:获取不到VIN码");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagLog("获取不到车辆VIN码");
                        }

                        // Goes ahead if no VIN was expected, if the VIN matches, or if the device
                        // gave none. This last case covers a status byte other than 0x01 and an
                        // all-zero field. Only a non-empty VIN that differs from the expected one
                        // blocks the check-up, with status 7.
                        if (Common.mVinCode == null || vinCode.equals(Common.mVinCode)
                                || StringUtils.isEmpty(vinCode)) {
                            setDiagParameter();
                        } else {
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagLog("VIN码不一致不能体检");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagStatus(7, "VIN码不一致不能体检!");
                        }

                    }
                }
                break;
        }
    }

    /**
     * Runs off the handler thread because of the sleeps and the blocking DiagnoseMain call. The
     * order is: start heartbeats, wait 1 s, send FIXED_DATA, wait 1 s, register the model's file
     * path with a trailing slash, wait 3 s, then enter DynamicDepot.DiagnoseMain. An exception at
     * any step is only printed, and the rest of the steps are skipped.
     */
    private void startDiagnoseMain() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sendHeartBeat();
                    LogUtils.d("DynamicDepot.DiagnoseMain()");
                    DiagnoseSDK.getInstance().getDiagnoseCallBack()
                            .onDiagLog("DynamicDepot.DiagnoseMain()");
                    Thread.sleep(1000);
                    DataStreamUtil.getInstance().sendData(DataStreamUtil.FIXED_DATA);
                    Thread.sleep(1000);
                    StdJni std = new StdJni();
                    std.setCallbackEnv(Common.mDiagModel.getFilePath() + "/");
                    Thread.sleep(3000);
                    DynamicDepot dynamicDepot = new DynamicDepot();
                    dynamicDepot.DiagnoseMain();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Removes any queued heartbeat before posting a new one, so repeated starts never run two
     * 30-second chains at once. Does nothing while Common.mMainHandler is null.
     */
    private void sendHeartBeat() {
        if (Common.mMainHandler != null) {//启动心跳包
            if (Common.mMainHandler.hasMessages(Common.MSG_SEND_HEARBEAT)) {
                Common.mMainHandler.removeMessages(Common.MSG_SEND_HEARBEAT);
            }
            Common.mMainHandler.sendEmptyMessage(Common.MSG_SEND_HEARBEAT);
        }
    }

    /**
     * Resends the VIN request once a second until handleMessage clears mGetVinFlag. The counter
     * runs from 0 to 5, so the request goes out six times before the loop logs, clears the flag
     * and stops the check-up. On this path it writes only log lines, with no onDiagStatus call.
     */
    private void getVinCode() {
        Common.mGetVinFlag = true;
        Common.mGetVinCount = 0;
        new Thread() {
            @Override
            public void run() {
                super.run();
                while (Common.mGetVinFlag) {
                    try {
                        if (Common.mGetVinCount <= 5) {
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagSendData(Tools.getVin());
                            ++Common.mGetVinCount;
                            Thread.sleep(1000);
                        } else {
                            LogUtils.d("DiagnoseSDK.getVinCode(),连续5次获取不到VIN码退出体检");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagLog("DiagnoseSDK.getVinCode(),连续5次获取不到VIN码退出体检");

                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagLog("获取不到VIN码退出体检!");
                            Common.mGetVinFlag = false;
                            DiagnoseSDK.getInstance().stopDiagnose();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Exceptions are reported through Tools.errorStopDiag; the loop keeps
                        // running while the flag stays set.
                        Tools.errorStopDiag(e.getMessage());
                    }
                }
            }
        }.start();
    }

    /**
     * Works the same way as getVinCode, but for the serial number. There are six requests one
     * second apart, and on timeout it reports status 7 before stopping.
     */
    private void getSerialNumaber() {
        Common.mGetSNFlag = true;
        Common.mGetSNCount = 0;
        new Thread() {
            @Override
            public void run() {
                super.run();
                while (Common.mGetSNFlag) {
                    try {
                        if (Common.mGetSNCount <= 5) {
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagSendData(Tools.getSN());
                            ++Common.mGetSNCount;
                            Thread.sleep(1000);
                        } else {
                            LogUtils.d("DiagnoseSDK.getSerialNumaber(),连续5次获取不到序列号退出体检");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagLog("DiagnoseSDK.getSerialNumaber(),连续5次获取不到序列号退出体检");

                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagStatus(7, "获取不到序列号退出体检!");
                            Common.mGetSNFlag = false;
                            DiagnoseSDK.getInstance().stopDiagnose();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Tools.errorStopDiag(e.getMessage());
                    }
                }
            }
        }.start();
    }

    /**
     * Sends the start command, then builds Common.mDiagModel from the stored paths, serial, mode,
     * version and language. This must happen before setSmartBoxMode, because the mode
     * acknowledgement leads to startDiagnoseMain, which reads the model's file path. setDiagMode
     * runs synchronously in between.
     */
    private void setDiagParameter() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    DiagnoseSDK.getInstance().getDiagnoseCallBack()
                            .onDiagSendData(Tools.startDiag());
                    Common.mDiagModel = new DiagModel(Common.mVehicleFilePath, Common.mSerialNumber,
                            Common.mCurrentMode, Common.VERSION, Common.mObdFilePath, DataStreamUtil.getInstance().getLanguage());
                    setDiagMode(Common.mCurrentMode);
                    setSmartBoxMode();
                } catch (Exception e) {
                    e.printStackTrace();
                    Tools.errorStopDiag(e.getMessage());
                }
            }
        }.start();
    }

    /**
     * Sends MODE_DIAG every 2 seconds while mSetModeFlag is set. The counter runs from 0 to 10, so
     * up to 11 attempts are made, about 22 seconds, before it sends the stop command, reports
     * status 6 and stops the check-up.
     */
    private void setSmartBoxMode() {
        LogUtils.d("DiagnoseSDK.setSmartBoxMode()");
        DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("DiagnoseSDK.setSmartBoxMode()");
        Common.mSetModeFlag = true;//设置模式标志位
        Common.mSetModeCount = 0;
        new Thread() {
            @Override
            public void run() {
                super.run();
                while (Common.mSetModeFlag) {
                    try {
                        if (Common.mSetModeCount <= 10) {
                            DataStreamUtil.getInstance().sendData(DataStreamUtil.MODE_DIAG);
                            ++Common.mSetModeCount;
                            Thread.sleep(2000);
                        } else {
                            LogUtils.d("DiagnoseSDK.setSmartBoxMode(),连续设置10次模式失败退出体检");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagLog("DiagnoseSDK.setSmartBoxMode(),连续设置10次模式失败退出体检");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagSendData(Tools.stopDiag());
                            DiagnoseSDK.getInstance().getDiagnoseCallBack()
                                    .onDiagStatus(6, "切换模式失败退出体检!");
                            Common.mSetModeFlag = false;
                            DiagnoseSDK.getInstance().stopDiagnose();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Tools.errorStopDiag(e.getMessage());
                    }
                }
            }
        }.start();
    }

    //设置诊断模式
    private void setDiagMode(int diagMode) {
        LogUtils.d("DiagnoseSDK.setDiagMode(),diagMode=" + diagMode);
        DiagnoseSDK.getInstance().getDiagnoseCallBack()
                .onDiagLog("DiagnoseSDK.setDiagMode(),diagMode=" + diagMode);
        // This default keeps unknown modes on the mode 0 bytes. Mode 3 passes a two-byte array;
        // the length argument always matches the array chosen.
        byte[] mode = new byte[]{0x2a, 0x03, 0x00};
        if (diagMode == 0) {
            mode = new byte[]{0x2a, 0x03, 0x00};
        } else if (diagMode == 1) {
            mode = new byte[]{0x2a, 0x03, (byte) 0xff};
        } else if (diagMode == 2) {
            mode = new byte[]{0x2a, 0x09, (byte) 0xff};
        } else if (diagMode == 3) {
            mode = new byte[]{0x2a, 0x09};
        }
        CarDiag.setDiagModeJNI(mode, mode.length);
    }

}

/*
 * Receives device reply frames and timer messages on a dedicated background looper and turns them
 * into calls on the SDK's DiagnoseCallBack. Message 256 carries a raw frame whose bytes 7 and 8
 * pick a reply type. Flags in DiagState decide which replies are acted on, and several replies
 * move a chain forward by starting a worker thread (mode switch, device status, VIN query, info
 * read) or an upload thread. The other message codes are either delayed timeouts that log and
 * report a status, several only while their DiagState flag is still set, or the periodic outgoing
 * frame. Chunk frames gated by DiagState.annualInspectionActive are gathered across calls in
 * instance fields until all arrive or the 2048 timeout fires, then joined and uploaded by
 * sendAnnualData.
 */
package com.renvenix.golo.diagnosesdk.message;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.renvenix.golo.diagnosesdk.DiagnoseCallBack;
import com.renvenix.golo.diagnosesdk.DiagnoseSDK;
import com.mibevik.expedition.ndk.CarDiag;

import org.json.JSONArray;

/**
 * All frame handling and timers run on the one looper thread created in getInstance, and the
 * private chunk fields are touched only from handleMessage and sendAnnualData, so they are read
 * and written on that thread alone.
 */
public class MainHandler extends Handler {

    /**
     * Stays null until the first getInstance call creates the handler.
     */
    public static MainHandler instance;

    //判断整个异步数据是否接收完成
    private String[] pendingChunks = null;
    /**
     * Counts non-null slots in pendingChunks, which is sized from the first accepted chunk frame's
     * total and set back to null by sendAnnualData. The count is built from zero for each chunk
     * frame and zeroed again whenever it falls short.
     */
    private int receivedChunkCount = 0;

    /**
     * Private, so instances come only from getInstance, bound to the looper passed in.
     */
    private MainHandler(Looper looper) {
        super(looper);
    }

    /**
     * The first call starts a HandlerThread and binds a new handler to its looper. Later calls
     * return that same instance, so every message posted through it is handled in order on one
     * thread.
     */
    public static MainHandler getInstance() {
        if (instance == null) {
            HandlerThread studyHandlerThread = new HandlerThread("DiagnoseSDK MainHandler");
            // start() must run before getLooper(), which blocks until the thread has prepared its
            // looper.
            studyHandlerThread.start();
            instance = new MainHandler(studyHandlerThread.getLooper());
        }
        return instance;
    }

    /**
     * 设置诊断模式
     *
     * @param diagMode 诊断模式(0-3)
     */
    static void setDiagMode(MainHandler mainHandler, int diagMode) {
        Log.d("Golo", "DiagnoseSDK.setDiagMode(),diagMode=" + diagMode);
        DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("DiagnoseSDK.setDiagMode(),diagMode=" + diagMode);
        // The default bytes equal mode 0's, so any diagMode outside 0 to 3 sends the same three
        // bytes as mode 0.
        byte[] sendData = new byte[]{0x2A, 0x03, 0x00};
        if (diagMode == 0) {
            sendData = new byte[]{0x2A, 0x03, 0x00};
        } else if (diagMode == 1) {
            sendData = new byte[]{0x2A, 0x03, (byte) 0xFF};
        } else if (diagMode == 2) {
            sendData = new byte[]{0x2A, 0x09, (byte) 0xFF};
        } else if (diagMode == 3) {
            // Mode 3 sends two bytes instead of three. The length passed to setDiagModeJNI is
            // taken from the array, so it is 2 here.
            sendData = new byte[]{0x2A, 0x09};
        }

        //设置DPU的工作模式
        CarDiag.setDiagModeJNI(sendData, sendData.length);
    }

    /**
     * Dispatches on msg.what. 256 is an incoming frame in msg.obj, 512 builds and sends the
     * periodic frame, and the other codes are delayed timeout messages.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 256:
                // For 256, msg.obj must be a byte array. Frames shorter than 9 bytes are dropped
                // before any byte is examined.
                byte[] dataBuf = (byte[]) msg.obj;
                Log.d("Golo", "MainHandler,MSG_GET_DATA=" + HexUtils.toHexString(dataBuf));
                if (dataBuf.length < 9) {
                    return;
                }

                // Byte 7 picks the reply group (0x61, 0x62 or 0x6F) and byte 8 the reply within
                // it. A frame in any other group falls through to the final return untouched.
                if ((dataBuf[7] & 0xFF) == 0x61) {
                    // 模式设置应答
                    if (DiagState.modeSwitching) {
                        // Only a 0x09 0x01 reply while DiagState.modeSwitching is set counts as
                        // success. The flag is cleared before the thread starts, so a repeated
                        // reply does not start a second ModeSwitchThread.
                        if (dataBuf[8] == 0x09 && dataBuf[9] == 0x01) {
                            DiagState.modeSwitching = false;

                            Log.d("Golo", "模式设置成功");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("模式设置成功");

                            ModeSwitchThread modeSwitchThread = new ModeSwitchThread(this);
                            modeSwitchThread.start();
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else if ((dataBuf[7] & 0xFF) == 0x62) {
                    // Byte 9 values 1, 2 and 3 report status codes 1, 2 and 3. Any other value
                    // reports no status but still reaches the request and stop below.
                    if (dataBuf[8] == 0x02) {
                        //体检结束,发送获取VIN码指令后停止诊断
                        if ((dataBuf[9] & 0xFF) == 0x01) {
                            Log.d("Golo", "dpu->apk【通讯中断结束体检】:" + HexUtils.toHexString(dataBuf));
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("dpu->apk【通讯中断结束体检】:" + HexUtils.toHexString(dataBuf));
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(1, "通讯中断结束体检!");
                        } else if ((dataBuf[9] & 0xFF) == 0x02) {
                            Log.d("Golo", "dpu->apk【车辆移动结束体检】:" + HexUtils.toHexString(dataBuf));
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("dpu->apk【车辆移动结束体检】:" + HexUtils.toHexString(dataBuf));
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(2, "车辆移动结束体检!");
                        } else if ((dataBuf[9] & 0xFF) == 0x03) {
                            Log.d("Golo", "dpu->apk【体检中断结束体检】:" + HexUtils.toHexString(dataBuf));
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("dpu->apk【体检中断结束体检】:" + HexUtils.toHexString(dataBuf));
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(3, "体检中断结束体检!");
                        }

                        DiagnoseCallBack callBack = DiagnoseSDK.getInstance().getDiagnoseCallBack();
                        // frameSeq is bumped before use, and only its low 7 bits go into the
                        // frame, so a count of 130 is sent as 2.
                        DiagState.frameSeq = DiagState.frameSeq + 1;
                        byte[] vinRequest = new byte[]{(byte) 0x55, (byte) 0xAA, (byte) 0xF0, (byte) 0xF8, 0x00, 0x03,
                                (byte) (DiagState.frameSeq & 0x7F), 0x22, 0x42, 0x00};
                        // The check byte starts at 0xF0 and XORs bytes 3 through 8, then goes in
                        // the last slot. With sequence 1: F0^F8^00^03^01^22^42 = 0x6A.
                        byte vinCheck = (byte) 0xF0;
                        for (int i = 3; i < vinRequest.length - 1; i++) {
                            vinCheck = (byte) (vinCheck ^ vinRequest[i]);
                        }
                        vinRequest[vinRequest.length - 1] = vinCheck;
                        Log.d("Golo", "apk->dpu【获取VIN码】" + HexUtils.toHexString(vinRequest));
                        // The request goes out through the callback before stopDiagnose is called.
                        callBack.onDiagSendData(vinRequest);
                        DiagnoseSDK.getInstance().stopDiagnose();
                        return;

                    } else if (dataBuf[8] == 0x09) {

                        // A 0x01 in byte 9 is only logged. It clears neither pendingChunks nor
                        // DiagState.annualInspectionActive.
                        if ((dataBuf[9] & 0xFF) == 0x01) {
                            //年检预审结束
                            Log.d("Golo", "dpu->apk【年检预审结束】:" + HexUtils.toHexString(dataBuf));
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("dpu->apk【年检预审结束】:" + HexUtils.toHexString(dataBuf));

                            return;

                        }

                        if ((dataBuf[9] & 0xFF) != 0x02) {
                            return;
                        }

                        // Chunk frames count only after a 0x49 reply with byte 9 equal to 0 has
                        // set DiagState.annualInspectionActive.
                        if (!DiagState.annualInspectionActive) {
                            return;
                        }

                        if (dataBuf.length < 12) {
                            return;
                        }

                        // Byte 10 is the total chunk count and byte 11 this chunk's 1-based index.
                        // A zero count, a zero index, or an index past the total is rejected.
                        int totalcell = dataBuf[10] & 0xFF;
                        int cellIndex = dataBuf[11] & 0xFF;
                        if (totalcell < 1 || cellIndex < 1 || cellIndex > totalcell) {
                            return;
                        }

                        // The array is sized by the first accepted chunk. A later frame that
                        // claims a larger total, with an index past this length, is dropped by the
                        // next check.
                        if (pendingChunks == null) {
                            pendingChunks = new String[totalcell];
                        }
                        if (cellIndex > pendingChunks.length) {
                            return;
                        }
                        // Progress is computed in float and then truncated, so chunk 2 of 6 gives
                        // 0.3333 * 100 = 33.
                        int progress = (int) (((1.0f * cellIndex) / (1.0f * totalcell)) * 100);
                        String func = "";
                        // Labels exist only for indexes 1 to 6. A higher index reports an empty
                        // label.
                        if (cellIndex == 1) {
                            func = "读取车辆信息";
                        } else if (cellIndex == 2) {
                            func = "读取车辆OBD信息";
                        } else if (cellIndex == 3) {
                            func = "读取DTC(故障和故障代码)";
                        } else if (cellIndex == 4) {
                            func = "读取MonitorStatus(就绪状态描述)";
                        } else if (cellIndex == 5) {
                            func = "读取IUPR(在用性能追踪数据)";
                        } else if (cellIndex == 6) {
                            func = "读取FreezeData(冻结数据流)";
                        }

                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onAnnualInspectionProgress(progress, "年检预审", func);

                        // The copy starts at byte 10, so it keeps the count and index bytes, and
                        // it leaves out the final byte. A 20-byte frame yields bytes 10 to 18,
                        // which is 9 bytes.
                        byte[] annual_data = new byte[dataBuf.length - 11];
                        System.arraycopy(dataBuf, 10, annual_data, 0, annual_data.length);
                        String newAnnual_data_str = HexUtils.toHexString(annual_data);
                        // A repeated index overwrites its own slot, so a duplicate does not raise
                        // the filled count.
                        pendingChunks[cellIndex - 1] = newAnnual_data_str;

                        // The filled slots are compared with this frame's total. If short, the
                        // counter is zeroed and collection waits for more frames or the 2048
                        // timeout.
                        for (String s : pendingChunks) {
                            if (s != null) {
                                receivedChunkCount++;
                            }
                        }

                        // Once every slot is filled, sendAnnualData joins and uploads them and
                        // resets both fields for the next run.
                        if (receivedChunkCount == totalcell) {
                            sendAnnualData();
                        } else {
                            receivedChunkCount=0;
                            return;
                        }


                    } else if (DiagState.deviceStatusQuerying && dataBuf[8] == 0x43) {
                        //设备状态应答
                        Log.d("Golo", "dpu->apk【设备状态应答】:" + HexUtils.toHexString(dataBuf));
                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("dpu->apk【设备状态应答】:" + HexUtils.toHexString(dataBuf));
                        // The flag is cleared on the first matching reply, so later 0x43 frames
                        // are ignored until it is set again. While it is unset, a 0x43 frame
                        // matches no branch and is dropped.
                        DiagState.deviceStatusQuerying = false;

                        if ((dataBuf[9] & 0xFF) == 0x01) {
                            Log.d("Golo", "dpu->apk【查询设备状态空闲中】");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("dpu->apk【查询设备状态空闲中】");

                            //空闲中继续查询序列号,判断是否是同一台设备
                            DiagState.serialQuerying = true;
                            // For an idle device, serial querying is armed and the status counter
                            // reset before DeviceStatusThread starts, so a later 0x45 reply passes
                            // the DiagState.serialQuerying check.
                            DiagState.deviceStatusCount = 0;
                            DeviceStatusThread deviceStatusThread = new DeviceStatusThread(this);
                            deviceStatusThread.start();

                        } else if ((dataBuf[9] & 0xFF) == 0x02) {
                            // Byte 9 values 2, 3 and 4 report status 10, 11 or 12 and end the
                            // chain. Any other value reports nothing and also ends it.
                            Log.d("Golo", "dpu->apk【查询设备状态行驶中】");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("dpu->apk【查询设备状态行驶中】");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(10, "车辆行驶中不能体检!");
                        } else if ((dataBuf[9] & 0xFF) == 0x03) {
                            Log.d("Golo", "dpu->apk【查询设备状态升级中】");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("dpu->apk【查询设备状态升级中】");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(11, "设备升级中不能体检!");
                        } else if ((dataBuf[9] & 0xFF) == 0x04) {
                            Log.d("Golo", "dpu->apk【查询设备状态休眠中】");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("dpu->apk【查询设备状态休眠中】");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(12, "设备休眠中不能体检!");
                        }
                        return;

                    } else if (dataBuf[8] == 0x44) {
                        //心跳包应答
                        Log.d("Golo", "dpu->apk【心跳包应答】");
                        // A 0x44 reply is only logged. It does not touch the scheduling of the 512
                        // message.
                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("dpu->apk【心跳包应答】");

                        return;

                    } else if (DiagState.serialQuerying && dataBuf[8] == 0x45) {
                        //序列号应答
                        Log.d("Golo", "dpu->apk【序列号应答】:" + HexUtils.toHexString(dataBuf));
                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("dpu->apk【序列号应答】:" + HexUtils.toHexString(dataBuf));
                        DiagState.serialQuerying = false;

                        if (dataBuf.length < 10) {
                            return;
                        }

                        // The serial bytes start at index 9 and leave out the final byte, so a
                        // 25-byte frame yields bytes 9 to 23. They are decoded with the platform
                        // default charset and trimmed of leading and trailing spaces and control
                        // characters.
                        byte[] serial_data = new byte[dataBuf.length - 10];
                        System.arraycopy(dataBuf, 9, serial_data, 0, serial_data.length);
                        String serial = new String(serial_data).trim();

                        Log.d("Golo", "dpu->apk【设备序列号】:" + serial);
                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("dpu->apk【设备序列号】:" + serial);

                        // The serial must equal DiagState.serialNo exactly. A match arms the VIN
                        // query and starts VinQueryThread, while a mismatch reports status 7 and
                        // ends the chain here.
                        if (DiagState.serialNo.equals(serial)) {
                            //开始查询车辆VIN码
                            DiagState.vinQuerying = true;
                            DiagState.vinQueryCount = 0;
                            VinQueryThread vinQueryThread = new VinQueryThread(this);
                            vinQueryThread.start();
                        } else {
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("序列号不一致不能体检");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(7, "序列号不一致不能体检!");
                        }
                        return;

                    } else if (DiagState.vinQuerying && dataBuf[8] == 0x46) {
                        //车辆VIN码应答
                        Log.d("Golo", "dpu->apk【车辆VIN码应答】:" + HexUtils.toHexString(dataBuf));
                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("dpu->apk【车辆VIN码应答】:" + HexUtils.toHexString(dataBuf));
                        DiagState.vinQuerying = false;

                        // Bytes 4 and 5 form a big-endian length, so 0x00 0x15 gives 21.
                        int dataLen = ((dataBuf[4] & 0xFF) << 8) | (dataBuf[5] & 0xFF);
                        String vin = "";

                        // VIN bytes start at index 10 and number dataLen minus 4. With dataLen 21
                        // that is 17 bytes, and the frame must then hold at least 21 + 6 = 27
                        // bytes.
                        if ((dataBuf[9] & 0xFF) == 0x01 && dataLen >= 4 && dataLen + 6 <= dataBuf.length) {
                            byte[] vin_data = new byte[dataLen - 4];
                            for (int i = 0; i < vin_data.length; i++) {
                                vin_data[i] = 0;
                            }
                            System.arraycopy(dataBuf, 10, vin_data, 0, dataLen - 4);
                            boolean valid_vin = false;
                            // An all-zero field leaves vin as the empty string, the same as when
                            // no VIN came back.
                            for (int i = 0; i < vin_data.length; i++) {
                                if ((vin_data[i] & 0xFF) != 0) {
                                    valid_vin = true;
                                    break;
                                }
                            }
                            if (valid_vin) {
                                vin = new String(vin_data);
                                Log.d("Golo", "dpu->apk【车辆VIN码】:" + vin);
                                DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("dpu->apk【车辆VIN码】:" + vin);
                            }

                        } else {
                            Log.d("Golo", "dpu->apk【车辆VIN码】:获取不到VIN码");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("获取不到车辆VIN码");
                        }

                        // With no stored DiagState.vinCode, any VIN is accepted. With one stored,
                        // a different VIN stops the chain with status 8, unless
                        // HexUtils.isInvalidVin returns true for it, in which case reading goes
                        // ahead.
                        if (DiagState.vinCode != null) {
                            if (!vin.equals(DiagState.vinCode)) {
                                if (!HexUtils.isInvalidVin(vin)) {
                                    DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("VIN码不一致不能体检");
                                    DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(8, "VIN码不一致不能体检!");
                                    return;
                                }
                            }
                        }

                        // Reached on a VIN match, on a mismatch let through by the validity check,
                        // or when no VIN is stored. The next step runs in ReadInfoThread.
                        ReadInfoThread readInfoThread = new ReadInfoThread(this);
                        readInfoThread.start();
                        return;

                    } else if (dataBuf[8] == 0x49) {
                        //请求年检预审应答
                        Log.d("Golo", "dpu->apk【请求年检预审应答】:" + HexUtils.toHexString(dataBuf));
                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("dpu->apk【请求年检预审应答】:" + HexUtils.toHexString(dataBuf));
                        // Byte 9 equal to 0 opens chunk collection by setting the flag. The same
                        // flag also gates the 1280 and 2048 status reports.
                        if ((dataBuf[9] & 0xFF) == 0x00) {
                            DiagState.annualInspectionActive = true;

                            Log.d("Golo", "dpu->apk【开始年检预审应答】");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("dpu->apk【开始请求年检预审应答】");


                        } else if ((dataBuf[9] & 0xFF) == 0x01) {

                            Log.d("Golo", "dpu->apk【年检预审结束应答】");
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("dpu->apk【年检预审结束应答】");

                        }
                        return;

                    } else if (dataBuf[8] == 0x51) {
                        //设置OBD清码模式应答
                        Log.d("Golo", "dpu->apk【设置OBD清码模式应答】:" + HexUtils.toHexString(dataBuf));
                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("dpu->apk【设置OBD清码模式应答】:" + HexUtils.toHexString(dataBuf));
                        // Byte 9 is handed to the callback as an int from 0 to 255.
                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onSetObdClearCodeModeReply(dataBuf[9] & 0xFF);

                    } else if (dataBuf[8] == 0x52) {
                        //停止OBD清码应答
                        Log.d("Golo", "dpu->apk【停止OBD清码应答】:" + HexUtils.toHexString(dataBuf));
                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("dpu->apk【停止OBD清码应答】:" + HexUtils.toHexString(dataBuf));
                        // With the flag cleared, a later 0x5E reply reports no success and a
                        // pending 1792 timeout reports no status 21.
                        DiagState.obdClearCodeActive = false;

                    } else if (dataBuf[8] == 0x53) {
                        //获取OBD清码状态应答
                        Log.d("Golo", "dpu->apk【获取OBD清码状态应答】:" + HexUtils.toHexString(dataBuf));
                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("dpu->apk【获取OBD清码状态应答】:" + HexUtils.toHexString(dataBuf));
                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onGetObdClearCodeStatusReply(dataBuf[9] & 0xFF);
                    }
                } else if ((dataBuf[7] & 0xFF) == 0x6F) {
                    //OBD体检信息
                    if ((dataBuf[8] & 0xFF) == 0x1B) {
                        //检测数据流
                        if (!DiagState.obdDiagStarted) {
                            // Data frames are ignored until a 0x5B reply has set
                            // DiagState.obdDiagStarted.
                            return;
                        }
                        if (dataBuf.length < 15) {
                            return;
                        }
                        // A data frame cancels the pending 1536 message, so status 20 is not
                        // reported once data has arrived.
                        DiagState.handler.removeMessages(1536);

                        // The payload starts at byte 10 and leaves out the last five bytes, so a
                        // 30-byte frame gives bytes 10 to 24, which is 15 bytes.
                        byte[] obd_data = new byte[dataBuf.length - 15];
                        System.arraycopy(dataBuf, 10, obd_data, 0, obd_data.length);
                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onObdDiagData(obd_data);

                        try {
                            JSONArray jsonArray = new JSONArray();
                            jsonArray.put(HexUtils.toHexString(obd_data));
                            String diagData = jsonArray.toString();

                            Log.d("Golo", "【Obd体检数据】:" + diagData);
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("【Obd体检数据】:" + diagData);
                            // The hex payload is wrapped in a one-element JSON array and handed,
                            // with the serial number and type 5, to ReportUploadThread.
                            ReportUploadThread reportUploadThread = new ReportUploadThread(DiagState.serialNo, diagData, 5);
                            reportUploadThread.start();

                            // Any earlier 1024 is removed before a new one is queued, so at most
                            // one upload timeout is pending. It reports status 18 after 10 s
                            // unless it is removed first.
                            DiagState.handler.removeMessages(1024);
                            DiagState.handler.sendMessageDelayed(DiagState.handler.obtainMessage(1024), 10 * 1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if ((dataBuf[8] & 0xFF) == 0x46) {
                        // 获取数据流应答
                        if (dataBuf.length < 14) {
                            return;
                        }
                        // This payload starts one byte earlier, at byte 9, and also leaves out the
                        // last five bytes, so a 30-byte frame gives bytes 9 to 24, which is 16
                        // bytes.
                        byte[] obd_data = new byte[dataBuf.length - 14];
                        System.arraycopy(dataBuf, 9, obd_data, 0, obd_data.length);

                        Log.d("Golo", "【获取数据流应答】:" + HexUtils.toHexString(obd_data));
                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("【获取数据流应答】:" + HexUtils.toHexString(obd_data));
                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onDataStream(obd_data);
                    } else if ((dataBuf[8] & 0xFF) == 0x5B) {
                        //开始OBD体检
                        DiagState.obdDiagStarted = true;

                        // Setting DiagState.obdDiagStarted enables the 0x1B data branch and the
                        // 1024 and 1536 status reports.
                        Log.d("Golo", "【开始OBD体检应答】:" + HexUtils.toHexString(dataBuf));
                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("【开始OBD体检应答】:" + HexUtils.toHexString(dataBuf));
                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onStartObdDiagReply();

                    } else if ((dataBuf[8] & 0xFF) == 0x5E) {

                        Log.d("Golo", "【OBD清码完成应答】:" + HexUtils.toHexString(dataBuf));

                        // The 1792 timeout is cancelled first. Success is reported only while
                        // DiagState.obdClearCodeActive is set, and the flag is then cleared, so a
                        // repeated reply reports nothing.
                        DiagState.handler.removeMessages(1792);

                        DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("【OBD清码完成应答】:" + HexUtils.toHexString(dataBuf));
                        if (DiagState.obdClearCodeActive) {
                            DiagnoseSDK.getInstance().getDiagnoseCallBack().onObdClearCodeSuccess();
                            DiagState.obdClearCodeActive = false;
                        }

                    } else {
                        return;
                    }

                }
                return;

            // Reports status 17 with no flag check, unlike the 1024, 1280, 1536, 1792 and 2048
            // cases below.
            case 768:
                Log.d("Golo", "上传专业体检报告超时");
                DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(17, "上传专业体检报告超时");
                DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("上传专业体检报告超时");

                return;

            case 1024:
                Log.d("Golo", "上传OBD体检报告超时");
                DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("上传OBD体检报告超时");
                if (DiagState.obdDiagStarted) {
                    DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(18, "上传OBD体检报告超时");
                }
                return;

            case 1280:
                Log.d("Golo", "上传年检预审报告超时");
                DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("上传年检预审报告超时");

                if (DiagState.annualInspectionActive) {
                    DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(19, "上传年检预审报告超时");
                }
                return;

            case 2048:
                Log.d("Golo", "年检预审超时");
                DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("年检预审超时");

                // When the flag is set, sendAnnualData uploads whatever chunks have arrived, or
                // reports status 22 if none were accepted.
                if (DiagState.annualInspectionActive) {
                    sendAnnualData();
                } else {
                    return;
                }

                return;

            case 1536:
                Log.d("Golo", "OBD体检超时");
                DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("OBD体检超时");
                if (DiagState.obdDiagStarted) {
                    DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(20, "OBD体检超时");
                }
                return;

            case 1792:
                Log.d("Golo", "OBD清码超时");
                DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("OBD清码超时");
                if (DiagState.obdClearCodeActive) {
                    DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(21, "OBD清码超时");
                }
                return;

            // Like 768 and 4096, this case reports its status without checking any flag.
            case 2304:
                Log.d("Golo", "设置OBD清码模式超时");
                DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("设置OBD清码模式超时");
                DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(23, "设置OBD清码模式超时");
                return;

            case 4096:
                Log.d("Golo", "获取OBD清码状态超时");
                DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("获取OBD清码状态超时");
                DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(24, "获取OBD清码状态超时");
                return;

            // Builds a 10-byte frame: four header bytes, then version, type, 7-bit sequence,
            // system id and command, then an XOR check byte.
            case 512:

                DiagnoseCallBack diagnoseCallBack = DiagnoseSDK.getInstance().getDiagnoseCallBack();
                DiagState.frameSeq = DiagState.frameSeq + 1;
                int frameSeq = DiagState.frameSeq;
                byte Version = 0x00;
                byte MessageType = 0x03;
                byte SystemID = 0x22;
                byte Command_Heartbeat = 0x04;
                byte[] frameSeqBytes = new byte[]{(byte) ((frameSeq) & 0x7F)};
                byte[] headCode = new byte[]{(byte) 0x55, (byte) 0xAA, (byte) 0xF0, (byte) 0xF8};
                byte[] dataLen = new byte[]{Version, MessageType, frameSeqBytes[0], SystemID, Command_Heartbeat};
                // The check starts at 0xF0 and XORs header byte 3 and all five body bytes. With
                // sequence 1: F0^F8^00^03^01^22^04 = 0x2C.
                byte countXORCheck = (byte) 0xF0;
                for (int i = 3; i < headCode.length + dataLen.length; i++) {
                    if (i < headCode.length) {
                        countXORCheck = (byte) (countXORCheck ^ headCode[i]);
                    } else {
                        countXORCheck = (byte) (countXORCheck ^ dataLen[i - headCode.length]);
                    }
                }
                byte XORcheck = countXORCheck;
                byte[] sendData = new byte[headCode.length + dataLen.length + 1];//此数组是发送的数据总数组
                System.arraycopy(headCode, 0, sendData, 0, headCode.length);
                System.arraycopy(dataLen, 0, sendData, headCode.length, dataLen.length);
                sendData[sendData.length - 1] = XORcheck;
                Log.d("Golo", "apk->dpu【心跳包】" + HexUtils.toHexString(sendData));
                diagnoseCallBack.onDiagSendData(sendData);

                // Each run queues the next 512 on DiagState.handler 30 s later, so the frame
                // repeats until that message is removed.
                DiagState.handler.sendEmptyMessageDelayed(512, 30 * 1000);
                return;

            default:
                break;

        }
    }

    /**
     * Runs when every chunk has arrived or when the 2048 timeout fires. It cancels that timeout
     * and joins filled slots in index order, skipping gaps. A null pendingChunks means no chunk
     * was ever accepted, and it then reports status 22 instead of uploading.
     */
    private void sendAnnualData() {
        if (pendingChunks != null) {
            DiagState.handler.removeMessages(2048);

            StringBuilder strBuilder = new StringBuilder();
            for (String con : pendingChunks) {
                if (con != null) {
                    strBuilder.append(con);
                }
            }

            // 重置状态
            pendingChunks = null;
            // State is reset before the upload, so even if the upload step throws, the next chunk
            // frame starts a new array sized from its own total.
            receivedChunkCount = 0;

            try {

                JSONArray jsonArray = new JSONArray();
                jsonArray.put(strBuilder.toString());

                String carDiag_data = jsonArray.toString();
                Log.d("Golo", "【年检预审数据】:" + carDiag_data);
                DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("【年检预审数据】:" + carDiag_data);

                // Passes type 6 where the data branch passes 5. A 1280 message queued 10 s later
                // reports status 19 while DiagState.annualInspectionActive is still set, unless it
                // is removed first.
                ReportUploadThread reportUploadThread = new ReportUploadThread(DiagState.serialNo, carDiag_data, 6);
                reportUploadThread.start();

                DiagState.handler.removeMessages(1280);
                DiagState.handler.sendMessageDelayed(DiagState.handler.obtainMessage(1280), 10 * 1000);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.d("Golo", "年检预审执行超时");
            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("年检预审执行超时!");
            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(22, "年检预审执行超时!");
        }
    }

}

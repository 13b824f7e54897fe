/*
 * Holds the process-wide state shared by the diagnose SDK as static fields, with no instances. It
 * includes the Android context, the message handler, the handshake flags and retry counters, the
 * expected serial number and VIN, and the model for the current run. MainHandler and its worker
 * threads read and write these fields directly. Each flag set by a polling loop is cleared by the
 * handler when the matching reply arrives, and that is what ends the loop.
 */
package com.renvenix.golo.diagnosesdk;

import android.content.Context;

import com.renvenix.golo.diagnosesdk.analysis.utils.Bridge;
import com.renvenix.golo.diagnosesdk.inspection.model.DiagModel;
import com.renvenix.golo.diagnosesdk.remote.entity.SptTroubleTest;

import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 存放静态变量
 */
public class Common {

    public static Bridge mBridge;
    public static MainHandler mMainHandler;
    public static Context mContext;//上下文context对象
    /**
     * Set while a check-up is in progress.
     */
    public static boolean mDiagRunFlag = false;//体检是否正在运行标志位
    /**
     * Set by MainHandler.setSmartBoxMode to keep its resend loop running, and cleared by
     * handleMessage when the mode-switch acknowledgement arrives or the retries run out.
     */
    public static boolean mSetModeFlag = false;//设置诊断模式标志位
    public static ArrayList<SptTroubleTest> mSptTroubleTestList = new ArrayList<>();//支持体检测试列表
    public static int mDelayTime = 8000;//接收延时时间
    public static Timer mTimer = new Timer();
    public static Lock lock = new ReentrantLock();
    public static int mFlag = 0;
    public static int mTotalLength = 7;//数据总长度
    public static int mDataLength = 0;
    public static int mSetModeCount = 0;//设置模式计数
    public static boolean mGetSNFlag = false;//获取序列号标志位
    public static boolean mGetVinFlag = false;//获取vin码标志位
    public static boolean mGetStateFlag = false;//获取设备状态标志位
    /**
     * Retry counters, each reset to 0 when its polling loop starts.
     */
    public static int mGetSNCount = 0;//获取序列号计数
    public static int mGetVinCount = 0;//获取vin码计数
    public static int mGetStateCount = 0;//获取状态计数
    public static long mStartDiagTime = 0L;//体检开始时间
    public static boolean feedback29_36 = false;
    public static String feedback36DataString;
    public static int isLocalObd = 0;
    public static int mCountNumber = 0;
    public static boolean isEnGGP;
    public static String mVehicleFilePath;
    public static String mSerialNumber;//序列号
    /**
     * Expected VIN; when null, any VIN the device reports is accepted.
     */
    public static String mVinCode;//vin码
    public static String mObdFilePath;
    public static final String UPLOAD_REPORT_URL = "https://reports.example/?action=report_service.push_db_diagnose_report";
    public static final String UPLOAD_REPORT_URL_TEST = "https://test-reports.example/?action=report_service.push_db_diagnose_report";

    /**
     * Built in MainHandler.setDiagParameter before the mode switch, so it is set by the time
     * startDiagnoseMain reads its file path.
     */
    public static DiagModel mDiagModel;
    public static final String VERSION = "1.0";

    /**
     * Used as Message.what codes in MainHandler.handleMessage.
     */
    public static final int MSG_GET_DATA = 256;
    public static final int MSG_SEND_HEARBEAT = 512;
    public static final int MSG_SEND_REPORT = 768;



    public static String mReadData;//读取的字符串
    /**
     * Values 0 to 3 each choose a byte array in MainHandler.setDiagMode; any other value falls
     * back to the mode 0 bytes.
     */
    public static int mCurrentMode = 0;//诊断模式

    public static byte[] feedback82;
    public static int faultSize;

    public static byte[] feedback36;
    public static int feedbackFlag36 = 0;
    public static boolean feedbackFlag36_3 = false;
}

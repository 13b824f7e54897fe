/*
 * Sends one command buffer through the SDK's send callback and arms a single shared timeout. If
 * that timeout fires before something cancels Common.mTimer, the receive counters in Common are
 * reset and the bridge's putData is called again. Any exception is logged and not rethrown.
 */
package com.renvenix.golo.diagnosesdk.analysis.utils;

import com.renvenix.golo.diagnosesdk.Common;
import com.renvenix.golo.diagnosesdk.DiagnoseSDK;
import com.renvenix.golo.diagnosesdk.utils.log.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class WriteByteData implements Runnable {

    private final Bridge bridge;
    private byte[] buffer;

    public WriteByteData(Bridge bridge, byte[] buffer) {
        this.bridge = bridge;
        this.buffer = buffer;
    }

    @Override
    public void run() {
        try {
            LogUtils.d("准备发送指令");
            LogUtils.d("从C端得到的完整指令：" + ByteHexHelper.bytesToHexString(buffer));
            Common.mReadData = "";
            Common.mBridge = bridge;
            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagSendData(buffer);
            // Cancelling the previous Timer keeps only one timeout pending in Common.mTimer. A
            // fresh Timer is then needed because a cancelled Timer cannot schedule new tasks.
            if (Common.mTimer != null) {
                Common.mTimer.cancel();
            }
            Common.mTimer = new Timer();
            Common.mTimer.schedule(new MyTimerTasks(bridge), Common.mDelayTime);
            bridge.getData();
        } catch (Exception e) {
            LogUtils.e("Exception during write" + e);
        }
    }

    class MyTimerTasks extends TimerTask {
        Bridge bridge;

        public MyTimerTasks(Bridge bridge) {
            this.bridge = bridge;
        }

        @Override
        public void run() {
            Common.mTotalLength = 7;
            Common.mDataLength = 0;
            Common.mFlag = 0;
            // Replaces the outer buffer field with an empty 1024-byte array. The send already
            // under way keeps using the old array it was given.
            buffer = new byte[1024];
            bridge.putData();
            LogUtils.e("超时重发！");
        }
    }
}

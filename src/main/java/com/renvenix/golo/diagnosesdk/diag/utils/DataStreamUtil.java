/*
 * Builds framed command packets and hands them to the SDK send callback, opens a data stream with
 * a timed series of commands, and decodes stream replies into ID/value byte pairs. One lazily
 * created instance owns a HandlerThread. Its handler acts on two timeout messages: one clears the
 * static IS_PARSER_DATA_STREAM flag, the other sends an empty-payload packet. Static flags and
 * Common.mCountNumber are shared with other code. close() stops the thread and drops the instance,
 * so the next getInstance() builds a fresh one.
 */
package com.renvenix.golo.diagnosesdk.diag.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.renvenix.golo.diagnosesdk.Common;
import com.renvenix.golo.diagnosesdk.DiagnoseSDK;
import com.renvenix.golo.diagnosesdk.analysis.utils.AndroidToLan;
import com.renvenix.golo.diagnosesdk.analysis.utils.ByteHexHelper;
import com.renvenix.golo.diagnosesdk.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Locale;

public class DataStreamUtil {

    // 组包时头固定
    public static final byte[] PACKAGE_HADE = {(byte) 0x55, (byte) 0xAA, (byte) 0xF0, (byte) 0xF8};

    public static final byte[] MODE_DIAG = {0x21, 0x09, 0x01};
    public static final byte[] MODE_DATA_STREAM = {0x21, 0x09, 0x07};
    public static final byte[] MODE_RESET = {0x25, 0x05};

    public static int MODE_COUNT = 0;



    public static final byte DATA_STREAM_VALUE = 0x02;
    public static final byte CONFIG_VALUE = 0x03;

    public static boolean IS_PARSER_DATA_STREAM = false;
    public static boolean IS_PARSER_CONFIG = false;

    public static final byte DIAG_BT_SEND = 0x2F;
    public static final byte[] MODE_6114 = {0x21, 0x14, 0x01};

    public static final byte[] FIXED_DATA = {0x21, 0x11};

    public static final byte[] FIXED_DPU_VERSION ={0x21,0x05};

    public static final byte CONNECT_DATA_STREAM = 0x00;
    public static final byte SUPPROT_DATA_STREAM = 0x01;

    public static final byte DPU_RECEIVER = 0x6f;


    /**
     * Delays in milliseconds: 60 * 1000 is one minute and 30 * 1000 is half a minute.
     */
    public static final int TIMER_OUT_DELAY_DATA_STREAM = 60 * 1000;
    public static final int TIMER_OUT_DELAY_CONFIG = 30 * 1000;


    private HandlerThread mTimerOutHandlerThread;
    private TimerOutHandler mTimerOutHandler;
    public boolean isWaitRecConfig = false;


    public static final int MSG_TIME_OUT_DATA_STREAM = 1000;
    public static final int MSG_TIME_OUT_CONFIG = 1001;

    private static DataStreamUtil mInstance;

    private DataStreamUtil() {
        initTimerOutThread();
    }

    /**
     * Builds the instance on first call. After close() nulls mInstance, the next call creates a
     * new instance and so a new timeout thread.
     */
    public static DataStreamUtil getInstance() {
        if (mInstance == null) {
            mInstance = new DataStreamUtil();
        }
        return mInstance;
    }

    /**
     * The null check makes repeated calls harmless. getLooper() waits until the started thread has
     * a Looper, so the handler can be bound to it right after start() and timeout messages run off
     * the caller's thread.
     */
    public void initTimerOutThread(){
        if (mTimerOutHandlerThread == null) {
            mTimerOutHandlerThread = new HandlerThread("timer_out");
            mTimerOutHandlerThread.start();
            mTimerOutHandler = new TimerOutHandler(mTimerOutHandlerThread.getLooper());
        }
    }

    /**
     * Runs on a new thread so the sleeps do not block the caller: wait 1 s, send the stream mode,
     * wait 3 s, send the fixed data request, wait 1 s, then set the flag and post the 60 s
     * timeout. The flag therefore turns true about 5 s after the call. An interrupt is printed and
     * the sequence carries on.
     */
    public void openDataStream() {
        //发模式

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                //开启模式
                sendData(MODE_DATA_STREAM);


                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                //发送获取实时数据指令
                sendData(FIXED_DATA);

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                LogUtils.d("--------------> start timer out");
                IS_PARSER_DATA_STREAM = true;
                // Needs mTimerOutHandler to be non-null. After closeTimerOut() it stays null until
                // initTimerOutThread() runs again.
                mTimerOutHandler.sendEmptyMessageDelayed(MSG_TIME_OUT_DATA_STREAM, TIMER_OUT_DELAY_DATA_STREAM);

            }
        }).start();

    }


    /**
     * Stops the timeout thread and clears the singleton; parserValue calls it after decoding each
     * reply.
     */
    private void close() {
        closeTimerOut();
        if (mInstance != null) {
            mInstance = null;
        }
    }

    private void closeTimerOut() {
        if (mTimerOutHandlerThread != null) {
            // quit() discards messages still queued, so a pending timeout does not fire after
            // this.
            mTimerOutHandlerThread.quit();
            mTimerOutHandlerThread = null;
            mTimerOutHandler = null;
        }
    }

    private class TimerOutHandler extends Handler {

        public TimerOutHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TIME_OUT_DATA_STREAM:
                    IS_PARSER_DATA_STREAM = false;
                    LogUtils.d("---------------> 数据流超时了.......");
                    break;
                case MSG_TIME_OUT_CONFIG:
                    // An empty buffer still yields a full 8-byte frame: 4 header bytes, length
                    // bytes 0x00 0x01, the counter and the checksum.
                    sendData(new byte[]{});
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Frame layout: the 4-byte header, a 2-byte big-endian length equal to payload length + 1, a
     * counter byte, the payload, and one XOR checksum byte. For MODE_RESET {0x25, 0x05} the frame
     * is 10 bytes, with length bytes 0x00 0x03.
     */
    public void sendData(byte[] buffer){
        try {
            // The counter is incremented before use, and only its low 7 bits go into byte 6, so
            // 127 gives 0x7F and 128 gives 0x00.
            Common.mCountNumber ++;
            byte[] allData = new byte[PACKAGE_HADE.length + 3 + buffer.length + 1];
            System.arraycopy(PACKAGE_HADE, 0, allData, 0, PACKAGE_HADE.length);
            byte[] len = int2byteArray(buffer.length + 1);
            // Only the low two bytes of the length are kept, so the field holds values up to
            // 0xFFFF.
            allData[4] = len[2];
            allData[5] = len[3];
            allData[6] = (byte) (Common.mCountNumber & 0x7F);
            System.arraycopy(buffer, 0, allData, 7, buffer.length);

            // 从第2字节起到倒数第二字节异或作为校验位
            byte end = (byte) 0;
            // The XOR covers indexes 2 through length - 2: the last two header bytes, the length,
            // the counter and the payload. The first two header bytes and the checksum slot are
            // left out.
            for (int i = 2; i < allData.length - 1; i++) {
                if (i == 2) {
                    end = allData[i];
                } else {
                    end ^= allData[i];
                }
            }

            allData[allData.length - 1] = end;
            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagSendData(allData);
            LogUtils.d("发送的数据:" + ByteHexHelper.bytesToHexString(allData));
        } catch (Exception e) {
            // Any failure, including a null buffer, is logged here and nothing is sent.
            e.printStackTrace();
            LogUtils.e("发送数据失败=" + e.getMessage());
        }
    }

    /**
     * Reads up to the last four bytes as an unsigned big-endian number, padding missing high bytes
     * with zero. For example, {0x01, 0x02} gives 258, and from a 5-byte array the first byte is
     * dropped. A result with the top bit set comes out negative.
     */
    public static int byteArray2int(byte[] by) {
        // 给长度固定的byte数组元素初始化为0
        byte[] newByte = new byte[4];

        for (int i = 3, j = by.length - 1; i >= 0; i--, j--) {
            if (j >= 0) {
                newByte[i] = by[j];
            } else {
                newByte[i] = 0;
            }
        }
        int i1 = (newByte[0] & 0xFF) << 24;
        int i2 = (newByte[1] & 0xFF) << 16;
        int i3 = (newByte[2] & 0xFF) << 8;
        int i4 = (newByte[3] & 0xFF);
        int re = i1 + i2 + i3 + i4;
        return re;
    }

    /**
     * Reads four bytes from start as a little-endian IEEE 754 float and widens it to double; bytes
     * 00 00 80 3F give 1.0. start + 3 must lie within the array.
     */
    public static double getDouble(byte[] b, int start) {
        int l = b[start] & 0xff;
        l |= ((b[start + 1] & 0xff) << 8);
        l |= ((b[start + 2] & 0xff) << 16);
        l |= ((b[start + 3] & 0xff) << 24);
        return Float.intBitsToFloat(l);
    }

    /**
     * Takes the length from bytes 4 and 5 and copies length - 2 bytes starting at index 9. It then
     * reads a 2-byte item count, followed by a 2-byte ID and a 4-byte value for each item. With a
     * count of 2, the items sit at offsets 2–3/4–7 and 8–9/10–13 of the copied data. A length
     * below 2 or a short buffer throws.
     */
    private ArrayList<DataStreamArrayByte> parserValue(byte[] buffer) {
        LogUtils.d("---------->parserValue data长度:" + buffer.length);
        byte[] len = new byte[2];
        len[0] = buffer[4];
        len[1] = buffer[5];
        int allLength = DataStreamUtil.byteArray2int(len);
        LogUtils.d("---------->parserValue 包有效数据长度:" + allLength);

        byte[] vaildData = new byte[allLength - 2];
        System.arraycopy(buffer, 9, vaildData, 0, vaildData.length);

        byte[] dataStreamCount = {vaildData[0], vaildData[1]};
        int mDataStreamCount = byteArray2int(dataStreamCount);
        LogUtils.d("---------->parserValue 数据流个数:" + mDataStreamCount);

        ArrayList<DataStreamArrayByte> list = new ArrayList<DataStreamArrayByte>();
        int arrayStart = 2;
        int arrayLength = 2;
        for (int i = 0; i < mDataStreamCount; i++) {
            DataStreamArrayByte dataStream = new DataStreamArrayByte();
            // 取出数据流ID
            byte[] dataStreamID = new byte[arrayLength];
            System.arraycopy(vaildData, arrayStart, dataStreamID, 0,
                    dataStreamID.length);
            arrayStart = arrayStart + dataStreamID.length;
            dataStream.dataStreamID = dataStreamID;

            // 取出数据流
            byte[] dataStreamVal = new byte[arrayLength + 2];
            System.arraycopy(vaildData, arrayStart, dataStreamVal, 0,
                    dataStreamVal.length);
            arrayStart = arrayStart + dataStreamVal.length;
            dataStream.dataStreamVal = dataStreamVal;

            list.add(dataStream);
        }

        LogUtils.d("-----------------> 数据流数量:" + list.size());
        // Decoding a reply ends the stream: the flag is cleared, and the timeout thread and
        // singleton are torn down.
        IS_PARSER_DATA_STREAM = false;
        close();
        return list;
    }

    class DataStreamArrayByte {
        byte[] dataStreamID;
        byte[] dataStreamVal;
    }

    /**
     * 获取系统语言
     */
    public String getLanguage() {
        // Passes the default locale's country code to AndroidToLan.toLan and returns its result.
        return AndroidToLan.toLan(Locale.getDefault().getCountry());
    }

    /**
     * 整形转换成byte[]
     *
     * @return byte[]
     */
    public  byte[] int2byteArray(int value) {
        // Splits the value big-endian: 3 gives {0, 0, 0, 3} and 0x01020304 gives {1, 2, 3, 4}.
        // Each cast keeps only the low 8 bits of its shifted value.
        byte[] byteArray = new byte[4];

        byteArray[0] = (byte) (value >>> 24);
        byteArray[1] = (byte) (value >>> 16);
        byteArray[2] = (byte) (value >>> 8);
        byteArray[3] = (byte) (value);
        return byteArray;
    }
}

/*
 * Java side of the VideoClient native library: the library is loaded once when the class
 * initializes, and the class keeps one shared instance, static listener slots and the native
 * method declarations. getIns creates the instance and calls DPMsgInit with the given port only
 * when none exists yet, so a later call with another port returns the existing instance and keeps
 * the first port. del calls DPMsgUnInit and clears the instance, so the next getIns initializes
 * messaging again. The static *CallBack methods forward message, send-failure and video events to
 * whichever listener is registered, and drop the event when none is set.
 */
package com.dp.recvvideo;

import android.util.Log;

public class videoclient {

    public static final String TAG = "videoclient";
    private static videoclient jni_vc = null;

    static {
        // A load failure is only logged, so the class still initializes; any later call to a
        // native method then throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("VideoClient");
            Log.i(TAG, "loadLibrary libVideoClient.so ok");
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "loadLibrary UnsatisfiedLinkError: " + e.getMessage());
        }
    }
    /**
     * The port argument matters only on the call that creates the instance.
     */
    public static videoclient getIns(int port) {
        if (jni_vc == null) {
            jni_vc = new videoclient();
            DPMsgInit(port);
        }
        return jni_vc;
    }

    /**
     * Teardown runs only when an instance exists, but the field is cleared in every case, so
     * calling del twice is harmless.
     */
    public static void del() {
        if (jni_vc != null) {
            DPMsgUnInit();
        }
        jni_vc = null;
    }

    public static int sendHeart(String strDestIP, int destPort, int ID,
                                            int msgPriority) {
        // Returns the native result unchanged.
        return DPMsgSendHeartBeat(strDestIP, destPort, ID, msgPriority);
    }

    /**
     * Single listener slot: setting a new one replaces the old one, and null turns off forwarding.
     */
    public static MsgCallBack msgCallBack = null;
    public static void setMsgCallBack(MsgCallBack cb) {
        msgCallBack = cb;
    }
    public interface MsgCallBack {
        public void onRecv(String strHost, int port, String strMsg);
        public void onSendFail(String strMsg);
    }

    /**
     * With no listener registered, the incoming message is discarded.
     */
    public static void DPMsgRecvCallBack(String strHost, int port, String strMsg){
        if(msgCallBack != null){
            msgCallBack.onRecv(strHost, port, strMsg);
        }
    }
    public static void DPMsgSendFailCallBack(String strMsg){
        if(msgCallBack != null){
            msgCallBack.onSendFail(strMsg);
        }
    }

    /**
     * One video listener for all cameras; the cameraid argument tells the frames apart.
     */
    public static VideoCallBack mVideocb = null;
    public static void setVideoCallBack(VideoCallBack cb) {
        mVideocb = cb;
    }
    public interface VideoCallBack {
        public void onRecv(int seq, boolean key, byte[] data, int len, int cameraid);
    }
    /**
     * Arguments are passed through unchanged, including len, which the listener should use rather
     * than data.length.
     */
    public static void RecvVideoCallBack(int seq, boolean bkey, byte[] data, int len, int cameraid){
        if(mVideocb != null){
            mVideocb.onRecv(seq, bkey, data, len, cameraid);
        }
    }

    public native boolean Connect(String host, int port, int camera);
    public native void DisConnect(int camera);
    public static native void VideoInit(boolean hardware);
    public native void SetDecSize(int nWidth, int nHeight, int nBPP, int camera);
    public native void SendAck(int camera);
    public native boolean checkLastShowTime(int time, int camera);
    public native int getCache(int camera);
    public native int getStatus(int camera);
    public static native void setMaxFrame(int max);

    public static native boolean DPMsgInit(int selPort);
    public static native void DPMsgUnInit();
    public static native int DPMsgSendHeartBeat(String strDestIP,  int destPort, int ID, int msgPriority);
    public static native boolean DPMsgSend(String dstIP, int dstPort, String msgBuf);
}

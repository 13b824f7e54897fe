/*
 * Stand-in for the dash cam's video/message client library (libVideoClient.so and its Java side
 * com.dp.recvvideo.videoclient, kept out of the build: the native library is not in the tree).
 * The message channel is plain Java: each message is one UDP datagram of its JSON text, sent to the
 * cam's message port; answers come back to the sender's socket and reach DPMsgRecvCallBack. The
 * library listens on selPort; here the socket takes any free port, so a cam on the same host
 * (127.0.0.1) can hold that port. The video stream is not stood in for: Connect answers false.
 */
package com.dp.recvvideo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

public class videoclient {

    public static final String TAG = "videoclient";
    private static videoclient jni_vc = null;
    private static DatagramSocket msgSocket;

    public static videoclient getIns(int port) {
        if (jni_vc == null) {
            jni_vc = new videoclient();
            DPMsgInit(port);
        }
        return jni_vc;
    }

    public static int sendHeart(String strDestIP, int destPort, int ID, int msgPriority) {
        return DPMsgSendHeartBeat(strDestIP, destPort, ID, msgPriority);
    }

    public static MsgCallBack msgCallBack = null;
    public static void setMsgCallBack(MsgCallBack cb) {
        msgCallBack = cb;
    }
    public interface MsgCallBack {
        public void onRecv(String strHost, int port, String strMsg);
        public void onSendFail(String strMsg);
    }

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

    public static VideoCallBack mVideocb = null;
    public static void setVideoCallBack(VideoCallBack cb) {
        mVideocb = cb;
    }
    public interface VideoCallBack {
        public void onRecv(int seq, boolean key, byte[] data, int len, int cameraid);
    }

    public boolean Connect(String host, int port, int camera) {
        return false;
    }
    public void DisConnect(int camera) {
    }
    public void SetDecSize(int nWidth, int nHeight, int nBPP, int camera) {
    }
    public void SendAck(int camera) {
    }
    public boolean checkLastShowTime(int time, int camera) {
        return false;
    }
    public int getCache(int camera) {
        return 0;
    }
    public int getStatus(int camera) {
        return 0;
    }
    public static void setMaxFrame(int max) {
    }

    public static synchronized boolean DPMsgInit(int selPort) {
        if (msgSocket != null) return true;
        try {
            final DatagramSocket socket = new DatagramSocket();
            msgSocket = socket;
            Thread receiver = new Thread(() -> {
                byte[] buf = new byte[4096];
                while (!socket.isClosed()) {
                    try {
                        DatagramPacket p = new DatagramPacket(buf, buf.length);
                        socket.receive(p);
                        DPMsgRecvCallBack(p.getAddress().getHostAddress(), p.getPort(),
                                new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8));
                    } catch (Exception e) {
                        return;
                    }
                }
            }, TAG);
            receiver.setDaemon(true);
            receiver.start();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static synchronized void DPMsgUnInit() {
        if (msgSocket != null) msgSocket.close();
        msgSocket = null;
    }

    public static int DPMsgSendHeartBeat(String strDestIP, int destPort, int ID, int msgPriority) {
        return DPMsgSend(strDestIP, destPort, "{\"cmdid\":1536,\"intDatatoDevice\":" + ID + "}") ? 0 : -1;
    }

    public static boolean DPMsgSend(String dstIP, int dstPort, String msgBuf) {
        DatagramSocket socket = msgSocket;
        if (socket == null) return false;
        try {
            byte[] data = msgBuf.getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(dstIP), dstPort));
            return true;
        } catch (Exception e) {
            DPMsgSendFailCallBack(msgBuf);
            return false;
        }
    }
}

/*
 * Stand-in for the dash cam's native client library libVideoClient.so, which is not in the tree: a
 * Robolectric shadow (named in src/test/resources/robolectric.properties) that gives the native
 * methods of com.dp.recvvideo.videoclient a body; the Java side is the project's own file.
 * The message channel is plain Java: each message is one UDP datagram of its JSON text, sent to the
 * cam's message port; answers come back to the sender's socket and reach DPMsgRecvCallBack. The
 * library listens on selPort; here the socket takes any free port, so a cam on the same host
 * (127.0.0.1) can hold that port. The video stream is not stood in for: Connect answers false.
 */
package com.dp.recvvideo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

@Implements(videoclient.class)
public class ShadowVideoclient {

    private static DatagramSocket msgSocket;

    @Implementation
    protected boolean Connect(String host, int port, int camera) {
        return false;
    }

    @Implementation
    protected void DisConnect(int camera) {
    }

    @Implementation
    protected void SetDecSize(int nWidth, int nHeight, int nBPP, int camera) {
    }

    @Implementation
    protected void SendAck(int camera) {
    }

    @Implementation
    protected boolean checkLastShowTime(int time, int camera) {
        return false;
    }

    @Implementation
    protected int getCache(int camera) {
        return 0;
    }

    @Implementation
    protected int getStatus(int camera) {
        return 0;
    }

    @Implementation
    protected static void setMaxFrame(int max) {
    }

    @Implementation
    protected static synchronized boolean DPMsgInit(int selPort) {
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
                        videoclient.DPMsgRecvCallBack(p.getAddress().getHostAddress(), p.getPort(),
                                new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8));
                    } catch (Exception e) {
                        return;
                    }
                }
            }, videoclient.TAG);
            receiver.setDaemon(true);
            receiver.start();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Implementation
    protected static synchronized void DPMsgUnInit() {
        if (msgSocket != null) msgSocket.close();
        msgSocket = null;
    }

    @Implementation
    protected static int DPMsgSendHeartBeat(String strDestIP, int destPort, int ID, int msgPriority) {
        return DPMsgSend(strDestIP, destPort, "{\"cmdid\":1536,\"intDatatoDevice\":" + ID + "}") ? 0 : -1;
    }

    @Implementation
    protected static boolean DPMsgSend(String dstIP, int dstPort, String msgBuf) {
        DatagramSocket socket = msgSocket;
        if (socket == null) return false;
        try {
            byte[] data = msgBuf.getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(dstIP), dstPort));
            return true;
        } catch (Exception e) {
            videoclient.DPMsgSendFailCallBack(msgBuf);
            return false;
        }
    }
}

/*
 * TCP client that connects on a background thread, then reads length-framed packets on that same
 * thread. Each connect releases the previous socket and, under the object lock, bumps a generation
 * counter. A thread whose connect finishes after a newer connect then closes its socket without
 * any callback. The volatile socket field is the shared handle: send and isValid read it, release
 * nulls and closes it, and the read loop stops once it no longer points at its own socket. The
 * callback gets status 0 on connect and 1003 on failure.
 */
package com.renvenix.golo3.general.socket.connect;

import com.renvenix.golo3.general.tools.CodeUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * TCP 连接器。收到的数据按包拆分：9 字节包头(55 AA, 地址2, 包长2, 计数1, 命令2)，
 * 之后为 包长-3 字节的包体和 1 字节校验
 */
public class SocketConnect implements IConnect {
    private static final int CONNECT_TIMEOUT = 10 * 1000;
    private static final int HEAD_LENGTH = 9;

    private ConnectCallBack callBack;
    private volatile Socket socket;
    private ConnectParameters parameters;
    /**
     * Written only inside the synchronized connect. A thread compares its captured value with this
     * to tell whether it is still the latest attempt.
     */
    private int generation;

    @Override
    public void setConnectCallBack(ConnectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public synchronized void connect(final ConnectParameters parameters) {
        // Closing the old socket makes its reader fail. That thread sees a changed generation and
        // reports nothing.
        release();
        this.parameters = parameters;
        final int gen = ++generation;
        new Thread(() -> {
            Socket s = new Socket();
            boolean connected = false;
            try {
                // Blocks for up to 10 seconds on this background thread, not the caller's.
                s.connect(new InetSocketAddress(parameters.getHost(), parameters.getPort()), CONNECT_TIMEOUT);
                synchronized (SocketConnect.this) {
                    // A newer connect has begun, so this socket is dropped silently.
                    if (gen != generation) {
                        try {
                            s.close();
                        } catch (IOException ignored) {
                        }
                        return;
                    }
                    socket = s;
                }
                connected = true;
                notifyStatus(0, "connect success");
                // Runs on this same thread until an error ends it or release stops it.
                read(s);
            } catch (IOException e) {
                // 主动 release 的连接不再回调
                if (gen == generation && (!connected || socket == s)) {
                    socket = null;
                    notifyStatus(1003, e.getMessage());
                }
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
        }, "SocketConnect").start();
    }

    private void read(Socket s) throws IOException {
        DataInputStream input = new DataInputStream(s.getInputStream());
        byte[] head = new byte[HEAD_LENGTH];
        while (socket == s) {
            input.readFully(head);
            // Body length is the header's length field minus 3, because the count and command
            // bytes are already in the header. Example: 10 gives a 7-byte body and a packet of 9 +
            // 7 + 1 = 17 bytes. A length under 3 gives a 10-byte packet of header and checksum.
            int bodyLength = Math.max(CodeUtils.getPackageLength(new byte[]{head[4], head[5]}) - 3, 0);
            byte[] packet = new byte[HEAD_LENGTH + bodyLength + 1];
            System.arraycopy(head, 0, packet, 0, HEAD_LENGTH);
            // Reads the body plus the checksum byte. readFully blocks until all of it arrives or
            // throws at end of stream.
            input.readFully(packet, HEAD_LENGTH, bodyLength + 1);
            // The callback runs on the socket thread. An IOException from it ends the connection.
            if (callBack != null) callBack.onSuccess(packet);
        }
    }

    private void notifyStatus(int errorCode, String msg) {
        if (callBack != null) callBack.onConnectStatus(errorCode, msg);
    }

    @Override
    public boolean isValid() {
        Socket s = socket;
        // Reads the volatile field once so all three checks see the same socket.
        return s != null && s.isConnected() && !s.isClosed();
    }

    @Override
    public boolean checkConnect(ConnectParameters parameters) {
        // Compares the parameters of the most recent connect, whether or not that connect
        // succeeded.
        return this.parameters != null && parameters != null
                && this.parameters.getPort() == parameters.getPort()
                && this.parameters.getHost() != null && this.parameters.getHost().equals(parameters.getHost());
    }

    /**
     * 心跳检查
     *
     * @return 0 连接正常，1003 连接已断开
     */
    public int isConnect() {
        return isValid() ? 0 : 1003;
    }

    @Override
    public int send(byte[] data) {
        Socket s = socket;
        // 1003 means no usable connection, 1008 means the write failed, and 0 means written and
        // flushed. The write runs on the caller's thread.
        if (s == null || !isValid()) return 1003;
        try {
            OutputStream out = s.getOutputStream();
            out.write(data);
            out.flush();
            return 0;
        } catch (IOException e) {
            return 1008;
        }
    }

    @Override
    public synchronized void release() {
        // socket is nulled before closing, so the reader's loop ends and its exception is not
        // reported.
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}

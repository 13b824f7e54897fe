/*
 * Receives whole packets and connection status from an IConnect. In SocketConnect, onSuccess
 * throwing IOException ends the read loop.
 */
package com.renvenix.golo3.general.socket.connect;

import java.io.IOException;

/**
 * 连接回调：收到数据包、连接状态变化（errorCode 为 0 表示已连接）
 */
public abstract class ConnectCallBack {

    public abstract void onSuccess(byte[] b) throws IOException;

    public abstract void onConnectStatus(int errorCode, String msg);
}

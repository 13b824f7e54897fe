/*
 * Contract for a byte-stream connection. SocketConnect delivers status and packets only to the
 * callback that is set, so setting it before connect keeps the first status from being missed.
 */
package com.renvenix.golo3.general.socket.connect;

/**
 * 连接器
 */
public interface IConnect {

    void setConnectCallBack(ConnectCallBack callBack);

    /**
     * 异步连接，结果通过 ConnectCallBack.onConnectStatus 返回
     */
    void connect(ConnectParameters parameters);

    /**
     * 当前连接是否可用
     */
    boolean isValid();

    /**
     * 当前连接是否连着这组参数
     */
    boolean checkConnect(ConnectParameters parameters);

    /**
     * @return 0 成功，其它为错误码
     */
    int send(byte[] data);

    void release();
}

/*
 * Mutable host and port pair. Port is 0 until set, and SocketConnect.checkConnect compares host
 * with equals and port with ==.
 */
package com.renvenix.golo3.general.socket.connect;

/**
 * 连接参数：主机与端口
 */
public class ConnectParameters {
    private String host;
    private int port;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public String toString() {
        return "ConnectParameters{host=" + host + ", port=" + port + "}";
    }
}

/*
 * Keeps one XMPP connection for the whole app. login builds a fresh connection, attaches
 * listeners, authenticates and reports the outcome through notifyConnectionChange. On success that
 * starts a 10-second ping timer; on any failure it tears the connection down, and in both cases it
 * then posts an XmppEvent. Liveness is tracked by timeoutCount, which sendPacket raises for each
 * ping and packetFilter clears whenever an IQ result arrives. setPacketFilter must be called
 * before login, because its filter is only attached to the connection that login creates.
 */
package com.renvenix.golo3.message.xmpp;

import com.renvenix.golo3.general.message.MessageEventCodeManager;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.Singlton;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.TimerTaskUtils;
import com.renvenix.golo3.message.event.XmppEvent;
import com.renvenix.golo3.message.service.GoloService;
import com.renvenix.golo3.message.xmpp.iqProvider.CustomIQProvider;
import com.renvenix.golo3.message.xmpp.iqProvider.UpgradeIQProvider;
import com.google.gson.JsonObject;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.StreamError;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smackx.packet.StatusPresence;

/**
 * XMPP 连接创建类 在整个应用保持单例
 *
 */
public class XConnection1 {
    private static final String TAG = XConnection1.class.getSimpleName();
    /**
     * Counts pings sent without an IQ result since, or sends attempted while not authenticated;
     * sendPacket treats a count of three as failure.
     */
    private int timeoutCount = 0;

    private XMPPConnection xmppConnection;
    /**
     * Maps connection loss to events: a stream error coded conflict becomes conflict and anything
     * else becomes connect_failed, and both disconnect.
     */
    private final ConnectionListener connectionListener = new ConnectionListener() {
        @Override
        public void connectionClosed() {
            notifyConnectionChange(XmppEvent.Code.connect_failed);
        }

        @Override
        public void connectionClosedOnError(Exception e) {
            if (e instanceof XMPPException) {
                XMPPException xmppException = (XMPPException) e;
                StreamError streamError = xmppException.getStreamError();
                if (streamError != null) {
                    if (streamError.getCode().equals("conflict")) {
                        notifyConnectionChange(XmppEvent.Code.conflict);
                        return;
                    }
                }
            }
            notifyConnectionChange(XmppEvent.Code.connect_failed);
        }

        @Override
        public void reconnectingIn(int seconds) {
        }

        @Override
        public void reconnectionFailed(Exception e) {
        }

        @Override
        public void reconnectionSuccessful() {
        }
    };

    protected boolean isStartTimeout = true;
    /**
     * Lets only Message packets reach packetListener. An IQ of type RESULT is not delivered but is
     * taken as a ping reply and clears timeoutCount; any IQ result counts, not only replies to
     * Ping.
     */
    private final PacketFilter packetFilter = packet -> {
        if (packet instanceof Message) {
            return true;
        }
        if (packet instanceof IQ && ((IQ) packet).getType() == IQ.Type.RESULT) {
            // 收到ping ack包
            isStartTimeout = true;
            timeoutCount = 0;
        }
        return false;
    };

    /**
     * Wraps each incoming message in a receive_msg XmppEvent and posts it.
     */
    private final PacketListener packetListener = packet -> {
        XmppEvent xMessageEvent = new XmppEvent(XmppEvent.Code.receive_msg);
        xMessageEvent.setPacket(packet);
        xMessageEvent.sendToTarget();
    };

    private final PacketListener packetShareListener = packet -> {
    };

    /**
     * Holder class: the instance is created on the first getInstance call, and class
     * initialization runs that creation once even across threads.
     */
    private static class Instance {
        private static final XConnection1 xConnection = new XConnection1();
    }

    public static XConnection1 getInstance() {
        return Instance.xConnection;
    }

    private PacketFilter packetCustomFilter;

    private XConnection1() {
    }

    public void setPacketFilter(PacketFilter packetCustomFilter) {
        this.packetCustomFilter = packetCustomFilter;
    }

    /**
     * 是否已连接
     *
     */
    public boolean isConnected() {
        if (xmppConnection != null) {
            return xmppConnection.isConnected();
        }
        return false;
    }

    /**
     * 登录
     */
    public synchronized void login(String ip, int port, String userName, String password, String server, String resources) {
        try {
            /** 判断用户如果是已经登录的状态 */
            if (xmppConnection != null && xmppConnection.isConnected() && xmppConnection.isAuthenticated()) {
                // When the same user is already authenticated, it compares the JID's local part
                // before '@' with userName. Instead of reconnecting, it fires the
                // offline-message-end event and returns.
                if (userName.equals(xmppConnection.getUser().split("@")[0])) {
                    MessageEventCodeManager codeManager = Singlton.getInstance(MessageEventCodeManager.class);
                    codeManager.fireEvent(MessageEventCodeManager.RECEIVE_OFFLINE_MESSAGE_END);
                    return;
                }
            }

            /** 注册IQ包解析器 */
            ProviderManager.getInstance().addIQProvider(
                    "share",
                    "jabber:client", new CustomIQProvider());

            ProviderManager.getInstance().addIQProvider(
                    "upgrade",
                    "jabber:client", new UpgradeIQProvider());

            // Builds that are not official ignore the port argument and always use this fixed
            // port.
            if (!ApplicationConfig.appInfo.isOfficial()) {
                port = 10103;
            }

            ConnectionConfiguration configuration = new ConnectionConfiguration(
                    ip, port);
            configuration.setServiceName(server);
            configuration.setSendPresence(false);
            configuration.setRosterLoadedAtLogin(false);
            configuration.setDebuggerEnabled(false);
            // 没有 Swing 调试窗口，调试输出写到控制台(日志)
            System.setProperty("smack.debuggerClass", "org.jivesoftware.smack.debugger.ConsoleDebugger");

            // Any existing connection is torn down first, which also stops the ping timer and
            // resets timeoutCount.
            if (xmppConnection != null) {
                disConnect();
            }
            xmppConnection = new XMPPConnection(configuration);
            // 开始连接
            xmppConnection.connect();

            /** 添加Packet监听器，监听个人消息 * */
            xmppConnection.addPacketListener(packetListener, packetFilter);

            /** 添加Packet监听器，监听广播消息 * */
            xmppConnection.addPacketListener(packetShareListener,
                    packetCustomFilter);

            /** 添加用户连接状态监听器 */
            xmppConnection.addConnectionListener(connectionListener);

            // If the user name, password or resource is missing, the connection stays open but
            // unauthenticated. connect_failed is then reported, and that disconnects it.
            if (!StringUtils.isEmpty(userName) && !StringUtils.isEmpty(password)
                    && !StringUtils.isEmpty(resources)) {
                // 登录
                xmppConnection.login(userName, password, resources);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("name", userName);
                jsonObject.addProperty("ip", ip);
                jsonObject.addProperty("port", port);
                notifyConnectionChange(XmppEvent.Code.connect_successfully);
                GoloService.setIsLoginIm("1");
            } else {
                notifyConnectionChange(XmppEvent.Code.connect_failed);
            }
        } catch (Exception e) {
            // Authentication failures are recognised by SASL appearing in the exception message
            // and reported as pwd_error. Every other failure, including connect errors and a null
            // message, becomes connect_failed.
            String message = e.getMessage();
            if (message != null && message.contains("SASL")) {
                notifyConnectionChange(XmppEvent.Code.pwd_error);
            } else
                notifyConnectionChange(XmppEvent.Code.connect_failed);
        }
    }

    /**
     * 发送包
     *
     */
    public boolean sendPacket(Packet packet) {
        // While not authenticated, every attempt, ping or not, raises timeoutCount. Once the count
        // reaches three, the ping timer stops and send_failed is reported.
        if (xmppConnection == null || !xmppConnection.isConnected() || !xmppConnection.isAuthenticated()) {
            timeoutCount += 1;
            if (timeoutCount >= 3) {
                TimerTaskUtils.stopTimer("ping");
                notifyConnectionChange(XmppEvent.Code.send_failed);
            }
            return false;
        }
        // Pings are counted before sending. With a ping every 10 s and no replies, the count goes
        // 0→1, 1→2, 2→3, and the fourth tick finds 3 and reports ping_failed instead of sending.
        if (packet instanceof Ping) {
            if (timeoutCount >= 3) {
                TimerTaskUtils.stopTimer("ping");
                notifyConnectionChange(XmppEvent.Code.ping_failed);
                return false;
            }
            timeoutCount += 1;
        }
        xmppConnection.sendPacket(packet);
        return true;
    }

    /**
     * 连接发生变化
     *
     * @param code
     *          事件类型
     */
    public void notifyConnectionChange(XmppEvent.Code code) {
        // Failure codes disconnect before the event is posted, so whoever handles the event
        // normally already sees isConnected return false.
        switch (code) {
            case connect_successfully:         //登录成功
                startPing();
                break;
            case send_failed:                   //发送失败
            case conflict:                      //账号在别处已登录
            case connect_failed:                //连接失败
            case pwd_error:                     //密码错误
            case ping_failed:                   //ping 失败
                disConnect();
                break;
            default:
                break;
        }
        new XmppEvent(code).sendToTarget();
    }

    /**
     * 启动定时发送 ping
     *
     */
    private void startPing() {
        // The first ping goes out 10 s after login and then every 10 s, under the timer name ping
        // that sendPacket and stopPing stop.
        TimerTaskUtils.startTimer("ping", 10 * 1000L, 10 * 1000L, () -> sendPacket(new Ping()));
    }

    /**
     * 停止 ping 定时器
     *
     */
    private void stopPing() {
        try {
            // Resetting the counter here lets the next login start with a clean failure count.
            timeoutCount = 0;
            isStartTimeout = true;
            TimerTaskUtils.stopTimer("ping");
        } catch (Exception e) {
        }
    }

    /**
     * 设置服务器会话状态
     */
    public void setState(int state) {
        if (xmppConnection != null && xmppConnection.isConnected() && xmppConnection.isAuthenticated()) {
            // The state number becomes the status text of an available presence. Nothing is sent
            // unless the connection is authenticated.
            StatusPresence statusP = new StatusPresence(StatusPresence.Type.available, state + "");
            xmppConnection.sendPacket(statusP);
        }
    }

    /**
     * 断开连接
     *
     */
    public void disConnect() {
        stopPing();
        try {
            if (xmppConnection != null) {
                // The connection listener is removed before disconnect, so a close notification
                // from disconnect does not reach it. Otherwise it would call
                // notifyConnectionChange and disConnect again.
                xmppConnection.removeConnectionListener(connectionListener);
                xmppConnection.removePacketListener(packetListener);
                xmppConnection.disconnect();
                xmppConnection = null;
            }
            // The login flag is cleared even when there was no connection to close.
            GoloService.setIsLoginIm("0");
        } catch (Exception e) {
        }
    }

    /**
     * Does the same teardown as disConnect and posts no event.
     */
    public void onDestroy() {
        disConnect();
    }
}

/*
 * Abstract Android service that keeps one XMPP login alive and hands incoming traffic to subclass
 * hooks. login runs the connect on a pool thread; results come back as XmppEvent objects to
 * xmppHandler on the main looper, where onXmppEvent dispatches them. After connecting, a timer
 * marks offline delivery finished once OFFLINE_END_DELAY passes with no new offline message, and
 * each offline message, through ReceiveTask and delayOfflineEnd, restarts that timer. Connect,
 * send and ping failures schedule a retry login after RECONNECT_DELAY while a user id is still
 * set. The public static flags are shared with ReceiveTask.
 */
package com.renvenix.golo3.message.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.six.config.XmppInfo;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.ThreadPoolManager;
import com.renvenix.golo3.message.business.MessageParameters;
import com.renvenix.golo3.message.event.XmppEvent;
import com.renvenix.golo3.message.model.ChatMessage;
import com.renvenix.golo3.message.task.ReceiveTask;
import com.renvenix.golo3.message.xmpp.XConnection1;

import org.jivesoftware.smack.packet.Packet;

/**
 * 消息服务基类：登录 XMPP，接收消息并分发给子类
 */
public abstract class GoloService extends Service {
    private static final String TAG = "GoloService";
    public static final String ACTION_LOGIN = "action_login";
    private static final String RESOURCE = "android";
    /**
     * 登录后这段时间内没有新的离线消息，即认为离线消息接收结束
     */
    private static final long OFFLINE_END_DELAY = 3000;
    /**
     * Wait before the retry login scheduled after a connect, send or ping failure.
     */
    private static final long RECONNECT_DELAY = 10 * 1000;

    /**
     * 离线消息是否接收完毕
     */
    public static boolean isRecOffMsgEnd = false;
    /**
     * 是否正在处理消息
     */
    public static boolean isDEALINGMSG = false;
    /**
     * 服务创建次数
     */
    public static int createCount = 0;
    /**
     * IM 是否已登录："1" 已登录，"0" 未登录
     */
    private static String isLoginIm = "0";

    public static void setIsLoginIm(String isLogin) {
        isLoginIm = isLogin;
    }

    /**
     * Built in onCreate with this service, so each message it handles calls back into the hook
     * methods below.
     */
    private ReceiveTask receiveTask;
    /**
     * Kept as fields so the same Runnable instance can be removed with removeCallbacks before it
     * is posted again; a fresh lambda each time could never be cancelled.
     */
    private final Runnable offlineEnd = this::receiveOfflineEnd;
    private final Runnable reconnect = this::login;

    /**
     * Bound to the main looper, so onXmppEvent, every hook and both timers run on the main thread;
     * msg.obj must be an XmppEvent or the cast throws.
     */
    private final Handler xmppHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onXmppEvent((XmppEvent) msg.obj);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        createCount++;
        receiveTask = new ReceiveTask(this);
        // Makes this handler the receiver of XmppEvent results; onDestroy clears it again.
        XmppEvent.setTarget(xmppHandler);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_LOGIN.equals(intent.getAction())) {
            login();
        }
        // START_STICKY lets the system recreate the service after it is killed; such a restart may
        // pass a null intent, which the check above treats as no login request.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The handler is detached and its pending retry and offline timer dropped before
        // disconnecting, so nothing queued reaches the destroyed service.
        XmppEvent.setTarget(null);
        xmppHandler.removeCallbacksAndMessages(null);
        // Disconnect is done on a pool thread to keep network work off the main thread.
        ThreadPoolManager.getInstance(TAG).startTaskThread(() -> XConnection1.getInstance().disConnect());
        super.onDestroy();
    }

    /**
     * 用当前登录用户的 id 与 token 登录 XMPP（在线程池中执行）
     */
    public void login() {
        // The server comes from the user profile and the credentials from GoloInterface; with no
        // server ip or no user id it returns without connecting and without scheduling any retry.
        final XmppInfo info = UserInfoManager.getInstance().getXmppInfo();
        final String userId = GoloInterface.login_id;
        final String token = GoloInterface.login_token;
        if (info == null || StringUtils.isEmpty(info.ip) || StringUtils.isEmpty(userId)) {
            L.i(TAG, "login", "no xmpp info or not logged in");
            return;
        }
        // Cancels a pending retry so a direct login and a scheduled one do not both run.
        xmppHandler.removeCallbacks(reconnect);
        // The blocking connect runs off the main thread; its outcome arrives later as an
        // XmppEvent.
        ThreadPoolManager.getInstance(TAG).startTaskThread(() ->
                XConnection1.getInstance().login(info.ip, info.port, userId, token, info.domain, RESOURCE));
    }

    private void onXmppEvent(XmppEvent event) {
        L.i(TAG, "onXmppEvent", event.getCode().name());
        switch (event.getCode()) {
            case connect_successfully:
                // Messages arriving from now until the offline timer fires are treated as offline
                // by ReceiveTask.
                isRecOffMsgEnd = false;
                // 发送在线状态后服务器才会投递离线消息
                ThreadPoolManager.getInstance(TAG).startTaskThread(() -> XConnection1.getInstance().setState(1));
                // Opens the offline window; if no offline message arrives it closes 3000 ms after
                // the connect.
                xmppHandler.postDelayed(offlineEnd, OFFLINE_END_DELAY);
                notifyMessageListener();
                break;
            case receive_msg:
                Packet packet = event.getPacket();
                // packetReceive sees every packet; only Message packets go on to ReceiveTask,
                // which drops empty bodies.
                packetReceive(packet);
                if (packet instanceof org.jivesoftware.smack.packet.Message) {
                    receiveTask.receive((org.jivesoftware.smack.packet.Message) packet);
                }
                break;
            case conflict:
                conflict();
                break;
            case connect_failed:
            case send_failed:
            case ping_failed:
                // 仍处于登录状态时稍后重连
                if (!StringUtils.isEmpty(GoloInterface.login_id)) {
                    xmppHandler.removeCallbacks(reconnect);
                    xmppHandler.postDelayed(reconnect, RECONNECT_DELAY);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 收到一条离线消息后推迟离线接收结束的判断
     */
    public void delayOfflineEnd() {
        // Once the window has closed, later messages no longer move it. Otherwise each call pushes
        // the end 3000 ms past this message, e.g. offline messages at 1 s and 2.5 s after connect
        // close the window at 5.5 s.
        if (isRecOffMsgEnd) return;
        xmppHandler.removeCallbacks(offlineEnd);
        xmppHandler.postDelayed(offlineEnd, OFFLINE_END_DELAY);
    }

    private void receiveOfflineEnd() {
        // Set before the hook runs, so from here on messages count as offline only if they carry a
        // delay marker.
        isRecOffMsgEnd = true;
        onReceiveOfficeMsgEnd();
        MessageParameters.isNoticeOfflineRecEnd = true;
        refreshMsgCount();
    }

    /**
     * 连接成功，通知消息界面
     */
    public void notifyMessageListener() {
    }

    /**
     * 收到一条消息
     *
     * @param off 是否离线消息
     */
    public void startReceiveMessage(ChatMessage message, boolean off) {
    }

    /**
     * 离线消息接收结束
     */
    public void onReceiveOfficeMsgEnd() {
    }

    /**
     * 在线消息的通知栏提示
     */
    public void startNoti(ChatMessage message) {
    }

    /**
     * 刷新未读消息数
     */
    public void refreshMsgCount() {
    }

    /**
     * 收到任意数据包
     */
    public void packetReceive(Packet packet) {
    }

    /**
     * 账号在别处登录
     */
    public void conflict() {
    }
}

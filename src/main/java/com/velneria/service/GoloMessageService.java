/*
 * Runs the chat message service on top of GoloService. On creation it briefly holds a foreground
 * notification and listens for call and screen events. It also prepares text-to-speech and starts
 * job scheduling. Incoming chat messages are filtered by type, room and item id. Each one is then
 * routed to MessageEventCodeManager events, to ReceiveMessageTask, or to speech playback and
 * TpushObservable. A login conflict reported by the base class is shown two seconds later, through
 * the handler, as an app exit plus a notification or re-login dialog.
 */
package com.velneria.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.AppUtils;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.im.message.event.MessageDealHandlerCustom;
import com.renvenix.golo3.business.logic.im.message.event.Notifications;
import com.renvenix.golo3.business.logic.im.message.provider.MessageListenerProvider;
import com.renvenix.golo3.business.logic.im.message.task.ReceiveMessageTask;
import com.renvenix.golo3.business.logic.im.message.task.WorkTask;
import com.renvenix.golo3.business.logic.im.mine.logic.CommonInfoManager;
import com.renvenix.golo3.business.logic.msg.MsgItemId;
import com.renvenix.golo3.business.logic.msg.MsgLogic;
import com.renvenix.golo3.business.logic.tts.MsgTTSController;
import com.renvenix.golo3.business.push.ConsultPushFromRoleMsgLogic;
import com.renvenix.golo3.general.message.MessageEventCodeManager;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.utils.ActivityStackUtils;
import com.renvenix.golo3.general.six.utils.BroadCastUtils;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.IntentUtils;
import com.renvenix.golo3.general.tools.Singlton;
import com.renvenix.golo3.general.uri.UriConstants;
import com.renvenix.golo3.message.business.MessageParameters;
import com.renvenix.golo3.message.business.UnReadMsg;
import com.renvenix.golo3.message.model.ChatMessage;
import com.renvenix.golo3.message.service.GoloService;
import com.renvenix.golo3.message.xmpp.XConnection1;
import com.renvenix.golo3.message.xmpp.iq.ActivityIQ;
import com.renvenix.golo3.push.TpushObservable;
import com.orhanobut.logger.Logger;
import com.velneria.MainApplication;
import com.velneria.utils.DiaglogUtil;

import java.util.Collection;
import java.util.ConcurrentModificationException;

import org.jivesoftware.smack.packet.Packet;

/**
 * 消息服务
 */
public class GoloMessageService extends GoloService {
	/**
	 * Created in onCreate. It is used by the call-idle listener and by startReceiveMessage, and
	 * released in onDestroy.
	 */
	private MsgTTSController ttsController;
	private final String TAG = "GoloMessageService";
	private static final int SHOW_CONFLICT = 0x104;
	private CommonInfoManager commonInfoManager;

	/**
	 * Gives clients that bind in the same process direct access to this service instance.
	 */
	public class DownLoadServiceBinder extends Binder {
		public GoloMessageService getService() {
			return GoloMessageService.this;
		}
	}

	private final Binder serviceBinder = new DownLoadServiceBinder();

	@Override
	public IBinder onBind(Intent intent) {
		return serviceBinder;
	}

	@Override
	public void onCreate() {
		L.i(TAG, "service onCreate");
		super.onCreate();
		showNotification();
		// Foreground state lasts only about 3000 ms; closeNotification then removes it.
		ApplicationConfig.handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				closeNotification();
			}
		}, 3000);
		// One receiver covers all four actions; it is unregistered in onDestroy.
		BroadCastUtils.register(this, PhoneReceiver, new String[] {
				TelephonyManager.ACTION_PHONE_STATE_CHANGED,
				Intent.ACTION_NEW_OUTGOING_CALL, Intent.ACTION_SCREEN_ON,
				Intent.ACTION_SCREEN_OFF });
		Animation rotateAnim = AnimationUtils.loadAnimation(
				ApplicationConfig.context, R.anim.rotate_pic);
		rotateAnim.setInterpolator(new LinearInterpolator());
		ttsController = MsgTTSController.getInstance(GoloMessageService.this);
		ttsController.init();
		commonInfoManager = Singlton.getInstance(CommonInfoManager.class);

        JobSchedulerManager.getJobSchedulerInstance(this).startJobScheduler();
    }

	/**
	 * 显示通知栏
	 */
	public void showNotification() {
		// Below API 26 no notification is created. From API 26 on, startForeground is attempted
		// only while the app is in the foreground. A failure there is logged and ignored.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The channel id here must match the one passed to Notification.Builder.
			NotificationChannel mYChannel = new NotificationChannel("package_name", "My Background Service", NotificationManager.IMPORTANCE_LOW);
			NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			manager.createNotificationChannel(mYChannel);
			Notification notification = new Notification.Builder(this, "package_name")
					.setSmallIcon(R.drawable.golo_launchx)
					.setContentText("")
					.build();
			if (AppUtils.isAppForeground()) {
				Logger.d("isAppInForeground : true");
				try {
					// Id 2 must match the id cancelled in closeNotification.
					startForeground(2, notification);
				} catch (Exception e) {
					Log.d(TAG, "showNotification:Exception");
				}
			} else {
				Logger.d("isAppInForeground : false");
			}
		}
	}

	private void closeNotification() {
		L.i(TAG, "Closing notification...");
		// Removes the foreground notification. The cancel(2) below also clears it if it is still
		// posted.
		stopForeground(true);
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		if (manager != null) {
			manager.cancel(2);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		L.i(TAG, "onDestroy");
		BroadCastUtils.unRegister(PhoneReceiver);
		if (ttsController != null) {
			ttsController.destroy();
		}
	}

	final private BroadcastReceiver PhoneReceiver = new BroadcastReceiver() {
		// When a call ends and the phone returns to idle, this resumes spoken message playback.
		final PhoneStateListener listener = new PhoneStateListener() {
			@Override
			public void onCallStateChanged(int state, String incomingNumber) {
				super.onCallStateChanged(state, incomingNumber);
				switch (state) {
					case TelephonyManager.CALL_STATE_IDLE: // 空闲中
						ttsController.playText();
						break;
				}
			}
		};

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (Intent.ACTION_NEW_OUTGOING_CALL.equals(action)) {
				// 电话呼出时不做处理

			} else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED
					.equals(action)) {
				TelephonyManager manager = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				// The call-state listener is attached only after a phone-state broadcast arrives,
				// not in onCreate.
				manager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
			} else if (Intent.ACTION_SCREEN_ON.equals(action)) {
				// 开屏

				if (!XConnection1.getInstance().isConnected()) {
					login();
				}

			} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
				// 锁屏
			}
		}
	};

	@Override
	public void notifyMessageListener() {
		super.notifyMessageListener();
		// If the handler collection changes during iteration, the exception stops the loop.
		// Handlers not yet reached get no notification this time.
		try {
			Collection<MessageDealHandlerCustom> serviceList = MessageListenerProvider.getMessageHandlers();
			for (MessageDealHandlerCustom service : serviceList) {
				service.notifyMessageAdd(null, 2);
			}
		} catch (ConcurrentModificationException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void startReceiveMessage(ChatMessage message, boolean off) {
		super.startReceiveMessage(message, off);
		L.e(TAG, "startReceiveMessage", off + " "
				+ JsonTools.toJSONString(message));
		// Messages of type 5, messages outside the LITTLE_HELP_MSG room, and item id -1 are all
		// dropped before any routing.
		if (message.getType() == 5) {
			return;
		}
		final String roomId = message.getRoomId();
		if (!MessageParameters.LITTLE_HELP_MSG.equals(roomId)) {
			return;
		}
		final int itemId = message.getItemId();
		if (itemId == -1) {
			return;
		}

		ReceiveMessageTask task = new ReceiveMessageTask(message);
		// Offline branch, which always returns. DIAG, CLEARCODE, REMOTEDIAG and DPF are dropped.
		// TRIP_LOTTERY fires an event only if it has not timed out. Other known ids are processed
		// synchronously through receiveNoThread. For example, an offline DIAG message hits the
		// empty branch and returns with no effect.
		if (off) {
			if (itemId == MsgItemId.DIAG.getItemId()
					|| itemId == MsgItemId.CLEARCODE.getItemId()
					|| itemId == MsgItemId.REMOTEDIAG.getItemId()
					|| itemId == MsgItemId.DPF.getItemId()) {
			} else if (itemId == MsgItemId.TRIP_LOTTERY.getItemId()) {
				if(!new MsgLogic().offlineMsgIsTimeOut(message)){
					final MessageEventCodeManager ts = Singlton
							.getInstance(MessageEventCodeManager.class);
					ts.fireEvent(itemId, message);
				}
			} else if (!new MsgLogic().hasItemId(itemId)) {
				return;
			} else {
				task.receiveNoThread();
			}
			return;
		}
		// Online, these five ids only fire an event that carries the message; they never reach
		// ReceiveMessageTask.
		if (itemId == MsgItemId.DIAG.getItemId()
				|| itemId == MsgItemId.CLEARCODE.getItemId()
				|| itemId == MsgItemId.REMOTEDIAG.getItemId()
				|| itemId == MsgItemId.DPF.getItemId()
				|| itemId == MsgItemId.TRIP_LOTTERY.getItemId()) {
			final MessageEventCodeManager ts = Singlton
					.getInstance(MessageEventCodeManager.class);
			ts.fireEvent(itemId, message);
			return;
		}
		if (!new MsgLogic().hasItemId(itemId)) {
			return;
		}
		// For a message carrying a "sharetrack" content key, processing stops after the task has
		// received it.
		task.receive();
		if(message.hasContentKey("sharetrack")) {
			return;
		}
		message.getText();

		// AUTO_REPORT fires its event with the id alone, without the message.
		if (itemId == MsgItemId.AUTO_REPORT.getItemId()) {
			final MessageEventCodeManager ts = Singlton
					.getInstance(MessageEventCodeManager.class);
			ts.fireEvent(itemId);
		}
		// Speech needs all four conditions: sound "1", accept "1", notifications enabled, and the
		// message's is_broadcast "1".
		if (commonInfoManager != null && "1".equals(commonInfoManager.getSound())
				&& "1".equals(commonInfoManager.getIsAccept())) {//1代表接收
			if (WorkTask.getIsNoti() && "1".equals(message.getContentString("is_broadcast"))) {
				ttsController.playMessage(message);
			}
		}
		// Reached by every online message with a known item id that has no sharetrack key.
		TpushObservable.INSTANCE.fireEvent(TpushObservable.INSTANCE.getRECEIVE_MSG(),message);
	}

	@Override
	public void onReceiveOfficeMsgEnd() {
		super.onReceiveOfficeMsgEnd();
	}

	@Override
	public void startNoti(ChatMessage message) {
		super.startNoti(message);
		// Notifications are shown only while WorkTask allows them.
		if (WorkTask.getIsNoti()) {
			WorkTask.startNoti(message);
		}
	}

	@Override
	public void refreshMsgCount() {
		super.refreshMsgCount();
		// Signals an unread-count refresh and then reloads history listeners.
		Singlton.getInstance(UnReadMsg.class).fireEvent(153);
		WorkTask.notifyMessageGetHistoryListener();
	}

	@Override
	public void packetReceive(Packet packet) {
		super.packetReceive(packet);
		if (packet instanceof ActivityIQ) {
			final ActivityIQ event = (ActivityIQ) packet;
			// parseInt throws NumberFormatException if the activity type is not numeric.
			final int activity_type = Integer.parseInt(event
					.getActivityType());
			switch (activity_type) {
			case 32:
				Singlton.getInstance(UnReadMsg.class)
						.putSellerUnReadMsg(32);
				break;
			case 1241:
				final String ring = event.getRing();
				// The post id and reply role are stored only when ring is exactly "1241".
				if (ring.equals("1241")) {
					Singlton.getInstance(ConsultPushFromRoleMsgLogic.class).put(event.getPost_id(), event.getReplyRole());
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Created when the service is constructed, so it runs on the main thread's looper. The
	 * conflict UI is therefore shown there.
	 */
	private final Handler mHandler = new Handler() {

		@Override
		public void handleMessage(final android.os.Message msg) {
			super.handleMessage(msg);
			// The app exits first. In the background, a conflict notification is shown and the app
			// location screen is opened on the top activity. In the foreground, a re-login dialog
			// is shown instead.
			if (msg.what == SHOW_CONFLICT) {
				MainApplication.exit();
				if (!ApplicationConfig.appInfo.isForeground) {
					Notifications.getInstance().showConflictNotify();
					IntentUtils.startIntent(ActivityStackUtils.topActivity(), UriConstants.INSTANCE.getAppLocation());
				} else
					DiaglogUtil.tokenLoseLogin(getString(R.string.pre_other_device_login));
			}
		}
	};

	@Override
	public void conflict() {
		super.conflict();
		// The conflict is handled 2000 ms later, not immediately.
		mHandler.sendEmptyMessageDelayed(SHOW_CONFLICT, 2000);
	}
}

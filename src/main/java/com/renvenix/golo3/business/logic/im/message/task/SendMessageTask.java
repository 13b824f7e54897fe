/*
 * Builds, stores and sends outgoing chat messages, on top of the sending machinery inherited from
 * SendTask. The overridden hooks write messages to the message table, tell every registered
 * MessageDealHandlerCustom about additions and updates, and add extra data to lane-track text and
 * card messages. When a send ends, updateRecent rewrites the conversation's history row and
 * notifies the handlers again. Most public send methods follow one pattern on a thread taken from
 * the pool keyed by this class's name: for each recipient they build a text ChatMessage from the
 * logged-in user, with status init and flag read, put the payload under a content key, stamp a
 * server-corrected time, then call initMessage and sendPacket. Shared state includes the DaoMaster
 * session, MessageListenerProvider's handler list and the MessageContent.rosterList cache.
 */
package com.renvenix.golo3.business.logic.im.message.task;

import android.util.Log;

import com.renvenix.golo3.business.R;
import com.renvenix.golo3.business.db.DaoMaster;
import com.renvenix.golo3.business.db.dao.RosterDao;
import com.renvenix.golo3.business.interfaces.im.friends.model.ContactEntity;
import com.renvenix.golo3.business.interfaces.im.friends.model.RosterEntity;
import com.renvenix.golo3.business.logic.im.message.event.MessageDealHandlerCustom;
import com.renvenix.golo3.business.logic.im.message.model.HistoryEntity;
import com.renvenix.golo3.business.logic.im.message.provider.MessageContent;
import com.renvenix.golo3.business.logic.im.message.provider.MessageListenerProvider;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.tools.DestoryAble;
import com.renvenix.golo3.general.tools.Singlton;
import com.renvenix.golo3.general.tools.ThreadPoolManager;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.message.business.MessageParameters;
import com.renvenix.golo3.message.business.UnReadMsg;
import com.renvenix.golo3.message.model.ChatMessage;
import com.renvenix.golo3.message.provider.FaceProvider;
import com.renvenix.golo3.message.task.SendTask;
import com.renvenix.golo3.message.task.SharePreferenceMsgUtils;
import com.renvenix.golo3.message.tools.LogUtilMsg;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 发送消息任务
 *
 */
public class SendMessageTask extends SendTask implements DestoryAble {

	/**
	 * Adds type-specific data to a message. A text message whose content has a "lanetrack" key has
	 * its share state written to SharePreferenceMsgUtils, then event 147 is fired on the UnReadMsg
	 * singleton and WorkTask's history listeners are notified. For a card message, the message
	 * text is used as the key to look up a contact, whose face URL and roles are copied onto the
	 * message. Every other type passes through unchanged.
	 */
	@Override
	public void DealCustomMessage(ChatMessage message) throws FileNotFoundException {
		switch (message.getType()) {
		case ChatMessage.TYPE_TEXT:

			if (message.hasContentKey("lanetrack")) {
				MessageParameters.Type roomType;
				// Only the exact name "single" selects a single room. Any other room type string,
				// such as "group", is stored as group.
				if (message.getRoomType().equals(MessageParameters.Type.single.name())) {
					roomType = MessageParameters.Type.single;
				} else {
					roomType = MessageParameters.Type.group;
				}
				// 本地存储车辆轨迹分享信息
				SharePreferenceMsgUtils.getInstance().saveSharetrack(message);
				// The per-room user record and the all-users record both take the room type chosen
				// above and the message time. The three preference writes all finish before the
				// event and listener notification below.
				SharePreferenceMsgUtils.getInstance().saveLaneTrackUsersIDbyRoomId(message.getRoomId(),
						message.getSpeakerId(), message.getLanetrackShareStatus(), message.getTime(), roomType);
				SharePreferenceMsgUtils.getInstance().saveAllSharedLaneTrackUserInfo(message.getRoomId(),
						message.getLanetrackShareStatus(), roomType, message.getTime());

				Singlton.getInstance(UnReadMsg.class).fireEvent(147, message);
				WorkTask.notifyMessageGetHistoryListener();
			}

			break;
		case ChatMessage.TYPE_CARD:
			// The contact's roles value is stored as its String.valueOf form, so a numeric role of
			// 2 becomes "2".
			ContactEntity contact = DaoMaster.getInstance().getSession().getContactDao().queryContact(message.getText());
			message.setThumbPath(contact.getFace_url());
			message.setRoles(String.valueOf(contact.getRoles()));
			break;
		}
	}

	/**
	 * The base class handles the end of the send first. Only then is the recent-conversation entry
	 * rebuilt from the same message.
	 */
	@Override
	public void onSendMessageEnd(ChatMessage message) {
		super.onSendMessageEnd(message);
		updateRecent(message);
	}

	/**
	 * 插入数据库
	 */
	@Override
	public long inertMsgToDb(ChatMessage msg) {
		// A random UUID is assigned only when the message has no id, so a message that already has
		// an id keeps it across inserts. The return value is whatever the message DAO's insertDB
		// reports.
		if (msg.getMessageId() == null)
			msg.setMessageId(UUID.randomUUID().toString());
		return DaoMaster.getInstance().getSession().getMessageDao().insertDB(msg);
	}

	/**
	 * 更新消息信息
	 */
	@Override
	public void updateMsgToDb(ChatMessage message) {
		// Verification messages are never written back. The update is also skipped when no
		// DaoMaster instance exists.
		if (ChatMessage.TYPE_VERIFICATION != message.getType() && DaoMaster.getInstance() != null) {
			DaoMaster.getInstance().getSession().getMessageDao().updateDB(message);
		}
	}

	/**
	 * 通知消息添加
	 */
	@Override
	public void notifyMessageListenerAdd(ChatMessage message) {
		// Handlers are called in list order, each with the message and a count of 1.
		ArrayList<MessageDealHandlerCustom> handlers = MessageListenerProvider.getMessageHandlers();

		for (MessageDealHandlerCustom messageListener : handlers) {
			messageListener.notifyMessageAdd(message, 1);
		}
	}

	/**
	 * 通知消息更新
	 */
	@Override
	public void notifyMessageListenerUpdate(ChatMessage message) {
		// Each registered handler receives the same message object, in list order.
		ArrayList<MessageDealHandlerCustom> handlers = MessageListenerProvider.getMessageHandlers();

		for (MessageDealHandlerCustom messageling : handlers) {
			messageling.notifyMessageUpdate(message);
		}
	}

	/**
	 * 更新最近联系人（消息）
	 *
	 * @param message
	 */
	private void updateRecent(ChatMessage message) {
		// Loads the history row for the message's room, creating one if none is found. It stamps
		// the row with a server-corrected time, attaches and caches the roster, and sets preview
		// text according to the message type. It then builds the spannable preview, saves the row
		// and notifies the handlers. MessageParameters.Type.valueOf needs the room type to match
		// an enum constant name exactly, otherwise it throws IllegalArgumentException.
		LogUtilMsg.e("sendMessageTask----------------------------", message.toString()+"-");
		String chatRoom = message.getRoomId();
		RosterDao.Type rosterType;
		if (message.getRoomType().equals(RosterDao.Type.single.name())) {
			rosterType = RosterDao.Type.single;
		} else {
			rosterType = RosterDao.Type.group;
		}

		HistoryEntity curHistory = DaoMaster.getInstance().getSession().getHistoryDao()
				.queryHistory(chatRoom, MessageParameters.Type.valueOf(message.getRoomType()));
		if (curHistory == null) {
			curHistory = new HistoryEntity(chatRoom, rosterType.name());
		}
		// The local clock is shifted by the server deviation. For example, a clock of 1000000 with
		// a deviation of 250 stores 1000250.
		curHistory.setUpdateTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);

		RosterEntity roster = DaoMaster.getInstance().getSession().getRosterDao()
				.queryRoster(curHistory.getChatRoom(), rosterType);
		// The roster is looked up by the history's chat room with the RosterDao type derived
		// above. When no roster is found, the history keeps whatever roster it already had.
		if (roster != null) {
			curHistory.setRoster(roster);
			// Only the first roster seen for a room is cached. Later sends for that room never
			// replace the cached entry.
			if (!MessageContent.rosterList.containsKey(chatRoom)) {
				MessageContent.rosterList.put(chatRoom, roster);
			}
		}

		switch (message.getType()) {
		case ChatMessage.TYPE_TEXT:
			// A text message carrying a "news" key shows the bracketed news label instead of its
			// own text. The break inside the if skips the plain-text assignment below.
			if (message.hasContentKey("news")) {
				curHistory.setText("[" + ApplicationConfig.context.getString(R.string.news) + "]");
				break;
			}
			curHistory.setText(message.getText());
			break;
		case ChatMessage.TYPE_VOICE:
			curHistory.setText("[" + ApplicationConfig.context.getString(R.string.share_void_read) + "]");
			break;
		case ChatMessage.TYPE_PICTURE:
			curHistory.setText("[" + ApplicationConfig.context.getString(R.string.favor_picture) + "]");
			break;
		case ChatMessage.TYPE_MAP:
			curHistory.setText("[" + ApplicationConfig.context.getString(R.string.position) + "]");
			break;
		case ChatMessage.TYPE_CARD:
			curHistory.setText("[" + ApplicationConfig.context.getString(R.string.card) + "]");
			break;
		case ChatMessage.TYPE_FILE:
			curHistory.setText("[" + ApplicationConfig.context.getString(R.string.file) + "]");
			break;
		case ChatMessage.TYPE_VIDEO:
			curHistory.setText("[" + ApplicationConfig.context.getString(R.string.chat_select_vedio) + "]");
			break;
		case ChatMessage.TYPE_NOTIFICATION:
			// Notifications show the bare label with no brackets, unlike the other types.
			curHistory.setText(ApplicationConfig.context.getString(R.string.notification));
			break;
		case ChatMessage.TYPE_NEWS:
			// The title comes from the first element of the "news" array only, and stays empty
			// when the key, the elements or "title" are missing. For example,
			// [{"title":"A"},{"title":"B"}] gives the bracketed news label followed by "A".
			String title = "";
			if (message.hasContentKey("news")) {
				JsonArray newsArray = message.getContentJsonArray("news");
				if (newsArray != null && newsArray.size() > 0) {
					JsonObject newObj = newsArray.get(0).getAsJsonObject();
					if (newObj.has("title")) {
						title = newObj.get("title").getAsString();
					}
				}
			}
			curHistory.setText("[" + ApplicationConfig.context.getString(R.string.news) + "]" + title);
			break;
		// Any other type returns before anything is saved or notified. The new time and roster set
		// above are then lost, and for a freshly created history no row is written.
		default:
			return;
		}
		// The preview is converted with FaceProvider using a size of 10 dip turned into pixels.
		// This runs after setText, so it always reflects the final preview text.
		curHistory.ssb = FaceProvider.toSpannableString(ApplicationConfig.context, curHistory.getText(), WindowUtils.dip2px(10));
		DaoMaster.getInstance().getSession().getHistoryDao().saveHistory(curHistory);

		notifyMessageHistoryListener(curHistory);
	}

	/**
	 * Calls every handler from the last index to the first. Because the walk is by index and goes
	 * downwards, removing the current handler from the list during its callback does not disturb
	 * the handlers still to be called.
	 */
	private void notifyMessageHistoryListener(HistoryEntity curHistor) {
		ArrayList<MessageDealHandlerCustom> handlers = MessageListenerProvider.getMessageHandlers();
		for (int i = handlers.size() - 1; i >= 0; i--) {
			handlers.get(i).notifyMessageHistoryUpdate(curHistor, 1);
		}
	}

	/**
	 * 发送报表消息
	 *
	 * @param userIds
	 *            用户id
	 * @param reportName
	 *            报表名称
	 * @param reportPath
	 *            报表路径
	 * @param callback
	 * @param isGroup
	 *            是否是群
	 */
	public void sendReportMessage(final List<String> userIds, final String reportName, final String reportPath,
			final Callback callback, final Object... isGroup) {
		// Any extra argument after callback, even Boolean.FALSE, makes every message a group
		// message. Passing none, or a null array, sends to single rooms. The report path is stored
		// as a plain value under the "report" content key.
		ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
			@Override
			public void run() {
				// Interruption is checked once before starting and again before each recipient.
				// Interrupting the thread stops the remaining recipients, but messages already
				// sent stay sent.
				if (!Thread.currentThread().isInterrupted()) {
					try {
						for (String userId : userIds) {
							if (!Thread.currentThread().isInterrupted()) {
								ChatMessage message = new ChatMessage();
								if (isGroup != null && isGroup.length > 0) {
									message.setRoomType(MessageParameters.Type.group.name());
								} else {
									message.setRoomType(MessageParameters.Type.single.name());
								}
								message.setSpeakerId(GoloInterface.login_id);
								message.setStatus(ChatMessage.STATUS.init.name());
								message.setFlag(ChatMessage.FLAG.read.name());
								message.setType(ChatMessage.TYPE_TEXT);
								message.setText(reportName);
								message.putContentJsonObject("report", reportPath);
								message.setRoomId(userId);
								message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
								// initMessage is called only after every field, including the room
								// id and time, has been set. sendPacket then receives the prepared
								// message together with the caller's callback.
								initMessage(message);
								sendPacket(message, callback);
							}
						}
					} catch (IOException e) {
						// An IOException for any recipient ends the whole loop, so later
						// recipients get nothing. The callback receives sendFailed once.
						callback.sendFailed();
					}
				}
			}
		});

	}

	/**
	 * 邀请加入 轨迹拉取
	 *
	 * @param userIds
	 * @param messaStr
	 * @param callback
	 * @param sn
	 * @param tracksId
	 * @param trackstime
	 * @throws Exception
	 */
	public void sendInviteTrackMessage(final List<String> userIds, final String messaStr, final Callback callback,
			final String sn, final String tracksId, final String trackstime) throws Exception {
		// Invitations always go to single rooms. The content key "invitetrack" holds an object
		// whose sn, id and starttime are copied from the arguments as given.
		ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
			@Override
			public void run() {
				if (!Thread.currentThread().isInterrupted()) {
					try {
						for (String userId : userIds) {
							if (!Thread.currentThread().isInterrupted()) {
								ChatMessage message = new ChatMessage();
								message.setRoomType(MessageParameters.Type.single.name());
								message.setSpeakerId(GoloInterface.login_id);
								message.setStatus(ChatMessage.STATUS.init.name());
								message.setFlag(ChatMessage.FLAG.read.name());
								message.setType(ChatMessage.TYPE_TEXT);
								message.setText(messaStr);
								JsonObject inviteTrack = new JsonObject();
								inviteTrack.addProperty("sn", sn);
								inviteTrack.addProperty("id", tracksId);
								inviteTrack.addProperty("starttime", trackstime);
								message.putContentJsonObject("invitetrack", inviteTrack);
								message.setRoomId(userId);
								message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
								initMessage(message);
								Log.v("sendInviteTrackMessage", "sendInviteTrackMessagerrrtrtrt");
								sendPacket(message, callback);
							}
						}
					} catch (IOException e) {
						callback.sendFailed();
					}
				}
			}
		});
	}

	/**
	 * 车主发送推荐群消息
	 */
	public void sendRecommendGroupMessage(final List<String> userIds, final String messaStr, final Callback callback,
			final String groupId) throws Exception {
		// Always sent to single rooms. Unlike most methods here, the group id is stored directly
		// as a value under "group_id", not inside a nested object.
		ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
			@Override
			public void run() {
				if (!Thread.currentThread().isInterrupted()) {
					try {
						for (String userId : userIds) {
							if (!Thread.currentThread().isInterrupted()) {
								ChatMessage message = new ChatMessage();
								message.setRoomType(MessageParameters.Type.single.name());
								message.setSpeakerId(GoloInterface.login_id);
								message.setStatus(ChatMessage.STATUS.init.name());
								message.setFlag(ChatMessage.FLAG.read.name());
								message.setType(ChatMessage.TYPE_TEXT);
								message.setText(messaStr);
								message.putContentJsonObject("group_id", groupId);
								message.setRoomId(userId);
								message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
								initMessage(message);
								sendPacket(message, callback);
							}
						}
					} catch (IOException e) {
						callback.sendFailed();
					}
				}
			}
		});
	}

	/**
	 * Sends one message to the single room smsId. No type is set, so the message keeps
	 * ChatMessage's default type, and content "type" is set to 10. The note goes into the content
	 * text and contentNews into the message text. There is no callback, so an IOException ends the
	 * task without any report to the caller.
	 */
	public void sendDiagMessage(final String smsId, final String note, final String contentNews) throws Exception {
		ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
			@Override
			public void run() {
				if (!Thread.currentThread().isInterrupted()) {
					try {
						ChatMessage message = new ChatMessage();
						message.setRoomType(MessageParameters.Type.single.name());
						message.setSpeakerId(GoloInterface.login_id);
						message.setStatus(ChatMessage.STATUS.init.name());
						message.setFlag(ChatMessage.FLAG.read.name());
						message.setText(contentNews);
						message.putContentJsonObject("type", 10);
						message.setContentText(note);
						message.setRoomId(smsId);
						message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
						initMessage(message);
						sendPacket(message);
					} catch (IOException e) {
					}
				}
			}
		});
	}

	/**
	 * 发送里程碑信息
	 *
	 * @param userIds
	 * @param messaStr
	 * @param itineraryJson
	 * @param sn
	 * @param type
	 * @param chatType
	 * @param callback
	 * @throws Exception
	 */
	public void sendMilestoneMessageByDayOrMonth(List<String> userIds, String messaStr, String itineraryJson,
			String sn, String type, final MessageParameters.Type chatType, final SendTask.Callback callback) throws Exception {
		// The itinerary's "date" property holds the itineraryJson string as given, next to the sn
		// and the caller's type. The room type for every recipient comes from chatType.
		ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
			@Override
			public void run() {
				if (!Thread.currentThread().isInterrupted()) {
					try {
						for (String userId : userIds) {
							if (!Thread.currentThread().isInterrupted()) {
								ChatMessage message = new ChatMessage();
								message.setRoomType(chatType.name());
								message.setSpeakerId(GoloInterface.login_id);
								message.setStatus(ChatMessage.STATUS.init.name());
								message.setFlag(ChatMessage.FLAG.read.name());
								message.setType(ChatMessage.TYPE_TEXT);
								message.setText(messaStr);
								JsonObject itinerary = new JsonObject();
								itinerary.addProperty("date", itineraryJson);
								itinerary.addProperty("sn", sn);
								itinerary.addProperty("type", type);
								message.putContentJsonObject("itinerary", itinerary);
								message.setRoomId(userId);
								message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
								initMessage(message);
								sendPacket(message, callback);
							}
						}
					} catch (IOException e) {
						// The stack trace is printed before the callback is told the send failed.
						// The remaining recipients are skipped.
						e.printStackTrace();
						callback.sendFailed();
					}
				}
			}
		});
	}

	/**
	 * 发送行迹线信息
	 *
	 * @param userIds
	 * @param messaStr
	 * @param itineraryJson
	 * @param sn
	 * @param chatType
	 * @param callback
	 * @throws Exception
	 */
	public void sendFootprintsMessage(List<String> userIds, String messaStr, String itineraryJson, String sn, final MessageParameters.Type chatType,
									  final SendTask.Callback callback) throws Exception {
		// Builds the same "itinerary" content as sendMilestoneMessageByDayOrMonth, except that the
		// type is always the string "2".
		ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(() -> {
			if (!Thread.currentThread().isInterrupted()) {
				try {
					for (String userId : userIds) {
						if (!Thread.currentThread().isInterrupted()) {
							ChatMessage message = new ChatMessage();
							message.setRoomType(chatType.name());
							message.setSpeakerId(GoloInterface.login_id);
							message.setStatus(ChatMessage.STATUS.init.name());
							message.setFlag(ChatMessage.FLAG.read.name());
							message.setType(ChatMessage.TYPE_TEXT);
							message.setText(messaStr);
							JsonObject itinerary = new JsonObject();
							itinerary.addProperty("date", itineraryJson);
							itinerary.addProperty("sn", sn);
							itinerary.addProperty("type", "2");
							message.putContentJsonObject("itinerary", itinerary);
							message.setRoomId(userId);
							message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
							initMessage(message);
							sendPacket(message, callback);
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
					callback.sendFailed();
				}
			}
		});
	}

	/**
	 * 发送轨迹统计信息
	 *
	 * @param userIds
	 * @param messaStr
	 * @param monthstr
	 * @param serialNo
	 * @param pageIndex
	 * @param chatType
	 * @param callback
	 * @throws Exception
	 */
	public void sendStrackStatistaticsMessage(List<String> userIds, String messaStr, String monthstr, String serialNo,
			int pageIndex, final MessageParameters.Type chatType, final SendTask.Callback callback) throws Exception {
		// pageIndex is added as a JSON number, while month and serialNo are strings. All three go
		// under "tracks_statistics".
		ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
			@Override
			public void run() {
				if (!Thread.currentThread().isInterrupted()) {
					try {
						for (String userId : userIds) {
							if (!Thread.currentThread().isInterrupted()) {
								ChatMessage message = new ChatMessage();
								message.setRoomType(chatType.name());
								message.setSpeakerId(GoloInterface.login_id);
								message.setStatus(ChatMessage.STATUS.init.name());
								message.setFlag(ChatMessage.FLAG.read.name());
								message.setType(ChatMessage.TYPE_TEXT);
								message.setText(messaStr);
								JsonObject itinerary = new JsonObject();
								itinerary.addProperty("month", monthstr);
								itinerary.addProperty("serialNo", serialNo);
								itinerary.addProperty("pageIndex", pageIndex);
								message.putContentJsonObject("tracks_statistics", itinerary);
								message.setRoomId(userId);
								message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
								initMessage(message);
								sendPacket(message, callback);
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
						callback.sendFailed();
					}
				}
			}
		});
	}

	/**
	 * 活动发送
	 *
	 * @param userIds
	 * @param mesStr
	 * @param id
	 * @param cat
	 * @param chatType
	 * @param callback
	 * @throws Exception
	 */
	public void sendActivityMessage(List<String> userIds, String mesStr, String id, String cat,
			final MessageParameters.Type chatType, final SendTask.Callback callback) throws Exception {
		// The activity id and category are put into an "activity" object, one message per
		// recipient.
		ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
			@Override
			public void run() {
				if (!Thread.currentThread().isInterrupted()) {
					try {
						for (String userId : userIds) {
							if (!Thread.currentThread().isInterrupted()) {
								ChatMessage message = new ChatMessage();
								message.setRoomType(chatType.name());
								message.setSpeakerId(GoloInterface.login_id);
								message.setStatus(ChatMessage.STATUS.init.name());
								message.setFlag(ChatMessage.FLAG.read.name());
								message.setType(ChatMessage.TYPE_TEXT);
								message.setText(mesStr);
								JsonObject activity = new JsonObject();
								activity.addProperty("id", id);
								activity.addProperty("cat", cat);
								message.putContentJsonObject("activity", activity);
								message.setRoomId(userId);
								message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
								initMessage(message);
								sendPacket(message, callback);
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
						callback.sendFailed();
					}
				}
			}
		});
	}

	/**
	 * 图文消息 救援
	 *
	 * @param userIds
	 * @param mesStr
	 * @param id
	 * @param chatType
	 * @param callback
	 * @throws Exception
	 */
	public void sendEmergencyMessage(List<String> userIds, String mesStr, String id,
			final MessageParameters.Type chatType, final SendTask.Callback callback) throws Exception {
		// Only the order id is sent, under "emergency_order_detail".
		ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
			@Override
			public void run() {
				if (!Thread.currentThread().isInterrupted()) {
					try {
						for (String userId : userIds) {
							if (!Thread.currentThread().isInterrupted()) {
								ChatMessage message = new ChatMessage();
								message.setRoomType(chatType.name());
								message.setSpeakerId(GoloInterface.login_id);
								message.setStatus(ChatMessage.STATUS.init.name());
								message.setFlag(ChatMessage.FLAG.read.name());
								message.setType(ChatMessage.TYPE_TEXT);
								message.setText(mesStr);
								JsonObject itinerary = new JsonObject();
								itinerary.addProperty("id", id);
								message.putContentJsonObject("emergency_order_detail", itinerary);
								message.setRoomId(userId);
								message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
								initMessage(message);
								sendPacket(message, callback);
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
						callback.sendFailed();
					}
				}
			}
		});
	}

	/**
	 * 图文消息 新闻
	 *
	 * @param userIds
	 * @param mesStr
	 * @param path
	 * @param chatType
	 * @param callback
	 * @throws Exception
	 */
	public void sendNewsMessage(List<String> userIds, String mesStr, String path, MessageParameters.Type chatType,
			SendTask.Callback callback) throws Exception {
		// Unlike the other batch senders, this method takes the speaker id from UserInfoManager
		// instead of GoloInterface.login_id. If no user info is available it returns before
		// sending anything, and the callback is not called. The news text and path are set with
		// setNews and setPath rather than as content JSON.
		ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
			@Override
			public void run() {
				if (!Thread.currentThread().isInterrupted()) {
					UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
					if (userInfo == null)
						return;
					try {
						for (String userId : userIds) {
							if (!Thread.currentThread().isInterrupted()) {
								ChatMessage message = new ChatMessage();
								message.setRoomId(userId);
								message.setRoomType(chatType.name());
								message.setSpeakerId(userInfo.user_id);
								message.setStatus(ChatMessage.STATUS.init.name());
								message.setFlag(ChatMessage.FLAG.read.name());
								message.setType(ChatMessage.TYPE_TEXT);
								message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
								message.setNews(mesStr);
								message.setPath(path);
								initMessage(message);
								sendPacket(message, callback);
							}
						}
					} catch (Exception e) {
						callback.sendFailed();
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * 图文消息 检测报告
	 *
	 * @param userIds
	 * @param mesStr
	 * @param titleName
	 * @param id
	 * @param chatType
	 * @param callback
	 * @throws Exception
	 */
	public void sendCheckReportMessage(List<String> userIds, String mesStr, String titleName, String id,
			final MessageParameters.Type chatType, final SendTask.Callback callback) throws Exception {
		// The id argument is sent as the "url" property, next to "title_name", under
		// "check_report".
		ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
			@Override
			public void run() {
				if (!Thread.currentThread().isInterrupted()) {
					try {
						for (String userId : userIds) {
							if (!Thread.currentThread().isInterrupted()) {
								ChatMessage message = new ChatMessage();
								message.setRoomType(chatType.name());
								message.setSpeakerId(GoloInterface.login_id);
								message.setStatus(ChatMessage.STATUS.init.name());
								message.setFlag(ChatMessage.FLAG.read.name());
								message.setType(ChatMessage.TYPE_TEXT);
								message.setText(mesStr);
								JsonObject itinerary = new JsonObject();
								itinerary.addProperty("url", id);
								itinerary.addProperty("title_name", titleName);
								message.putContentJsonObject("check_report", itinerary);
								message.setRoomId(userId);
								message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
								initMessage(message);
								sendPacket(message, callback);
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
						callback.sendFailed();
					}
				}
			}
		});
	}

	/**
	 * 发送超链接
	 */
	public void sendCheckReportMessage(List<String> userIds, String mesStr, JsonObject jsonObject,
			final MessageParameters.Type chatType, final SendTask.Callback callback) throws Exception {
		// This overload puts the caller's JsonObject under the same "check_report" key as the
		// overload above. The same object is put into every recipient's message.
		ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(() -> {
			if (!Thread.currentThread().isInterrupted()) {
				try {
					for (String userId : userIds) {
						if (!Thread.currentThread().isInterrupted()) {
							ChatMessage message = new ChatMessage();
							message.setRoomType(chatType.name());
							message.setSpeakerId(GoloInterface.login_id);
							message.setStatus(ChatMessage.STATUS.init.name());
							message.setFlag(ChatMessage.FLAG.read.name());
							message.setType(ChatMessage.TYPE_TEXT);
							message.setText(mesStr);
							message.putContentJsonObject("check_report", jsonObject);
							message.setRoomId(userId);
							message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
							initMessage(message);
							sendPacket(message, callback);
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
					callback.sendFailed();
				}
			}
		});
	}

	/**
	 * 图文消息 评价表
	 *
	 * @param userIds
	 * @param mesStr
	 * @param id
	 * @param chatType
	 * @param callback
	 * @throws Exception
	 */
	public void sendCheckAppraisalMessage(List<String> userIds, String mesStr, String id,
			final MessageParameters.Type chatType, final SendTask.Callback callback) throws Exception {
		// Only the id is sent, under "check_appraisal".
		ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
			@Override
			public void run() {
				if (!Thread.currentThread().isInterrupted()) {
					try {
						for (String userId : userIds) {
							if (!Thread.currentThread().isInterrupted()) {
								ChatMessage message = new ChatMessage();
								message.setRoomType(chatType.name());
								message.setSpeakerId(GoloInterface.login_id);
								message.setStatus(ChatMessage.STATUS.init.name());
								message.setFlag(ChatMessage.FLAG.read.name());
								message.setType(ChatMessage.TYPE_TEXT);
								message.setText(mesStr);
								JsonObject itinerary = new JsonObject();
								itinerary.addProperty("id", id);
								message.putContentJsonObject("check_appraisal", itinerary);
								message.setRoomId(userId);
								message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
								initMessage(message);
								sendPacket(message, callback);
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
						callback.sendFailed();
					}
				}
			}
		});
	}

	/**
	 * 图文消息-服务套餐
	 *
	 * @param userIds
	 * @param mesStr
	 * @param id
	 * @param type
	 * @param is_golo_goods
	 * @param sellerId
	 * @param chatType
	 * @param callback
	 * @throws Exception
	 */
	public void sendPackageMessage(List<String> userIds, String mesStr, String id, String type, String is_golo_goods,
			String sellerId, final MessageParameters.Type chatType, final SendTask.Callback callback) throws Exception {
		// All four package fields are added as strings under "package_services". Gson stores a
		// null argument as a JSON null, not as a missing key.
		ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
			@Override
			public void run() {
				if (!Thread.currentThread().isInterrupted()) {
					try {
						for (String userId : userIds) {
							if (!Thread.currentThread().isInterrupted()) {
								ChatMessage message = new ChatMessage();
								message.setRoomType(chatType.name());
								message.setSpeakerId(GoloInterface.login_id);
								message.setStatus(ChatMessage.STATUS.init.name());
								message.setFlag(ChatMessage.FLAG.read.name());
								message.setType(ChatMessage.TYPE_TEXT);
								message.setText(mesStr);
								JsonObject itinerary = new JsonObject();
								itinerary.addProperty("type", type);
								itinerary.addProperty("id", id);
								itinerary.addProperty("is_golo_goods", is_golo_goods);
								itinerary.addProperty("sellerId", sellerId);
								message.putContentJsonObject("package_services", itinerary);
								message.setRoomId(userId);
								message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
								initMessage(message);
								sendPacket(message, callback);
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
						callback.sendFailed();
					}
				}
			}
		});
	}

	/**
	 * 图文消息-预约提醒
	 *
	 * @param userIds
	 * @param mesStr
	 * @param chatType
	 * @param orderSN
	 * @param callback
	 * @throws Exception
	 */
	public void sendReservationDiagMessage(List<String> userIds, String mesStr, final MessageParameters.Type chatType, String orderSN,
			final SendTask.Callback callback) throws Exception {
		// The order serial number is sent as "sn" under "reservation_diag".
		ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
			@Override
			public void run() {
				if (!Thread.currentThread().isInterrupted()) {
					try {
						for (String userId : userIds) {
							if (!Thread.currentThread().isInterrupted()) {
								ChatMessage message = new ChatMessage();
								message.setRoomType(chatType.name());
								message.setSpeakerId(GoloInterface.login_id);
								message.setStatus(ChatMessage.STATUS.init.name());
								message.setFlag(ChatMessage.FLAG.read.name());
								message.setType(ChatMessage.TYPE_TEXT);
								message.setText(mesStr);
								JsonObject itinerary = new JsonObject();
								itinerary.addProperty("sn", orderSN);
								message.putContentJsonObject("reservation_diag", itinerary);
								message.setRoomId(userId);
								message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
								initMessage(message);
								sendPacket(message, callback);
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
						callback.sendFailed();
					}
				}
			}
		});
	}

	/**
	 * 车辆轨迹分享状态消息，在当前线程逐个发送
	 *
	 * @param trackId     轨迹id
	 * @param sn          设备序列号
	 * @param carNumber   车牌
	 * @param shareStatus 分享状态(1:分享中 0:已停止)
	 */
	public void sendLanetrackMessageNoThread(List<String> userIds, String mesStr, String trackId, String sn,
			String carNumber, final MessageParameters.Type chatType, String shareStatus) throws Exception {
		// Runs on the caller's thread with no interruption checks and no callback. An exception
		// from initMessage or sendPacket reaches the caller, and recipients earlier in the list
		// have already been sent. The "lanetrack" content key used here is the same one
		// DealCustomMessage looks for on text messages.
		for (String userId : userIds) {
			ChatMessage message = new ChatMessage();
			message.setRoomType(chatType.name());
			message.setSpeakerId(GoloInterface.login_id);
			message.setStatus(ChatMessage.STATUS.init.name());
			message.setFlag(ChatMessage.FLAG.read.name());
			message.setType(ChatMessage.TYPE_TEXT);
			message.setText(mesStr);
			message.setRoomId(userId);
			message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
			JsonObject lanetrack = new JsonObject();
			lanetrack.addProperty("id", trackId);
			lanetrack.addProperty("sn", sn);
			// starttime is taken from the message time, so setTime must run first. For example, a
			// clock of 5000 with a deviation of 300 gives starttime "5300".
			lanetrack.addProperty("starttime", String.valueOf(message.getTime()));
			lanetrack.addProperty("carnumber", carNumber);
			lanetrack.addProperty("sharetype", chatType.name());
			lanetrack.addProperty("sharestatus", shareStatus);
			message.putContentJsonObject("lanetrack", lanetrack);
			initMessage(message);
			sendPacket(message);
		}
	}

	/**
	 * Generic text sender in which the caller picks both the content key sendName and its JSON
	 * object. Apart from the key it behaves like the other batch senders. It declares no checked
	 * exception because all sending happens inside the pooled task.
	 */
	public void sendCustomTextMessage(List<String> userIds, String mesStr, final MessageParameters.Type chatType, JsonObject jsonObject,
			String sendName,
			final SendTask.Callback callback) {
		ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(() ->{
			if (!Thread.currentThread().isInterrupted()) {
				try {
					for (String userId : userIds) {
						if (!Thread.currentThread().isInterrupted()) {
							ChatMessage message = new ChatMessage();
							message.setRoomType(chatType.name());
							message.setSpeakerId(GoloInterface.login_id);
							message.setStatus(ChatMessage.STATUS.init.name());
							message.setFlag(ChatMessage.FLAG.read.name());
							message.setType(ChatMessage.TYPE_TEXT);
							message.setText(mesStr);
							message.putContentJsonObject(sendName, jsonObject);
							message.setRoomId(userId);
							message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
							initMessage(message);
							sendPacket(message, callback);
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
					callback.sendFailed();
				}
			}
		});
	}

	/**
	 * 图文消息-询价服务
	 *
	 * @param userIds
	 * @param mesStr
	 * @param type
	 * @param face
	 * @param name
	 * @param car
	 * @param carID
	 * @param price
	 * @param inquiry_id
	 * @param chatType
	 * @param callback
	 * @throws Exception
	 */
	public void sendInquiryMessage(List<String> userIds, String mesStr, String type, String face, String name,
			String car, String carID, String price, String inquiry_id, final MessageParameters.Type chatType,
			final SendTask.Callback callback) throws Exception {
		ThreadPoolManager.getInstance(SendMessageTask.class.getName()).startTaskThread(new Runnable() {
			@Override
			public void run() {
				if (!Thread.currentThread().isInterrupted()) {
					try {
						for (String userId : userIds) {
							if (!Thread.currentThread().isInterrupted()) {
								ChatMessage message = new ChatMessage();
								message.setRoomType(chatType.name());
								message.setSpeakerId(GoloInterface.login_id);
								message.setStatus(ChatMessage.STATUS.init.name());
								message.setFlag(ChatMessage.FLAG.read.name());
								message.setType(ChatMessage.TYPE_TEXT);
								message.setText(mesStr);
								JsonObject itinerary = new JsonObject();
								itinerary.addProperty("type", type);
								// type is always added, as a JSON null when it is null. Every
								// other inquiry field is added only when it is non-null, so a
								// missing field is left out rather than sent as null.
								if (inquiry_id != null) {
									itinerary.addProperty("inquiry_id", inquiry_id);
								}
								if (face != null) {
									itinerary.addProperty("face", face);
								}
								if (name != null) {
									itinerary.addProperty("name", name);
								}
								if (car != null) {
									itinerary.addProperty("car", car);
								}
								if (carID != null) {
									itinerary.addProperty("carID", carID);
								}
								if (price != null) {
									itinerary.addProperty("price", price);
								}
								message.putContentJsonObject("inquiry", itinerary);
								message.setRoomId(userId);
								message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
								initMessage(message);
								sendPacket(message, callback);
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
						callback.sendFailed();
					}
				}
			}
		});
	}

	/**
	 * Restarts the base service first, then starts the message service with the "action_login"
	 * action using the application context.
	 */
	@Override
	public void restartService() {
		super.restartService();
		MessageParameters.startMsgService(ApplicationConfig.context, "action_login");
	}

	/**
	 * Releases nothing. This class declares no fields of its own.
	 */
	@Override
	public void destory() {

	}

}

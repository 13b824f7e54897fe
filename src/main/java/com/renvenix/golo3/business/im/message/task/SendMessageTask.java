/*
 * Builds outgoing chat messages and keeps the local message store, the recent-conversation list
 * and registered handlers in step with what is sent. The overrides plug into SendTask:
 * DealCustomMessage adjusts a message by type, inertMsgToDb and updateMsgToDb write it to the DAO,
 * the notify methods fan it out to the handlers held by MessageListenerProvider, and
 * onSendMessageEnd rebuilds the conversation's HistoryEntity. Each public send method queues one
 * job on a pool keyed by this class's name. The job builds one ChatMessage per recipient with
 * status init, flag read, a server-adjusted timestamp and a feature-specific content payload, then
 * calls initMessage and sendPacket in that order. An interrupt stops the loop between recipients;
 * in most of them an IOException stops the remaining recipients and calls the callback's
 * sendFailed once.
 */
package com.renvenix.golo3.business.im.message.task;

import android.util.Log;

import com.renvenix.golo3.business.R;
import com.renvenix.golo3.business.im.message.event.MessageDealHandlerCustom;
import com.renvenix.golo3.business.im.message.model.HistoryEntity;
import com.renvenix.golo3.business.im.message.provider.MessageContent;
import com.renvenix.golo3.business.im.message.provider.MessageListenerProvider;
import com.renvenix.golo3.db.DaoMaster;
import com.renvenix.golo3.db.dao.RosterDao;
import com.renvenix.golo3.interfaces.im.friends.model.ContactEntity;
import com.renvenix.golo3.interfaces.im.friends.model.RosterEntity;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.interfaces.GoloInterface;
import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.renvenix.golo3.tools.DestoryAble;
import com.renvenix.golo3.tools.Singlton;
import com.renvenix.golo3.tools.WindowUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import message.business.MessageParameters;
import message.business.UnReadMsg;
import message.model.ChatMessage;
import message.provider.FaceProvider;
import message.task.SendTask;
import message.task.SharePreferenceMsgUtils;
import message.tools.LogUtilMsg;
import message.tools.MessageThreadPoolManager;

/**
 * Concrete sender for the IM module: SendTask drives the send flow and calls back into the
 * overrides here for storage, listener fan-out and post-send bookkeeping, while the public methods
 * are entry points that build messages for particular features.
 */
public class SendMessageTask extends SendTask implements DestoryAble {

    /**
     * Adjusts a message according to its numeric type. Type 5 gets contact data copied in, and
     * type 1 with a "lanetrack" content key updates the stored track-sharing state. Types 8, 4, 13
     * and 10 break out unchanged, and the switch has no default, so any other type also passes
     * through untouched.
     */
    @Override
    public void DealCustomMessage(ChatMessage msg)
            throws FileNotFoundException {

        switch (msg.getType()) {
            case 5:// 名片消息
                // For this type the message text is passed to queryContact as the lookup key, and
                // the contact's face URL and roles are copied onto the message so it carries them
                // with it.
                ContactEntity contact = DaoMaster.getInstance().getSession()
                        .getContactDao().queryContact(msg.getText());
                msg.setThumbPath(contact.getFace_url());
                msg.setRoles(String.valueOf(contact.getRoles()));

                break;
            // These types share one empty branch, so they need no extra preparation here.
            case 8:
            case 4:
            case 13:
            case 10:
                break;

            case 1:
                // 通过此内容判断此消息是否为"共享轨迹，取消共享轨迹的消息"
                if (msg.getContentJsonObject().has("lanetrack")) {
                    // Maps the room type string to a chat type. Only an exact match with the name
                    // of single gives single; every other value, including an unexpected string,
                    // is treated as group.
                    MessageParameters.Type chatType;
                    if (msg.getRoomType().equals(MessageParameters.Type.single.name())) {
                        chatType = MessageParameters.Type.single;
                    } else {
                        chatType = MessageParameters.Type.group;
                    }
                    // The shared-track stores are written before the event and the history refresh
                    // below, so anything those trigger can read the new state.
                    SharePreferenceMsgUtils.getInstance().saveSharetrack(msg);
                    //加入新的记录
                    SharePreferenceMsgUtils.getInstance().saveLaneTrackUsersIDbyRoomId(msg.getRoomId(), msg.getSpeakerId(),
                            msg.getLanetrackShareStatus(), msg.getTime(), chatType);

                    // Records the room-level shared-track summary: status, chat type and message
                    // time.
                    SharePreferenceMsgUtils.getInstance().saveAllSharedLaneTrackUserInfo(msg.getRoomId(),
                            msg.getLanetrackShareStatus(), chatType, msg.getTime());

                    // Broadcasts the message through the UnReadMsg singleton under event code 147,
                    // after all three stores above are written.
                    Singlton.getInstance(UnReadMsg.class).fireEvent(
                            147, msg);

                    // Last step of this branch: history listeners are told to reload after the
                    // state and the event are in place.
                    WorkTask.notifyMessageGetHistoryListener();
                }
        }
    }

    /**
     * The base class finishes its own end-of-send handling first, and only then is the
     * conversation preview refreshed from the same message.
     */
    @Override
    public void onSendMessageEnd(ChatMessage msg) {
        super.onSendMessageEnd(msg);
        updateRecent(msg);
    }

    /**
     * Gives a message without an id a random UUID string before insertion, so every stored row has
     * one; an id that is already set is kept, so storing the same message object again keeps its
     * id. The long returned is whatever insertDB returns.
     */
    @Override
    public long inertMsgToDb(ChatMessage msg) {
        if (null == msg.getMessageId()) {
            msg.setMessageId(UUID.randomUUID().toString());
        }
        return DaoMaster.getInstance().getSession().getMessageDao()
                .insertDB(msg);
    }

    @Override
    public void updateMsgToDb(ChatMessage msg) {
        // Messages of type 9 are never written back, and the update is also skipped when DaoMaster
        // has no instance, so a call made when no instance exists does nothing.
        if (9 != msg.getType() && DaoMaster.getInstance() != null) {
            DaoMaster.getInstance().getSession().getMessageDao()
                    .updateDB(msg);
        }
    }

    /**
     * Calls every registered handler in list order with the added message and the value 1; an
     * empty handler list means no calls.
     */
    @Override
    public void notifyMessageListenerAdd(ChatMessage msg) {

        for (MessageDealHandlerCustom listener : MessageListenerProvider
                .getMessageHandlers()) {
            listener.notifyMessageAdd(msg, 1);
        }
    }

    /**
     * Same fan-out as for added messages, but through notifyMessageUpdate and with no extra
     * argument.
     */
    @Override
    public void notifyMessageListenerUpdate(ChatMessage msg) {

        for (MessageDealHandlerCustom listener : MessageListenerProvider
                .getMessageHandlers()) {
            listener.notifyMessageUpdate(msg);
        }
    }

    /**
     * Refreshes the conversation entry for the message's room: it finds or creates the
     * HistoryEntity, stamps the time, attaches the roster, derives the preview text from the type,
     * then saves and notifies. For a type the switch does not list it returns before saving, so
     * the stored entry is left as it was, although the roster cache may already have been filled.
     */
    private void updateRecent(ChatMessage msg) {
        LogUtilMsg.e("sendMessageTask----------------------------", msg.getContentJsonObject().toString() + "-");
        // The room id is the conversation key both for the history lookup and for the roster
        // cache.
        String shortId = msg.getRoomId();
        RosterDao.Type chatType;
        // Same single-or-group rule as in DealCustomMessage, expressed with RosterDao's enum; the
        // name is later stored on a new history entry.
        if (msg.getRoomType().equals(RosterDao.Type.single.name())) {
            chatType = RosterDao.Type.single;
        } else {
            chatType = RosterDao.Type.group;
        }
        // The lookup uses MessageParameters.Type.valueOf on the raw room type, so the string must
        // be an exact constant name or valueOf throws IllegalArgumentException.
        HistoryEntity history = DaoMaster.getInstance().getSession()
                .getHistoryDao()
                .queryHistory(shortId, MessageParameters.Type.valueOf(msg.getRoomType()));

        if (history == null) {
            // With no stored entry yet, a new one is keyed by the room id and the chat type name,
            // so the first message in a room creates its conversation entry.
            history = new HistoryEntity(shortId, chatType.name());
        }

        // Local clock plus server_time_deviation: with a clock of 1000 ms and a deviation of 250
        // ms the stored time is 1250. The send methods below stamp message times with the same
        // offset.
        history.setUpdateTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);

        // 获取联系人实体，并设置
        RosterEntity roster = null;
        // The roster is looked up by the history's chat room rather than straight from the
        // message, so this works the same way for new and existing entries.
        roster = DaoMaster.getInstance().getSession().getRosterDao()
                .queryRoster(history.getChatRoom(), chatType);
        if (roster != null) {
            history.setRoster(roster);
            // The shared MessageContent.rosterList cache is only filled when the room is missing;
            // an existing cached roster is never replaced here.
            if (!MessageContent.rosterList.containsKey(shortId)) {
                MessageContent.rosterList.put(shortId, roster);
            }
        }

        // Chooses the preview text. Most types show a bracketed localized label, for example type
        // 6 gives "[" + the file string + "]"; type 1 and type 12 look at the content JSON, and
        // type 8 shows its label without brackets.
        switch (msg.getType()) {
            case 1:
                // A type 1 message carrying a "news" content key shows the bracketed news label;
                // any other type 1 message shows its own text.
                if (msg.getContentJsonObject().has("news")) {
                    history.setText("["
                            + ApplicationConfig.context
                            .getString(R.string.news) + "]");
                } else {
                    history.setText(msg.getText());
                }
                break;
            case 12:
                String title = "";
                if (msg.getContentJsonObject().has("news")) {
                    // The "news" value is read as a string holding a JSON array, and only the
                    // first element's title is used. For example, a value of [{"title":"A"}] gives
                    // "[" + the news label + "]A"; with an empty array or no title the label
                    // appears alone.
                    JsonArray array = new JsonParser()
                            .parse(msg.getContentJsonObject().get("news")
                                    .getAsString()).getAsJsonArray();
                    if (null != array && array.size() > 0) {
                        JsonObject news_obj = array.get(0).getAsJsonObject();
                        if (news_obj.has("title")) {
                            title = news_obj.get("title").getAsString();
                        }
                    }
                }
                history.setText("["
                        + ApplicationConfig.context.getString(R.string.news)
                        + "]" + title);

                break;
            case 3:
                history.setText("["
                        + ApplicationConfig.context
                        .getString(R.string.favor_picture) + "]");
                break;

            case 4:
                history.setText("["
                        + ApplicationConfig.context
                        .getString(R.string.position) + "]");
                break;
            case 5:
                history.setText("["
                        + ApplicationConfig.context.getString(R.string.card)
                        + "]");
                break;
            case 6:
                history.setText("["
                        + ApplicationConfig.context.getString(R.string.file)
                        + "]");
                break;
            case 7:
                history.setText("["
                        + ApplicationConfig.context
                        .getString(R.string.chat_select_vedio) + "]");
                break;
            case 2:
                history.setText("["
                        + ApplicationConfig.context
                        .getString(R.string.share_void_read) + "]");
                break;
            case 8:
                // Unlike the other labels, the notification string is used without brackets.
                history.setText(ApplicationConfig.context
                        .getString(R.string.notification));
                break;
            // Unlisted types leave without saving or notifying, so the conversation list does not
            // change for them.
            default:
                return;
        }

        // Converts the preview text into a spannable with face images sized at 10 dp in pixels,
        // stored on the entry's public ssb field for display.
        history.ssb = FaceProvider.toSpannableString(
                ApplicationConfig.context, history.getText(),
                WindowUtils.dip2px(10.0f));

        // Saving comes before notifying, so handlers that receive the entry see what has already
        // been stored.
        DaoMaster.getInstance().getSession().getHistoryDao()
                .saveHistory(history);
        notifyMessageHistoryListener(history);

    }

    /**
     * Walks the handler list from the last index down to 0, so the most recently added handler
     * hears first; an empty list gives a start index of -1 and no calls.
     */
    private void notifyMessageHistoryListener(HistoryEntity entry) {
        ArrayList<MessageDealHandlerCustom> listeners = MessageListenerProvider
                .getMessageHandlers();
        // 倒序通知
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).notifyMessageHistoryUpdate(entry, 1);
        }
    }

    /**
     * Required by DestoryAble; this class releases nothing here.
     */
    @Override
    public void destory() {
    }

    /**
     *  发送故障报告消息
     * @param reportName 故障诊断报告名称
     * @param reportUrl  故障诊断报告的网络路径
     * @param args 非空时以群聊方式发送
     */
    public void sendReportMessage(final List<String> userIds,final String reportName,final
            String reportUrl,final Callback callBack,final Object... args) {

        // Any trailing argument makes every message a group message; calling with userIds and no
        // extra args sends single chats. The report name becomes the text and the URL goes under
        // the "report" content key, one message per recipient id.
        MessageThreadPoolManager.getInstance(
                SendMessageTask.class.getName()).startTaskThread(
                new Runnable() {

                    @Override
                    public void run() {
                        // Checked once before any work, so a job interrupted while still queued
                        // sends nothing.
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }
                        try {
                            for (String UserId :userIds) {
                                // Checked again for each recipient, so an interrupt stops the rest
                                // of the list while messages already passed to sendPacket stay
                                // sent.
                                if (Thread.currentThread().isInterrupted()) {
                                    return;
                                }
                                ChatMessage msg = new ChatMessage();
                                if(args!=null &&args.length>0)
                                    msg.setRoomType(MessageParameters.Type.group.name());
                                else
                                    msg.setRoomType(MessageParameters.Type.single.name());

                                // The speaker is the logged-in id held in GoloInterface.login_id
                                // at the moment the job runs, not when it was queued.
                                msg.setSpeakerId(GoloInterface.login_id);
                                msg.setStatus(ChatMessage.STATUS.init.name());
                                msg.setFlag(ChatMessage.FLAG.read.name());
                                msg.setType(1);
                                msg.setText(reportName);
                                msg.putContentJsonObject("report",reportUrl);
                                msg.setRoomId(UserId);

                                // Same server-adjusted clock as the history timestamp, so message
                                // times and conversation times line up.
                                msg.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                // initMessage is given the fully built message, and every send
                                // method here calls it right before sendPacket.
                                initMessage(msg);
                                sendPacket(msg,callBack);  //send msg
                            }
                        } catch (IOException e) {
                            // The first IOException ends the loop, so later recipients get nothing
                            // and the callback hears sendFailed once, whatever the number of
                            // recipients.
                            callBack.sendFailed();
                        }
                    }
                });
    }

    //发送轨迹邀请
    public void sendInviteTrackMessage(final List<String> userIds,final String msgbody,final Callback callBack,final String sn,final String gprsid,final String timestamp) throws Exception {
        // Track invitations always go out as single chats. The "invitetrack" object holds sn, id
        // (from gprsid) and starttime, all as strings, and one message is sent per recipient.
        MessageThreadPoolManager.getInstance(
                SendMessageTask.class.getName()).startTaskThread(
                new Runnable() {

                    @Override
                    public void run() {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }
                        // Declared outside the loop and replaced on each pass, so no message state
                        // carries over from one recipient to the next.
                        ChatMessage msg = null;
                        try {
                            for (String UserId :userIds) {
                                if (Thread.currentThread().isInterrupted()) {
                                    return;
                                }
                                msg = new ChatMessage();
                                msg.setRoomType(MessageParameters.Type.single.name());
                                msg.setSpeakerId(GoloInterface.login_id);
                                msg.setStatus(ChatMessage.STATUS.init.name());
                                msg.setFlag(ChatMessage.FLAG.read.name());
                                msg.setType(1);
                                msg.setText(msgbody);
                                // A new invite object is made for each recipient, so no
                                // recipient's message shares a JSON object with another's.
                                JsonObject invite = new JsonObject();
                                invite.addProperty("sn",sn);
                                invite.addProperty("id",gprsid);
                                invite.addProperty("starttime",timestamp);
                                msg.putContentJsonObject("invitetrack",invite);
                                msg.setRoomId(UserId);
                                msg.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                initMessage(msg);
                                Log.v("sendInviteTrackMessage","sendInviteTrackMessagerrrtrtrt");
                                sendPacket(msg,callBack);  //send msg
                            }
                        } catch (IOException e) {
                            callBack.sendFailed();
                        }
                    }
                });
    }

    // 推荐群的私聊消息
    public void sendRecommendGroupMessage(final List<String> userIds,final String msgbody,final Callback callBack,final String msg_group_id) throws Exception {
        // Recommends a group through single chats: each recipient gets its own message carrying
        // the group id under the "group_id" content key, next to the given text.
        MessageThreadPoolManager.getInstance(
                SendMessageTask.class.getName()).startTaskThread(
                new Runnable() {

                    @Override
                    public void run() {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }
                        ChatMessage msg ;
                        try {
                            for (String UserId :userIds) {
                                if (Thread.currentThread().isInterrupted()) {
                                    return;
                                }
                                msg = new ChatMessage();
                                msg.setRoomType(MessageParameters.Type.single.name());
                                msg.setSpeakerId(GoloInterface.login_id);
                                msg.setStatus(ChatMessage.STATUS.init.name());
                                msg.setFlag(ChatMessage.FLAG.read.name());
                                msg.setType(1);
                                msg.setText(msgbody);
                                msg.putContentJsonObject("group_id",msg_group_id);
                                msg.setRoomId(UserId);
                                msg.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                initMessage(msg);
                                sendPacket(msg,callBack);  //send msg
                            }
                        } catch (IOException e) {
                            callBack.sendFailed();
                        }
                    }
                });
    }

    /**
     * Sends one message to one room with no callback, so a failed send is not reported back to the
     * caller. The integer 10 goes under the content key "type" and the content goes into the
     * content text, alongside the body text.
     */
    public void sendDiagMessage(final String roomId, final String content, final String msgBody) throws Exception {

        MessageThreadPoolManager.getInstance(
                SendMessageTask.class.getName()).startTaskThread(
                new Runnable() {

                    @Override
                    public void run() {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }
                        ChatMessage msg = null;
                        try {
                            msg = new ChatMessage();
                            msg.setRoomType(MessageParameters.Type.single.name());
                            msg.setSpeakerId(GoloInterface.login_id);
                            msg.setStatus(ChatMessage.STATUS.init.name());
                            msg.setFlag(ChatMessage.FLAG.read.name());
                            msg.setText(msgBody);
                            // Stored as a number, not a string, under the "type" content key.
                            msg.putContentJsonObject("type", 10);
                            msg.setContentText(content);
                            msg.setRoomId(roomId);
                            msg.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                            initMessage(msg);
                            // Uses the sendPacket overload without a callback, matching the
                            // method's lack of one.
                            sendPacket(msg);  //send msg
                        } catch (IOException e) {
                        }

                    }
                });
    }

    //发送里程碑消息
    public void sendMilestoneMessageByDayOrMonth(final List<String> userIds, final String milestoneType,
                                         final String date, final String milestoneSN, final String type,final  MessageParameters.Type chattype,final Callback callBack) throws Exception {

        // Milestone messages take their chat type from the caller, which must not be null since
        // its name is read for each recipient. The "itinerary" object carries date, sn and the
        // caller's type.
        MessageThreadPoolManager.getInstance(
                SendMessageTask.class.getName()).startTaskThread(
                new Runnable() {

                    @Override
                    public void run() {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }

                        try {
                            for (String UserId :userIds) {
                                if (Thread.currentThread().isInterrupted()) {
                                    return;
                                }
                                ChatMessage msg = new ChatMessage();
                               msg.setRoomType(chattype.name());
                                msg.setSpeakerId(GoloInterface.login_id);
                                msg.setStatus(ChatMessage.STATUS.init.name());
                                msg.setFlag(ChatMessage.FLAG.read.name());
                                msg.setType(1);
                                msg.setText(milestoneType);
                                JsonObject invite = new JsonObject();
                                invite.addProperty("date",date);
                                invite.addProperty("sn",milestoneSN);
                                invite.addProperty("type",type);
                                msg.putContentJsonObject("itinerary",invite);
                                msg.setRoomId(UserId);
                                msg.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                initMessage(msg);
                                sendPacket(msg,callBack);  //send msg
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            callBack.sendFailed();
                        }
                    }
                });
    }
    //发送足迹消息
    public void sendFootprintsMessage(final List<String> userIds, final String fotprintType,
                                                 final String date, final String sn,final  MessageParameters.Type chattype,final Callback callBack) throws Exception {

        // Uses the same "itinerary" key and fields as the milestone sender, but its type property
        // is fixed to the string "2" instead of coming from the caller.
        MessageThreadPoolManager.getInstance(
                SendMessageTask.class.getName()).startTaskThread(() -> {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    try {
                        for (String UserId : userIds) {
                            if (Thread.currentThread().isInterrupted()) {
                                return;
                            }
                            ChatMessage msg = new ChatMessage();
                            msg.setRoomType(chattype.name());
                            msg.setSpeakerId(GoloInterface.login_id);
                            msg.setStatus(ChatMessage.STATUS.init.name());
                            msg.setFlag(ChatMessage.FLAG.read.name());
                            msg.setType(1);
                            msg.setText(fotprintType);
                            JsonObject invite = new JsonObject();
                            invite.addProperty("date", date);
                            invite.addProperty("sn", sn);
                            invite.addProperty("type", "2");
                            msg.putContentJsonObject("itinerary", invite);
                            msg.setRoomId(UserId);
                            msg.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                            initMessage(msg);
                            sendPacket(msg, callBack);  //send msg
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        callBack.sendFailed();
                    }
                });
    }


    //发送驾驶数据消息
    public void sendStrackStatistaticsMessage(final List<String> userIds, final String Desc,
                                                     final String month, final String sn,final int pageindex, final MessageParameters.Type chattype, final Callback callBack) throws Exception {

        // Driving statistics go under "tracks_statistics" with month, serialNo and pageIndex; the
        // description is the message text.
        MessageThreadPoolManager.getInstance(
                SendMessageTask.class.getName()).startTaskThread(
                new Runnable() {

                    @Override
                    public void run() {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }

                        try {
                            for (String UserId :userIds) {
                                if (Thread.currentThread().isInterrupted()) {
                                    return;
                                }
                                ChatMessage msg = new ChatMessage();
                                msg.setRoomType(chattype.name());
                                msg.setSpeakerId(GoloInterface.login_id);
                                msg.setStatus(ChatMessage.STATUS.init.name());
                                msg.setFlag(ChatMessage.FLAG.read.name());
                                msg.setType(1);
                                msg.setText(Desc);

                                JsonObject invite = new JsonObject();
                                invite.addProperty("month",month);
                                invite.addProperty("serialNo",sn);
                                // pageIndex is added as a JSON number, while the other two fields
                                // are strings.
                                invite.addProperty("pageIndex",pageindex);
                                msg.putContentJsonObject("tracks_statistics",invite);
                                msg.setRoomId(UserId);
                                msg.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                initMessage(msg);
                                sendPacket(msg,callBack);  //send msg
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            callBack.sendFailed();
                        }
                    }
                });
    }

    //发送活动消息
    public void sendActivityMessage(final List<String> userIds, final String msgBody,
                                            final String id, final String cat, final MessageParameters.Type chattype, final Callback callBack) throws Exception {

        // The activity id and category are sent under the "activity" content key with the caller's
        // chat type.
        MessageThreadPoolManager.getInstance(
                SendMessageTask.class.getName()).startTaskThread(
                new Runnable() {

                    @Override
                    public void run() {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }

                        try {
                            for (String UserId :userIds) {
                                if (Thread.currentThread().isInterrupted()) {
                                    return;
                                }
                                ChatMessage msg = new ChatMessage();
                                msg.setRoomType(chattype.name());
                                msg.setSpeakerId(GoloInterface.login_id);
                                msg.setStatus(ChatMessage.STATUS.init.name());
                                msg.setFlag(ChatMessage.FLAG.read.name());
                                msg.setType(1);
                                msg.setText(msgBody);

                                JsonObject activity = new JsonObject();
                                activity.addProperty("id",id);
                                activity.addProperty("cat",cat);
                                msg.putContentJsonObject("activity",activity);
                                msg.setRoomId(UserId);
                                msg.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                initMessage(msg);
                                sendPacket(msg,callBack);  //send msg
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            callBack.sendFailed();
                        }
                    }
                });
    }

    //发送紧急救援消息
    public void sendEmergencyMessage(final List<String> userIds, final String msgBody,
                                    final String id,final MessageParameters.Type chattype,final Callback callBack) throws Exception {

        // Only the order id is carried, under "emergency_order_detail"; the local variable name is
        // reused from the activity sender.
        MessageThreadPoolManager.getInstance(
                SendMessageTask.class.getName()).startTaskThread(
                new Runnable() {

                    @Override
                    public void run() {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }

                        try {
                            for (String UserId :userIds) {
                                if (Thread.currentThread().isInterrupted()) {
                                    return;
                                }
                                ChatMessage msg = new ChatMessage();
                                msg.setRoomType(chattype.name());
                                msg.setSpeakerId(GoloInterface.login_id);
                                msg.setStatus(ChatMessage.STATUS.init.name());
                                msg.setFlag(ChatMessage.FLAG.read.name());
                                msg.setType(1);
                                msg.setText(msgBody);

                                JsonObject activity = new JsonObject();
                                activity.addProperty("id",id);
                                msg.putContentJsonObject("emergency_order_detail",activity);
                                msg.setRoomId(UserId);
                                msg.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                initMessage(msg);
                                sendPacket(msg,callBack);  //send msg
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            callBack.sendFailed();
                        }
                    }
                });
    }

    /**
     * Differs from the other senders in three ways: the speaker comes from UserInfoManager rather
     * than GoloInterface.login_id, news and path are set through dedicated setters instead of a
     * content key, and any Exception, not only IOException, stops the loop and calls sendFailed.
     */
    public void sendNewsMessage(final List<String> userIds ,final String news, final String path,
                                final MessageParameters.Type chattype,final Callback callBack) throws Exception{
        MessageThreadPoolManager.getInstance(
                SendMessageTask.class.getName()).startTaskThread(
                new Runnable() {

                    @Override
                    public void run() {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }
                        try {
                            for (String UserId :userIds) {
                                if (Thread.currentThread().isInterrupted()) {
                                    return;
                                }
                                ChatMessage msg = new ChatMessage();
                                msg.setRoomId(UserId);
                                msg.setRoomType(chattype.name());
                                msg.setSpeakerId(
                                        UserInfoManager.getInstance().getUserId());
                                msg.setStatus(ChatMessage.STATUS.init.name());
                                msg.setFlag(ChatMessage.FLAG.read.name());
                                msg.setType(1);
                                msg.setTime(
                                        System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                msg.setNews(news);
                                msg.setPath(path);
                                initMessage(msg);
                                sendPacket(msg,callBack);  //send msg
                            }
                        } catch (Exception e) {
                            // The callback is told first, then the stack trace is printed.
                            callBack.sendFailed();
                            e.printStackTrace();
                        }
                    }
                });
    }


    //电子巡检图文方式提交巡检表数据
    public void sendCheckReportMessage(final List<String> userIds,final String msgBody,final String titleName,final String url,
                                       final MessageParameters.Type chattype, final Callback callBack) throws Exception {

        // Image-and-text inspection report: the URL and title name are wrapped under
        // "check_report", with the body as the message text.
        MessageThreadPoolManager.getInstance(
                SendMessageTask.class.getName()).startTaskThread(
                new Runnable() {

                    @Override
                    public void run() {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }

                        try {
                            for (String UserId :userIds) {
                                if (Thread.currentThread().isInterrupted()) {
                                    return;
                                }
                                ChatMessage msg = new ChatMessage();
                                msg.setRoomType(chattype.name());
                                msg.setSpeakerId(GoloInterface.login_id);
                                msg.setStatus(ChatMessage.STATUS.init.name());
                                msg.setFlag(ChatMessage.FLAG.read.name());
                                msg.setType(1);
                                msg.setText(msgBody);

                                JsonObject invite = new JsonObject();
                                invite.addProperty("url",url);
                                invite.addProperty("title_name",titleName);
                                msg.putContentJsonObject("check_report",invite);
                                msg.setRoomId(UserId);
                                msg.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                initMessage(msg);
                                sendPacket(msg,callBack);  //send msg
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            callBack.sendFailed();
                        }
                    }
                });
    }

    //电子巡检多部件
    public void sendCheckReportMessage(final List<String> userIds,final String type,final JsonObject images,
                                       final MessageParameters.Type chattype, final Callback callBack) throws Exception {

        // Overload for multi-part inspection: the caller's JsonObject is placed under the same
        // "check_report" key as it is, the same instance for every recipient, and the type string
        // becomes the message text.
        MessageThreadPoolManager.getInstance(
                SendMessageTask.class.getName()).startTaskThread(
                () -> {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }

                    try {
                        for (String UserId :userIds) {
                            if (Thread.currentThread().isInterrupted()) {
                                return;
                            }
                            ChatMessage msg = new ChatMessage();
                            msg.setRoomType(chattype.name());
                            msg.setSpeakerId(GoloInterface.login_id);
                            msg.setStatus(ChatMessage.STATUS.init.name());
                            msg.setFlag(ChatMessage.FLAG.read.name());
                            msg.setType(1);
                            msg.setText(type);

                            msg.putContentJsonObject("check_report", images);
                            msg.setRoomId(UserId);
                            msg.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                            initMessage(msg);
                            sendPacket(msg, callBack);  //send msg
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        callBack.sendFailed();
                    }
                });
    }

    //检车评估数据
    public void sendCheckAppraisalMessage(final List<String> userIds,final String msg_type,final String msg_data,
                                          final MessageParameters.Type chattype, final Callback callBack) throws Exception {

        // Appraisal messages carry one field, the caller's msg_data written as "id" under
        // "check_appraisal", with msg_type as the message text.
        MessageThreadPoolManager.getInstance(
                SendMessageTask.class.getName()).startTaskThread(
                new Runnable() {

                    @Override
                    public void run() {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }

                        try {
                            for (String UserId :userIds) {
                                if (Thread.currentThread().isInterrupted()) {
                                    return;
                                }
                                ChatMessage msg = new ChatMessage();
                                msg.setRoomType(chattype.name());
                                msg.setSpeakerId(GoloInterface.login_id);
                                msg.setStatus(ChatMessage.STATUS.init.name());
                                msg.setFlag(ChatMessage.FLAG.read.name());
                                msg.setType(1);
                                msg.setText(msg_type);

                                JsonObject invite = new JsonObject();
                                invite.addProperty("id",msg_data);
                                msg.putContentJsonObject("check_appraisal",invite);

                                msg.setRoomId(UserId);
                                msg.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                initMessage(msg);
                                sendPacket(msg,callBack);  //send msg
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            callBack.sendFailed();
                        }
                    }
                });
    }

    /**
     * Service-package messages bundle type, id, is_golo_goods and sellerId under
     * "package_services", all as strings, with msg_type as the message text.
     */
    public void sendPackageMessage(final List<String> userIds,final String msg_type
            ,final String id,final String
            type,final String isGoloGoods,final String sellerId
            ,final MessageParameters.Type chattype,final Callback callBack) throws Exception {
        MessageThreadPoolManager.getInstance(
                SendMessageTask.class.getName()).startTaskThread(
                new Runnable() {

                    @Override
                    public void run() {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }

                        try {
                            for (String UserId :userIds) {
                                if (Thread.currentThread().isInterrupted()) {
                                    return;
                                }
                                ChatMessage msg = new ChatMessage();
                                msg.setRoomType(chattype.name());
                                msg.setSpeakerId(GoloInterface.login_id);
                                msg.setStatus(ChatMessage.STATUS.init.name());
                                msg.setFlag(ChatMessage.FLAG.read.name());
                                msg.setType(1);
                                msg.setText(msg_type);

                                JsonObject invite = new JsonObject();
                                invite.addProperty("type",type);
                                invite.addProperty("id",id);
                                invite.addProperty("is_golo_goods",isGoloGoods);
                                invite.addProperty("sellerId",sellerId);
                                msg.putContentJsonObject("package_services",invite);

                                msg.setRoomId(UserId);
                                msg.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                initMessage(msg);
                                sendPacket(msg,callBack);  //send msg
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            callBack.sendFailed();
                        }
                    }
                });
    }

    /**
     * 发送预约诊断消息
     * @param msgBody  消息文本
     * @param diagnosticTicketId 预约诊断报告网络ID
     */
    public void sendReservationDiagMessage(final List<String> userIds,final String msgBody,
                                           final MessageParameters.Type chattype,final String diagnosticTicketId,final Callback callBack) throws Exception {

        // The ticket id goes under "reservation_diag" with the property name "sn"; text and chat
        // type come from the caller.
        MessageThreadPoolManager.getInstance(
                SendMessageTask.class.getName()).startTaskThread(
                new Runnable() {

                    @Override
                    public void run() {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }

                        try {
                            for (String UserId :userIds) {
                                if (Thread.currentThread().isInterrupted()) {
                                    return;
                                }
                                ChatMessage msg = new ChatMessage();
                                msg.setRoomType(chattype.name());
                                msg.setSpeakerId(GoloInterface.login_id);
                                msg.setStatus(ChatMessage.STATUS.init.name());
                                msg.setFlag(ChatMessage.FLAG.read.name());
                                msg.setType(1);
                                msg.setText(msgBody);
                                JsonObject json = new JsonObject();
                                json.addProperty("sn", diagnosticTicketId);
                                msg.putContentJsonObject("reservation_diag",json);
                                msg.setRoomId(UserId);
                                msg.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                initMessage(msg);
                                sendPacket(msg,callBack);  //send msg
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            callBack.sendFailed();
                        }
                    }
                });
    }

    // 以 content_text 为键附加自定义内容的文本消息
    public void sendCustomTextMessage(final List<String> userIds,final String msg_body, final MessageParameters.Type msg_type
            ,final JsonObject json,final String content_text,final Callback callBack) {
        // General form of the senders above: the caller picks both the content key (content_text)
        // and its JSON value, and msg_type supplies the room type. Unlike most of its neighbours
        // it declares no checked exception.
        MessageThreadPoolManager.getInstance(
                SendMessageTask.class.getName()).startTaskThread(
                () -> {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }

                    try {
                        for (String UserId :userIds) {
                            if (Thread.currentThread().isInterrupted()) {
                                return;
                            }
                            ChatMessage msg = new ChatMessage();
                            msg.setRoomType(msg_type.name());
                            msg.setSpeakerId(GoloInterface.login_id);
                            msg.setStatus(ChatMessage.STATUS.init.name());
                            msg.setFlag(ChatMessage.FLAG.read.name());
                            msg.setType(1);
                            msg.setText(msg_body);
                            msg.putContentJsonObject(content_text,json);
                            msg.setRoomId(UserId);
                            msg.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                            initMessage(msg);
                            sendPacket(msg,callBack);  //send msg
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        callBack.sendFailed();
                    }
                });
    }

    /**
     * Inquiry messages always carry "type"; inquiry_id, face, name, car, carID and price are each
     * added only when not null, so a null price leaves the key out rather than writing a JSON
     * null.
     */
    public void sendInquiryMessage(final List<String> userIds ,final String content,final String type
            ,final String face,final String name,final String car
            ,final String carID,final String price,final String inquiry_id,
                                   final MessageParameters.Type chattype,final Callback callBack) throws Exception{
        MessageThreadPoolManager.getInstance(
                SendMessageTask.class.getName()).startTaskThread(
                new Runnable() {

                    @Override
                    public void run() {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }
                        try {
                            for (String UserId :userIds) {
                                if (Thread.currentThread().isInterrupted()) {
                                    return;
                                }
                                ChatMessage msg = new ChatMessage();
                                msg.setRoomType(chattype.name());
                                msg.setSpeakerId(GoloInterface.login_id);
                                msg.setStatus(ChatMessage.STATUS.init.name());
                                msg.setFlag(ChatMessage.FLAG.read.name());
                                msg.setType(1);
                                msg.setText(content);
                                JsonObject json = new JsonObject();
                                json.addProperty("type",type);
                                // Each optional field is tested on its own, so any mix of present
                                // and missing values builds a valid object.
                                if(inquiry_id!=null)
                                    json.addProperty("inquiry_id",inquiry_id);
                                if(face!=null)
                                    json.addProperty("face",face);
                                if(name!=null)
                                    json.addProperty("name",name);
                                if(car!=null)
                                    json.addProperty("car",car);
                                if(carID!=null)
                                    json.addProperty("carID",carID);
                                if(price!=null)
                                    json.addProperty("price",price);
                                msg.putContentJsonObject("inquiry",json);
                                msg.setRoomId(UserId);
                                msg.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
                                initMessage(msg);
                                sendPacket(msg,callBack);  //send msg
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            callBack.sendFailed();
                        }
                    }
                });
    }

    /**
     * After the base restart, the message service is started again with the "action_login" action.
     */
    @Override
    public void restartService() {
        super.restartService();
        MessageParameters.startMsgService(ApplicationConfig.context,
                "action_login");

    }
}

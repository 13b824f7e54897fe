/*
 * Posts status-bar notifications for chat messages, login conflicts and a foreground service, and
 * plays sound and vibration for them. One instance is built lazily through a holder class, and its
 * constructor reads the audio and notification services from ApplicationConfig.context, so that
 * context must be set before the first getInstance call. showNotify works out a display name and a
 * line of text from the message, wraps a launch intent and passes them to notifyNotification. It
 * then picks a sound resource and calls GroupSound or SoundAndVibrate, depending on the room type.
 * Both of those read the on/off switches from CommonInfoManager, and the icon used for every
 * posted notification is shared state that setIcon can change.
 */
package com.renvenix.golo3.business.logic.im.message.event;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.renvenix.golo3.business.R;
import com.renvenix.golo3.business.interfaces.im.friends.model.RosterEntity;
import com.renvenix.golo3.business.logic.im.message.provider.MessageContent;
import com.renvenix.golo3.business.logic.im.mine.logic.CommonInfoManager;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.renvenix.golo3.general.tools.Singlton;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.message.business.MessageParameters;
import com.renvenix.golo3.message.model.ChatMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 消息通知
 */
public class Notifications {
    /**
     * The JVM initializes this holder only when Instance.notifications is first read, and only
     * once, so concurrent first calls to getInstance all get the same object.
     */
    private static class Instance {
        static Notifications notifications = new Notifications();
    }

    /**
     * These ids are passed to notify and cancel; posting again under the same id replaces the
     * earlier notification, so new messages update one message notification instead of stacking
     * up.
     */
    public static final int LED_ID = 1;
    public static final int MESSAGE_ID = 2;
    public static final int CONFLICT_ID = 3;
    private NotificationManager mNotificationManager;
    private AudioManager mAudioManager;
    private String noti_title;
    /**
     * Read each time notifyNotification builds a notification, so a later setIcon call changes
     * only notifications posted after it.
     */
    private int noti_icon = R.drawable.golo_launch;

    private Notifications() {
        mAudioManager = (AudioManager) ApplicationConfig.context.getSystemService(Context.AUDIO_SERVICE);
        mNotificationManager = (NotificationManager) ApplicationConfig.context
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }



    public static Notifications getInstance() {
        return Instance.notifications;
    }

    /**
     * Removes only the message and LED notifications, so the conflict notification (id 3) stays
     * visible.
     */
    public void cancelAllNoties4Login() {
        try {
            if (mNotificationManager != null) {
                mNotificationManager.cancel(MESSAGE_ID);
                mNotificationManager.cancel(LED_ID);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }

    }

    public void cancelAllNoties() {
        try {
            if (mNotificationManager != null) {
                // cancelAll removes every notification this app has posted, including the conflict
                // notice.
                mNotificationManager.cancelAll();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示新消息通知
     */
    @SuppressWarnings("deprecation")
    public void showNotify(ChatMessage message) {
        // Any exception in the body, such as a null room type reaching equals, is only printed,
        // and then nothing is posted, played or vibrated.
        try {
            StringBuffer contentText = null;
            String nickName = "";
            //处理是否是单聊
            nickName = message.getRoomId();
            //如果和小秘书进行联系，则不显示消息提示
            if (message.getRoomType().equals(MessageParameters.Type.single.name())) {
                if (MessageParameters.LITTLE_HELP_MSG.equals(message.getRoomId())) {
                    // Returns before any notification, sound or vibration.
                    return;
                }

                if (MessageParameters.GOLO_GROUP.equals(message.getRoomId())) {
                    nickName = ApplicationConfig.context.getString(R.string.golo_group);
                } else if (MessageParameters.GOLO_NEWS.equals(message.getRoomId())) {
                    nickName = ApplicationConfig.context.getString(R.string.golo_news);
                } else if (MessageParameters.NEW_FRIEND.equals(message.getRoomId()))
                {
                    nickName = message.getRoomId();
                } else if (MessageParameters.NEW_GROUP.equals(message.getRoomId())) {
                    nickName = message.getRoomId();
                } else {
                    // Falls back to the room id when the contact is not in the roster or has no
                    // nickname.
                    RosterEntity roster = MessageContent.getRoster(message.getRoomId());
                    if (roster != null && roster.getNick_name() != null) {
                        nickName = roster.getNick_name();
                    }

                }
            }

            switch (message.getType()) {
                case ChatMessage.TYPE_TEXT:
                    String message_text = message.getText();
                    // Matches "[@" followed by three digits and "]", for example "[@012]". Any
                    // match anywhere in the text gives "nickName[label]" with no colon, and the
                    // rest of the text is not shown.
                    Pattern pattern = Pattern.compile("\\[@([0-9]{3})]");
                    Matcher matcher = pattern.matcher(message_text);
                    if (matcher.find()) {
                        contentText = new StringBuffer(nickName + "[" + ApplicationConfig.context.getString(R.string.chat_select_grid_face) + "]");
                    } else {
                        //如果是@本账户 则在昵称后 拼接一个 有人@我
                        if (message_text.contains("@")) {
                            // User info is looked up only when the text holds '@'; if it is null,
                            // the whole notification is dropped.
                            UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
                            if (userInfo == null) {
                                return;
                            }
                            // This is a substring test: with the nickname "Tom", both "hi @Tom"
                            // and "@Tommy" add the mention suffix to the name.
                            if (message_text.contains("@" + userInfo.nick_name)) {
                                nickName = nickName + ApplicationConfig.context.getString(R.string.someone_noti_me);
                            }
                        }
                        contentText = new StringBuffer(nickName + ":" + message_text);
                    }
                    break;
                case ChatMessage.TYPE_VOICE:
                    contentText = new StringBuffer(nickName + ":[" + ApplicationConfig.context.getString(R.string.share_void_read) + "]");
                    break;
                case ChatMessage.TYPE_PICTURE:
                    contentText = new StringBuffer(nickName + ":[" + ApplicationConfig.context.getString(R.string.favor_picture) + "]");
                    break;
                case ChatMessage.TYPE_MAP:
                    contentText = new StringBuffer(nickName + ":[" + ApplicationConfig.context.getString(R.string.position) + "]");
                    break;
                case ChatMessage.TYPE_FILE:
                    contentText = new StringBuffer(nickName + ":[" + ApplicationConfig.context.getString(R.string.file) + "]");
                    break;
                case ChatMessage.TYPE_VIDEO:
                    contentText = new StringBuffer(nickName + ":[" + ApplicationConfig.context.getString(R.string.chat_select_vedio) + "]");
                    break;
                case ChatMessage.TYPE_NEWS:
                    String content = "";
                    // Adds the first news item's title after the label; a missing key, an empty
                    // array or a missing title leaves the title part empty.
                    if (message.hasContentKey("news")) {
                        JsonArray newsJsonArray = message.getContentJsonArray("news");
                        if (newsJsonArray != null && newsJsonArray.size() > 0) {
                            JsonObject jsonObject = newsJsonArray.get(0).getAsJsonObject();
                            if (jsonObject.has("title")) {
                                content = jsonObject.get("title").getAsString();
                            }
                        }
                    }
                    contentText = new StringBuffer(nickName + ":[" + ApplicationConfig.context.getString(R.string
                            .news) + "]" + content);
                    break;
                case ChatMessage.TYPE_NOTIFICATION:
                    // A non-empty notification text is shown on its own, with no nickname in
                    // front.
                    if (!StringUtils.isEmpty(message.getText())) {
                        contentText = new StringBuffer(message.getText());
                    } else {
                        contentText = new StringBuffer(nickName + ":" + ApplicationConfig.context.getString(R
                                .string.notification));
                    }
                    break;
                // These two type codes show a fixed text with no nickname.
                case 65542:
                    contentText = new StringBuffer(ApplicationConfig.context.getString(R
                            .string.notice_order));
                    break;
                case 65543:
                    contentText = new StringBuffer(ApplicationConfig.context.getString(R
                            .string.notice_client_order));
                    break;
                // Other types leave contentText null, so an empty string is posted below.
                default:
                    break;
            }


            //点击时进入的界面
            Intent intent = new Intent();
            // The launched screen reads these extras to open the room that matches the message.
            intent.putExtra("tag", "MsgHanlder");
            intent.setClassName(ApplicationConfig.appInfo.packageName, MessageParameters.main_class);
            Bundle bundle = new Bundle();
            bundle.putString("room_id", message.getRoomId());
            bundle.putString("room_type", message.getRoomType());
            bundle.putString("item_id", message.getItemId() + "");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            // Request code 1001 and the same target class are also used by showConflictNotify, so
            // the two calls share one PendingIntent. FLAG_UPDATE_CURRENT replaces its extras with
            // those of the latest call, so a click opens the most recent room.
            PendingIntent pendingIntent = PendingIntent.getActivity(ApplicationConfig.context, 1001,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            //显示通知
            notifyNotification(pendingIntent, contentText != null ? contentText.toString() : "", noti_title,
                    contentText != null ? contentText.toString() : "", Notifications.MESSAGE_ID);

            // Chooses the track sound when the content has a "lanetrack" key, or when the type is
            // 10 and the content contains "askfor" or equals "invite"; otherwise the normal sound
            // plays.
            int re = R.raw.notificationsound;
            if (message.hasContentKey("lanetrack") || (message.getType() == 10 && message
                    .getContent().contains("askfor")) || (message.getType() == 10 && message.getContent().equals("invite"))) {
                re = R.raw.tracknoti;
            }

            //加载声音与震动
            if (message.getRoomType().equals(MessageParameters.Type.group.name())) //群聊
            {
                CommonInfoManager properties = Singlton.getInstance(CommonInfoManager.class);

                // A group-sound value of "1" turns the sound on, an unset value counts as on, and
                // any other value is off; vibration still follows the global setting.
                if (properties.getGsound() != null) {
                    GroupSound(properties.getGsound().equals("1"), re);
                } else {
                    GroupSound(true, re);
                }
            } else {

                //判断是否小秘书信息,特殊声音
                if (MessageParameters.LITTLE_HELP_MSG.equals(message.getRoomId())) {
                    // Single rooms with this id have already returned above, so this override
                    // applies only to room types other than single and group.
                    re = R.raw.newmail;
                }
                SoundAndVibrate(re);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /***
     * 冲突通知
     */
    @SuppressWarnings("deprecation")
    public void showConflictNotify() {

        //点击时进入的界面
        Intent intent = new Intent();
        // Carries no room extras; because this PendingIntent is shared with showNotify, posting
        // the conflict notice clears the room extras set there.
        intent.setClassName(ApplicationConfig.
                appInfo.packageName, MessageParameters.main_class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(ApplicationConfig.context, 1001,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String noticeText = ApplicationConfig.context.getString(R.string.conflict_tips);
        //显示通知
        notifyNotification(pendingIntent, noticeText, noti_title,
                noticeText, Notifications.CONFLICT_ID);

        // Sound and vibration here follow the same global settings as single chats.
        SoundAndVibrate(R.raw.notificationsound);
    }


    @SuppressWarnings("deprecation")
    void notifyNotification(PendingIntent pendingIntent, String ticker, String
            contentTitle,
                            String contentText, int notiType) {
        Notification notif = null;

        // Android O and later needs a channel; IMPORTANCE_LOW makes the notification itself
        // silent, so all sound comes from the MediaPlayer calls. startForeground also uses channel
        // id "1".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("1", "Channel1", NotificationManager.IMPORTANCE_LOW);
            mNotificationManager.createNotificationChannel(mChannel);

            Notification.Builder builder = new Notification.Builder(ApplicationConfig.context, "1");
            builder.setContentTitle(contentTitle)
                    .setSmallIcon(noti_icon)
                    .setContentText(contentText)
                    .setAutoCancel(true);

            notif = builder.build();
        } else {
            // Before O, the builder is created without a channel.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(ApplicationConfig.context);
            builder.setAutoCancel(true).setContentTitle(contentTitle).setContentText(contentText).setSmallIcon
                    (noti_icon);

            notif = builder.build();
        }

        // These fields are set on the built object; FLAG_SHOW_LIGHTS together with DEFAULT_LIGHTS
        // asks for the device's default LED pattern.
        notif.contentIntent = pendingIntent;
        notif.defaults = Notification.DEFAULT_LIGHTS;
        notif.when = System.currentTimeMillis();
        notif.tickerText = ticker;
        notif.flags |= Notification.FLAG_SHOW_LIGHTS;

        // Posting under notiType replaces any earlier notification with the same id.
        mNotificationManager.notify(notiType, notif);
    }

    /**
     * 声音及震动的类型
     */
    public void SoundAndVibrate(int res) {
        //获取声音、与震动配置
        CommonInfoManager properties = Singlton.getInstance(CommonInfoManager.class);
        // Settings are stored as strings: "1" or null means on, and any other value means off.
        boolean isShock = properties.getIsShock() != null ? properties.getIsShock().equals("1") : true;
        boolean isNotify = properties.getSound() != null ? properties.getSound().equals("1") : true;

        //通知响应
        if (isNotify) {
            //铃声音量大于0时才播放
            if (mAudioManager.getStreamVolume(AudioManager.STREAM_RING) > 0) {
                //播放新消息声音
                MediaPlayer player = MediaPlayer.create(ApplicationConfig.context, res);
                // MediaPlayer.create returns null when the resource can't be prepared, and then
                // the sound is skipped.
                if (player != null) {
                    player.start();
                }
            }
        }

        //震动判断
        if (isShock) {
            //震动
            Vibrator v = (Vibrator) ApplicationConfig.context
                    .getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for 1000 ms.
            v.vibrate(1000);
        }
    }

    //群聊，通过新增的群聊声音判断
    public void GroupSound(boolean tag, int reid) {
        //获取声音、与震动配置
        CommonInfoManager properties = Singlton.getInstance(CommonInfoManager.class);
        boolean isShock = properties.getIsShock() != null ? properties.getIsShock().equals("1") : true;
        MediaPlayer player = null;

        // Uses the same ring-volume check as SoundAndVibrate, but here tag, the group-sound
        // switch, takes the place of the global sound setting.
        int res = mAudioManager.getStreamVolume(AudioManager.STREAM_RING);
        //播放，两个条件需要同时满足，一个是声音配置，一个是当前播放
        if (tag && res > 0) {
            player = MediaPlayer.create(ApplicationConfig.context, reid);
            player.start();
        }
        //震动的情况
        if (isShock) {
            //震动
            Vibrator v = (Vibrator) ApplicationConfig.context
                    .getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(1000);
        }
    }

    /**
     * 闪灯
     */
    public void showLight() {
        try {
            // Posts a bare notification that only asks the LED to flash, 1000 ms on and 2000 ms
            // off, under LED_ID, which cancelAllNoties4Login clears.
            Notification n = new Notification();
            n.ledARGB = 0x00FF00;
            n.ledOnMS = 1000;
            n.ledOffMS = 2000;
            n.flags = Notification.FLAG_SHOW_LIGHTS;
            mNotificationManager.notify(LED_ID, n);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes effect for notifications that notifyNotification posts after this call.
     */
    public void setIcon(int icon) {
        noti_icon = icon;
    }

    public void startForeground(Service service)  {
        // Before Android O this method does nothing, so the service is not put in the foreground
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "1";
            String channelName = "Channel1";
            // Creates channel "1" with default importance; notifyNotification creates the same id
            // with low importance.
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(service.getApplicationContext(), chan.getId());


            Notification notification = builder.setColor(ContextCompat.getColor(service.getApplication(), R.color.color_transparent))
                    .setTicker("golo汽车")
                    .setContentTitle("golo汽车")
                    .setContentText("实时播报车辆状况")
                    .build();
            // Promotes the service using notification id 1.
            service.startForeground(1, notification);
        }
    }
}

/*
 * Builds and posts status-bar notifications for incoming chat messages and login conflicts, then
 * plays a sound and vibrates according to the user's settings. A lazily created singleton caches
 * the audio, activity and notification services from the application context. showNotify resolves
 * a display name for the room, turns the message type into one line of text, wraps a PendingIntent
 * that opens the main class with the room ids, and posts it through notifyNotification under
 * MESSAGE_ID. It then picks a sound and goes through GroupSound or SoundAndVibrate; setIcon
 * supplies the small icon the builders use.
 */
package com.renvenix.golo3.business.im.message.event;

import android.app.ActivityManager;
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

import com.renvenix.golo3.business.R;
import com.renvenix.golo3.business.im.message.provider.MessageContent;
import com.renvenix.golo3.business.im.mine.logic.CommonInfoManager;
import com.renvenix.golo3.interfaces.im.friends.model.RosterEntity;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.renvenix.golo3.tools.Singlton;
import com.renvenix.golo3.tools.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import message.business.MessageParameters;
import message.model.ChatMessage;

/**
 * @功能:消息通知
 */

public class Notifications {
    /**
     * LED_ID
     */
    public static final int LED_ID = 1;
    /**
     * 登录互踢
     */
    public static final int CONFLICT_ID = 3;
    /**
     * 消息NOTIFY_ID
     */
    public static final int MESSAGE_ID = 2;
    /**
     * Obtained once in the constructor from ApplicationConfig.context, so that context must be set
     * before the first getInstance call.
     */
    private AudioManager mAudioManager;
    private ActivityManager activityManager;
    private NotificationManager mNotificationManager;

    /**
     * 通知图标
     */
    private int noti_icon = -1;

    private String noti_title;

    // 构造函数
    private Notifications() {
        mAudioManager = (AudioManager) ApplicationConfig.context
                .getSystemService(Context.AUDIO_SERVICE);
        activityManager = (ActivityManager) ApplicationConfig.context
                .getSystemService(Context.ACTIVITY_SERVICE);
        mNotificationManager = (NotificationManager) ApplicationConfig.context
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 单例模式
     */
    public static Notifications getInstance() {
        // The holder class is initialised only on the first call, so the instance and its services
        // are created once and lazily, with thread safety from class initialisation.
        return Instance.notifications;
    }

    private static class Instance {
        static Notifications notifications = new Notifications();
    }

    /**
     * 取消通知
     */
    public void cancelAllNoties4Login() {
        // Removes the message and LED notifications but leaves a CONFLICT_ID notice showing.
        try {
            if (mNotificationManager != null) {
                mNotificationManager.cancel(MESSAGE_ID);
                mNotificationManager.cancel(LED_ID);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * cancelAll also removes the conflict notice.
     */
    public void cancelAllNoties() {
        try {
            if (mNotificationManager != null) {
                mNotificationManager.cancelAll();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void showNotify(ChatMessage chat_msg) {

            try {
            // The room id is the fallback name, and only single rooms are renamed, so group
            // messages show the raw room id.
            String name = chat_msg.getRoomId();
                if (chat_msg.getRoomType().equals(MessageParameters.Type.single.name())) {
                    // Fixed system rooms get localized names, new-friend and new-group rooms keep
                    // the room id, and any other single room uses the roster nick name when one
                    // exists.
                    if (MessageParameters.LITTLE_HELP_MSG.equals(chat_msg
                            .getRoomId())) {
                        name = ApplicationConfig.context
                                .getString(R.string.golo_helper);
                    } else if (MessageParameters.GOLO_GROUP.equals(chat_msg
                            .getRoomId())) {
                        name = ApplicationConfig.context
                                .getString(R.string.golo_group);
                    } else if (MessageParameters.GOLO_NEWS.equals(chat_msg
                            .getRoomId())) {
                        name = ApplicationConfig.context
                                .getString(R.string.golo_news);
                    } else if (MessageParameters.NEW_FRIEND.equals(chat_msg
                            .getRoomId())
                            || MessageParameters.NEW_GROUP.equals(chat_msg
                            .getRoomId())) {
                    } else {
                        RosterEntity roster = MessageContent.getRoster(chat_msg.getRoomId());
                        if (roster != null && roster.getNick_name() != null) {
                            name = roster.getNick_name();
                        }
                    }

                }

                CharSequence notiResult = null;
                // Each type yields one line of text, mostly the name plus a bracketed label; a
                // type with no case leaves notiResult null, which becomes an empty text further
                // down.
                switch (chat_msg.getType()) {
                    case 1:
                        // Matches a tag such as [@012], an @ and exactly three digits inside
                        // brackets; such text is shown only as the bracketed face label, not as
                        // the raw text.
                        Pattern pattern = Pattern.compile("\\[@([0-9]{3})\\]");
                        Matcher matcher = pattern.matcher(chat_msg.getText());
                        if (matcher.find()) {
                            notiResult = name
                                    + "["
                                    + ApplicationConfig.context
                                    .getString(R.string.chat_select_grid_face)
                                    + "]";
                        } else if (chat_msg.getText().contains("@")
                                && chat_msg.getText().contains(
                                "@"
                                        + UserInfoManager.getInstance()
                                        .getUserInfo().nick_name)) {
                            // Reached when the text contains @ followed by the current user's nick
                            // name, e.g. "hi @Tom" for user Tom; the name is then followed by the
                            // mentioned-me string and the full text.
                            notiResult = name
                                    + ApplicationConfig.context
                                    .getString(R.string.someone_noti_me)
                                    + ":" + chat_msg.getText();
                        } else {
                            notiResult = name + ":" + chat_msg.getText();
                        }
                        break;
                    case 12:
                        // Only the title of the first entry in the news array is shown; a missing
                        // array, an empty array or a missing title leaves the title empty.
                        JsonObject json = chat_msg.getContentJsonObject();
                        String title = "";
                        if (json.has("news")) {
                            JsonArray array = json.getAsJsonArray("news");
                            if (array.size() > 0) {
                                JsonObject news = array.get(0).getAsJsonObject();
                                if (news.has("title")) {
                                    title = news.get("title").getAsString();
                                }
                            }
                        }
                        notiResult = name + ":[" + ApplicationConfig.context
                                .getString(R.string.news) + "]" + title;
                        break;
                    case 2:
                        notiResult = name + ":["
                                + ApplicationConfig.context
                                .getString(R.string.share_void_read) + "]";
                        break;
                    case 3:
                        notiResult = name + ":["
                                + ApplicationConfig.context
                                .getString(R.string.favor_picture)
                                + "]";
                        break;
                    case 4:
                        notiResult = name + ":["
                                + ApplicationConfig.context
                                .getString(R.string.position)
                                + "]";
                        break;
                    case 6:
                        notiResult = name + ":["
                                + ApplicationConfig.context
                                .getString(R.string.file)
                                + "]";
                        break;
                    case 7:
                        notiResult = name
                                + ":["
                                + ApplicationConfig.context
                                .getString(R.string.chat_select_vedio) + "]";
                        break;
                    case 8:
                        // Non-empty text is shown alone without the room name; otherwise the name
                        // is paired with the generic notification label.
                        if (!StringUtils.isEmpty(chat_msg.getText())) {
                            notiResult = chat_msg.getText();
                        } else {
                            notiResult = name
                                    + ":"
                                    + ApplicationConfig.context
                                    .getString(R.string.notification);
                        }
                        break;
                    // These two types ignore the room name and show fixed strings.
                    case 65543:
                        notiResult = ApplicationConfig.context
                                .getString(R.string.notice_client_order);
                        break;
                    case 65542:
                        notiResult = ApplicationConfig.context
                                .getString(R.string.notice_order);
                        break;
                    default:
                        break;
                }

                // Tapping opens the main class in a new task with the room id, room type and item
                // id as extras, tagged MsgHanlder.
                Intent it = new Intent();
                it.putExtra("tag", "MsgHanlder");
                String packageName = ApplicationConfig.appInfo.packageName;
                it.setClassName(packageName, MessageParameters.main_class);
                Bundle bundle = new Bundle();
                bundle.putString("room_id", chat_msg.getRoomId());
                bundle.putString("room_type", chat_msg.getRoomType());
                bundle.putString("item_id", chat_msg.getItemId());
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it.putExtras(bundle);
                // Every notification here uses request code 1001 with the same component, and
                // extras do not count when PendingIntents are matched, so FLAG_UPDATE_CURRENT
                // reuses one PendingIntent and replaces its extras with the newest ones.
                PendingIntent contentIntent = PendingIntent.getActivity(
                        ApplicationConfig.context, 1001, it,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                // The same text serves as ticker and body; the shared MESSAGE_ID means each new
                // message replaces the previous notification instead of stacking.
                String Tmar = notiResult != null ? notiResult.toString() : "";
                notifyNotification(contentIntent, Tmar, noti_title, Tmar,
                        MESSAGE_ID);

            // Lane-tracking content, or type 10 content that contains askfor or equals invite,
            // gets the tracking sound; anything else, including messages without a content object,
            // gets the default sound.
            int resSound = 0;
            if (chat_msg.getContentJsonObject() != null) {
                if (chat_msg.getContentJsonObject().has("lanetrack") ||
                        (chat_msg.getType() == 10
                                && chat_msg.getContent().contains("askfor")) || (chat_msg.getType() ==
                        10 && chat_msg.getContent().equals("invite"))) {
                    resSound = R.raw.tracknoti;
                } else {
                    resSound = R.raw.notificationsound;
                }
            } else {
                resSound = R.raw.notificationsound;
            }

                // Group rooms follow the group sound setting, where "1" or a missing value means
                // on; single rooms use the general settings, and the helper room gets its own
                // sound.
                if (chat_msg.getRoomType().equals(MessageParameters.Type.group.name())) {
                    CommonInfoManager commonInfoManager = Singlton
                            .getInstance(CommonInfoManager.class);
                    if (commonInfoManager.getGsound() != null) {
                        boolean isSound = commonInfoManager.getGsound().equals(
                                "1") ? true : false;
                        GroupSound(isSound, resSound);
                    } else {
                        GroupSound(true, resSound);
                    }
                } else {
                    if (MessageParameters.LITTLE_HELP_MSG.equals(chat_msg
                            .getRoomId())) {
                        SoundAndVibrate(R.raw.newmail);
                    } else {
                        SoundAndVibrate(resSound);
                    }
                }
            } catch (Exception e) {
                // An exception, for instance from a null room type, is printed and every later
                // step is skipped.
                e.printStackTrace();
            }

    }

    /**
     * 互踢
     */
    public void showConflictNotify() {
            // Posts the conflict text under CONFLICT_ID, so cancelAllNoties4Login keeps it and
            // only cancelAllNoties removes it.
            Intent it = new Intent();
            String packageName = ApplicationConfig.appInfo.packageName;
            it.setClassName(packageName, MessageParameters.main_class);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent contentIntent = PendingIntent.getActivity(
                    ApplicationConfig.context, 1001, it,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            this.notifyNotification(contentIntent,
                    ApplicationConfig.context.getString(R.string.conflict_tips), this.noti_title,
                    ApplicationConfig.context.getString(R.string.conflict_tips), CONFLICT_ID);
            SoundAndVibrate(R.raw.notificationsound);
    }


    /**
     * Builds with the platform builder on channel "1" on Android O and later, otherwise with
     * NotificationCompat, then sets the intent, lights, time and ticker on the built object before
     * posting; a notification already shown with the same ID is replaced.
     */
    void notifyNotification(PendingIntent contentIntent, String tickText,
                            String contentTitle, String contentText, int ID) {
        Notification n = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating an existing channel id keeps the channel, so this can run on every call,
            // but it cannot raise the importance set when channel "1" was first registered;
            // startForeground registers the same id with high importance.
            NotificationChannel notificationChannel = new NotificationChannel("1","Channel1", NotificationManager.IMPORTANCE_LOW);
            mNotificationManager.createNotificationChannel(notificationChannel);

            n = new Notification.Builder(ApplicationConfig.context).setChannelId("1")
                    .setContentTitle(contentTitle)
                    .setSmallIcon(noti_icon)
                    .setContentText(contentText).setAutoCancel(true).build();
        } else {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                    ApplicationConfig.context).setAutoCancel(true);
            mBuilder.setContentTitle(contentTitle)
                    .setContentText(contentText).setSmallIcon(noti_icon);
            n = mBuilder.build();
        }

        // Assigning defaults replaces whatever the builder set and leaves only default lights,
        // while FLAG_SHOW_LIGHTS is ORed in so the auto-cancel flag stays set.
        n.contentIntent = contentIntent;
        n.defaults = Notification.DEFAULT_LIGHTS;
        n.when = System.currentTimeMillis();
        n.tickerText = tickText;
        n.flags |= Notification.FLAG_SHOW_LIGHTS;

        mNotificationManager.notify(ID, n);
    }

    /**
     * True when the top activity of the most recent task belongs to this app's package; a null or
     * empty task list gives false.
     */
    public boolean isFrontStage() {
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            String name = runningTaskInfos.get(0).topActivity.getPackageName();
            if (ApplicationConfig.context.getPackageName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The vibration and sound settings count as on when the stored value is "1" or missing and as
     * off for any other value; sound also needs a ring volume above zero, so a muted ringer plays
     * nothing but can still vibrate for 1000 ms.
     */
    public void SoundAndVibrate(int resid) {
        boolean vibrate = true;
        boolean sonud = true;

        CommonInfoManager commonInfoManager = Singlton
                .getInstance(CommonInfoManager.class);
        if (commonInfoManager.getIsShock() != null) {
            vibrate = commonInfoManager.getIsShock().equals(
                    "1") ? true : false;
        } else {
            vibrate = true;
        }
        if (commonInfoManager.getSound() != null) {
            sonud = commonInfoManager.getSound().equals(
                    "1") ? true : false;
        } else {
            sonud = true;
        }
        int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_RING);

        if (sonud && volume > 0) {
            MediaPlayer mp = MediaPlayer.create(ApplicationConfig.context, resid);
            if (mp != null)
                mp.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) ApplicationConfig.context
                    .getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(1000);
        }
    }

    /**
     * Works like SoundAndVibrate, except the caller decides on sound from the group setting and
     * only the vibration setting is read here.
     */
    public void GroupSound(boolean sonud, int resid) {

        boolean vibrate = true;

        CommonInfoManager commonInfoManager = Singlton
                .getInstance(CommonInfoManager.class);

        if (commonInfoManager.getIsShock() != null) {
            vibrate = commonInfoManager.getIsShock().equals(
                    "1") ? true : false;
        } else {
            vibrate = true;
        }
        int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_RING);

        if (sonud && volume > 0) {
            MediaPlayer mp = MediaPlayer.create(ApplicationConfig.context, resid);
            mp.start();
        }

        if (vibrate) {
            Vibrator vibrator = (Vibrator) ApplicationConfig.context
                    .getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(1000);
        }
    }

    /**
     * Posts a bare notification under LED_ID that asks for lights cycling 1000 ms on and 2000 ms
     * off.
     */
    public void showLight() {
        try {
            Notification notification = new Notification();
            notification.ledARGB = 0x00ff00;
            notification.ledOnMS = 1000;
            notification.ledOffMS = 2000;
            notification.flags = Notification.FLAG_SHOW_LIGHTS;
            mNotificationManager.notify(LED_ID, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the small icon passed to both builders in notifyNotification; until this is called they
     * receive -1.
     */
    public void setIcon(int noti_icon) {
        this.noti_icon = noti_icon;
    }

    /**
     * 将服务置于前台运行
     */
    public void startForeground(Service localService1) {
        // Only Android O and later enter the foreground here, and earlier versions return without
        // doing anything; the foreground notification has no content and shares LED_ID with
        // showLight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("1","Channel1", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) localService1.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);

            Notification notification = new Notification.Builder(localService1.getApplicationContext(), notificationChannel.getId()).build();
            localService1.startForeground(LED_ID, notification);
        }
    }
}

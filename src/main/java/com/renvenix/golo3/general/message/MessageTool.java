/*
 * Chat helpers: one opens a user's detail screen, first saving a minimal single-type roster record
 * when none exists; the other throttles repeated clicks using one shared timestamp.
 */
package com.renvenix.golo3.general.message;

import android.content.Context;
import android.content.Intent;

import com.renvenix.golo3.business.db.DaoMaster;
import com.renvenix.golo3.business.db.dao.RosterDao;
import com.renvenix.golo3.business.interfaces.im.friends.model.RosterEntity;
import com.renvenix.golo3.message.business.MessageParameters;
import com.renvenix.golo3.message.model.ChatRoom;
import com.velneria.activity.message.FriendDetailActivity;

public class MessageTool {
    /**
     * Time in milliseconds of the last click that isTooWorryClick accepted; it starts at 0 and is
     * shared by every caller.
     */
    private static long lastClickTime;

    /** 转向 添加、加入好友信息 */
    public static void StartStrangerFriendDetail(Context context, String userId, String nickName, String faceUrl) {
        RosterEntity roster = DaoMaster.getInstance().getSession().getRosterDao().queryRoster(userId, RosterDao.Type.single);
        // Only an unknown user gets a new record; an existing record keeps its stored name and
        // face instead of the values passed in.
        if (roster == null) {
            roster = new RosterEntity(userId, RosterDao.Type.single.name());
            roster.setUser_id(userId);
            roster.setNick_name(nickName);
            roster.setFace_url(faceUrl);
            roster.setRoster_roles(String.valueOf(MessageParameters.ROSTER_FRIEND));
            DaoMaster.getInstance().getSession().getRosterDao().saveRoster(roster);
        }
        Intent intent = new Intent(context, FriendDetailActivity.class);
        ChatRoom item = new ChatRoom(userId, nickName, MessageParameters.Type.single);
        // The room is passed under the extra key "ChatRoom".
        intent.putExtra("ChatRoom", item);
        context.startActivity(intent);
    }

    /**
     * 是否点击过于频繁
     */
    public static synchronized boolean isTooWorryClick(int howlong) {
        long currentTime = System.currentTimeMillis();
        // Rejected clicks do not move the timestamp. With the last accepted click at 1000 and
        // howlong 500, a click at 1300 returns true, and one at 1600 returns false and becomes the
        // new mark.
        if ((currentTime - lastClickTime) < howlong) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}

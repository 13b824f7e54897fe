/*
 * Helpers for the chat screens: one opens a sender's detail page, first saving a local roster
 * record when the sender is not yet stored, and one debounces repeated clicks through a shared
 * last-click time.
 */
package com.renvenix.golo3.message;

import android.content.Context;
import android.content.Intent;

import com.renvenix.golo3.db.DaoMaster;
import com.renvenix.golo3.db.dao.RosterDao;
import com.renvenix.golo3.interfaces.im.friends.model.RosterEntity;
import com.velneria.activity.message.FriendDetailActivity;

import message.business.MessageParameters;
import message.model.ChatRoom;

public class MessageTool {


	/**
	 * 启动陌生人详情页
	 */
	public static void StartStrangerFriendDetail(Context mActivity, String sender_id, String sendername, String senderimage){
		RosterEntity rm= DaoMaster.getInstance().getSession().getRosterDao().queryRoster
				(
						sender_id,
						RosterDao.Type.single
				);

		// Only a sender missing from the local roster gets a new single-type record with the given
		// name, avatar and friend role; an existing record is left as it is.
		if(rm == null){

			rm=new RosterEntity(sender_id,RosterDao.Type.single.name());
			rm.setUser_id(sender_id);
			rm.setNick_name(sendername);
			rm.setFace_url(senderimage);
			rm.setRoster_roles(MessageParameters.ROSTER_FRIEND);
			DaoMaster.getInstance().getSession().getRosterDao().saveRoster(rm);
		}
		Intent toFriendInfoIntent = new Intent(mActivity, FriendDetailActivity.class);
		ChatRoom mChatRoom = new ChatRoom(sender_id, sendername,MessageParameters.Type.single);
		toFriendInfoIntent.putExtra("ChatRoom",mChatRoom);
		mActivity.startActivity(toFriendInfoIntent);
	}


	private static long lastClickTime;    //上次点击的时间
    /**
     * Returns true when called less than spaceTime ms after the last accepted call, without moving
     * that time; e.g. with 500 and a last click at 1000, a call at 1300 is refused, one at 1600 is
     * accepted and stored.
     */
    public static synchronized boolean isTooWorryClick(int spaceTime) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < spaceTime){
            return true;
        }else{
            lastClickTime = currentTime;
            return false;
        }
    }
}

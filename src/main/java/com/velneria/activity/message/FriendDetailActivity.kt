/*
 * Shows a stranger's chat name in the title and nickname field and their id, all read from the
 * ChatRoom extra.
 */
package com.velneria.activity.message

import android.os.Bundle
import android.widget.TextView
import com.renvenix.golo3.R
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.message.model.ChatRoom

/**
 * 好友（陌生人）详情，由 MessageTool.StartStrangerFriendDetail 打开，extra "ChatRoom"
 */
class FriendDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val chatRoom = intent.getParcelableExtra<ChatRoom>("ChatRoom")
        // A missing extra gives an empty title.
        initView(R.drawable.six_back, chatRoom?.name ?: "", R.layout.friend_detail_layout)
        findViewById<TextView>(R.id.nick_name_text)?.text = chatRoom?.name
        // Without a ChatRoom the text is just "ID ".
        findViewById<TextView>(R.id.user_id)?.text = "ID " + (chatRoom?.id ?: "")
    }
}

package com.v6.ui.chatroom

import android.content.Context
import android.content.Intent
import com.melvetix.common.base.BasicActivity

class ChatActivity : BasicActivity() {

    companion object {
        @JvmStatic
        fun toChat(context: Context, chatId: String, link: String?, senderName: String) {
            context.startActivity(Intent(context, ChatActivity::class.java)
                    .putExtra("chatId", chatId).putExtra("link", link).putExtra("senderName", senderName))
        }
    }
}

package com.push

import android.app.NotificationManager
import android.content.Context
import com.v6.IxroDex

object NotificationHelper {

    /** Removes the chat notification posted under tag [chatId] for the meeting. */
    @JvmStatic
    fun clearChatMsgById(chatId: String, meetingId: String) {
        val manager = IxroDex.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        manager?.cancel(chatId, meetingId.hashCode())
    }
}

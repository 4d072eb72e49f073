package com.cyrozo.ixrodex.greendao;

import com.v6.IxroDex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class InboxChatDaoTest {

    @Test
    public void inboxRowsAreKeyedByChatAndChatRowsGetIds() {
        DaoSession session = IxroDex.getApplication().getDaoMaster().newSession();
        session.getInboxItemDao().insertOrReplace(new InboxItem("chat-m1", "Ada", "https://example.com/a"));
        session.getInboxItemDao().insertOrReplace(new InboxItem("chat-m1", "Ada Lovelace", null));
        ChatItem chat = new ChatItem(null, "chat-m1");
        session.getChatItemDao().insert(chat);

        DaoSession fresh = IxroDex.getApplication().getDaoMaster().newSession();
        InboxItem inbox = fresh.getInboxItemDao().load("chat-m1");
        assertEquals(1, fresh.getInboxItemDao().count());
        assertEquals("Ada Lovelace", inbox.getSenderName());
        assertEquals(null, inbox.getLink());
        assertNotNull(chat.getId());
        assertEquals("chat-m1", fresh.getChatItemDao().load(chat.getId()).getChatId());
    }
}

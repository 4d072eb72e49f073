package com.ixrodex.notifications.source.local;

import com.ixrodex.db.AppDatabase;
import com.ixrodex.notifications.source.entities.NotificationEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotificationsDaoTest {

    @Test
    public void storesReadsAndMarksRead() {
        NotificationsDao dao = AppDatabase.getInstance().getNotificationsDao();
        dao.clear("m1");
        dao.insertOrUpdate(
                new NotificationEntity("n1", "p_news", "2024-05-01 09:00:00", "news-7", "cms", false, false, "New post", "News", "m1"),
                new NotificationEntity("n2", "p_poll", "2024-05-02 09:00:00", "poll-2", "cms", false, false, "Vote", "Poll", "m1"));

        assertEquals(2, dao.ls("m1").size());
        assertFalse(dao.query("n1").isRead());

        assertEquals(1, dao.read("n1"));
        assertTrue(dao.query("n1").isRead());
        assertFalse(dao.query("n2").isRead());
        assertEquals("New post", dao.query("n1").getMessage());
    }
}

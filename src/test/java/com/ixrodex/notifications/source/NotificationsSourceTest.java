package com.ixrodex.notifications.source;

import com.ixrodex.Host;
import com.ixrodex.db.AppDatabase;
import com.ixrodex.main.source.meetings.entities.Meeting;
import com.ixrodex.main.source.meetings.source.MeetingsApi;
import com.ixrodex.notifications.source.entities.NotificationEntity;
import com.ixrodex.notifications.source.entities.SurveyEntity;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.remote.UserApiTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The campus home's notification and survey sync against the backend. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class NotificationsSourceTest {
    private BackendServer server;

    @After
    public void stopBackend() {
        server.stop();
    }

    @Before
    public void campusMeeting() throws Exception {
        server = BackendServer.start();
        System.setProperty("ixrodex.api", server.baseUrl());
        Host.device();
        assertNotNull(UserApiTest.await(new UserApi().login("ada@example.com", "secret1", true)));
        assertEquals("Palo Campus", ((Meeting) UserApiTest.await(new MeetingsApi().meeting("m1"))).getName());
    }

    @Test
    public void syncStoresTheMeetingsNotificationsAndSplitsPolls() throws Exception {
        List<NotificationEntity> synced = (List<NotificationEntity>) UserApiTest.await(NotificationsSource.INSTANCE.syncNotifications());
        assertEquals(2, synced.size());
        assertEquals(2, AppDatabase.getInstance().getNotificationsDao().ls("m1").size());
        List<NotificationEntity> notifications = (List<NotificationEntity>) UserApiTest.await(NotificationsSource.INSTANCE.notifications());
        assertEquals(1, notifications.size());
        assertEquals("n1", notifications.get(0).getId());
        assertEquals("n2", ((List<NotificationEntity>) UserApiTest.await(NotificationsSource.INSTANCE.polls())).get(0).getId());
        assertEquals(true, UserApiTest.await(NotificationsSource.INSTANCE.syncSurveys()));
        List<SurveyEntity> surveys = AppDatabase.getInstance().getSurveysDao().ls("m1");
        assertEquals(1, surveys.size());
        assertFalse(surveys.get(0).isRead());
    }

    @Test
    public void readingAPushMarksItReadOnTheServer() throws Exception {
        UserApiTest.await(NotificationsSource.INSTANCE.syncNotifications());
        AtomicReference<String> outcome = new AtomicReference<>();
        NotificationsSource.INSTANCE.readNotification("n1", () -> { outcome.set("ok"); return null; }, () -> { outcome.set("error"); return null; });
        assertTrue(Host.until(() -> outcome.get() != null));
        assertEquals("ok", outcome.get());
        assertTrue(AppDatabase.getInstance().getNotificationsDao().query("n1").isRead());
        assertTrue(((List<NotificationEntity>) UserApiTest.await(NotificationsSource.INSTANCE.notifications())).get(0).isRead());

        outcome.set(null);
        NotificationsSource.INSTANCE.readNotification("nope", () -> { outcome.set("ok"); return null; }, () -> { outcome.set("error"); return null; });
        assertTrue(Host.until(() -> outcome.get() != null));
        assertEquals("error", outcome.get());
    }

    @Test
    public void clearDeletesEverythingOfTheMeeting() throws Exception {
        UserApiTest.await(NotificationsSource.INSTANCE.syncNotifications());
        assertEquals(true, UserApiTest.await(NotificationsSource.INSTANCE.clear()));
        assertTrue(AppDatabase.getInstance().getNotificationsDao().ls("m1").isEmpty());
        assertTrue(((List<NotificationEntity>) UserApiTest.await(NotificationsSource.INSTANCE.syncNotifications())).isEmpty());
    }
}

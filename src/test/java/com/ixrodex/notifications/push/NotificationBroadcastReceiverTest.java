package com.ixrodex.notifications.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.main.source.meetings.source.MeetingsApi;
import com.ixrodex.news.ui.list.NewsListFragment;
import com.ixrodex.notifications.source.entities.NotificationEntity;
import com.ixrodex.notifications.source.entities.PushEntity;
import com.ixrodex.notifications.source.remote.NotificationsApi;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.redirect.RouterActivity;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApi;
import com.melvetix.widget.title.TitleBar;
import com.v6.ui.launch.LaunchActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push goes receiver -> RouterActivity -> campus home, which marks it read and opens its page. */
@RunWith(RobolectricTestRunner.class)
public class NotificationBroadcastReceiverTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start();
        System.setProperty("ixrodex.api", server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aTappedPushOpensItsPageInTheCampusHome() throws Exception {
        Host.device();
        await(new UserApi().login("ada@example.com", "secret1", true));
        await(new MeetingsApi().meeting("m1"));
        Context app = RuntimeEnvironment.getApplication();
        PushEntity push = new PushEntity();
        push.setPid("n1");
        push.setMid("m1");
        push.setLink("p_news");
        String channel = NotificationConst.INSTANCE.getMNotificationsChannel();
        int nid = NotificationConst.INSTANCE.nextNotificationId();
        Notification notification = NotificationHelper.INSTANCE.pending2Broadcast(
                NotificationHelper.INSTANCE.notification(app, channel), app, nid, push, channel).build();
        NotificationHelper.INSTANCE.popup(notification, nid);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());

        notification.contentIntent.send();
        ShadowLooper.idleMainLooper();
        assertEquals(0, shadowOf(manager).size());
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RouterActivity.class.getName(), routed.getComponent().getClassName());
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, routed).setup().get();
        Intent home = shadowOf(router).getNextStartedActivity();
        assertEquals(CampusActivity.class.getName(), home.getComponent().getClassName());

        CampusActivity campus = Robolectric.buildActivity(CampusActivity.class, home).setup().get();
        assertTrue(Host.until(() -> {
            Fragment top = campus.getSupportFragmentManager().findFragmentById(R.id.container);
            return top instanceof NewsListFragment && top.isResumed();
        }));
        assertEquals("News", ((TitleBar) campus.findViewById(R.id.title_bar)).getMMainTitle());
        boolean read = false;
        for (NotificationEntity n : (List<NotificationEntity>) await(new NotificationsApi().getNotifications("m1"))) {
            read |= n.getId().equals("n1") && n.isRead();
        }
        assertTrue(read);
    }

    @Test
    public void aPushOfAMeetingNotTheUsersStartsTheAppOver() throws Exception {
        Host.device();
        await(new UserApi().login("rita@recruiter.example.com", "secret3", true));
        await(new MeetingsApi().meeting("m1"));
        PushEntity push = new PushEntity();
        push.setPid("n3");
        push.setMid("m3");
        push.setLink("p_agenda");
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), RouterActivity.class).putExtra("PUSH_ENTITY", push);
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, tapped).setup().get();
        assertTrue(Host.until(router::isFinishing));
        assertEquals(LaunchActivity.class.getName(), shadowOf(router).getNextStartedActivity().getComponent().getClassName());
    }
}

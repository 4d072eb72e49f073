package com.ixrodex.notifications.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.iid.InstanceID;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.temp.agenda.AgendaDetailFragment;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.ui.main.MeetingHome;
import com.ixrodex.Host;
import com.ixrodex.notifications.ui.list.NotificationsHomeFragment;
import com.ixrodex.pack.Campus;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.palo.R;
import com.ixrodex.redirect.RouterActivity;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.entities.UserEntity;
import com.ixrodex.utils.GlobalHelper;
import com.melvetix.widget.title.TitleBar;
import com.v6.ui.launch.LaunchActivity;
import com.v6.ui.attendee.detail.AttendeeProfileActivity;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.mec.MecVm;
import com.v6.ui.notification.poll.PollActivity;
import com.v6.utils.CXGlobalTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.URL;

import static com.ixrodex.notifications.ui.list.NotificationsHomeFragmentTest.rows;
import static com.ixrodex.notifications.ui.list.NotificationsHomeFragmentTest.withText;
import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push entry: after sign-in the server gets the device's push token; a pushed message shows and its tap opens its page, in its own meeting. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    private BackendServer server;
    private String token;
    private MecActivity mec;

    @Before
    public void signIn() throws Exception {
        server = BackendServer.start();
        System.setProperty("ixrodex.api", server.baseUrl());
        Host.device();
        MecVm.setAutoJump(false);
        token = ((UserEntity) await(new UserApi().login("ada@example.com", "secret1", true))).getToken();
        MecActivity.startActivity(RuntimeEnvironment.getApplication());
        mec = Robolectric.buildActivity(MecActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private JsonObject pushTokens() throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(server.baseUrl() + "m/profile/?token=" + token).openStream())) {
            JsonObject profile = JsonParser.parseReader(in).getAsJsonObject();
            return profile.has("pushTokens") ? profile.getAsJsonObject("pushTokens") : new JsonObject();
        }
    }

    @Test
    public void theChooserSendsThePushTokenAfterSignIn() throws Exception {
        String pushToken = InstanceID.getInstance(mec).getToken(mec.getPackageName(), "GCM");
        assertTrue(Host.until(() -> {
            try {
                return pushTokens().toString().contains("\"" + pushToken + "\"");
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /** Picks the meeting in the chooser; its home starts (not built here). */
    private void choose(String name) throws Exception {
        ListView meetings = mec.findViewById(R.id.mec_list);
        assertTrue(Host.until(() -> meetings.getAdapter() != null));
        for (int i = 0; i < meetings.getAdapter().getCount(); i++) {
            if (name.equals(meetings.getAdapter().getItem(i))) meetings.performItemClick(meetings.getAdapter().getView(i, null, meetings), i, i);
        }
        assertTrue(Host.until(() -> shadowOf(mec).peekNextStartedActivity() != null));
        shadowOf(mec).getNextStartedActivity();
    }

    /** Pushes a message as the push service hands it over, taps the notification that shows, and gives the screen the tap leads to. */
    private Intent tap(String mid, String title, String link) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("pid", title).putExtra("mid", mid).putExtra("title", title).putExtra("message", title).putExtra("link", link));
        assertTrue(Host.until(() -> shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size() == 1));
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(title, shadowOf(shown).getContentTitle().toString());

        shown.contentIntent.send();
        assertTrue(Host.until(() -> shadowOf(mec).peekNextStartedActivity() != null));
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, shadowOf(mec).getNextStartedActivity()).setup().get();
        assertTrue(Host.until(() -> shadowOf(router).peekNextStartedActivity() != null));
        return shadowOf(router).getNextStartedActivity();
    }

    @Test
    public void aPushedMessageShowsAndItsTapOpensItsPage() throws Exception {
        choose("Palo Campus");
        Robolectric.buildActivity(CampusActivity.class, tap("m1", "Lunch poll", "p_notifications_polls?http://localhost/poll/poll1")).setup();
        assertTrue(Host.until(() -> shadowOf(mec).peekNextStartedActivity() != null));
        Intent page = shadowOf(mec).getNextStartedActivity();
        assertEquals(PollActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://localhost/poll/poll1", page.getStringExtra("link"));
    }

    @Test
    public void aPushForAnotherMeetingOpenedBeforeOpensThatMeetingsHome() throws Exception {
        choose("Annual Summit");
        choose("Builders Community");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, tap("m3", "Summit news", "p_home")).setup().get();
        assertEquals("Annual Summit", home.getPageTitle());
        assertEquals("m3", MainActivity.getMeetingId());
    }

    @Test
    public void summitSessionPushesOpenTheirSessions() throws Exception {
        choose("Annual Summit");
        for (String[] session : new String[][] {{"s4", "Closing panel"}, {"s2", "Cloud workshop"}}) {
            MainActivity home = Robolectric.buildActivity(MainActivity.class, tap("m3", session[1], "p_agenda?" + session[0])).setup().get();
            assertTrue(Host.until(() -> MeetingHome.top(home) instanceof AgendaDetailFragment));
            assertEquals(session[1], home.getPageTitle());
        }
    }

    @Test
    public void aPushForAMeetingNeverOpenedHereOpensItsNotifications() throws Exception {
        choose("Builders Community");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, tap("m3", "Summit news", "p_notifications")).setup().get();
        assertTrue(Host.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.main_body) instanceof NotificationsHomeFragment));
        View page = home.getSupportFragmentManager().findFragmentById(R.id.main_body).getView();
        assertNotNull(withText(rows(page, 0, 2), "Summit agenda"));
    }

    @Test
    public void anAttendeePushOpensThatAttendee() throws Exception {
        choose("Builders Community");
        AttendeeProfileActivity profile = Robolectric.buildActivity(AttendeeProfileActivity.class, tap("m2", "Meet Rita", "p_attendees_detail?a6")).setup().get();
        TextView name = profile.findViewById(com.ixrodex.R.id.attendee_name);
        assertTrue(Host.until(() -> "Rita Ruiz".contentEquals(name.getText())));
    }

    @Test
    public void aCampusPushFromAnotherMeetingOpensTheCampusHomeOnItsPage() throws Exception {
        choose("Palo Campus");
        choose("Annual Summit");
        CampusActivity campus = Robolectric.buildActivity(CampusActivity.class, tap("m1", "Campus news", "p_notifications")).setup().get();
        // Under the campus home the chooser, its screens above (the Summit home) closed: Back leads to it.
        Intent chooser = shadowOf(mec).getNextStartedActivity();
        assertEquals(MecActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, chooser.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertEquals("Palo Campus", ((TitleBar) campus.findViewById(com.ixrodex.R.id.title_bar)).getMMinorTitle());
        assertTrue(Host.until(() -> Campus.top(campus) instanceof NotificationsHomeFragment));
        assertNotNull(withText(rows(Campus.top(campus).getView(), 0, 1), "Welcome to Palo Campus"));
    }

    @Test
    public void aPushOfAMeetingThatCannotBeLoadedStartsOver() throws Exception {
        choose("Palo Campus");
        choose("Annual Summit");
        server.stop();
        assertEquals(LaunchActivity.class.getName(), tap("m1", "Campus news", "p_notifications").getComponent().getClassName());
    }

    @Test
    public void aPushAfterALogOutBeforeTheNextUsersChooserLoadsStartsOver() throws Exception {
        choose("Palo Campus");
        CXGlobalTools.INSTANCE.doLogout(mec);
        await(new UserApi().login("bob@example.com", "secret2", true));
        assertEquals(LaunchActivity.class.getName(), tap("m1", "Campus news", "p_notifications").getComponent().getClassName());
    }

    @Test
    public void aPushOfAMeetingNotTheUsersStartsOver() throws Exception {
        choose("Palo Campus");
        CXGlobalTools.INSTANCE.doLogout(mec);
        await(new UserApi().login("bob@example.com", "secret2", true));
        MecActivity.startActivity(RuntimeEnvironment.getApplication());
        mec = Robolectric.buildActivity(MecActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        choose("Annual Summit");
        assertEquals(LaunchActivity.class.getName(), tap("m1", "Campus news", "p_notifications").getComponent().getClassName());
        assertEquals("m3", GlobalHelper.INSTANCE.getMeeting().getId());
        assertEquals("m3", OldIxroDex.getApplication().getLastSelectedMeeting().getId());
    }
}

package com.ixrodex.notifications.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.google.android.gms.iid.InstanceID;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrodex.Host;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.redirect.RouterActivity;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.entities.UserEntity;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.mec.MecVm;
import com.v6.ui.notification.poll.PollActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.URL;

import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push entry: after sign-in the server gets the device's push token; a pushed message shows and its tap opens its page. */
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

    @Test
    public void aPushedMessageShowsAndItsTapOpensItsPage() throws Exception {
        ListView meetings = mec.findViewById(com.ixrodex.palo.R.id.mec_list);
        assertTrue(Host.until(() -> meetings.getAdapter() != null));
        meetings.performItemClick(meetings.getAdapter().getView(0, null, meetings), 0, 0);
        assertTrue(Host.until(() -> shadowOf(mec).peekNextStartedActivity() != null));
        shadowOf(mec).getNextStartedActivity();

        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("pid", "n2").putExtra("mid", "m1").putExtra("title", "Lunch poll")
                .putExtra("message", "Pick Friday's lunch.").putExtra("link", "p_notifications_polls?http://localhost/poll/poll1"));
        assertTrue(Host.until(() -> shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size() == 1));
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Lunch poll", shadowOf(shown).getContentTitle().toString());

        shown.contentIntent.send();
        assertTrue(Host.until(() -> shadowOf(mec).peekNextStartedActivity() != null));
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, shadowOf(mec).getNextStartedActivity()).setup().get();
        Robolectric.buildActivity(CampusActivity.class, shadowOf(router).getNextStartedActivity()).setup();
        assertTrue(Host.until(() -> shadowOf(mec).peekNextStartedActivity() != null));
        Intent page = shadowOf(mec).getNextStartedActivity();
        assertEquals(PollActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://localhost/poll/poll1", page.getStringExtra("link"));
    }
}

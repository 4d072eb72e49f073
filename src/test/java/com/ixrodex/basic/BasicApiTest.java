package com.ixrodex.basic;

import android.provider.Settings;

import com.google.gson.JsonObject;
import com.ixrodex.Host;
import com.ixrodex.main.source.meetings.source.MeetingsApi;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.utils.GlobalHelper;
import com.sun.net.httpserver.Headers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BasicApiTest {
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

    @Test
    public void metricsReachTheBackendWithTheTokenAndTheAppHeaders() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        await(new UserApi().login("ada@example.com", "secret1", true));
        String token = GlobalHelper.INSTANCE.getUser().getToken();

        JsonObject event = new JsonObject();
        event.addProperty("id", 5);
        JsonObject answer = (JsonObject) await(new GlobalApi().trackEvent2CmsV2(event));

        assertEquals(1, answer.get("received").getAsInt());
        Headers headers = server.lastHeaders("/m/metrics");
        assertEquals(token, headers.getFirst("cxtoken"));
        assertEquals(token, headers.getFirst("cx_token"));
        assertEquals("Android", headers.getFirst("cx_device_os"));
    }

    @Test
    public void anExpiredTokenIsReportedOnce() throws Exception {
        com.ixrodex.pack.Campus.open("ada@example.com", "secret1");
        int before = ShadowDialog.getShownDialogs().size();
        GlobalHelper.INSTANCE.getUser().setToken("expired");
        await(new MeetingsApi().meeting("m1"));
        assertTrue(Host.until(() -> ShadowDialog.getShownDialogs().size() > before));
        Thread.sleep(500);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
        assertNotNull(com.ixrodex.pack.Campus.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Invalid token"));
    }
}

package com.ixrodex.basic;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.ixrodex.Host;
import com.ixrodex.map.location.FindRealLocationService;
import com.ixrodex.palo.R;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.remote.UserApiTest;
import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.location.LocationProvider;
import com.valrorio.meridian.location.MeridianLocation;
import com.valrorio.meridian.location.MeridianLocationManager;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.mec.MecVm;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Back from the background, a screen looks for the indoor app the user is in, nearest meeting first. */
@RunWith(RobolectricTestRunner.class)
public class FindRealServiceDelegateTest {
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

    private static void appImportance(int importance) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        info.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
    }

    @Test
    public void returningFromTheBackgroundStartsTheIndoorSearch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MeridianLocationManager.LISTENING.clear();
        Host.device();
        Host.grantAll();
        MecVm.setAutoJump(false);
        assertNotNull(UserApiTest.await(new UserApi().login("ada@example.com", "secret1", true)));
        Location gps = new Location(LocationManager.GPS_PROVIDER);
        gps.setLatitude(37.4);
        gps.setLongitude(-122.1);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(gps);
        FindRealLocationService service = Robolectric.setupService(FindRealLocationService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, FindRealLocationService.class), service.onBind(null));

        MecActivity.startActivity(app);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MecActivity> screen = Robolectric.buildActivity(MecActivity.class, intent).setup();
        ListView list = screen.get().findViewById(R.id.mec_list);
        assertTrue(Host.until(() -> list.getAdapter() != null));

        appImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        screen.pause().resume();
        ShadowLooper.idleMainLooper();
        assertNull(service.getDisposable());

        appImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        screen.pause();
        appImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        screen.resume();
        ShadowLooper.idleMainLooper();
        assertNotNull(service.getDisposable());
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());

        // The only indoor app (w1, the campus's) listens for its 10 seconds; two beacon fixes of it tell where the user is.
        assertTrue(Host.until(() -> MeridianLocationManager.LISTENING.stream().anyMatch(m -> "w1".equals(m.getAppKey().getId()))));
        for (int i = 0; i < 2; i++) {
            for (MeridianLocationManager m : MeridianLocationManager.LISTENING) {
                m.onLocation(new MeridianLocation(EditorKey.forMap("f1", "w1"), new PointF(), new LocationProvider(LocationProvider.ProviderType.BEACON_PROVIDER)));
            }
        }
        assertEquals("w1", FindRealLocationService.Companion.getTheCurrentMeridianAppId());
    }
}

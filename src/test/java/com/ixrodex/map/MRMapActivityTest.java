package com.ixrodex.map;

import android.app.Activity;
import android.content.Intent;

import com.ixrodex.Host;
import com.ixrodex.main.source.meetings.source.MeetingsApi;
import com.ixrodex.map.map.MRMapFragment;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApi;
import com.valrorio.meridian.maps.Marker;
import com.valrorio.meridian.maps.MapView;

import androidx.fragment.app.Fragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MRMapActivityTest {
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

    @Before
    public void signInToTheCampus() throws Exception {
        Host.device();
        await(new UserApi().login("ada@example.com", "secret1", true));
        await(new MeetingsApi().meeting("m1"));
    }

    private static MapView open(Intent intent) throws Exception {
        MRMapActivity activity = Robolectric.buildActivity(MRMapActivity.class, intent).setup().get();
        MRMapFragment map = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MRMapFragment) map = (MRMapFragment) f;
        }
        MapView view = map.getMapView();
        assertTrue(Host.until(() -> view.getMapKey() != null && view.getFocus() != null || view.getMapKey() != null && !intent.hasExtra("PLACEMARK_ID")));
        return view;
    }

    private static Intent started(java.util.function.Consumer<Activity> call) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        call.accept(from);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void theMapOpensOnTheCampusFirstFloorWithItsPlacemarks() throws Exception {
        MapView view = open(started(a -> ValroNor.INSTANCE.map().toMap(a, false, ValroNor.INSTANCE.getMAppId(), "")));
        assertEquals("w1", view.getAppKey().getId());
        assertEquals("f1", view.getMapKey().getId());
        List<String> names = new ArrayList<>();
        for (Marker m : view.getAllMarkers()) names.add(m.getName());
        assertEquals(4, names.size());
        assertTrue(names.contains("Room Ada") && names.contains("Desk 2"));
    }

    @Test
    public void aRoomOpensItsFloorCentredOnIt() throws Exception {
        MapView view = open(started(a -> ValroNor.INSTANCE.map().toRoom(a, "pm-r2", false, "w1")));
        assertEquals("f1", view.getMapKey().getId());
        assertEquals(95f, view.getFocus().x, 0.01f);
        assertEquals(25f, view.getFocus().y, 0.01f);
    }
}

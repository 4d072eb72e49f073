package com.ixrodex.spaces.map;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.main.source.meetings.source.MeetingsApi;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.server.BackendServer;
import com.ixrodex.spaces.SpacesHelper;
import com.ixrodex.spaces.map.entities.SpacesMapRoomEntity;
import com.ixrodex.spaces.source.SpacesApi;
import com.ixrodex.spaces.source.entites.EventEntity;
import com.ixrodex.user.source.remote.UserApi;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job: the map tab draws the default floor's desks; tapping a free one and "Book today" reserves it. */
@RunWith(RobolectricTestRunner.class)
public class MapDeskBookingTest {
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

    @After
    public void forgetTheDefaultFloor() {
        SpacesHelper.INSTANCE.setMDefaultFloorId("");
    }

    private static Polygon desk(GoogleMap map, String name) {
        for (Polygon p : map.getPolygons()) {
            if (p.getTag() instanceof SpacesMapRoomEntity && name.equals(((SpacesMapRoomEntity) p.getTag()).getRoom_name())) return p;
        }
        return null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tappingDeskOneAndBookingTodayReservesIt() throws Exception {
        Host.device();
        Host.grantAll();
        assertNotNull(await(new UserApi().login("ada@example.com", "secret1", true)));
        assertNotNull(await(new MeetingsApi().meeting("m1")));
        SpacesHelper.INSTANCE.setMDefaultFloorId("f1");
        CampusActivity campus = Robolectric.buildActivity(CampusActivity.class).setup().get();

        AvailableMapFragment page = AvailableMapFragment.Companion.instance();
        campus.start(page);
        assertTrue(Host.until(() -> page.isResumed() && !page.getChildFragmentManager().getFragments().isEmpty()));
        SVGMapFragment svg = null;
        for (Fragment f : page.getChildFragmentManager().getFragments()) if (f instanceof SVGMapFragment) svg = (SVGMapFragment) f;
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        svg.getMapAsync(map::set);
        // No beacon fix here, so the map falls back to the default floor and draws its desks.
        assertTrue(Host.until(() -> map.get() != null && desk(map.get(), "Desk 1") != null));

        List<LatLng> corners = desk(map.get(), "Desk 1").getPoints();
        double lat = 0, lng = 0;
        for (LatLng c : corners) {
            lat += c.latitude / corners.size();
            lng += c.longitude / corners.size();
        }
        assertTrue(map.get().click(new LatLng(lat, lng)));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Desk 1", ((TextView) popup.findViewById(R.id.spaces_map_popup_title)).getText().toString());
        popup.findViewById(R.id.spaces_map_book_today).performClick();
        TextView done = popup.findViewById(R.id.spaces_desks_popup_succeeded_desc);
        assertTrue(Host.until(() -> "Desk 1 is reserved.".contentEquals(done.getText())));

        List<EventEntity> bookings = (List<EventEntity>) await(SpacesApi.INSTANCE.getDesks2().listEvent());
        assertEquals(1, bookings.size());
        assertEquals("Desk 1", bookings.get(0).getRooms().get(0).getResourceName());
    }
}

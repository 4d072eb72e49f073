package com.ixrodex.spaces.map;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.spaces.SpacesHome;
import com.ixrodex.spaces.book.rooms.BookFragment;
import com.ixrodex.spaces.map.entities.SpacesMapRoomEntity;
import com.ixrodex.spaces.source.SpacesApi;
import com.ixrodex.spaces.source.entites.EventEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs of the spaces map tab: rooms free or busy and the desks of the floor; a desk booked for today (listed, cancelled) or for a slot. */
@RunWith(RobolectricTestRunner.class)
public class MapDeskBookingTest extends SpacesHome {

    private static GoogleMap map(CampusActivity campus) throws InterruptedException {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        for (Fragment page : top(campus).getChildFragmentManager().getFragments()) {
            if (!(page instanceof AvailableMapFragment)) continue;
            assertTrue(Host.until(() -> !page.getChildFragmentManager().getFragments().isEmpty()));
            for (Fragment f : page.getChildFragmentManager().getFragments()) if (f instanceof SVGMapFragment) ((SVGMapFragment) f).getMapAsync(map::set);
        }
        assertTrue(Host.until(() -> map.get() != null));
        return map.get();
    }

    private static Polygon polygon(GoogleMap map, String name) {
        for (Polygon p : map.getPolygons()) {
            if (p.getTag() instanceof SpacesMapRoomEntity && name.equals(((SpacesMapRoomEntity) p.getTag()).getRoom_name())) return p;
        }
        return null;
    }

    private static Dialog tapOn(GoogleMap map, String name) {
        List<LatLng> corners = polygon(map, name).getPoints();
        double lat = 0, lng = 0;
        for (LatLng c : corners) {
            lat += c.latitude / corners.size();
            lng += c.longitude / corners.size();
        }
        assertTrue(map.click(new LatLng(lat, lng)));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aRoomBookedNowIsBusyFromItsStartWhileTheOthersAndTheDesksShow() throws Exception {
        long slot = System.currentTimeMillis() / 1_800_000L * 1_800_000L, end = slot + 45 * 60_000L;
        book("bob@example.com", "room-ada@example.com", slot, end);
        CampusActivity campus = spaces();
        GoogleMap map = map(campus);
        int busy = campus.getColor(R.color.spaces_map_unavailable), free = campus.getColor(R.color.spaces_map_available);
        assertTrue(Host.until(() -> polygon(map, "Room Ada") != null && polygon(map, "Room Ada").getFillColor() == busy));
        assertEquals(free, polygon(map, "Room Babbage").getFillColor());
        assertEquals(free, polygon(map, "Desk 1").getFillColor());
        assertNotNull(polygon(map, "Desk 2"));

        TextView notAvailable = tapOn(map, "Room Ada").findViewById(R.id.spaces_map_book_not_available);
        assertEquals("Busy from " + new SimpleDateFormat("hh:mm a", Locale.US).format(new Date(slot)), notAvailable.getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void deskOneBookedForTodayIsListedInMyDesksAndCancelled() throws Exception {
        CampusActivity campus = spaces();
        GoogleMap map = map(campus);
        assertTrue(Host.until(() -> polygon(map, "Desk 1") != null));
        Dialog popup = tapOn(map, "Desk 1");
        popup.findViewById(R.id.spaces_map_book_today).performClick();
        TextView done = popup.findViewById(R.id.spaces_desks_popup_succeeded_desc);
        assertTrue(Host.until(() -> "Desk 1 is reserved.".contentEquals(done.getText())));

        // After its animation the popup hands over to My Desks, which lists the reservation.
        assertTrue(Host.until(() -> withText(campus.findViewById(R.id.spaces_bookings_container), "Desk 1") != null));
        campus.findViewById(R.id.spaces_desks_cancel).performClick();
        dialogWith(campus.getString(R.string.spaces_confirm_end_reservation)).findViewById(R.id.inf_alert_dialog_positive).performClick();
        assertTrue(Host.until(() -> withText(campus.findViewById(R.id.spaces_bookings_container), campus.getString(R.string.spaces_booking_no_desk)) != null));
        assertTrue(((List<EventEntity>) await(SpacesApi.INSTANCE.getDesks2().listEvent())).isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void deskOneBookedForHalfAnHourOnTheBookingScreen() throws Exception {
        CampusActivity campus = spaces();
        GoogleMap map = map(campus);
        assertTrue(Host.until(() -> polygon(map, "Desk 1") != null));
        tapOn(map, "Desk 1").findViewById(R.id.spaces_map_book_30).performClick();
        assertTrue(Host.until(() -> top(campus) instanceof BookFragment && top(campus).isResumed()));
        top(campus).requireView().findViewById(R.id.spaces_book_submit).performClick();
        dialogWith("Your desk is booked.");
        List<EventEntity> bookings = (List<EventEntity>) await(SpacesApi.INSTANCE.getDesks2().listEvent());
        assertEquals("Desk 1", bookings.get(0).getRooms().get(0).getResourceName());
        assertEquals(30 * 60_000L, bookings.get(0).getEndTime() - bookings.get(0).getStartTime());
    }

    @Test
    public void aFloorWithoutAPlanShowsMapNotFound() throws Exception {
        CampusActivity campus = spaces();
        GoogleMap map = map(campus);
        assertTrue(Host.until(() -> polygon(map, "Desk 1") != null));
        campus.findViewById(R.id.spaces_map_floor_selector).performClick();
        tap(dialogWith("Floor 2").getWindow().getDecorView(), "Floor 2");
        assertTrue(Host.until(() -> withText(campus.findViewById(R.id.spaces_container), campus.getString(R.string.spaces_map_not_found)) != null));
        assertTrue(map.getPolygons().isEmpty());
    }
}

package com.ixrodex.spaces.book.rooms;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.main.source.meetings.source.MeetingsApi;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.server.BackendServer;
import com.ixrodex.spaces.source.SpacesApi;
import com.ixrodex.spaces.source.entites.EventEntity;
import com.ixrodex.spaces.source.entites.RoomEntity;
import com.ixrodex.user.source.remote.UserApi;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs: the booking screen books a desk, and Add Zoom puts the meeting text into a room booking. */
@RunWith(RobolectricTestRunner.class)
public class BookFragmentTest {
    private static BackendServer server;
    private static final long START = 1_900_000_000_000L, END = START + 3_600_000L;
    private CampusActivity campus;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start();
        System.setProperty("ixrodex.api", server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Before
    public void openTheCampus() throws Exception {
        Host.device();
        Host.grantAll();
        assertNotNull(await(new UserApi().login("ada@example.com", "secret1", true)));
        assertNotNull(await(new MeetingsApi().meeting("m1")));
        campus = Robolectric.buildActivity(CampusActivity.class).setup().get();
    }

    private BookFragment open(RoomEntity space) throws InterruptedException {
        EventEntity event = new EventEntity();
        event.setStartTime(START);
        event.setEndTime(END);
        event.getRooms().add(space);
        BookFragment book = BookFragment.Companion.instance(false, event);
        campus.start(book);
        assertTrue(Host.until(book::isResumed));
        return book;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void bookingADeskReservesItAndSaysSo() throws Exception {
        List<RoomEntity> desks = (List<RoomEntity>) await(SpacesApi.INSTANCE.getDesks2().freeBusy("f1", START, END));
        BookFragment book = open(desks.get(0));
        book.requireView().findViewById(R.id.spaces_book_submit).performClick();
        assertTrue(Host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Your desk is booked.") != null));

        List<EventEntity> bookings = (List<EventEntity>) await(SpacesApi.INSTANCE.getDesks2().listEvent());
        assertEquals(1, bookings.size());
        assertEquals(START, bookings.get(0).getStartTime());
        assertEquals("Desk 1", bookings.get(0).getRooms().get(0).getResourceName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void addZoomPutsTheMeetingTextBeforeTheDescription() throws Exception {
        List<RoomEntity> rooms = (List<RoomEntity>) await(SpacesApi.INSTANCE.freeBusy(
                Collections.singletonList("pm-r1"), String.valueOf(START / 1000), String.valueOf(END / 1000)));
        BookFragment book = open(rooms.get(0));
        TextView desc = book.requireView().findViewById(R.id.spaces_book_desc);
        desc.setText("Bring slides");
        book.requireView().findViewById(R.id.spaces_book_add_zoom).performClick();
        assertTrue(Host.until(() -> desc.getText().toString().startsWith("Online meeting: Ada's Meeting (zm")));
        assertTrue(desc.getText().toString().endsWith("\n\nBring slides"));
    }
}

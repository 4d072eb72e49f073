package com.ixrodex.spaces.book.participants;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.main.source.meetings.source.MeetingsApi;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.server.BackendServer;
import com.ixrodex.spaces.book.rooms.BookFragment;
import com.ixrodex.spaces.source.SpacesApi;
import com.ixrodex.spaces.source.entites.EventEntity;
import com.ixrodex.spaces.source.entites.RoomEntity;
import com.ixrodex.user.source.remote.UserApi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job: the booking screen's participants route returns the attendee picked there. */
@RunWith(RobolectricTestRunner.class)
public class ParticipantsSelectorTest {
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

    private static Fragment top(CampusActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The row of list that shows text, once the list has it. */
    private static View row(RecyclerView list, String text) throws InterruptedException {
        View[] found = new View[1];
        Host.until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pickedAttendeeComesBackToTheBooking() throws Exception {
        Host.device();
        Host.grantAll();
        Host.grant(Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        assertNotNull(await(new UserApi().login("ada@example.com", "secret1", true)));
        assertNotNull(await(new MeetingsApi().meeting("m1")));
        CampusActivity campus = Robolectric.buildActivity(CampusActivity.class).setup().get();
        long start = 1_900_000_000_000L;
        List<RoomEntity> rooms = (List<RoomEntity>) await(SpacesApi.INSTANCE.freeBusy(
                Collections.singletonList("pm-r1"), String.valueOf(start / 1000), String.valueOf(start / 1000 + 3600)));
        EventEntity event = new EventEntity();
        event.setStartTime(start);
        event.setEndTime(start + 3_600_000L);
        event.getRooms().add(rooms.get(0));
        BookFragment book = BookFragment.Companion.instance(false, event);
        campus.start(book);
        assertTrue(Host.until(book::isResumed));
        RecyclerView chosen = book.requireView().findViewById(R.id.spaces_book_participants_container);
        assertEquals(0, chosen.getAdapter().getItemCount());

        book.requireView().findViewById(R.id.spaces_book_select_participants).performClick();
        assertTrue(Host.until(() -> top(campus) instanceof ParticipantsSelectorFragment));
        View selector = top(campus).requireView();
        View grace = row(selector.findViewById(R.id.participants_selector_attendees), "Grace Hopper");
        grace.performClick();
        assertNotNull(row(selector.findViewById(R.id.spaces_participants_selector_selected), "Grace Hopper"));
        selector.findViewById(R.id.spaces_participants_selector_confirm).performClick();

        assertTrue(Host.until(() -> top(campus) == book));
        assertNotNull(row(chosen, "Grace Hopper"));
        assertEquals(1, chosen.getAdapter().getItemCount());
    }
}

package com.ixrodex.spaces.book;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.spaces.SpacesHome;
import com.ixrodex.spaces.book.participants.ParticipantsSelectorFragment;
import com.ixrodex.spaces.book.participants.ParticipantsVM;
import com.ixrodex.spaces.book.rooms.BookFragment;
import com.ixrodex.spaces.bookings.detail.RoomDetailFragment;
import com.ixrodex.spaces.find.available.AvailableFragment;
import com.ixrodex.spaces.source.SpacesApi;
import com.ixrodex.spaces.source.entites.EventEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs: a room found free is booked with a participant and an online meeting, listed in My Meetings, edited and cancelled. */
@RunWith(RobolectricTestRunner.class)
public class RoomBookingTest extends SpacesHome {

    /** The search tab's rooms free for the next 30 minutes, by keyword; Room Babbage opens its booking screen. */
    private static View bookRoomBabbage(CampusActivity campus) throws Exception {
        tab(campus, 1);
        campus.findViewById(R.id.spaces_find_search).performClick();
        assertTrue(Host.until(() -> top(campus) instanceof AvailableFragment));
        ((TextView) top(campus).requireView().findViewById(R.id.spaces_find_room_keywords)).setText("Babbage");
        tap(top(campus).requireView().findViewById(R.id.spaces_find_rooms), "Room Babbage");
        assertTrue(Host.until(() -> top(campus) instanceof BookFragment && top(campus).isResumed()));
        return top(campus).requireView();
    }

    @SuppressWarnings("unchecked")
    private static List<EventEntity> calendar() throws Exception {
        return (List<EventEntity>) await(SpacesApi.INSTANCE.getRooms().listEvents("ada@example.com", System.currentTimeMillis() - 86_400_000L, System.currentTimeMillis() + 8 * 86_400_000L));
    }

    @Test
    public void aRoomIsBookedWithAParticipantAndAnOnlineMeetingAndListedInMyMeetings() throws Exception {
        CampusActivity campus = spaces();
        View book = bookRoomBabbage(campus);
        book.findViewById(R.id.spaces_book_select_participants).performClick();
        assertTrue(Host.until(() -> top(campus) instanceof ParticipantsSelectorFragment));
        View selector = top(campus).requireView();
        ParticipantsVM selectorVm = new ViewModelProvider(top(campus)).get(ParticipantsVM.class);
        tap(selector.findViewById(R.id.participants_selector_attendees), "Grace Hopper");
        selector.findViewById(R.id.spaces_participants_selector_confirm).performClick();
        assertTrue(Host.until(() -> top(campus) instanceof BookFragment && withText(book, "Grace Hopper") != null));
        // The closed selector's keyword box no longer observes its keywords.
        assertTrue(Host.until(() -> !selectorVm.getMKeywords().hasObservers()));
        TextView desc = book.findViewById(R.id.spaces_book_desc);
        desc.setText("Agenda<br>Demo");
        book.findViewById(R.id.spaces_book_add_zoom).performClick();
        assertTrue(Host.until(() -> desc.getText().toString().startsWith("Online meeting: Ada's Meeting (zm")));
        book.findViewById(R.id.spaces_book_submit).performClick();
        dialogWith("Your room is booked.").findViewById(R.id.inf_alert_dialog_positive).performClick();

        // Back on the spaces home, My Meetings lists the booking; its details show the room and the meeting link.
        tap(campus.findViewById(R.id.spaces_bookings_container), "Ada's Meeting");
        assertTrue(Host.until(() -> top(campus) instanceof RoomDetailFragment));
        View detail = top(campus).requireView();
        assertEquals("Room: Room Babbage", ((TextView) detail.findViewById(R.id.spaces_bookings_detail_room)).getText().toString());
        // The description is shown as HTML, as on the booking screen.
        String description = ((TextView) detail.findViewById(R.id.spaces_bookings_detail_description)).getText().toString();
        assertTrue(description, description.startsWith("Online meeting: ") && description.endsWith("Agenda\nDemo"));
        assertEquals("grace@example.com", calendar().get(0).getTempAttendees().get(1).getEmail());
    }

    @Test
    public void aBookedMeetingIsEditedThenCancelledFromMyMeetings() throws Exception {
        CampusActivity campus = spaces();
        View book = bookRoomBabbage(campus);
        book.findViewById(R.id.spaces_book_submit).performClick();
        dialogWith("Your room is booked.").findViewById(R.id.inf_alert_dialog_positive).performClick();

        tap(campus.findViewById(R.id.spaces_bookings_container), "Ada's Meeting");
        assertTrue(Host.until(() -> top(campus) instanceof RoomDetailFragment));
        View edit = top(campus).requireView().findViewById(R.id.spaces_bookings_detail_edit);
        assertTrue(Host.until(edit::hasOnClickListeners));
        edit.performClick();
        assertTrue(Host.until(() -> top(campus) instanceof BookFragment && top(campus).isResumed()));
        ((TextView) top(campus).requireView().findViewById(R.id.spaces_book_title)).setText("Design review");
        top(campus).requireView().findViewById(R.id.spaces_book_submit).performClick();
        dialogWith("Your booking is updated.").findViewById(R.id.inf_alert_dialog_positive).performClick();
        View meetings = campus.findViewById(R.id.spaces_bookings_container);
        assertTrue(Host.until(() -> withText(meetings, "Design review") != null));
        assertEquals("Design review", calendar().get(0).getSummary());

        campus.findViewById(R.id.spaces_bookings_room_cancel).performClick();
        dialogWith(campus.getString(R.string.spaces_confirm_end_reservation)).findViewById(R.id.inf_alert_dialog_positive).performClick();
        assertTrue(Host.until(() -> withText(meetings, campus.getString(R.string.spaces_booking_no_meeting)) != null));
        assertTrue(calendar().isEmpty());
    }

    @Test
    public void aBookingWithoutTitleIsRefused() throws Exception {
        CampusActivity campus = spaces();
        View book = bookRoomBabbage(campus);
        ((TextView) book.findViewById(R.id.spaces_book_title)).setText("");
        book.findViewById(R.id.spaces_book_submit).performClick();
        dialogWith(campus.getString(R.string.spaces_book_title_empty));
        assertTrue(calendar().isEmpty());
    }

    @Test
    public void aBookingMovedOntoAnotherIsRefusedNamingWhenThatOneStarts() throws Exception {
        CampusActivity campus = spaces();
        bookRoomBabbage(campus).findViewById(R.id.spaces_book_submit).performClick();
        dialogWith("Your room is booked.").findViewById(R.id.inf_alert_dialog_positive).performClick();
        long start = calendar().get(0).getStartTime();
        long taken = start + 2 * 86_400_000L + 300_000L;
        book("bob@example.com", "room-babbage@example.com", taken, taken + 3_600_000L);

        // Ada moves her meeting two days on, onto Bob's.
        tap(campus.findViewById(R.id.spaces_bookings_container), "Ada's Meeting");
        assertTrue(Host.until(() -> top(campus) instanceof RoomDetailFragment));
        View edit = top(campus).requireView().findViewById(R.id.spaces_bookings_detail_edit);
        assertTrue(Host.until(edit::hasOnClickListeners));
        edit.performClick();
        assertTrue(Host.until(() -> top(campus) instanceof BookFragment && top(campus).isResumed()));
        View book = top(campus).requireView();
        book.findViewById(R.id.spaces_book_start_time).performClick();
        pick(LocalDate.now().plusDays(2));
        book.findViewById(R.id.spaces_book_submit).performClick();
        dialogWith("Busy from " + new SimpleDateFormat("hh:mm a", Locale.US).format(new Date(taken)));
        assertEquals(start, calendar().get(0).getStartTime());
    }
}

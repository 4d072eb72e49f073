package com.ixrodex.spaces.find;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.spaces.SpacesHome;
import com.ixrodex.spaces.find.available.AvailableFragment;
import com.ixrodex.spaces.find.available.desks.DeskFragment;
import com.ixrodex.spaces.find.home.desks.PredesksFragment;
import com.ixrodex.spaces.source.SpacesApi;
import com.ixrodex.spaces.source.entites.EventEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.List;

import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs of the spaces search tab: the rooms free now, and today's desks of the default floor, one reserved. */
@RunWith(RobolectricTestRunner.class)
public class FindDeskBookingTest extends SpacesHome {

    private static boolean clickRow(RecyclerView list, int position) throws InterruptedException {
        if (!Host.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null)) return false;
        return list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Search tab, desks, today: the zone of the default floor, then its first desk's popup. */
    private static Dialog deskOne(CampusActivity campus) throws Exception {
        tab(campus, 1);
        campus.findViewById(R.id.spaces_find_type_desks).performClick();
        campus.findViewById(R.id.spaces_find_search).performClick();
        assertTrue(Host.until(() -> top(campus) instanceof PredesksFragment));
        top(campus).requireView().findViewById(R.id.spaces_find_predesks_search).performClick();
        assertTrue(Host.until(() -> top(campus) instanceof AvailableFragment));
        assertTrue(clickRow(top(campus).requireView().findViewById(R.id.spaces_find_rooms), 0));
        assertTrue(Host.until(() -> top(campus) instanceof DeskFragment));
        TextView name = top(campus).requireView().findViewById(R.id.spaces_find_desks_booking_name);
        assertEquals("Zone A", name.getText().toString());
        assertTrue(clickRow(top(campus).requireView().findViewById(R.id.spaces_find_desks_booking_desks_list), 0));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Desk 1", ((TextView) popup.findViewById(R.id.spaces_bookings_desk_name)).getText().toString());
        return popup;
    }

    @Test
    public void theSearchWindowKeepsTheDaysPickedOnTheWheelAcrossTheYear() throws Exception {
        CampusActivity campus = spaces();
        tab(campus, 1);
        // 59 and 118 days on: past the year end when run from early September on.
        LocalDate start = LocalDate.now().plusDays(59);
        LocalDate end = start.plusDays(59);
        campus.findViewById(R.id.spaces_find_start_time).performClick();
        pick(start);
        campus.findViewById(R.id.spaces_find_end_time).performClick();
        pick(end);
        DateTimeFormatter day = DateTimeFormatter.ofPattern("EEEE, MMM dd");
        assertTrue(((TextView) campus.findViewById(R.id.spaces_find_start_time)).getText().toString().startsWith(("Start: " + start.format(day)).toUpperCase()));
        assertTrue(((TextView) campus.findViewById(R.id.spaces_find_end_time)).getText().toString().startsWith(("End: " + end.format(day)).toUpperCase()));

        campus.findViewById(R.id.spaces_find_search).performClick();
        assertTrue(Host.until(() -> top(campus) instanceof AvailableFragment));
        String window = ((TextView) top(campus).requireView().findViewById(R.id.spaces_find_room_available_time)).getText().toString();
        assertTrue(window, window.startsWith(start.format(DateTimeFormatter.ofPattern("MMMM dd")))
                && window.contains(" - " + end.format(DateTimeFormatter.ofPattern("MMMM dd"))));
    }

    @Test
    public void theSelectorGoesFromAFloorBackToTheDefaultOne() throws Exception {
        CampusActivity campus = spaces();
        tab(campus, 1);
        campus.findViewById(R.id.spaces_find_search).performClick();
        assertTrue(Host.until(() -> top(campus) instanceof AvailableFragment));
        View selector = top(campus).requireView().findViewById(R.id.spaces_find_room_selector);
        View rooms = top(campus).requireView().findViewById(R.id.spaces_find_rooms);
        assertTrue(Host.until(() -> withText(rooms, "Room Ada") != null));
        tap(selector, "BUILDING 1");
        tap(selector, "FLOOR 2");
        assertTrue(Host.until(() -> withText(top(campus).requireView(), "No room found.") != null && withText(rooms, "Room Ada") == null));
        tap(selector, "DEFAULT");
        assertTrue(Host.until(() -> withText(rooms, "Room Ada") != null));
    }

    @Test
    public void searchListsTheRoomsFreeNowOnly() throws Exception {
        long now = System.currentTimeMillis();
        book("bob@example.com", "room-ada@example.com", now - 60_000L, now + 3_600_000L);
        CampusActivity campus = spaces();
        tab(campus, 1);
        campus.findViewById(R.id.spaces_find_search).performClick();
        assertTrue(Host.until(() -> top(campus) instanceof AvailableFragment));
        View rooms = top(campus).requireView().findViewById(R.id.spaces_find_rooms);
        assertTrue(Host.until(() -> withText(rooms, "Room Babbage") != null));
        assertNull(withText(rooms, "Room Ada"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchFindsTodaysDesksAndBooksDeskOne() throws Exception {
        CampusActivity campus = spaces();
        Dialog popup = deskOne(campus);
        popup.findViewById(R.id.spaces_desks_popup_book).performClick();
        TextView done = popup.findViewById(R.id.spaces_desks_popup_succeeded_desc);
        assertTrue(Host.until(() -> "Desk 1 is reserved.".contentEquals(done.getText())));

        List<EventEntity> bookings = (List<EventEntity>) await(SpacesApi.INSTANCE.getDesks2().listEvent());
        assertEquals(1, bookings.size());
        assertEquals("Desk 1", bookings.get(0).getRooms().get(0).getResourceName());
    }

    @Test
    public void aDeskTakenMeanwhileIsRefusedWithTheServersReason() throws Exception {
        CampusActivity campus = spaces();
        Dialog popup = deskOne(campus);
        long now = System.currentTimeMillis();
        assertEquals(true, await(SpacesApi.INSTANCE.getDesks2().insertEvent("s1", now, now + 3_600_000L)));
        popup.findViewById(R.id.spaces_desks_popup_book).performClick();
        dialogWith("This desk is already reserved for that time");
    }
}

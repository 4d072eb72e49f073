package com.ixrodex.spaces.find;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.main.source.meetings.source.MeetingsApi;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.server.BackendServer;
import com.ixrodex.spaces.SpacesHelper;
import com.ixrodex.spaces.find.available.AvailableFragment;
import com.ixrodex.spaces.find.available.desks.DeskFragment;
import com.ixrodex.spaces.find.home.FindFragment;
import com.ixrodex.spaces.find.home.desks.PredesksFragment;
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

import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job: the search tab finds the free desks of the default floor for today and reserves one. */
@RunWith(RobolectricTestRunner.class)
public class FindDeskBookingTest {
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

    private static Fragment top(CampusActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static boolean clickRow(RecyclerView list, int position) throws InterruptedException {
        if (!Host.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null)) return false;
        return list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchFindsTodaysDesksAndBooksDeskOne() throws Exception {
        Host.device();
        Host.grantAll();
        assertNotNull(await(new UserApi().login("ada@example.com", "secret1", true)));
        assertNotNull(await(new MeetingsApi().meeting("m1")));
        SpacesHelper.INSTANCE.setMDefaultFloorId("f1");
        CampusActivity campus = Robolectric.buildActivity(CampusActivity.class).setup().get();

        campus.start(FindFragment.Companion.instance());
        assertTrue(Host.until(() -> top(campus) instanceof FindFragment));
        top(campus).requireView().findViewById(R.id.spaces_find_type_desks).performClick();
        top(campus).requireView().findViewById(R.id.spaces_find_search).performClick();
        assertTrue(Host.until(() -> top(campus) instanceof PredesksFragment));
        top(campus).requireView().findViewById(R.id.spaces_find_predesks_search).performClick();
        assertTrue(Host.until(() -> top(campus) instanceof AvailableFragment));

        // The default floor's desk zone is listed; it opens its desks.
        assertTrue(clickRow(top(campus).requireView().findViewById(R.id.spaces_find_rooms), 0));
        assertTrue(Host.until(() -> top(campus) instanceof DeskFragment));
        TextView name = top(campus).requireView().findViewById(R.id.spaces_find_desks_booking_name);
        assertEquals("Zone A", name.getText().toString());
        assertTrue(clickRow(top(campus).requireView().findViewById(R.id.spaces_find_desks_booking_desks_list), 0));

        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Desk 1", ((TextView) popup.findViewById(R.id.spaces_bookings_desk_name)).getText().toString());
        popup.findViewById(R.id.spaces_desks_popup_book).performClick();
        TextView done = popup.findViewById(R.id.spaces_desks_popup_succeeded_desc);
        assertTrue(Host.until(() -> "Desk 1 is reserved.".contentEquals(done.getText())));

        List<EventEntity> bookings = (List<EventEntity>) await(SpacesApi.INSTANCE.getDesks2().listEvent());
        assertEquals(1, bookings.size());
        assertEquals("Desk 1", bookings.get(0).getRooms().get(0).getResourceName());
    }
}

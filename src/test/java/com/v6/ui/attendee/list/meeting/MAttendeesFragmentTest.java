package com.v6.ui.attendee.list.meeting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.ui.main.MeetingHome;
import com.ixrodex.Host;
import com.ixrodex.attendees.ui.detail.AttendeeFragment;
import com.ixrodex.palo.R;
import com.ixrodex.server.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static com.cyrozo.ixrodex.ui.main.MeetingHome.texts;
import static com.cyrozo.ixrodex.ui.main.MeetingHome.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Attendees (drawer): the meeting's attendees in rows; a row opens the attendee. */
@RunWith(RobolectricTestRunner.class)
public class MAttendeesFragmentTest {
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
    public void attendeesEntryListsTheMeetingAttendees() throws Exception {
        ActivityController<MainActivity> controller = MeetingHome.open("ada@example.com", "secret1");
        try {
            MainActivity home = controller.get();
            MeetingHome.menu(home, "Attendees");
            assertTrue(top(home) instanceof MAttendeesFragment);
            assertEquals("Attendees", home.getPageTitle());
            RecyclerView rows = (RecyclerView) top(home).getView();
            assertTrue(Host.until(() -> rows.getChildCount() == 3));
            assertEquals(Arrays.asList("Ada Lovelace", "Engineer", "IxroDex"), texts(rows.getChildAt(0)));
            assertEquals(Arrays.asList("Cleo Park", "Student", "State University"), texts(rows.getChildAt(2)));
            // Only the attendee who shows a LinkedIn profile has its icon.
            assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.attendee_linkedin).getVisibility());
            assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.attendee_linkedin).getVisibility());

            rows.getChildAt(1).performClick();
            assertTrue(top(home) instanceof AttendeeFragment);
        } finally {
            controller.destroy();
        }
    }
}

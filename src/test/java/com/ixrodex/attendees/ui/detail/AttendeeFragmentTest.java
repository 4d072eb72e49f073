package com.ixrodex.attendees.ui.detail;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixrodex.R;
import com.ixrodex.attendees.source.entities.AttendeeEntity;
import com.ixrodex.attendees.source.remote.AttendeeApi;
import com.ixrodex.pack.Campus;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.server.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixrodex.Host.until;
import static com.ixrodex.pack.Campus.shows;
import static com.ixrodex.pack.Campus.tap;
import static com.ixrodex.pack.Campus.top;
import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Recruiter mode: a recruiter-domain user rates and notes an attendee on the attendee's detail page. */
@RunWith(RobolectricTestRunner.class)
public class AttendeeFragmentTest {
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

    private static CampusActivity alanAs(String email, String password) throws Exception {
        CampusActivity campus = Campus.open(email, password);
        tap(campus.findViewById(R.id.overview_campus_pager), "Attendees");
        assertTrue(shows(campus, "Grace Hopper"));
        ((EditText) top(campus).requireView().findViewById(R.id.attendees_search_input)).setText("Turing");
        top(campus).requireView().findViewById(R.id.attendees_btn_go).performClick();
        assertTrue(shows(campus, "Alan Turing"));
        tap(top(campus).requireView(), "Alan Turing");
        assertTrue(shows(campus, "Student, Bletchley"));
        return campus;
    }

    @Test
    public void aRecruiterRatesAndNotesAnAttendee() throws Exception {
        CampusActivity campus = alanAs("rita@recruiter.example.com", "secret3");
        assertTrue(shows(campus, "Add"));
        tap(top(campus).requireView(), "A");
        assertTrue(until(() -> "Succeed".equals(ShadowToast.getTextOfLatestToast())));

        ShadowToast.reset();
        tap(top(campus).requireView(), "Add");
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.recruiter_note_content)).setText("Strong systems thinker");
        editor.findViewById(R.id.btn_submit).performClick();
        assertTrue(until(() -> "Succeed".equals(ShadowToast.getTextOfLatestToast())));

        // A re-rating keeps the note: the page opened again shows it.
        ShadowToast.reset();
        tap(top(campus).requireView(), "B");
        assertTrue(until(() -> "Succeed".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(shows(alanAs("rita@recruiter.example.com", "secret3"), "Strong systems thinker"));
        AttendeeEntity alan = (AttendeeEntity) await(new AttendeeApi().getAttendee("a5"));
        assertEquals(2, alan.getRanking());
        assertEquals("Strong systems thinker", alan.getNotes());
    }

    @Test
    public void anEmployeeSeesNoRating() throws Exception {
        CampusActivity campus = alanAs("ada@example.com", "secret1");
        assertEquals(0, ((ViewGroup) top(campus).requireView().findViewById(R.id.attendee_recruiter)).getChildCount());
    }
}

package com.cyrozo.ixrodex.ui.perference;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.ui.main.MeetingHome;
import com.ixrodex.Host;
import com.ixrodex.palo.R;
import com.ixrodex.server.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My Profile (the drawer header): the profile header, and a student's resume upload. */
@RunWith(RobolectricTestRunner.class)
public class PageMyProfileTest {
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

    private static String text(MainActivity home, int id) {
        View view = home.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "(gone)";
    }

    private static MainActivity myProfile(ActivityController<MainActivity> controller) {
        MainActivity home = controller.get();
        home.findViewById(R.id.slide_menu_header_layout).performClick();
        assertTrue(MeetingHome.top(home) instanceof PageMyProfile);
        return home;
    }

    @Test
    public void studentSeesTheHeaderAndUploadsAResume() throws Exception {
        ActivityController<MainActivity> controller = MeetingHome.open("cleo@student.example.com", "secret7");
        try {
            MainActivity home = myProfile(controller);
            assertEquals("Cleo Park|Student|State University|555-0107|Followers: 2", String.join("|", text(home, R.id.username),
                    text(home, R.id.user_title), text(home, R.id.user_company), text(home, R.id.user_phone), text(home, R.id.btn_followers)));
            assertEquals("Email|LinkedIn|Upload Resume|(gone)", String.join("|", text(home, R.id.btn_email), text(home, R.id.btn_linkedin),
                    text(home, R.id.btn_update_resume), text(home, R.id.btn_view_resume)));

            home.findViewById(R.id.btn_update_resume).performClick();
            Intent pick = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            Uri file = Uri.parse("content://files/cv.pdf");
            shadowOf(home.getContentResolver()).registerInputStream(file, new ByteArrayInputStream("%PDF-1.4".getBytes()));
            shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
            assertTrue(Host.until(() -> {
                try {
                    return MeetingHome.as(server.baseUrl(), "cleo@student.example.com", "secret7", "m/profile/").contains("resumes/u7/cv.pdf");
                } catch (Exception e) {
                    return false;
                }
            }));
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void organizationalStructureOpensWithTheButton() throws Exception {
        ActivityController<MainActivity> controller = MeetingHome.open("bob@example.com", "secret2");
        try {
            MainActivity home = myProfile(controller);
            View structure = home.findViewById(R.id.attendee_organizational_structure_container);
            assertEquals(View.GONE, structure.getVisibility());
            home.findViewById(R.id.attendee_organizational_structure_btn).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals("[Bob reports to:, Ada Lovelace, Engineer]", MeetingHome.texts(structure).toString());
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void nonStudentHasNoResumeButtonsAndHiddenContacts() throws Exception {
        ActivityController<MainActivity> controller = MeetingHome.open("ada@example.com", "secret1");
        try {
            MainActivity home = myProfile(controller);
            assertEquals("Ada Lovelace|Followers: 0|(gone)|(gone)|(gone)|(gone)|(gone)", String.join("|", text(home, R.id.username), text(home, R.id.btn_followers), text(home, R.id.btn_email),
                    text(home, R.id.btn_linkedin), text(home, R.id.btn_update_resume), text(home, R.id.btn_view_resume),
                    text(home, R.id.attendee_organizational_structure_btn)));
        } finally {
            controller.destroy();
        }
    }
}

package com.v6.ui.notification.admin;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.temp.agenda.AgendaDetailFragment;
import com.cyrozo.ixrodex.ui.main.MeetingHome;
import com.ixrodex.Host;
import com.ixrodex.notifications.ui.list.NotificationsHomeFragment;
import com.ixrodex.palo.R;
import com.ixrodex.server.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.cyrozo.ixrodex.ui.main.MeetingHome.withText;
import static com.ixrodex.notifications.ui.list.NotificationsHomeFragmentTest.rows;
import static com.ixrodex.notifications.ui.list.NotificationsHomeFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Admin (drawer): the send-notification form sends to the chosen groups of the meeting; a member opens each. */
@RunWith(RobolectricTestRunner.class)
public class AdminOptionsActivityTest {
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

    /** Waits for the form's binding to show text in view id. */
    private static void shows(AdminOptionsActivity admin, int id, String text) throws InterruptedException {
        TextView view = admin.findViewById(id);
        assertTrue(view.getText().toString(), Host.until(() -> text.contentEquals(view.getText())));
    }

    /** Taps the row of the latest list dialog that reads item. */
    private static void choose(String item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            if (item.equals(dialog.getListView().getAdapter().getItem(i))) dialog.getListView().performItemClick(null, i, i);
        }
    }

    private static AdminOptionsActivity openAdmin(MainActivity home) throws Exception {
        MeetingHome.menu(home, "Admin");
        Intent next = shadowOf(home).getNextStartedActivity();
        AdminOptionsActivity admin = Robolectric.buildActivity(AdminOptionsActivity.class, next).setup().get();
        RecyclerView groups = admin.findViewById(R.id.menu_content);
        assertTrue(Host.until(() -> groups.getChildCount() == 4));
        return admin;
    }

    @Test
    @Config(qualifiers = "h1000dp") // room for the receiver's four notification rows
    public void adminSendsEachOfferedLinkTypeToOneGroupWhoseMemberOpensItsPage() throws Exception {
        ActivityController<MainActivity> controller = MeetingHome.open("ada@example.com", "secret1");
        try {
            AdminOptionsActivity admin = openAdmin(controller.get());
            shows(admin, R.id.recipients, "Recipients");
            ((View) withText(admin.findViewById(R.id.menu_content), "Student").getParent()).performClick();
            shows(admin, R.id.recipients, "Student");
            admin.findViewById(R.id.template).performClick();
            choose("Session moved");
            admin.findViewById(R.id.link_target).performClick();
            choose("Agenda session");
            shows(admin, R.id.additional2_option, "Select Agenda session");
            admin.findViewById(R.id.additional2_option).performClick();
            choose("Cloud workshop");
            shows(admin, R.id.message, "The session has moved to Hall B.");
            shows(admin, R.id.additional2_option, "Cloud workshop");

            admin.findViewById(R.id.submit).performClick();
            assertTrue(Host.until(admin::isFinishing));
            assertEquals("Notification sent", ShadowToast.getTextOfLatestToast());

            // The other offered link type: a survey by its link.
            admin = openAdmin(controller.get());
            ((View) withText(admin.findViewById(R.id.menu_content), "Student").getParent()).performClick();
            ((EditText) admin.findViewById(R.id.subject)).setText("Lunch survey");
            ((EditText) admin.findViewById(R.id.message)).setText("Two questions.");
            admin.findViewById(R.id.link_target).performClick();
            choose("Survey");
            ((EditText) admin.findViewById(R.id.additional2_input)).setText("http://localhost/survey/s9");
            admin.findViewById(R.id.submit).performClick();
            assertTrue(Host.until(admin::isFinishing));
            assertFalse(MeetingHome.as(server.baseUrl(), "bob@example.com", "secret2", "m/notifications/?meetingId=m3").contains("Session moved"));
        } finally {
            controller.destroy();
        }
        // Cleo, a student, sees both dated among her notifications, and each opens its page.
        List<ActivityController<MainActivity>> homes = new ArrayList<>();
        try {
            homes.add(MeetingHome.open("cleo@student.example.com", "secret7"));
            MainActivity home = homes.get(0).get();
            withText(home.findViewById(R.id.main_body), "Notifications").performClick();
            assertTrue(Host.until(() -> MeetingHome.top(home) instanceof NotificationsHomeFragment));
            RecyclerView rows = rows(MeetingHome.top(home).requireView(), 0, 4);
            for (int i = 0; i < 4; i++) {
                String time = ((TextView) rows.getChildAt(i).findViewById(R.id.notification_item_time)).getText().toString();
                assertFalse(time, time.isEmpty() || time.contains("1970"));
            }
            tap(withText(rows, "Session moved"));
            homes.add(Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup());
            assertTrue(Host.until(() -> MeetingHome.top(homes.get(1).get()) instanceof AgendaDetailFragment));
            assertTrue(MeetingHome.texts(MeetingHome.top(homes.get(1).get()).requireView()).contains("Cloud workshop"));
            tap(withText(rows, "Lunch survey"));
            homes.add(Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup());
            assertEquals("http://localhost/survey/s9", shadowOf(homes.get(2).get()).getNextStartedActivity().getStringExtra("web_url"));
        } finally {
            for (ActivityController<MainActivity> c : homes) c.destroy();
        }
    }

    @Test
    public void formWithoutRecipientsOrTextIsNotSentAndAllGroupsSelectsEveryGroup() throws Exception {
        ActivityController<MainActivity> controller = MeetingHome.open("ada@example.com", "secret1");
        try {
            AdminOptionsActivity admin = openAdmin(controller.get());
            admin.findViewById(R.id.submit).performClick();
            assertEquals("Please choose the recipients", ShadowToast.getTextOfLatestToast());
            RecyclerView groups = admin.findViewById(R.id.menu_content);
            ((View) withText(groups, "All Groups").getParent()).performClick();
            shows(admin, R.id.recipients, "All Groups");
            for (int i = 0; i < groups.getChildCount(); i++) {
                assertEquals(groups.getChildAt(i).findViewById(R.id.select_box).getBackground().getConstantState(),
                        admin.getDrawable(R.drawable.agenda_group_selected).getConstantState());
            }
            admin.findViewById(R.id.submit).performClick();
            assertEquals("Please enter a subject and a message", ShadowToast.getTextOfLatestToast());
            assertFalse(admin.isFinishing());
        } finally {
            controller.destroy();
        }
    }
}

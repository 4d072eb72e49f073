package com.cyrozo.ixrodex.ui.main;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrozo.ixrodex.temp.agenda.AgendaDetailFragment;
import com.cyrozo.ixrodex.temp.agenda.AgendasFragment;
import com.cyrozo.ixrodex.ui.notification.NotificationPage;
import com.ixrodex.Host;
import com.ixrodex.notifications.ui.list.NotificationsHomeFragment;
import com.ixrodex.palo.R;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.utils.GlobalHelper;
import com.tool.WebActivity;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.mec.MecVm;
import com.v6.ui.notification.poll.PollActivity;
import com.v6.utils.CXGlobalTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ixrodex.notifications.ui.list.NotificationsHomeFragmentTest.labels;
import static com.ixrodex.notifications.ui.list.NotificationsHomeFragmentTest.onServer;
import static com.ixrodex.notifications.ui.list.NotificationsHomeFragmentTest.rows;
import static com.ixrodex.notifications.ui.list.NotificationsHomeFragmentTest.tap;
import static com.ixrodex.notifications.ui.list.NotificationsHomeFragmentTest.withText;
import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The meeting home's notifications (the notification patch), its surveys page from the drawer, and their pages. */
@RunWith(RobolectricTestRunner.class)
public class MeetingNotificationsTest {
    private BackendServer server;
    private final List<ActivityController<MainActivity>> homes = new ArrayList<>();
    private MainActivity home;

    @Before
    public void openMeetingHome() throws Exception {
        server = BackendServer.start();
        System.setProperty("ixrodex.api", server.baseUrl());
        Host.device();
        MecVm.setAutoJump(false);
        await(new UserApi().login("ada@example.com", "secret1", true));
        // The meeting module's sign-in keeps the user as its current user too.
        CXGlobalTools.INSTANCE.setCurrentUser(CXGlobalTools.INSTANCE.userConvert(GlobalHelper.INSTANCE.getUser()));
        MecActivity.startActivity(RuntimeEnvironment.getApplication());
        MecActivity mec = Robolectric.buildActivity(MecActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ListView meetings = mec.findViewById(R.id.mec_list);
        assertTrue(Host.until(() -> meetings.getAdapter() != null));
        meetings.performItemClick(meetings.getAdapter().getView(2, null, meetings), 2, 2);
        assertTrue(Host.until(() -> shadowOf(mec).peekNextStartedActivity() != null));
        home = open(shadowOf(mec).getNextStartedActivity());
    }

    @After
    public void close() {
        // Ends each home's drawer header user listener with the screen.
        for (ActivityController<MainActivity> c : homes) c.destroy();
        server.stop();
    }

    private MainActivity open(Intent intent) {
        homes.add(Robolectric.buildActivity(MainActivity.class, intent).setup());
        return homes.get(homes.size() - 1).get();
    }

    private View notifications() throws InterruptedException {
        withText(home.findViewById(R.id.main_body), "Notifications").performClick();
        assertTrue(Host.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.main_body) instanceof NotificationsHomeFragment));
        return home.getSupportFragmentManager().findFragmentById(R.id.main_body).getView();
    }

    @Test
    public void listShowsTitleLabelsAndDatesAndDeleteAndClearUpdateItForTheUserOnly() throws Exception {
        View list = notifications();
        assertEquals("Notifications", home.getPageTitle());
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_more).getVisibility());
        assertEquals(Arrays.asList("Notifications", "Surveys", "Polls"), labels(list));
        rows(list, 1, 2);
        assertEquals(labels(list).get(1), home.getPageTitle());
        View row = rows(list, 0, 2).getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.notification_item_time)).getText().toString().contains(", 2026 "));

        row.findViewById(R.id.notification_item_delete).performClick();
        rows(list, 0, 1);
        assertEquals(2, onServer("m3"));

        home.findViewById(R.id.main_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        ShadowDialog.getLatestDialog().findViewById(com.melvetix.R.id.inf_alert_dialog_positive).performClick();
        rows(list, 0, 0);
        assertEquals(0, onServer("m3"));

        home.onBackPressed();
        assertTrue(Host.until(() -> "Annual Summit".equals(home.getPageTitle())));
        assertEquals(View.GONE, home.findViewById(R.id.main_more).getVisibility());

        // Deleted for Ada only: Bob's list keeps them.
        homes.add(MeetingHome.open("bob@example.com", "secret2"));
        home = homes.get(homes.size() - 1).get();
        rows(notifications(), 0, 2);
    }

    @Test
    public void surveyAndPollNotificationsOpenTheirPages() throws Exception {
        View list = notifications();
        tap(withText(rows(list, 0, 2), "Rate the keynote"));
        Intent survey = shadowOf(open(shadowOf(home).getNextStartedActivity())).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals("http://localhost/survey/s2", survey.getStringExtra("web_url"));

        rows(list, 2, 1).getChildAt(0).performClick();
        Intent poll = shadowOf(open(shadowOf(home).getNextStartedActivity())).getNextStartedActivity();
        assertEquals(PollActivity.class.getName(), poll.getComponent().getClassName());
        assertEquals("http://localhost/poll/poll2", poll.getStringExtra("link"));
    }

    @Test
    public void agendaSessionNotificationOpensItsSession() throws Exception {
        // Tapped as the list and a push relaunch the home: the link carries the session's id.
        MainActivity tapped = open(new Intent(home, MainActivity.class).putExtra("intent_type", "from_push")
                .putExtra("pagePath", "p_agenda").putExtra("pid", "n3").putExtra("link", "s4"));
        assertTrue(Host.until(() -> MeetingHome.top(tapped) instanceof AgendaDetailFragment));
        assertTrue(MeetingHome.texts(MeetingHome.top(tapped).requireView()).containsAll(Arrays.asList("Closing panel", "Ada Lovelace, Alan Turing")));
    }

    @Test
    public void aTappedNotificationOpensItsPageOverTheHomeWhoseTabsStayAfterBack() throws Exception {
        View list = notifications();
        tap(withText(rows(list, 0, 2), "Summit agenda"));
        homes.get(0).pause();
        MainActivity tapped = open(shadowOf(home).getNextStartedActivity());
        assertTrue(Host.until(() -> MeetingHome.top(tapped) instanceof AgendasFragment));
        assertEquals("Agenda", tapped.getPageTitle());
        tapped.onBackPressed();
        assertTrue(Host.until(() -> "Annual Summit".equals(tapped.getPageTitle())));
        // Back again closes the tapped home: the list's home takes over its tabs.
        homes.get(1).pause();
        homes.get(0).resume();
        homes.remove(1).stop().destroy();
        rows(list, 2, 1);
        assertEquals("Polls", home.getPageTitle());
        assertEquals(View.GONE, home.findViewById(R.id.main_more).getVisibility());
    }

    @Test
    public void aDrawerPageOverTheTabsHasItsOwnTitleWithoutMoreAndBackShowsTheTabsOwn() throws Exception {
        View list = notifications();
        View more = home.findViewById(R.id.main_more);
        MeetingHome.menu(home, "Sponsors");
        assertTrue(Host.until(() -> !(MeetingHome.top(home) instanceof NotificationsHomeFragment)));
        assertEquals("Sponsors", home.getPageTitle());
        assertEquals(View.GONE, more.getVisibility());
        home.onBackPressed();
        assertTrue(Host.until(() -> "Notifications".equals(home.getPageTitle())));
        assertEquals(View.VISIBLE, more.getVisibility());

        rows(list, 1, 2);
        MeetingHome.menu(home, "Attendees");
        assertTrue(Host.until(() -> "Attendees".equals(home.getPageTitle())));
        home.onBackPressed();
        assertTrue(Host.until(() -> "Surveys".equals(home.getPageTitle())));
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void drawerOpensTheSurveysWithTheirUnreadCount() throws Exception {
        withText(home.findViewById(R.id.main_right_menu), "Summit Surveys").performClick();
        assertTrue(Host.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.main_body) instanceof NotificationPage));
        View page = home.getSupportFragmentManager().findFragmentById(R.id.main_body).getView();
        assertEquals("Summit Surveys", home.getPageTitle());
        assertTrue(Host.until(() -> withText(page, "Summit Surveys: 2 unread") != null));
        RecyclerView surveys = (RecyclerView) ((ViewGroup) page.findViewById(R.id.notification_page_body)).getChildAt(0);
        assertTrue(Host.until(() -> surveys.getChildCount() == 2));

        tap(withText(surveys, "Summit survey"));
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals("http://localhost/survey/s2", web.getStringExtra("web_url"));
        assertTrue(Host.until(() -> withText(page, "Summit Surveys: 1 unread") != null));

        // A completed survey shows a notice instead of its page.
        tap(withText(surveys, "Registration survey"));
        assertEquals(home.getString(R.string.survey_finish_tips),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}

package com.ixrodex.notifications.ui.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.browser.AgentWebActivity;
import com.ixrodex.db.AppDatabase;
import com.ixrodex.notifications.source.entities.NotificationEntity;
import com.ixrodex.notifications.source.remote.NotificationsApi;
import com.ixrodex.news.ui.list.NewsListFragment;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.redirect.SimpleRouter;
import com.ixrodex.server.BackendServer;
import com.melvetix.widget.title.TitleBar;
import com.ixrodex.user.source.remote.UserApi;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.mec.MecVm;
import com.v6.ui.notification.poll.PollActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The campus home's notifications: tabs, dates, clear, and the survey and poll pages. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsHomeFragmentTest {
    private BackendServer server;
    private CampusActivity campus;

    @Before
    public void openCampusNotifications() throws Exception {
        // A second campus survey, for opening two.
        JsonObject seed = BackendServer.readSeed();
        seed.getAsJsonArray("surveys").add(JsonParser.parseString("{\"id\": \"s9\", \"meetingId\": \"m1\", \"surveylink\": \"http://localhost/survey/s9\", \"completed\": \"0\", \"name\": \"Dining survey\"}"));
        server = new BackendServer(seed);
        server.start(0);
        System.setProperty("ixrodex.api", server.baseUrl());
        Host.device();
        MecVm.setAutoJump(false);
        await(new UserApi().login("ada@example.com", "secret1", true));
        MecActivity.startActivity(RuntimeEnvironment.getApplication());
        MecActivity mec = Robolectric.buildActivity(MecActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ListView meetings = mec.findViewById(com.ixrodex.palo.R.id.mec_list);
        assertTrue(Host.until(() -> meetings.getAdapter() != null));
        meetings.performItemClick(meetings.getAdapter().getView(0, null, meetings), 0, 0);
        assertTrue(Host.until(() -> shadowOf(mec).peekNextStartedActivity() != null));
        campus = Robolectric.buildActivity(CampusActivity.class, shadowOf(mec).getNextStartedActivity()).setup().get();
        tap(withText(campus.findViewById(R.id.overview_campus_pager), "Notifications"));
        assertTrue(Host.until(() -> campus.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NotificationsHomeFragment));
    }

    @After
    public void stopBackend() throws InterruptedException {
        server.stop();
        // The app's database outlives the test's application: leave no read marks behind.
        Thread clear = new Thread(() -> AppDatabase.getInstance().clearAllTables());
        clear.start();
        clear.join();
    }

    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view, or the nearest parent that takes taps. */
    public static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** The tab's list once it shows count rows. */
    public static RecyclerView rows(View home, int tab, int count) throws InterruptedException {
        ViewPager pager = home.findViewById(R.id.notifications_home_pager);
        pager.setCurrentItem(tab, false);
        Class<?> adapter = tab == 0 ? NotifsAdapter.class : tab == 1 ? SurveysAdapter.class : PollsAdapter.class;
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(Host.until(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView l = pager.getChildAt(i).findViewById(R.id.container);
                if (l.getAdapter() != null && l.getAdapter().getClass() == adapter
                        && l.getAdapter().getItemCount() == count && l.getChildCount() == count) list[0] = l;
            }
            return list[0] != null;
        }));
        return list[0];
    }

    public static List<String> labels(View home) {
        TabLayout tabs = home.findViewById(R.id.notifications_home_tabs);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) labels.add(String.valueOf(tabs.getTabAt(i).getText()));
        return labels;
    }

    @SuppressWarnings("unchecked")
    public static int onServer(String meetingId) throws Exception {
        return ((List<NotificationEntity>) await(new NotificationsApi().getNotifications(meetingId))).size();
    }

    @Test
    public void listShowsDatesAndLabelsAndClearEmptiesIt() throws Exception {
        View home = campus.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        assertEquals(java.util.Arrays.asList("Notifications", "Surveys", "Polls"), labels(home));
        View row = rows(home, 0, 1).getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.notification_item_time)).getText().toString().contains(", 2026 "));
        assertEquals("Delete", ((TextView) row.findViewById(R.id.notification_item_delete)).getText().toString());

        // Title bar: the delete-all icon, its popup, then the confirmation.
        ViewGroup right = campus.findViewById(com.melvetix.R.id.right_container);
        right.getChildAt(right.getChildCount() - 2).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        rows(home, 0, 0);
        assertEquals(0, onServer("m1"));
    }

    @Test
    public void surveyAndPollOpenTheirPages() throws Exception {
        View home = campus.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        rows(home, 1, 2).getChildAt(0).performClick();
        Intent survey = shadowOf(campus).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals("http://localhost/survey/s1", survey.getStringExtra("web_url"));

        rows(home, 2, 1).getChildAt(0).performClick();
        Intent poll = shadowOf(campus).getNextStartedActivity();
        assertEquals(PollActivity.class.getName(), poll.getComponent().getClassName());
        PollActivity page = Robolectric.buildActivity(PollActivity.class, poll).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://localhost/poll/poll1", shadowOf(web).getLastLoadedUrl());
    }

    /** The read-state icon of the list's first row, or of the given row. */
    private static int icon(RecyclerView list) {
        return icon(list, 0);
    }

    private static int icon(RecyclerView list, int row) {
        return shadowOf(((ImageView) list.getChildAt(row).findViewById(R.id.notification_item_read_state)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aRowAndAPollOpenedShowAsReadAtOnce() throws Exception {
        View home = campus.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        RecyclerView list = rows(home, 0, 1);
        assertEquals(R.drawable.notifications_unread, icon(list));
        list.getChildAt(0).findViewById(R.id.notification_item_content).performClick();
        assertTrue(Host.until(() -> campus.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsListFragment));
        campus.onBackPressed();
        assertTrue(Host.until(() -> icon(list) == R.drawable.notifications_read));

        RecyclerView polls = rows(home, 2, 1);
        assertEquals(R.drawable.notifications_unread, icon(polls));
        polls.getChildAt(0).performClick();
        assertTrue(Host.until(() -> icon(polls) == R.drawable.notifications_read));
    }

    @Test
    public void twoSurveysOpenedShowAsReadAtOnce() throws Exception {
        RecyclerView surveys = rows(campus.getSupportFragmentManager().findFragmentById(R.id.container).getView(), 1, 2);
        assertEquals("Dining survey", ((TextView) surveys.getChildAt(1).findViewById(R.id.notification_item_name)).getText().toString());
        for (int row = 1; row >= 0; row--) {
            int shown = row;
            assertEquals(R.drawable.notifications_unread, icon(surveys, shown));
            surveys.getChildAt(shown).performClick();
            assertTrue(Host.until(() -> icon(surveys, shown) == R.drawable.notifications_read));
        }
    }

    @Test
    public void thePollsRouteWithoutALinkOpensThePollsTab() throws Exception {
        SimpleRouter.P_LOCAL_POLLS.start(campus, 0, new Bundle());
        assertTrue(Host.until(() -> campus.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NotificationsHomeFragment
                && ((NotificationsHomeFragment) campus.getSupportFragmentManager().findFragmentById(R.id.container)).currentPage() == 2));
        assertEquals(null, shadowOf(campus).getNextStartedActivity());
        assertEquals("Polls", ((TitleBar) campus.findViewById(R.id.title_bar)).getMMainTitle());
    }
}

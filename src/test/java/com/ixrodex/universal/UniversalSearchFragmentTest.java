package com.ixrodex.universal;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.main.source.meetings.source.MeetingsApi;
import com.ixrodex.news.ui.detail.NewsDetailFragment;
import com.ixrodex.pack.Campus;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.redirect.SimpleRouter;
import com.ixrodex.server.BackendServer;
import com.ixrodex.universal.binder.HeaderData;
import com.ixrodex.universal.binder.UniversalSearchAdapter;
import com.ixrodex.universal.binder.UniversalSearchData;
import com.ixrodex.universal.source.remote.UniversalSearchType;
import com.ixrodex.user.source.remote.UserApi;
import com.v6.ui.notification.poll.PollActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Universal search, opened by its route in the campus home, lists the sections matching the typed text. */
@RunWith(RobolectricTestRunner.class)
public class UniversalSearchFragmentTest {
    private static BackendServer server;

    /** A server for each test: a test's share adds a notification that the others would find. */
    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start();
        System.setProperty("ixrodex.api", server.baseUrl());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void typingListsEachMatchingSection() throws Exception {
        Host.device();
        await(new UserApi().login("ada@example.com", "secret1", true));
        await(new MeetingsApi().meeting("m1"));
        CampusActivity campus = Robolectric.buildActivity(CampusActivity.class).setup().get();
        SimpleRouter.Companion.start(SimpleRouter.P_UNIVERSAL_SEARCH, campus);
        assertTrue(Host.until(() -> campus.getSupportFragmentManager().findFragmentById(R.id.container) instanceof UniversalSearchFragment));
        Fragment search = campus.getSupportFragmentManager().findFragmentById(R.id.container);

        ((EditText) search.requireView().findViewById(R.id.universal_search_edit)).setText("a");
        RecyclerView result = search.requireView().findViewById(R.id.universal_search_result);
        UniversalSearchAdapter adapter = (UniversalSearchAdapter) result.getAdapter();
        List<String> headers = new ArrayList<>();
        List<UniversalSearchType> rows = new ArrayList<>();
        assertTrue(Host.until(() -> {
            headers.clear();
            rows.clear();
            for (UniversalSearchData row : adapter.getMEntities()) {
                if (row instanceof HeaderData) headers.add((String) row.getEntity());
                else rows.add(row.getType());
            }
            return headers.size() == 7;
        }));
        assertEquals(Arrays.asList("People", "Rooms", "Desks", "News", "Coveo", "Amenities", "Notifications"), headers);
        // Ada, Grace and Alan; Room Ada and Room Babbage; no desk; two news; the handbook; the cafe menu; one notification.
        assertEquals(Arrays.asList(UniversalSearchType.PEOPLE, UniversalSearchType.PEOPLE, UniversalSearchType.PEOPLE,
                UniversalSearchType.ROOMS, UniversalSearchType.ROOMS, UniversalSearchType.NEWS, UniversalSearchType.NEWS,
                UniversalSearchType.COVEO, UniversalSearchType.AMENITIES, UniversalSearchType.NOTIFICATION), rows);
        assertEquals(adapter.getMEntities().size(), adapter.getItemCount());
        // The news rows show their dates readable.
        result.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        result.layout(0, 0, 1080, 8000);
        assertNotNull(Campus.withText(result, "Jan 2, 2026"));
        assertNotNull(Campus.withText(result, "Dec 22, 2025"));
    }

    /** The laid-out notification result titled title. */
    private static View notification(RecyclerView result, String title) {
        result.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        result.layout(0, 0, 1080, 8000);
        for (int i = 0; i < result.getChildCount(); i++) {
            TextView t = result.getChildAt(i).findViewById(R.id.universal_search_notifications_title);
            if (t != null && title.contentEquals(t.getText())) return result.getChildAt(i);
        }
        return null;
    }

    @Test
    public void notificationResultsOpenTheirNewsAndPoll() throws Exception {
        CampusActivity campus = Campus.open("ada@example.com", "secret1");
        // Ada shares "Parking changes" with herself: a notification that links to the item.
        assertEquals(true, await(new com.v6.data.source.NewsApi().shareNews("news2", Collections.singletonList("a1"))));
        SimpleRouter.Companion.start(SimpleRouter.P_UNIVERSAL_SEARCH, campus);
        assertTrue(Host.until(() -> Campus.top(campus) instanceof UniversalSearchFragment));
        View search = Campus.top(campus).requireView();
        ((EditText) search.findViewById(R.id.universal_search_edit)).setText("n");
        RecyclerView result = search.findViewById(R.id.universal_search_result);
        assertTrue(Host.until(() -> notification(result, "Parking changes") != null && notification(result, "Lunch poll") != null));

        notification(result, "Parking changes").performClick();
        assertTrue(Host.until(() -> Campus.top(campus) instanceof NewsDetailFragment));
        assertTrue(Campus.shows(campus, "Lot C closes for repairs."));
        campus.onBackPressed();
        assertTrue(Host.until(() -> Campus.top(campus) instanceof UniversalSearchFragment));
        notification(result, "Lunch poll").performClick();
        Intent poll = shadowOf(campus).getNextStartedActivity();
        assertEquals(PollActivity.class.getName(), poll.getComponent().getClassName());
        assertEquals("http://localhost/poll/poll1", poll.getStringExtra("link"));
    }
}

package com.ixrodex.universal;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.main.source.meetings.source.MeetingsApi;
import com.ixrodex.pack.Campus;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.redirect.SimpleRouter;
import com.ixrodex.server.BackendServer;
import com.ixrodex.universal.binder.HeaderData;
import com.ixrodex.universal.binder.UniversalSearchAdapter;
import com.ixrodex.universal.binder.UniversalSearchData;
import com.ixrodex.universal.source.remote.UniversalSearchType;
import com.ixrodex.user.source.remote.UserApi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Universal search, opened by its route in the campus home, lists the sections matching the typed text. */
@RunWith(RobolectricTestRunner.class)
public class UniversalSearchFragmentTest {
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
}

package com.cyrozo.ixrodex.temp.sponsors;

import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.ui.main.MeetingHome;
import com.ixrodex.Host;
import com.ixrodex.browser.AgentWebActivity;
import com.ixrodex.palo.R;
import com.ixrodex.server.BackendServer;
import com.v6.widget.recyclerView.IRecyclerView;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sponsors and the innovation zone (drawer): the meeting's sponsors, a sponsor's page and its "Go" links. */
@RunWith(RobolectricTestRunner.class)
public class SponsorsTest {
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
    public void sponsorsEntryShowsEverySponsorAndGoOpensItsLink() throws Exception {
        ActivityController<MainActivity> controller = MeetingHome.open("ada@example.com", "secret1");
        try {
            MainActivity home = controller.get();
            MeetingHome.menu(home, "Sponsors");
            assertTrue(top(home) instanceof SponsorsDetailFragment);
            assertEquals("Sponsors", home.getPageTitle());
            IRecyclerView rows = top(home).getView().findViewById(R.id.sponsors_recycler);
            assertTrue(Host.until(() -> rows.getChildCount() == 4));
            assertEquals(Arrays.asList("Globex", "Cloud hosting for events.", "Free trial", "Go", "Initech", "Badges and printing.", "Booth 12", "Go"),
                    texts(rows));
            rows.getChildAt(1).findViewById(R.id.btn_go).performClick();
            assertEquals(AgentWebActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void innovationZoneListsSponsorsThatOpenTheirPageAndRefreshes() throws Exception {
        ActivityController<MainActivity> controller = MeetingHome.open("ada@example.com", "secret1");
        try {
            MainActivity home = controller.get();
            MeetingHome.menu(home, "Innovation Zone");
            assertTrue(top(home) instanceof SponsorsHomeFragment);
            IRecyclerView list = top(home).getView().findViewById(R.id.sponsors_recycler);
            assertTrue(Host.until(() -> list.getChildCount() == 2 && !list.isRefreshing()));
            assertEquals(Arrays.asList("Globex", "Initech"), texts(list));
            // A pull reloads the list and ends its refreshing.
            list.setRefreshing(true);
            assertTrue(Host.until(() -> !list.isRefreshing()));

            list.getChildAt(1).performClick();
            assertTrue(top(home) instanceof SponsorsDetailFragment);
            assertEquals("Initech", home.getPageTitle());
            IRecyclerView rows = top(home).getView().findViewById(R.id.sponsors_recycler);
            assertTrue(Host.until(() -> rows.getChildCount() == 2));
            assertEquals(Arrays.asList("Initech", "Badges and printing.", "Booth 12", "Go"), texts(rows));
            assertFalse(texts(rows).contains("Globex"));
        } finally {
            controller.destroy();
        }
    }
}

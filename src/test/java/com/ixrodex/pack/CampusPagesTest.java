package com.ixrodex.pack;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.cyrozo.ixrodex.temp.agenda.AgendasFragment;
import com.cyrozo.ixrodex.ui.perference.PageMyProfile;
import com.cyrozo.ixrodex.ui.perference.PageSetting;
import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.attendees.ui.list.AttendeesFragment;
import com.ixrodex.browser.BrowserActivity;
import com.ixrodex.infos.campus.InfosFragment;
import com.ixrodex.infos.campus.perks.PerksDetailFragment;
import com.ixrodex.server.BackendServer;
import com.ixrodex.universal.UniversalSearchFragment;
import com.melvetix.widget.title.TitleBar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ixrodex.pack.Campus.shows;
import static com.ixrodex.pack.Campus.tap;
import static com.ixrodex.pack.Campus.top;
import static com.ixrodex.pack.Campus.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The campus home's icons, drawer entries and title-bar icons reach their pages. */
@RunWith(RobolectricTestRunner.class)
public class CampusPagesTest {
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

    private static View icons(CampusActivity campus) {
        return campus.findViewById(R.id.overview_campus_pager);
    }

    /** The URL the web page that campus started loads. */
    private static String webPage(CampusActivity campus) {
        Intent page = shadowOf(campus).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, page).setup().get();
        return shadowOf((WebView) browser.findViewById(R.id.browser_web_view)).getLastLoadedUrl();
    }

    @Test
    public void perksIconListsThePerksAndARowOpensItsDetail() throws Exception {
        CampusActivity campus = Campus.open("ada@example.com", "secret1");
        assertTrue(tap(icons(campus), "Perks"));
        assertTrue(shows(campus, "Bike share"));
        assertTrue(top(campus) instanceof InfosFragment);
        tap(top(campus).requireView(), "Gym");
        assertTrue(shows(campus, "Hours"));
        assertTrue(top(campus) instanceof PerksDetailFragment);
    }

    @Test
    public void attendeesIconListsTheCampusPeople() throws Exception {
        CampusActivity campus = Campus.open("ada@example.com", "secret1");
        tap(icons(campus), "Attendees");
        assertTrue(shows(campus, "Grace Hopper"));
        assertTrue(top(campus) instanceof AttendeesFragment);
    }

    @Test
    public void agendaIconListsTheCampusSessions() throws Exception {
        CampusActivity campus = Campus.open("ada@example.com", "secret1");
        tap(icons(campus), "Agenda");
        assertTrue(shows(campus, "Campus tour"));
        assertTrue(top(campus) instanceof AgendasFragment);
    }

    @Test
    public void avatarDrawerHeaderAndProfileIconOpenMyProfileAndItsSettings() throws Exception {
        CampusActivity campus = Campus.open("ada@example.com", "secret1");
        ViewGroup left = campus.findViewById(R.id.title_bar).findViewById(com.melvetix.R.id.left_container);
        left.getChildAt(left.getChildCount() - 1).performClick();
        assertTrue(shows(campus, "Ada Lovelace"));
        assertTrue(top(campus) instanceof PageMyProfile);
        top(campus).requireView().findViewById(com.cyrozo.ixrodex.R.id.my_profile_edit).performClick();
        assertTrue(Host.until(() -> top(campus) instanceof PageSetting));

        campus.findViewById(R.id.slide_menu_header_layout).performClick();
        assertTrue(Host.until(() -> top(campus) instanceof PageMyProfile));
        tap(icons(campus), "Profile");
        assertTrue(Host.until(() -> top(campus).getClass() == PageMyProfile.class
                && campus.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PageMyProfile).count() == 3));
    }

    @Test
    public void drawerEntriesOpenTheirWebPagesAndTheFooterShowsVersionAndTerms() throws Exception {
        CampusActivity campus = Campus.open("ada@example.com", "secret1");
        View menu = campus.findViewById(R.id.campus_right_menu);
        assertNotNull(withText(menu, "7.1.47"));
        assertNotNull(withText(menu, "Terms of Use"));
        // Each page is titled (and counted, metric 171) with its entry's label.
        tap(menu, "Campus Map");
        assertEquals("Campus Map", shadowOf(campus).peekNextStartedActivity().getStringExtra("BROWSER_TITLE"));
        assertEquals("https://www.example.com/campus-map", webPage(campus));
        tap(menu, "Shuttle");
        assertEquals("Shuttle", shadowOf(campus).peekNextStartedActivity().getStringExtra("BROWSER_TITLE"));
        assertEquals("https://www.example.com/shuttle", webPage(campus));
    }

    @Test
    public void newsSearchIconOpensTheSearchWhoseAmenityAndDocumentRowsOpenTheirPages() throws Exception {
        CampusActivity campus = Campus.open("ada@example.com", "secret1");
        tap(icons(campus), "News");
        View search = ((ViewGroup) campus.findViewById(R.id.title_bar).findViewById(com.melvetix.R.id.right_container)).getChildAt(0);
        assertTrue(Host.until(() -> search.getVisibility() == View.VISIBLE));
        search.performClick();
        assertTrue(Host.until(() -> top(campus) instanceof UniversalSearchFragment));
        assertEquals("Search", ((TitleBar) campus.findViewById(R.id.title_bar)).getMMainTitle());
        EditText text = top(campus).requireView().findViewById(R.id.universal_search_edit);

        text.setText("handbook");
        assertTrue(shows(campus, "Campus handbook"));
        tap(top(campus).requireView(), "Campus handbook");
        assertEquals("https://www.example.com/handbook", webPage(campus));

        // The "Gym" amenity names its perk, whose detail opens at once.
        text.setText("gym");
        assertTrue(shows(campus, "Gym"));
        tap(top(campus).requireView(), "Gym");
        assertTrue(shows(campus, "Hours"));
        assertTrue(top(campus) instanceof PerksDetailFragment);
    }
}

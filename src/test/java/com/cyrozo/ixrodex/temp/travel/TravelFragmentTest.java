package com.cyrozo.ixrodex.temp.travel;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrozo.ixrodex.temp.travel.itinerary.ItinenaryFragment;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.ixrodex.Host;
import com.ixrodex.palo.R;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.remote.UserApiTest;
import com.ixrodex.utils.GlobalHelper;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.mec.MecVm;
import com.v6.utils.CXGlobalTools;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Travel: the meeting home's travel page lists the meeting's places and opens the user's itinerary. */
@RunWith(RobolectricTestRunner.class)
public class TravelFragmentTest {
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

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    private static Fragment top(MainActivity a) {
        List<Fragment> all = a.getSupportFragmentManager().getFragments();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    @Test
    public void travelPageListsPlacesAndOpensTheItinerary() throws Exception {
        Host.device();
        MecVm.setAutoJump(false);
        assertNotNull(UserApiTest.await(new UserApi().login("ada@example.com", "secret1", true)));
        // The meeting module's sign-in keeps the user as the current user too.
        CXGlobalTools.INSTANCE.setCurrentUser(CXGlobalTools.INSTANCE.userConvert(GlobalHelper.INSTANCE.getUser()));
        MecActivity.startActivity(RuntimeEnvironment.getApplication());
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MecActivity mec = Robolectric.buildActivity(MecActivity.class, start).setup().get();
        ListView list = mec.findViewById(R.id.mec_list);
        assertTrue(Host.until(() -> list.getAdapter() != null));
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertTrue(Host.until(() -> shadowOf(mec).peekNextStartedActivity() != null));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, shadowOf(mec).getNextStartedActivity()).setup();
        MainActivity home = controller.get();

        // The slide menu's "p_travel_logistics" entry.
        TravelFragment.Companion.start(home, 2);
        assertTrue(Host.until(() -> top(home) instanceof TravelFragment && top(home).getView() != null));
        View page = top(home).getView();
        ViewPager pager = page.findViewById(R.id.travel_pager);
        assertTrue(Host.until(() -> pager.getAdapter() != null && pager.getChildCount() > 0));
        assertEquals("Travel", home.getPageTitle());
        TabLayout tabs = page.findViewById(R.id.travel_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Activities", tabs.getTabAt(pager.getCurrentItem()).getText());
        assertTrue(Host.until(() -> texts(pager).contains("Harbor cruise")));

        page.findViewById(R.id.btn_itinerary).performClick();
        assertTrue(Host.until(() -> top(home) instanceof ItinenaryFragment && top(home).getView() != null));
        View itinerary = top(home).getView();
        assertEquals("My Itinerary", home.getPageTitle());
        assertEquals("Personal itinerary for Ada Lovelace", ((TextView) itinerary.findViewById(R.id.tips)).getText().toString());
        RecyclerView rows = itinerary.findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> rows.getChildCount() > 0));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            int position = i;
            rows.scrollToPosition(position);
            assertTrue(Host.until(() -> rows.findViewHolderForAdapterPosition(position) != null));
            shown.addAll(texts(rows.findViewHolderForAdapterPosition(position).itemView));
        }
        assertEquals(Arrays.asList("March 10, 2026", "Airline Information", "JFK", "Blue Air", "BA 101"), shown.subList(0, 5));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Ground Transportation", "Sam Reed", "Hotel Accommodations", "HX-4471", "WiFi Information", "summit2026")));
        assertTrue(shown.indexOf("WiFi Information") > shown.indexOf("Hotel Accommodations"));

        // Turning the device keeps the itinerary's rows.
        controller.recreate();
        assertTrue(Host.until(() -> top(controller.get()) instanceof ItinenaryFragment && top(controller.get()).getView() != null));
        RecyclerView restored = top(controller.get()).getView().findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> restored.getAdapter().getItemCount() == rows.getAdapter().getItemCount()));
        // Back on the travel page, its tabs keep their places.
        controller.get().onBackPressed();
        assertTrue(Host.until(() -> top(controller.get()) instanceof TravelFragment && top(controller.get()).getView() != null));
        ViewPager restoredPager = top(controller.get()).getView().findViewById(R.id.travel_pager);
        assertTrue(Host.until(() -> texts(restoredPager).contains("Harbor cruise")));
    }
}

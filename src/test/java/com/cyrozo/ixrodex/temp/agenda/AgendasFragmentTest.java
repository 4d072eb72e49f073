package com.cyrozo.ixrodex.temp.agenda;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgItem;
import com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgItemBinder;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.ui.main.MeetingHome;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ixrodex.map.MRMapActivity;
import com.ixrodex.Host;
import com.ixrodex.palo.R;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.remote.UserApiTest;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.mec.MecVm;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agenda: the meeting home's Agenda icon lists the meeting's sessions; a group row unfolds its sessions. */
@RunWith(RobolectricTestRunner.class)
public class AgendasFragmentTest {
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

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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

    private static Fragment top(MainActivity home) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.main_body);
    }

    @Test
    public void agendaIconListsTheMeetingSessions() throws Exception {
        Host.device();
        MecVm.setAutoJump(true);
        assertNotNull(UserApiTest.await(new UserApi().login("bob@example.com", "secret2", true)));
        MecActivity.startActivity(RuntimeEnvironment.getApplication());
        MecActivity mec = Robolectric.buildActivity(MecActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(Host.until(() -> shadowOf(mec).peekNextStartedActivity() != null));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(mec).getNextStartedActivity()).setup().get();

        withText(home.findViewById(R.id.main_body), "Agenda").performClick();
        assertTrue(Host.until(() -> top(home) instanceof AgendasFragment && top(home).getView() != null));
        RecyclerView rows = top(home).getView().findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> rows.getAdapter() != null && rows.getChildCount() == 3));
        // Behind the row: the swipe action; the keynote is already in the user's agenda.
        assertEquals("Remove from My Agenda", texts(rows.getChildAt(0)).get(0));
        assertEquals(Arrays.asList("Opening keynote", "Hall A", "ID 101 | 60 min", "Grace Hopper", "Go"),
                texts(rows.getChildAt(0)).subList(2, 7));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.idAdd).getVisibility());
        assertTrue(texts(rows.getChildAt(1)).contains("Breakout sessions"));
        assertTrue(texts(rows.getChildAt(2)).containsAll(Arrays.asList("Closing panel", "Multiple Speakers")));
        // The meeting turns on swiping rows in and out of the user's agenda.
        assertTrue(((AgItemBinder.ViewHolder) rows.getChildViewHolder(rows.getChildAt(0))).getMovementFlags() != 0);

        rows.getChildAt(1).performClick();
        assertTrue(Host.until(() -> rows.getAdapter().getItemCount() == 5));
        rows.scrollToPosition(3);
        assertTrue(Host.until(() -> rows.findViewHolderForAdapterPosition(3) != null));
        assertTrue(texts(rows.findViewHolderForAdapterPosition(2).itemView).contains("Cloud workshop"));
        List<String> full = texts(rows.findViewHolderForAdapterPosition(3).itemView);
        assertTrue(full.toString(), full.containsAll(Arrays.asList("Design lab", "Full")));
    }

    /** Ada's agenda list, loaded. */
    private static RecyclerView agendaRows(MainActivity home) throws Exception {
        withText(home.findViewById(R.id.main_body), "Agenda").performClick();
        assertTrue(Host.until(() -> top(home) instanceof AgendasFragment && top(home).getView() != null));
        RecyclerView rows = top(home).getView().findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> rows.getAdapter() != null && rows.getChildCount() == 3));
        return rows;
    }

    @Test
    public void sessionOpensGoesToTheMapJoinsMyAgendaAndSearchFiltersByTag() throws Exception {
        ActivityController<MainActivity> controller = MeetingHome.open("ada@example.com", "secret1");
        try {
            MainActivity home = controller.get();
            RecyclerView rows = agendaRows(home);
            rows.getChildAt(0).findViewById(R.id.contentBody).performClick();
            assertTrue(top(home) instanceof AgendaDetailFragment);
            assertTrue(texts(top(home).getView()).containsAll(Arrays.asList("Opening keynote", "Hall A", "Grace Hopper", "Keynote")));
            home.onBackPressed();
            assertTrue(top(home) instanceof AgendasFragment);

            rows.getChildAt(0).findViewById(R.id.btn).performClick();
            assertEquals(MRMapActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

            assertEquals("Add to My Agenda", texts(rows.getChildAt(2)).get(0));
            rows.getChildAt(2).findViewById(R.id.mActionContainer).performClick();
            assertTrue(Host.until(() -> "Remove from My Agenda".equals(texts(rows.getChildAt(2)).get(0))));

            top(home).getView().findViewById(R.id.agenda_search).performClick();
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            TabLayout tags = popup.findViewById(R.id.agenda_track_tabs);
            assertEquals(3, tags.getTabCount());
            tags.getTabAt(2).select();
            popup.findViewById(R.id.btn_go).performClick();
            assertTrue(Host.until(() -> rows.getChildCount() == 1));
            rows.getChildAt(0).performClick();
            assertTrue(Host.until(() -> rows.getChildCount() == 2));
            assertTrue(texts(rows).contains("Cloud workshop"));
            assertFalse(texts(rows).contains("Design lab"));
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void fullSessionIsNotAddedAndAreaFilterKeepsItsSessions() throws Exception {
        ActivityController<MainActivity> controller = MeetingHome.open("ada@example.com", "secret1");
        try {
            MainActivity home = controller.get();
            RecyclerView rows = agendaRows(home);
            rows.getChildAt(1).performClick();
            assertTrue(Host.until(() -> rows.getAdapter().getItemCount() == 5));
            rows.scrollToPosition(3);
            assertTrue(Host.until(() -> rows.findViewHolderForAdapterPosition(3) != null));
            View designLab = rows.findViewHolderForAdapterPosition(3).itemView;
            designLab.findViewById(R.id.mActionContainer).performClick();
            assertTrue(Host.until(() -> "Your agenda could not be changed".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals("Add to My Agenda", texts(designLab).get(0));

            top(home).getView().findViewById(R.id.agenda_search).performClick();
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            RecyclerView areas = popup.findViewById(R.id.recyclerView);
            assertTrue(Host.until(() -> areas.getChildCount() == 2));
            assertEquals(Arrays.asList("Cloud", "Leadership"), texts(areas));
            areas.getChildAt(1).performClick();
            popup.findViewById(R.id.btn_go).performClick();
            assertTrue(Host.until(() -> rows.getChildCount() == 1));
            assertTrue(texts(rows.getChildAt(0)).contains("Closing panel"));
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void keynotesMenuEntryListsOnlyTheKeynotes() throws Exception {
        ActivityController<MainActivity> controller = MeetingHome.open("ada@example.com", "secret1");
        try {
            MainActivity home = controller.get();
            MeetingHome.menu(home, "Keynotes");
            assertTrue(Host.until(() -> top(home) instanceof AgendasFragment && top(home).getView() != null));
            RecyclerView rows = top(home).getView().findViewById(R.id.recyclerView);
            assertTrue(Host.until(() -> rows.getAdapter() != null && rows.getChildCount() > 0));
            assertEquals(1, rows.getAdapter().getItemCount());
            assertTrue(texts(rows.getChildAt(0)).contains("Opening keynote"));
            assertEquals("KEYNOTES", home.getPageTitle());
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void aSessionWhoseOnlyLeaderHasNoNameShowsNoSpeaker() {
        AgendaVo session = new Gson().fromJson("{\"leaders\": [{}]}", AgendaVo.class);
        assertFalse(new AgItem(session).showSpeackerName());
    }
}

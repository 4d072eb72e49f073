package com.ixrodex.map.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.main.source.meetings.source.MeetingsApi;
import com.ixrodex.map.MRMapActivity;
import com.ixrodex.map.ValroNor;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live map's search page: the campus -> building -> floor -> placemark type tree filters the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MRSearchFragmentTest {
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

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static void tap(RecyclerView selector, String label) throws Exception {
        assertTrue(label, Host.until(() -> texts(selector, R.id.map_search_selector_button).contains(label)));
        selector.getChildAt(texts(selector, R.id.map_search_selector_button).indexOf(label)).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void choosingAPlacemarkTypeFiltersTheList() throws Exception {
        Host.device();
        await(new UserApi().login("ada@example.com", "secret1", true));
        await(new MeetingsApi().meeting("m1"));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ValroNor.INSTANCE.map().toSearch(from, false, "w1");
        Intent intent = shadowOf(from).getNextStartedActivity();
        MRMapActivity map = Robolectric.buildActivity(MRMapActivity.class, intent).setup().get();
        MRSearchFragment search = null;
        for (Fragment f : map.getSupportFragmentManager().getFragments()) {
            if (f instanceof MRSearchFragment) search = (MRSearchFragment) f;
        }
        View page = search.requireView();
        RecyclerView selector = page.findViewById(R.id.map_search_selector);
        RecyclerView list = page.findViewById(R.id.map_search_list);
        assertTrue(Host.until(() -> texts(list, R.id.map_search_list_item).size() == 4));
        assertEquals(Arrays.asList("Desk 1", "Desk 2", "Room Ada", "Room Babbage"), texts(list, R.id.map_search_list_item));

        tap(selector, "Palo Campus");
        tap(selector, "Building 1");
        tap(selector, "Floor 1");
        assertEquals(Arrays.asList("Palo Campus", "Building 1", "Floor 1", "conference room", "desk"),
                texts(selector, R.id.map_search_selector_button));
        tap(selector, "conference room");
        assertTrue(Host.until(() -> texts(list, R.id.map_search_list_item).size() == 2));
        assertEquals(Arrays.asList("Room Ada", "Room Babbage"), texts(list, R.id.map_search_list_item));
        assertEquals(Arrays.asList("Palo Campus", "Building 1", "Floor 1", "conference room"),
                texts(selector, R.id.map_search_selector_button));
    }
}

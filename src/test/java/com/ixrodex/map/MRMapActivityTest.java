package com.ixrodex.map;

import android.app.Activity;
import android.content.Intent;

import com.ixrodex.Host;
import com.ixrodex.main.source.meetings.source.MeetingsApi;
import com.ixrodex.map.map.MRMapFragment;
import com.ixrodex.R;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.spaces.SpacesHome;
import com.ixrodex.user.source.remote.UserApi;
import com.valrorio.meridian.maps.Marker;
import com.valrorio.meridian.maps.MapView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: the campus home's Live Map and Map Search icons open the indoor map; a room opens its floor. */
@RunWith(RobolectricTestRunner.class)
public class MRMapActivityTest extends SpacesHome {

    private static MapView open(Intent intent) throws Exception {
        MRMapActivity activity = Robolectric.buildActivity(MRMapActivity.class, intent).setup().get();
        MRMapFragment map = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MRMapFragment) map = (MRMapFragment) f;
        }
        MapView view = map.getMapView();
        assertTrue(Host.until(() -> view.getMapKey() != null && view.getFocus() != null || view.getMapKey() != null && !intent.hasExtra("PLACEMARK_ID")));
        return view;
    }

    @Test
    public void theCampusMapIconsOpenTheFirstFloorWithItsPlacemarksAndItsSearch() throws Exception {
        CampusActivity campus = campus("");
        tap(campus.findViewById(R.id.overview_campus_pager), "Live Map");
        MapView view = open(shadowOf(campus).getNextStartedActivity());
        assertEquals("w1", view.getAppKey().getId());
        assertEquals("f1", view.getMapKey().getId());
        List<String> names = new ArrayList<>();
        for (Marker m : view.getAllMarkers()) names.add(m.getName());
        assertEquals(4, names.size());
        assertTrue(names.contains("Room Ada") && names.contains("Desk 2"));

        tap(campus.findViewById(R.id.overview_campus_pager), "Map Search");
        assertEquals("w1", open(shadowOf(campus).getNextStartedActivity()).getAppKey().getId());
    }

    @Test
    public void aRoomOpensItsFloorCentredOnIt() throws Exception {
        Host.device();
        await(new UserApi().login("ada@example.com", "secret1", true));
        await(new MeetingsApi().meeting("m1"));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ValroNor.INSTANCE.map().toRoom(from, "pm-r2", false, "w1");
        MapView view = open(shadowOf(from).getNextStartedActivity());
        assertEquals("f1", view.getMapKey().getId());
        assertEquals(95f, view.getFocus().x, 0.01f);
        assertEquals(25f, view.getFocus().y, 0.01f);
    }
}

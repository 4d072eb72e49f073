package com.ixrodex.spaces.source;

import android.provider.Settings;

import com.ixrodex.main.source.meetings.source.MeetingsApi;
import com.ixrodex.map.ValroNor;
import com.ixrodex.map.entity.MapGroup;
import com.ixrodex.server.BackendServer;
import com.ixrodex.spaces.source.entites.EventEntity;
import com.ixrodex.spaces.source.entites.RoomEntity;
import com.ixrodex.user.source.remote.UserApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DesksApiTest {
    private BackendServer server;

    @Before
    public void signInToTheCampus() throws Exception {
        server = BackendServer.start();
        System.setProperty("ixrodex.api", server.baseUrl());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        await(new UserApi().login("ada@example.com", "secret1", true));
        await(new MeetingsApi().meeting("m1"));
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void findsADeskBooksItSeesItAndCancelsIt() throws Exception {
        List<MapGroup> groups = (List<MapGroup>) await(ValroNor.INSTANCE.api().loadMapsGroup(true, ValroNor.MapFilter.Desks));
        assertEquals("Building 1", groups.get(0).getGroupName());
        String floorId = groups.get(0).getMaps().get(0).getId();
        long start = 1_900_000_000_000L, end = start + 3_600_000L;

        List<RoomEntity> desks = (List<RoomEntity>) await(SpacesApi.INSTANCE.getDesks2().freeBusy(floorId, start, end));
        assertEquals(2, desks.size());
        assertFalse(desks.get(0).isBusy());

        assertEquals(true, await(SpacesApi.INSTANCE.getDesks2().insertEvent("s1", start, end)));
        Object again = await(SpacesApi.INSTANCE.getDesks2().insertEvent("s1", start + 600_000L, end));
        assertEquals("This desk is already reserved for that time", ((Throwable) again).getMessage());
        Object backwards = await(SpacesApi.INSTANCE.getDesks2().insertEvent("s2", end, start));
        assertEquals("The end time must be after the start time", ((Throwable) backwards).getMessage());

        desks = (List<RoomEntity>) await(SpacesApi.INSTANCE.getDesks2().freeBusy(floorId, start, end));
        assertTrue(desks.get(0).isBusy());

        List<EventEntity> bookings = (List<EventEntity>) await(SpacesApi.INSTANCE.getDesks2().listEvent());
        assertEquals(1, bookings.size());
        assertEquals(start, bookings.get(0).getStartTime());
        assertEquals("Desk 1", bookings.get(0).getRooms().get(0).getResourceName());

        String reservationId = bookings.get(0).getRooms().get(0).getReservation_id();
        assertEquals(true, await(SpacesApi.INSTANCE.getDesks2().deleteEvent(reservationId)));
        assertTrue(((List<EventEntity>) await(SpacesApi.INSTANCE.getDesks2().listEvent())).isEmpty());
    }
}

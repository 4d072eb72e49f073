package com.ixrodex.main.source.meetings.source;

import android.provider.Settings;

import com.ixrodex.main.source.meetings.entities.Meeting;
import com.ixrodex.main.source.meetings.entities.MeetingKt;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.utils.GlobalHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import retrofit2.HttpException;

import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MeetingsApiTest {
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

    @Before
    public void signIn() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        await(new UserApi().login("bob@example.com", "secret2", true));
    }

    @Test
    public void listsTheUsersMeetingsAndKeepsThem() throws Exception {
        @SuppressWarnings("unchecked")
        List<Meeting> meetings = (List<Meeting>) await(new MeetingsApi().meetings());
        assertEquals(1, meetings.size());
        assertEquals("Annual Summit", meetings.get(0).getName());
        assertTrue(MeetingKt.isMeeting(meetings.get(0)));
        assertEquals(1, GlobalHelper.INSTANCE.getMeetings().size());
    }

    @Test
    public void opensOneMeetingAndMakesItCurrent() throws Exception {
        Meeting meeting = (Meeting) await(new MeetingsApi().meeting("m3"));
        assertEquals("Convention Center", meeting.getVenue().getName());
        assertEquals("m3", GlobalHelper.INSTANCE.getMeeting().getId());
    }

    @Test
    public void aMeetingOfAnotherUserIsNotFound() throws Exception {
        Object result = await(new MeetingsApi().meeting("m1"));
        assertEquals(404, ((HttpException) result).code());
    }
}

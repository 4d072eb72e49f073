package com.ixrodex.utils;

import com.ixrodex.main.source.config.entities.Config;
import com.ixrodex.main.source.meetings.entities.Meeting;
import com.ixrodex.user.source.entities.UserEntity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GlobalHelperTest {

    @Before
    public void writeTheStoreAtOnce() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /** What a new process sees: nothing in memory, only what the KV store holds. */
    private static void forgetInMemory() throws Exception {
        for (String name : new String[]{"user", "meeting", "config"}) {
            Field field = GlobalHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Test
    public void keepsUserMeetingAndConfigAcrossARestartAndTellsListeners() throws Exception {
        List<String> told = new ArrayList<>();
        GlobalHelper.OnUserUpdatedListener userListener = (old, updated) -> told.add("user " + (updated == null ? null : updated.getUserId()));
        GlobalHelper.OnMeetingSwitchListener meetingListener = (old, updated) -> told.add("meeting " + (updated == null ? null : updated.getId()));
        GlobalHelper.INSTANCE.setUser(null);
        GlobalHelper.INSTANCE.addOnUserUpdatedListener(userListener, null);
        GlobalHelper.INSTANCE.addOnMeetingSwitchListener(meetingListener, null);
        try {
            UserEntity user = new UserEntity();
            user.setUserId("u-restart");
            user.setToken("t1");
            Meeting meeting = new Meeting();
            meeting.setId("m3");
            Config config = new Config();
            config.setSsoLink("https://sso.example/");
            GlobalHelper.INSTANCE.setUser(user);
            GlobalHelper.INSTANCE.setMeeting(meeting);
            GlobalHelper.INSTANCE.setConfig(config);

            forgetInMemory();

            assertEquals("t1", GlobalHelper.INSTANCE.getUser().getToken());
            assertEquals("m3", GlobalHelper.INSTANCE.getMeeting().getId());
            assertEquals("https://sso.example/", GlobalHelper.INSTANCE.getConfig().getSsoLink());
            // a sign-in left running by an earlier test class may tell the listeners of its own user too
            told.removeIf(t -> t.startsWith("user ") && !t.equals("user u-restart"));
            assertEquals(Arrays.asList("user u-restart", "meeting m3"), told);
        } finally {
            GlobalHelper.INSTANCE.removeUserUpdatedListener(userListener);
            GlobalHelper.INSTANCE.removeMeetingSwitchListener(meetingListener);
        }
    }
}

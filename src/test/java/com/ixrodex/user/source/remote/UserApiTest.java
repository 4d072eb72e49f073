package com.ixrodex.user.source.remote;

import android.os.Looper;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.entities.UserEntity;
import com.ixrodex.utils.GlobalHelper;

import io.reactivex.Single;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserApiTest {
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
    public void deviceHasAnId() {
        // A device has an ANDROID_ID; Robolectric's starts without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /** Subscribes and runs the main looper until the answer, delivered on the main thread, arrives. */
    public static <T> Object await(Single<T> single) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        single.subscribe(result::set, result::set);
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    @Test
    public void loginBuildsTheUserFromProfileAndAttendee() throws Exception {
        // The user's listeners (a meeting home's drawer header loads the avatar) are told on the main thread only.
        java.util.List<Boolean> onMain = new java.util.ArrayList<>();
        GlobalHelper.OnUserUpdatedListener told = (old, updated) -> onMain.add(Looper.myLooper() == Looper.getMainLooper());
        GlobalHelper.INSTANCE.addOnUserUpdatedListener(told, null);
        Object result = await(new UserApi().login("ada@example.com", "secret1", true));
        GlobalHelper.INSTANCE.removeUserUpdatedListener(told);
        assertFalse(onMain.isEmpty() || onMain.contains(false));
        UserEntity user = (UserEntity) result;
        assertFalse(user.getToken().isEmpty());
        assertEquals("u1", user.getUserId());
        assertEquals("a1", user.getAttendeeId());
        assertEquals("Lovelace", user.getLastName());
        assertEquals("Likes engines.", user.getBio());
        assertEquals(user.getToken(), GlobalHelper.INSTANCE.getUser().getToken());
    }

    @Test
    public void wrongPasswordFails() throws Exception {
        Object result = await(new UserApi().login("ada@example.com", "nope", true));
        assertTrue(result instanceof HttpException);
        assertEquals(400, ((HttpException) result).code());
    }

    @Test
    public void checkEmailKnowsTheSeedUsers() throws Exception {
        assertEquals("succeeded", ((JsonObject) await(new UserApi().checkEmail("bob@example.com"))).get("result").getAsString());
        assertEquals("failed", ((JsonObject) await(new UserApi().checkEmail("nobody@example.com"))).get("result").getAsString());
    }
}

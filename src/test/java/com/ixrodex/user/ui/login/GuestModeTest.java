package com.ixrodex.user.ui.login;

import android.content.Intent;

import com.cyrozo.ixrodex.OldIxroDex;
import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.entities.UserEntity;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.remote.UserApiTest;
import com.v6.ui.launch.LaunchActivity;
import com.v6.ui.launch.LaunchActivityKt;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.mec.MecVm;

import cococ.widget.app.SpUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: guest mode, as the launch screen sets it up. */
@RunWith(RobolectricTestRunner.class)
public class GuestModeTest {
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
    public void device() {
        Host.device();
    }

    private LoginActivity openGuestMode(LaunchActivity launch) {
        LaunchActivityKt.usingGuestModeActivity(launch);
        Intent intent = shadowOf(launch).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void guestScreenLeadsToLoginAndTheSignedInUserToTheMeetingChooser() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).create().get();
        LoginActivity guest = openGuestMode(launch);

        guest.findViewById(R.id.btn_login).performClick();
        assertEquals(com.cyrozo.ixrodex.ui.login.LoginActivity.class.getName(),
                shadowOf(launch).getNextStartedActivity().getComponent().getClassName());

        UserEntity user = (UserEntity) UserApiTest.await(new UserApi().login("ada@example.com", "secret1", true));
        MecVm.setAutoJump(false);
        LoginActivity.Companion.getToDoMEC().invoke(user);
        assertEquals(MecActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MecVm.getAutoJump());
        assertEquals("a1", SpUtil.getInstance().SP().getString("userId", ""));
        assertEquals("a1", OldIxroDex.getApplication().getCurrentUser().getUserId());
        assertTrue(OldIxroDex.getApplication().isLogin());
    }

    @Test
    public void loginFragmentTriesItsTestAccount() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).create().get();
        LoginActivity guest = openGuestMode(launch);
        guest.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LoginFragment()).commitNow();
        assertTrue(Host.until(() -> "login fail".equals(ShadowToast.getTextOfLatestToast())));
    }
}

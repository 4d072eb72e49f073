package com.ixrodex.user.ui.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.cyrozo.ixrodex.widget.VerSionView;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Guest mode, as the launch screen sets it up. */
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
        assertTrue(guest.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof LoginOrRegistrationFragment);
        assertTrue(((FrameLayout) guest.findViewById(R.id.div_footer)).getChildAt(0) instanceof VerSionView);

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

    private RegistrationStep1Fragment openRegistration(LoginActivity guest) throws Exception {
        guest.findViewById(R.id.btn_create).performClick();
        assertTrue(Host.until(() -> guest.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof RegistrationStep1Fragment));
        return (RegistrationStep1Fragment) guest.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void fill(RegistrationStep1Fragment form, String email, String promoCode) {
        ((EditText) form.requireView().findViewById(R.id.registration_first_name)).setText("Grace");
        ((EditText) form.requireView().findViewById(R.id.registration_last_name)).setText("Hopper");
        ((EditText) form.requireView().findViewById(R.id.registration_email)).setText(email);
        ((EditText) form.requireView().findViewById(R.id.registration_company)).setText("Navy");
        ((EditText) form.requireView().findViewById(R.id.registration_password)).setText("cobol59");
        ((EditText) form.requireView().findViewById(R.id.registration_promo_code)).setText(promoCode);
    }

    @Test
    public void registrationWithAPromoCodeCreatesAUserWhoGoesToTheMeetingChooser() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).create().get();
        LoginActivity guest = openGuestMode(launch);
        MecVm.setAutoJump(false);
        RegistrationStep1Fragment form = openRegistration(guest);
        fill(form, "grace@example.com", "palo2024");
        form.requireView().findViewById(R.id.btn_register).performClick();

        assertTrue(Host.until(() -> OldIxroDex.getApplication().isLogin()));
        assertEquals(MecActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Hopper", OldIxroDex.getApplication().getCurrentUser().getLastName());

        // The new account signs in with its password and belongs to the promo code's meeting.
        UserEntity again = (UserEntity) UserApiTest.await(new UserApi().login("grace@example.com", "cobol59", true));
        assertEquals("Navy", again.getCompany());
        assertFalse(again.getAttendeeId().isEmpty());
        assertEquals(again.getAttendeeId(), OldIxroDex.getApplication().getCurrentUser().getUserId());
    }

    @Test
    public void anUnknownPromoCodeOrAKnownEmailKeepsTheForm() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).create().get();
        LoginActivity guest = openGuestMode(launch);
        RegistrationStep1Fragment form = openRegistration(guest);

        fill(form, "grace@example.com", "NOPE");
        form.requireView().findViewById(R.id.btn_register).performClick();
        assertTrue(Host.until(() -> guest.getString(R.string.registration_promo_code_invalid).equals(ShadowToast.getTextOfLatestToast())));

        fill(form, "ada@example.com", "PALO2024");
        form.requireView().findViewById(R.id.btn_register).performClick();
        assertTrue(Host.until(() -> guest.getString(R.string.registration_failed).equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(launch).getNextStartedActivity());
        assertFalse(OldIxroDex.getApplication().isLogin());
    }
}

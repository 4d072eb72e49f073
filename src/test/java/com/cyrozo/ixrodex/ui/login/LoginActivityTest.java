package com.cyrozo.ixrodex.ui.login;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.ui.main.MeetingHome;
import com.ixrodex.Host;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApiTest;
import com.ixrodex.utils.GlobalHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.v6.ui.firstLogin.CompeletProfileActivity;
import com.v6.ui.launch.LaunchVM;
import com.v6.ui.mec.MecActivity;

import cococ.widget.app.SpUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in with email and password, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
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
    public void deviceWithConfig() throws Exception {
        Host.device();
        // The launch screen loads the config before it opens the login screen.
        assertEquals(Boolean.TRUE, UserApiTest.await(new LaunchVM().loadConfig()));
    }

    private LoginActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        activity.onEnterAnimationComplete();
        return activity;
    }

    private static void type(LoginActivity a, String text) {
        ((EditText) a.findViewById(R.id.login_input_edit)).setText(text);
        a.findViewById(R.id.login_input_submit).performClick();
    }

    private static String error(LoginActivity a) {
        TextView error = a.findViewById(R.id.login_input_error);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : "";
    }

    @Test
    public void emailThenPasswordSignsInAndOpensProfileCompletion() throws Exception {
        LoginActivity a = open();
        type(a, "ada@example.com");
        assertEquals(a.getString(R.string.login_term_of_use), error(a));

        ((CheckBox) a.findViewById(R.id.login_term_check)).setChecked(true);
        type(a, "  ada@example.com ");
        EditText password = a.findViewById(R.id.login_input_edit);
        assertTrue(Host.until(() -> ((EditText) a.findViewById(R.id.login_input_edit)).getTransformationMethod() instanceof PasswordTransformationMethod));

        type(a, " abc ");
        assertEquals(a.getString(R.string.login_pwd_error_tips), error(a));
        type(a, "secret1");
        assertTrue(Host.until(a::isFinishing));

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CompeletProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ada@example.com", OldIxroDex.getApplication().getCurrentUser().getUseremail());
        assertEquals("u1", SpUtil.getInstance().SP().getString("userId", ""));
        assertEquals("ada@example.com", SpUtil.getInstance().SP().getString("email", ""));
        assertTrue(SpUtil.getInstance().SP().getBoolean("Is_user_first_entry", false));

        // Profile completion: the user's card, Next, the form; Submit saves the profile and opens the chooser.
        CompeletProfileActivity profile = Robolectric.buildActivity(CompeletProfileActivity.class, next).setup().get();
        assertEquals("Ada Lovelace|Engineer", ((TextView) profile.findViewById(R.id.name)).getText() + "|"
                + ((TextView) profile.findViewById(R.id.profile_title)).getText());
        profile.findViewById(R.id.btn_next).performClick();
        EditText company = profile.findViewById(R.id.edt_company);
        assertEquals("IxroDex", company.getText().toString());
        company.setText(" Analytical Engines ");
        ((EditText) profile.findViewById(R.id.edt_phone)).setText("555-0101");
        ((EditText) profile.findViewById(R.id.edt_job)).setText("Analyst");
        profile.findViewById(R.id.btn_submit).performClick();
        assertTrue(Host.until(profile::isFinishing));
        Intent toChooser = shadowOf(profile).getNextStartedActivity();
        assertEquals(MecActivity.class.getName(), toChooser.getComponent().getClassName());
        // The meeting home's drawer header shows the completed profile.
        ActivityController<MainActivity> controller = MeetingHome.choose(toChooser);
        MainActivity home = controller.get();
        assertEquals("Ada Lovelace|Analyst|Analytical Engines", ((TextView) home.findViewById(R.id.slide_menu_meeting_name)).getText() + "|"
                + ((TextView) home.findViewById(R.id.slide_menu_meeting_title)).getText() + "|"
                + ((TextView) home.findViewById(R.id.slide_menu_meeting_company)).getText());
        controller.destroy();
        assertFalse(SpUtil.getInstance().SP().getBoolean("Is_user_first_entry", true));
        assertEquals("Analytical Engines", OldIxroDex.getApplication().getCurrentUser().getCompany());
        String saved = MeetingHome.as(server.baseUrl(), "ada@example.com", "secret1", "m/profile/");
        assertTrue(saved, saved.contains("\"company\":\"Analytical Engines\"") && saved.contains("\"phoneNumber\":\"555-0101\""));
    }

    @Test
    public void thePrivacyRowsChoiceIsKeptApartFromTheProfilesEmailSwitch() throws Exception {
        for (boolean ticked : new boolean[]{false, true}) {
            // Bob's profile allows email, Ada's doesn't; each answers the privacy row the other way.
            String email = ticked ? "ada@example.com" : "bob@example.com", password = ticked ? "secret1" : "secret2";
            Headers before = server.lastHeaders("/m/updateMarketingEmail");
            LoginActivity a = open();
            ((CheckBox) a.findViewById(R.id.login_term_check)).setChecked(true);
            ((CheckBox) a.findViewById(R.id.item2_check)).setChecked(ticked);
            type(a, email);
            assertTrue(Host.until(() -> ((EditText) a.findViewById(R.id.login_input_edit)).getTransformationMethod() instanceof PasswordTransformationMethod));
            type(a, password);
            assertTrue(Host.until(() -> server.lastHeaders("/m/updateMarketingEmail") != before));
            // Edit Profile shows the app's user, so a save sends the server's allowEmail back unchanged.
            JsonObject saved = JsonParser.parseString(MeetingHome.as(server.baseUrl(), email, password, "m/profile/")).getAsJsonObject();
            assertEquals(email, saved.get("allowEmail").getAsBoolean(), GlobalHelper.INSTANCE.getUser().getAllowEmail());
            assertEquals(!ticked, saved.get("allowEmail").getAsBoolean());
            assertEquals(ticked, saved.get("receiveEmail").getAsBoolean());
        }
    }

    @Test
    public void backToTheEmailStepForgetsTheEarlierTickOfThePrivacyRow() throws Exception {
        Headers before = server.lastHeaders("/m/updateMarketingEmail");
        LoginActivity a = open();
        ((CheckBox) a.findViewById(R.id.login_term_check)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.item2_check)).setChecked(true);
        type(a, "ada@example.com");
        assertTrue(Host.until(() -> ((EditText) a.findViewById(R.id.login_input_edit)).getTransformationMethod() instanceof PasswordTransformationMethod));
        // Back rebuilds the email form with the privacy row unticked, and it is left so.
        a.onBackPressed();
        assertFalse(((CheckBox) a.findViewById(R.id.item2_check)).isChecked());
        ((CheckBox) a.findViewById(R.id.login_term_check)).setChecked(true);
        type(a, "ada@example.com");
        assertTrue(Host.until(() -> ((EditText) a.findViewById(R.id.login_input_edit)).getTransformationMethod() instanceof PasswordTransformationMethod));
        type(a, "secret1");
        assertTrue(Host.until(() -> server.lastHeaders("/m/updateMarketingEmail") != before));
        JsonObject saved = JsonParser.parseString(MeetingHome.as(server.baseUrl(), "ada@example.com", "secret1", "m/profile/")).getAsJsonObject();
        assertFalse(saved.get("receiveEmail").getAsBoolean());
    }

    @Test
    public void secondEntryGoesToTheMeetingChooser() throws Exception {
        // A user is still stored on the device (e.g. a session that ran out), and the profile was completed.
        com.cyrozo.ixrodex.greendao.User stored = new com.cyrozo.ixrodex.greendao.User();
        stored.setUseremail("bob@example.com");
        OldIxroDex.getApplication().setCurrentUser(stored);
        SpUtil.getInstance().save("Is_user_first_entry", false);
        LoginActivity a = open();
        ((CheckBox) a.findViewById(R.id.login_term_check)).setChecked(true);
        type(a, "bob@example.com");
        assertTrue(Host.until(() -> ((EditText) a.findViewById(R.id.login_input_edit)).getTransformationMethod() instanceof PasswordTransformationMethod));
        type(a, "secret2");
        assertTrue(Host.until(a::isFinishing));
        assertEquals(MecActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownEmailAndWrongPasswordStayOnTheForm() throws Exception {
        LoginActivity a = open();
        ((CheckBox) a.findViewById(R.id.login_term_check)).setChecked(true);
        type(a, "not-an-email");
        assertEquals(a.getString(R.string.login_email_invalid_tips), error(a));
        type(a, "nobody@example.com");
        assertTrue(Host.until(() -> error(a).equals(a.getString(R.string.login_email_error_tips))));

        type(a, "ada@example.com");
        assertTrue(Host.until(() -> ((EditText) a.findViewById(R.id.login_input_edit)).getTransformationMethod() instanceof PasswordTransformationMethod));
        type(a, "wrong-password");
        assertTrue(Host.until(() -> error(a).contains("400")));
        assertFalse(a.isFinishing());
        assertFalse(OldIxroDex.getApplication().isLogin());

        // Back on the password step returns to the email step.
        a.onBackPressedSupport();
        assertFalse(a.isFinishing());
        assertFalse(((EditText) a.findViewById(R.id.login_input_edit)).getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}

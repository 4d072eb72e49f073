package com.cyrozo.ixrodex.ui.perference;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrodex.Host;
import com.ixrodex.palo.R;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.entities.UserEntity;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.remote.UserApiTest;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.mec.MecVm;
import com.v6.utils.CXGlobalTools;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;

import static com.cyrozo.ixrodex.ui.main.MeetingHome.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: from the drawer header through My Profile, an edited profile is guarded on Back and saved to the server. */
@RunWith(RobolectricTestRunner.class)
public class PageSettingTest {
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

    private static EditText withHint(View v, String hint) {
        if (v instanceof EditText && hint.contentEquals(((EditText) v).getHint())) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = withHint(((ViewGroup) v).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Fragment top(MainActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.main_body);
    }

    private static String token;

    /** Signs in, opens the meeting home, then My Profile from the drawer header and its Edit Profile. */
    private static ActivityController<MainActivity> openSettings() throws Exception {
        Host.device();
        MecVm.setAutoJump(true);
        UserEntity entity = (UserEntity) UserApiTest.await(new UserApi().login("bob@example.com", "secret2", true));
        token = entity.getToken();
        CXGlobalTools.INSTANCE.setCurrentUser(CXGlobalTools.INSTANCE.userConvert(entity));
        MecActivity.startActivity(RuntimeEnvironment.getApplication());
        MecActivity mec = Robolectric.buildActivity(MecActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(Host.until(() -> shadowOf(mec).peekNextStartedActivity() != null));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, shadowOf(mec).getNextStartedActivity()).setup();
        MainActivity home = controller.get();
        home.findViewById(R.id.slide_menu_header_layout).performClick();
        assertTrue(top(home) instanceof PageMyProfile);
        home.findViewById(R.id.my_profile_edit).performClick();
        assertTrue(top(home) instanceof PageSetting);
        return controller;
    }

    private static JsonObject serverProfile() throws Exception {
        return JsonParser.parseString(get("m/profile/?token=" + token)).getAsJsonObject();
    }

    private static String get(String path) throws Exception {
        return JsonParser.parseReader(new InputStreamReader(new URL(server.baseUrl() + path).openStream())).toString();
    }

    @Test
    public void editedProfileIsGuardedOnBackThenSaved() throws Exception {
        ActivityController<MainActivity> controller = openSettings();
        try {
            MainActivity home = controller.get();
            assertEquals("Edit Profile", home.getPageTitle());

            withHint(home.findViewById(R.id.main_body), "company").setText("Acme Labs");
            home.onBackPressed();
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            prompt.dismiss();
            assertTrue(top(home) instanceof PageSetting);

            home.findViewById(R.id.setting_save).performClick();
            assertTrue(Host.until(() -> top(home) instanceof PageMyProfile));
            assertEquals("Acme Labs", CXGlobalTools.INSTANCE.getCurrentUser().getCompany());
            assertEquals("Acme Labs", serverProfile().get("company").getAsString());
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void bioEditorSavesTheBio() throws Exception {
        ActivityController<MainActivity> controller = openSettings();
        try {
            MainActivity home = controller.get();
            home.findViewById(R.id.setting_bio).performClick();
            assertTrue(top(home) instanceof PageBioEditor);
            assertEquals("Edit Bio", home.getPageTitle());
            ((EditText) home.findViewById(R.id.bio_editor)).setText("Builds things.");
            home.findViewById(R.id.btn_update).performClick();
            assertTrue(Host.until(() -> top(home) instanceof PageSetting));
            assertEquals("Builds things.", CXGlobalTools.INSTANCE.getCurrentUser().getBio());
            assertEquals("Builds things.", serverProfile().get("bio").getAsString());
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void switchesAndLinkedInAreSavedAndTheDrawerHeaderFollows() throws Exception {
        ActivityController<MainActivity> controller = openSettings();
        try {
            MainActivity home = controller.get();
            View page = home.findViewById(R.id.main_body);
            CheckBox allowEmail = (CheckBox) withText(page, "allowEmail");
            boolean wanted = !allowEmail.isChecked();
            allowEmail.performClick();
            withHint(page, "title").setText("Lead Recruiter");
            withHint(page, "linkedInURL").setText("https://www.linkedin.com/in/bob");
            home.findViewById(R.id.setting_save).performClick();
            assertTrue(Host.until(() -> top(home) instanceof PageMyProfile));
            assertEquals("Lead Recruiter", ((TextView) home.findViewById(R.id.slide_menu_meeting_title)).getText().toString());
            assertEquals(wanted, serverProfile().get("allowEmail").getAsBoolean());
            // Opened again, the settings show what was saved, so the next save keeps it.
            home.findViewById(R.id.my_profile_edit).performClick();
            assertEquals(wanted, ((CheckBox) withText(top(home).getView(), "allowEmail")).isChecked());
            assertEquals("https://www.linkedin.com/in/bob", withHint(top(home).getView(), "linkedInURL").getText().toString());
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void customProfileEditorRefusesAnEmptyRequiredAnswerThenSaves() throws Exception {
        ActivityController<MainActivity> controller = openSettings();
        try {
            MainActivity home = controller.get();
            home.findViewById(R.id.setting_custom_profile).performClick();
            assertTrue(top(home) instanceof PageCustomProfileEditor);
            View page = top(home).getView();
            assertTrue(Host.until(() -> withHint(page, "T-shirt size") != null));
            assertEquals("Edit Customer Profile", home.getPageTitle());
            page.findViewById(R.id.btn_update).performClick();
            assertTrue(Host.until(() -> "update fail".equals(ShadowToast.getTextOfLatestToast())));
            assertTrue(top(home) instanceof PageCustomProfileEditor);

            withHint(page, "T-shirt size").setText("M");
            page.findViewById(R.id.btn_update).performClick();
            assertTrue(Host.until(() -> top(home) instanceof PageSetting));
            assertEquals("update succeed", ShadowToast.getTextOfLatestToast());
            assertTrue(get("m/customProfile/?userId=u2&token=" + token).contains("\"value\":\"M\""));
        } finally {
            controller.destroy();
        }
    }
}

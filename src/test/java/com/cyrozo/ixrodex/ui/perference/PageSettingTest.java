package com.cyrozo.ixrodex.ui.perference;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrodex.Host;
import com.ixrodex.gallery.GalleryTest;
import com.ixrodex.gallery.editor.PictureEditorActivity;
import com.ixrodex.gallery.home.GalleryActivity;
import com.ixrodex.pack.Campus;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.palo.R;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.entities.UserEntity;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.remote.UserApiTest;
import com.ixrodex.utils.GlobalHelper;
import com.ixrodex.widget.AvatarView;
import com.melvetix.common.base.BasicActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collections;

import static com.cyrozo.ixrodex.ui.main.MeetingHome.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, from the drawer header through My Profile on the meeting home and on the campus: an edited profile is guarded
 * on Back and saved to the server, with its bio, custom profile, photo and switches. */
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

    /** Signs in, chooses Palo Campus, then My Profile from the drawer header and its Edit Profile. */
    private static CampusActivity campusSettings() throws Exception {
        CampusActivity campus = Campus.open("ada@example.com", "secret1");
        token = GlobalHelper.INSTANCE.getUser().getToken();
        campus.findViewById(R.id.slide_menu_header_layout).performClick();
        assertTrue(Host.until(() -> Campus.top(campus) instanceof PageMyProfile));
        Campus.top(campus).requireView().findViewById(R.id.my_profile_edit).performClick();
        assertTrue(Host.until(() -> Campus.top(campus) instanceof PageSetting));
        return campus;
    }

    /** Taps button, then picks a new photo of the given width in the gallery and keeps the cropper's square, as a user does. */
    private static void pickPhoto(BasicActivity host, View button, int width) throws Exception {
        File photo = new File(host.getFilesDir(), "Camera/me" + width + ".jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(width, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        GalleryTest.DevicePictures.Companion.setPhotos(Collections.singletonList(photo));
        Robolectric.setupContentProvider(GalleryTest.DevicePictures.class, MediaStore.AUTHORITY);
        GalleryTest.fileProvider();
        Host.grantAll();
        shadowOf(host).clearNextStartedActivities();
        button.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.news_post_select_photos).performClick();
        ShadowActivity.IntentForResult toGallery = shadowOf(host).getNextStartedActivityForResult();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, toGallery.intent).setup().get();
        RecyclerView pictures = gallery.findViewById(R.id.gh_container);
        assertTrue(Host.until(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 2));
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 1080, 1920);
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        Campus.tap(gallery.getWindow().getDecorView(), "Done (1/1)");
        shadowOf(host).receiveResult(toGallery.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        assertTrue(Host.until(() -> shadowOf(host).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult toEditor = shadowOf(host).getNextStartedActivityForResult();
        PictureEditorActivity editor = Robolectric.buildActivity(PictureEditorActivity.class, toEditor.intent).setup().get();
        editor.findViewById(R.id.done).performClick();
        assertTrue(Host.until(editor::isFinishing));
        shadowOf(host).receiveResult(toEditor.intent, shadowOf(editor).getResultCode(), null);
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

            // A save that the server refuses keeps the page open and says so.
            String token = CXGlobalTools.INSTANCE.getCurrentUser().getToken();
            CXGlobalTools.INSTANCE.getCurrentUser().setToken("expired");
            home.findViewById(R.id.setting_save).performClick();
            assertTrue(Host.until(() -> "Could not save your profile. Please try again.".equals(ShadowToast.getTextOfLatestToast())));
            assertTrue(top(home) instanceof PageSetting);
            CXGlobalTools.INSTANCE.getCurrentUser().setToken(token);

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
            // A bio that the server refuses is not kept.
            String token = CXGlobalTools.INSTANCE.getCurrentUser().getToken();
            CXGlobalTools.INSTANCE.getCurrentUser().setToken("expired");
            ((EditText) home.findViewById(R.id.bio_editor)).setText("Lost words.");
            home.findViewById(R.id.btn_update).performClick();
            assertTrue(Host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            ShadowDialog.getLatestDialog().dismiss();
            assertTrue(top(home) instanceof PageBioEditor);
            assertFalse("Lost words.".equals(CXGlobalTools.INSTANCE.getCurrentUser().getBio()));
            CXGlobalTools.INSTANCE.getCurrentUser().setToken(token);
            ((EditText) home.findViewById(R.id.bio_editor)).setText("Builds things.");
            home.findViewById(R.id.btn_update).performClick();
            assertTrue(Host.until(() -> top(home) instanceof PageSetting));
            assertEquals("Builds things.", CXGlobalTools.INSTANCE.getCurrentUser().getBio());
            assertEquals("Builds things.", serverProfile().get("bio").getAsString());
            // A bio with plus signs comes back in the editor as it was typed.
            home.findViewById(R.id.setting_bio).performClick();
            assertTrue(Host.until(() -> top(home) instanceof PageBioEditor));
            ((EditText) top(home).requireView().findViewById(R.id.bio_editor)).setText("Likes C++.");
            top(home).requireView().findViewById(R.id.btn_update).performClick();
            assertTrue(Host.until(() -> top(home) instanceof PageSetting));
            home.findViewById(R.id.setting_bio).performClick();
            assertTrue(Host.until(() -> top(home) instanceof PageBioEditor));
            assertEquals("Likes C++.", ((EditText) top(home).requireView().findViewById(R.id.bio_editor)).getText().toString());
        } finally {
            controller.destroy();
        }
    }

    @Test
    @Config(shadows = FileImageView.class)
    public void switchesLinkedInAndPhotoAreSavedAndTheDrawerHeaderFollows() throws Exception {
        ActivityController<MainActivity> controller = openSettings();
        try {
            MainActivity home = controller.get();
            View page = home.findViewById(R.id.main_body);
            CheckBox allowEmail = (CheckBox) withText(page, "allowEmail");
            assertTrue(allowEmail.isChecked());
            allowEmail.performClick();
            withHint(page, "title").setText("Lead Recruiter");
            withHint(page, "linkedInURL").setText("https://www.linkedin.com/in/bob");
            pickPhoto(home, home.findViewById(R.id.setting_change_photo), 300);
            home.findViewById(R.id.setting_save).performClick();
            AvatarView header = home.findViewById(R.id.slide_menu_avatar);
            assertTrue(Host.until(() -> top(home) instanceof PageMyProfile && header.getDrawable() != null));
            assertEquals("Lead Recruiter", ((TextView) home.findViewById(R.id.slide_menu_meeting_title)).getText().toString());
            assertFalse(serverProfile().get("allowEmail").getAsBoolean());
            assertTrue(serverProfile().get("image").getAsString().startsWith("images/u2-"));
            // Opened again, the settings show what was saved, so the next save keeps it.
            home.findViewById(R.id.my_profile_edit).performClick();
            assertFalse(((CheckBox) withText(top(home).getView(), "allowEmail")).isChecked());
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

    @Test
    public void onTheCampusTheCustomProfileRefusesAnEmptyRequiredAnswerThenSavesAndCloses() throws Exception {
        CampusActivity campus = campusSettings();
        campus.findViewById(R.id.setting_custom_profile).performClick();
        assertTrue(Host.until(() -> Campus.top(campus) instanceof PageCustomProfileEditor));
        View page = Campus.top(campus).getView();
        assertTrue(Host.until(() -> withHint(page, "T-shirt size") != null));
        page.findViewById(R.id.btn_update).performClick();
        assertTrue(Host.until(() -> "update fail".equals(ShadowToast.getTextOfLatestToast())));
        withHint(page, "T-shirt size").setText("L");
        page.findViewById(R.id.btn_update).performClick();
        assertTrue(Host.until(() -> Campus.top(campus) instanceof PageSetting));
        assertTrue(get("m/customProfile/?userId=u1&token=" + token).contains("\"value\":\"L\""));
    }

    @Test
    public void onTheCampusLogOutLeavesOnlyTheGuestWelcome() throws Exception {
        CampusActivity campus = campusSettings();
        shadowOf(campus).clearNextStartedActivities();
        campus.findViewById(R.id.setting_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent guest = shadowOf(campus).getNextStartedActivity();
        assertEquals(com.ixrodex.user.ui.login.LoginActivity.class.getName(), guest.getComponent().getClassName());
        int cleared = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(cleared, guest.getFlags() & cleared);
        assertNull(GlobalHelper.INSTANCE.getMeeting());
    }

    @Test
    public void onTheCampusTheBioIsSavedAndTheEditorCloses() throws Exception {
        CampusActivity campus = campusSettings();
        campus.findViewById(R.id.setting_bio).performClick();
        assertTrue(Host.until(() -> Campus.top(campus) instanceof PageBioEditor));
        ((EditText) campus.findViewById(R.id.bio_editor)).setText("Designs engines.");
        campus.findViewById(R.id.btn_update).performClick();
        assertTrue(Host.until(() -> Campus.top(campus) instanceof PageSetting));
        assertEquals("Designs engines.", serverProfile().get("bio").getAsString());
    }

    @Test
    public void onTheCampusTheServersSwitchesAreShownAndKeptAndTheDrawerHeaderShowsTheSavedName() throws Exception {
        CampusActivity campus = campusSettings();
        View page = Campus.top(campus).requireView();
        assertTrue(((CheckBox) withText(page, "receiveNotifications")).isChecked() && ((CheckBox) withText(page, "notifySurveys")).isChecked());
        withHint(page, "firstName").setText("Augusta");
        campus.findViewById(R.id.setting_save).performClick();
        assertTrue(Host.until(() -> Campus.top(campus) instanceof PageMyProfile));
        assertTrue(serverProfile().get("receiveNotifications").getAsBoolean() && serverProfile().get("notifySurveys").getAsBoolean());
        assertTrue(Host.until(() -> withText(campus.findViewById(R.id.campus_right_menu), "Augusta Lovelace") != null));
    }

    /** The host's part: Robolectric's legacy graphics can't decode a file URI on Android 15 (ImageView.setImageURI); this decodes the file. */
    @Implements(ImageView.class)
    public static class FileImageView extends ShadowView {
        @RealObject
        private ImageView view;

        @Implementation
        protected void setImageURI(Uri uri) {
            view.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
        }
    }

    @Test
    @Config(shadows = FileImageView.class)
    public void twoPhotoChangesReachTheServerAndShowInTheDrawerHeader() throws Exception {
        CampusActivity campus = campusSettings();
        AvatarView header = campus.findViewById(R.id.slide_menu_avatar);
        assertNull(header.getDrawable());
        pickPhoto(campus, campus.findViewById(R.id.setting_avatar), 400);
        campus.findViewById(R.id.setting_save).performClick();
        assertTrue(Host.until(() -> Campus.top(campus) instanceof PageMyProfile && header.getDrawable() != null));
        String first = serverProfile().get("image").getAsString();
        assertTrue(first, first.startsWith("images/u1-"));

        campus.findViewById(R.id.my_profile_edit).performClick();
        assertTrue(Host.until(() -> Campus.top(campus) instanceof PageSetting));
        pickPhoto(campus, campus.findViewById(R.id.setting_change_photo), 500);
        campus.findViewById(R.id.setting_save).performClick();
        assertTrue(Host.until(() -> Campus.top(campus) instanceof PageMyProfile));
        String second = serverProfile().get("image").getAsString();
        assertNotEquals(first, second);
        assertTrue(Host.until(() -> header.getDrawable() != null && GlobalHelper.INSTANCE.getUser().getImage().equals(second)));
    }
}

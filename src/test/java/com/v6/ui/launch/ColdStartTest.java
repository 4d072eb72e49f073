package com.v6.ui.launch;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.cyrozo.ixrodex.OldIxroDex;
import com.ixrodex.user.ui.login.LoginActivity;
import com.ixrodex.Host;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.entities.UserEntity;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.remote.UserApiTest;
import com.ixrodex.utils.GlobalHelper;
import com.v6.ui.mec.MecActivity;
import com.v6.utils.CXGlobalTools;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cold start from the manifest's launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ColdStartTest {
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

    private ActivityController<LaunchActivity> controller;

    /** Closes the screen as Android would, so its pending network answers don't reach the next test. */
    @After
    public void closeScreen() {
        if (controller != null) controller.pause().stop().destroy();
        controller = null;
    }

    private LaunchActivity launch() {
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        controller = Robolectric.buildActivity(LaunchActivity.class, main).setup();
        return controller.get();
    }

    @Test
    public void signedOutEndsOnTheGuestWelcomeWithTheServerConfig() throws Exception {
        Host.grantAll();
        LaunchActivity activity = launch();
        assertTrue(Host.until(activity::isFinishing));
        // Guest mode is on: the guest welcome screen, whose LOG IN leads to the normal login (GuestModeTest).
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("https://www.example.com/app-terms", GlobalHelper.INSTANCE.getConfig().getTerms().getAppTermsOfUseLink());
        assertEquals("Terms of Use", CXGlobalTools.INSTANCE.getConfig().terms.title);
    }

    @Test
    public void signedInGoesToTheMeetingChooserWithAFreshProfile() throws Exception {
        Host.grantAll();
        UserEntity entity = (UserEntity) UserApiTest.await(new UserApi().login("ada@example.com", "secret1", true));
        com.cyrozo.ixrodex.greendao.User user = CXGlobalTools.INSTANCE.userConvert(entity);
        user.setLastName("Old name");
        CXGlobalTools.INSTANCE.setCurrentUser(user);

        LaunchActivity activity = launch();
        assertTrue(Host.until(activity::isFinishing));
        assertEquals(MecActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Lovelace", OldIxroDex.getApplication().getCurrentUser().getLastName());
    }

    @Test
    public void deniedLocationOffersTheAppSettings() throws Exception {
        Host.grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        LaunchActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(Host.until(() -> shadow.getLastRequestedPermission() != null));
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(2330, request.requestCode);
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.until(() -> activity.needCheckPermissionAgain));
        Intent settings = shadow.getNextStartedActivity();
        while (settings != null && !Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction())) settings = shadow.getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
        assertTrue(activity.needCheckPermissionAgain);
    }
}

package com.ixrodex.main.launch;

import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cyrozo.ixrodex.ui.login.LoginActivity;
import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.entities.UserEntity;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.remote.UserApiTest;
import com.ixrodex.utils.GlobalHelper;
import com.melvetix.widget.dialog.CXDialog;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The campus launch screen runs its intercepts, then opens the next screen. */
@RunWith(RobolectricTestRunner.class)
public class CampusLaunchTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void device() {
        Host.device();
        System.setProperty("ixrodex.api", server.baseUrl());
        GlobalHelper.INSTANCE.setConfig(null);
    }

    @After
    public void restoreApi() {
        System.setProperty("ixrodex.api", server.baseUrl());
    }

    private static String next(LaunchActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static CXDialog shownDialog() {
        return ShadowDialog.getLatestDialog() instanceof CXDialog && ShadowDialog.getLatestDialog().isShowing()
                ? (CXDialog) ShadowDialog.getLatestDialog() : null;
    }

    @Test
    public void signedOutEndsOnLoginWithTheConfigLoaded() throws Exception {
        Host.grantAll();
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.launch_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertFalse(activity.isFinishing());

        assertTrue(Host.until(activity::isFinishing));
        assertEquals(LoginActivity.class.getName(), next(activity));
        assertEquals("https://www.example.com/app-terms", GlobalHelper.INSTANCE.getConfig().getTerms().getAppTermsOfUseLink());
    }

    @Test
    public void signedInGoesToTheMeetingChooser() throws Exception {
        Host.grantAll();
        UserEntity entity = (UserEntity) UserApiTest.await(new UserApi().login("ada@example.com", "secret1", true));
        CXGlobalTools.INSTANCE.setCurrentUser(CXGlobalTools.INSTANCE.userConvert(entity));

        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertTrue(Host.until(activity::isFinishing));
        assertEquals(MecActivity.class.getName(), next(activity));
    }

    @Test
    public void configErrorOffersRetryThenGoesOn() throws Exception {
        Host.grantAll();
        BackendServer down = BackendServer.start();
        String dead = down.baseUrl();
        down.stop();
        System.setProperty("ixrodex.api", dead);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        assertTrue(Host.until(() -> shownDialog() != null));
        CXDialog dialog = shownDialog();
        assertEquals(activity.getString(R.string.Network_Error),
                ((TextView) dialog.findViewById(R.id.inf_alert_dialog_title)).getText().toString());
        // The video step (3 s, no launch_video bundled) is done long before; without config the launch waits.
        Thread.sleep(3500);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertNull(GlobalHelper.INSTANCE.getConfig());

        System.setProperty("ixrodex.api", server.baseUrl());
        dialog.findViewById(R.id.inf_alert_dialog_positive).performClick();
        assertTrue(Host.until(activity::isFinishing));
        assertEquals(LoginActivity.class.getName(), next(activity));
        assertEquals("Terms of Use", GlobalHelper.INSTANCE.getConfig().getTerms().getTitle());
    }

    @Test
    public void configErrorCloseEndsTheLaunch() throws Exception {
        Host.grantAll();
        System.setProperty("ixrodex.api", "http://127.0.0.1:1/");
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertTrue(Host.until(() -> shownDialog() != null));
        shownDialog().findViewById(R.id.inf_alert_dialog_negative).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionsLetTheLaunchGoOn() throws Exception {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        List<String> asked = new ArrayList<>();
        // Each group the launch asks for is denied; the launch still goes on.
        assertTrue(Host.until(() -> {
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && !asked.containsAll(Arrays.asList(request.requestedPermissions))) {
                asked.addAll(Arrays.asList(request.requestedPermissions));
                int[] denied = new int[request.requestedPermissions.length];
                Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
            }
            return activity.isFinishing();
        }));
        assertTrue(asked.contains(android.Manifest.permission.ACCESS_FINE_LOCATION));
        assertTrue(asked.contains(android.Manifest.permission.CAMERA));
        assertEquals(LoginActivity.class.getName(), next(activity));
    }
}

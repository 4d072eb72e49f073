package com.cyrozo.ixrodex.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.cyrozo.ixrodex.temp.agenda.AgendasFragment;
import com.cyrozo.ixrodex.temp.travel.TravelFragment;
import com.ixrodex.Host;
import com.ixrodex.palo.R;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.remote.UserApiTest;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.mec.MecVm;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The meeting home: its drawer menu (the slide-menu patch) and its home icons open the meeting's pages. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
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

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Fragment top(MainActivity home) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.main_body);
    }

    @Test
    public void drawerAndHomeIconsOpenTheMeetingPages() throws Exception {
        Host.device();
        MecVm.setAutoJump(true);
        assertNotNull(UserApiTest.await(new UserApi().login("bob@example.com", "secret2", true)));
        MecActivity.startActivity(RuntimeEnvironment.getApplication());
        MecActivity mec = Robolectric.buildActivity(MecActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(Host.until(() -> shadowOf(mec).peekNextStartedActivity() != null));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, shadowOf(mec).getNextStartedActivity()).setup();
        try {
            opensThePages(controller.get());
        } finally {
            // Ends the drawer header's user listener with the screen.
            controller.destroy();
        }
    }

    @Test
    public void travelIconOpensTravelAndMenuButtonTogglesTheDrawer() throws Exception {
        ActivityController<MainActivity> controller = MeetingHome.open("ada@example.com", "secret1");
        try {
            MainActivity home = controller.get();
            // A drawer-only route, through the handler the slide-menu patch installs.
            withText(home.findViewById(R.id.main_body), "Travel").performClick();
            assertTrue(Host.until(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TravelFragment)));
            DrawerLayout drawer = home.findViewById(R.id.main_drawer);
            home.findViewById(R.id.main_menu).performClick();
            // The drawer slides as it is drawn.
            assertTrue(Host.until(() -> {
                drawer.computeScroll();
                return drawer.isDrawerOpen(GravityCompat.END);
            }));
            home.findViewById(R.id.main_menu).performClick();
            assertTrue(Host.until(() -> {
                drawer.computeScroll();
                return !drawer.isDrawerVisible(GravityCompat.END);
            }));
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void drawerLogOutLeavesOnlyTheGuestWelcome() throws Exception {
        ActivityController<MainActivity> controller = MeetingHome.open("ada@example.com", "secret1");
        try {
            MainActivity home = controller.get();
            MeetingHome.menu(home, "Log Out");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent guest = shadowOf(home).getNextStartedActivity();
            assertEquals(com.ixrodex.user.ui.login.LoginActivity.class.getName(), guest.getComponent().getClassName());
            // A new task with nothing below: Back on the guest welcome leaves the app, not the chooser.
            int cleared = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            assertEquals(cleared, guest.getFlags() & cleared);
        } finally {
            controller.destroy();
        }
    }

    private static void opensThePages(MainActivity home) {
        assertTrue(top(home) instanceof MainPage);

        // The home icon routes through the agenda factory the slide-menu patch registers.
        withText(home.findViewById(R.id.main_body), "Agenda").performClick();
        assertTrue(top(home) instanceof AgendasFragment);
        assertEquals("Agenda", home.getPageTitle());

        // Drawer: "Home" pops back to the main page; "Change Event" returns to the meeting chooser.
        View menu = home.findViewById(R.id.main_right_menu);
        withText(menu, "Home").performClick();
        assertTrue(top(home) instanceof MainPage);
        withText(menu, "Change Event").performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MecActivity.class.getName(), next.getComponent().getClassName());
    }
}

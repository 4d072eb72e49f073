package com.ixrodex.pack;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.overview.campus.OverviewCampusFragment;
import com.ixrodex.server.BackendServer;
import com.ixrodex.spaces.SpacesFragment;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.remote.UserApiTest;
import com.melvetix.widget.dialog.CXDialog;
import com.melvetix.widget.title.TitleBar;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.mec.MecVm;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The meeting chooser opens the campus home, whose home icons open its pages. */
@RunWith(RobolectricTestRunner.class)
public class CampusActivityTest {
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

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Fragment top(CampusActivity a) {
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(f);
        return f;
    }

    @Test
    public void chosenCampusOpensItsHomeAndTheSpacesIcon() throws Exception {
        Host.device();
        Host.grantAll();
        MecVm.setAutoJump(false);
        assertNotNull(UserApiTest.await(new UserApi().login("ada@example.com", "secret1", true)));
        MecActivity.startActivity(RuntimeEnvironment.getApplication());
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MecActivity mec = Robolectric.buildActivity(MecActivity.class, start).setup().get();
        ListView list = mec.findViewById(com.ixrodex.palo.R.id.mec_list);
        assertTrue(Host.until(() -> list.getAdapter() != null));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(Host.until(() -> shadowOf(mec).peekNextStartedActivity() != null));
        Intent next = shadowOf(mec).getNextStartedActivity();
        assertEquals(CampusActivity.class.getName(), next.getComponent().getClassName());

        CampusActivity campus = Robolectric.buildActivity(CampusActivity.class, next).setup().get();
        TitleBar bar = campus.findViewById(R.id.title_bar);
        assertEquals("Palo Campus", bar.getMMinorTitle());
        assertTrue(top(campus) instanceof OverviewCampusFragment);

        ViewPager icons = campus.findViewById(R.id.overview_campus_pager);
        View spaces = withText(icons, "Spaces");
        while (!spaces.hasOnClickListeners()) spaces = (View) spaces.getParent();
        spaces.performClick();
        assertTrue(Host.until(() -> top(campus) instanceof SpacesFragment));
        TabLayout footer = campus.findViewById(R.id.spaces_footer);
        assertEquals(4, footer.getTabCount());
        // Building 1 has two floors, so the spaces chain stops and asks for a default location.
        assertTrue(Host.until(() -> ShadowDialog.getLatestDialog() instanceof CXDialog && ShadowDialog.getLatestDialog().isShowing()));
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                campus.getString(R.string.spaces_default_location_not_set)));
    }
}

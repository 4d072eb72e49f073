package com.v6.ui.mec;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.ixrodex.Host;
import com.ixrodex.palo.R;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.remote.UserApiTest;
import com.ixrodex.utils.GlobalHelper;
import com.v6.ui.home.HomeActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The meeting chooser lists the user's meetings and opens the chosen one by its kind. */
@RunWith(RobolectricTestRunner.class)
public class MecActivityTest {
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
        MecVm.setAutoJump(false);
    }

    private MecActivity signInAndOpen(String email, String password) throws Exception {
        assertNotNull(UserApiTest.await(new UserApi().login(email, password, true)));
        MecActivity.startActivity(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MecActivity.class, intent).setup().get();
    }

    private static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) names.add(String.valueOf(adapter.getItem(i)));
        return names;
    }

    private static String pick(MecActivity a, ListView list, int position) throws InterruptedException {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        assertTrue(Host.until(() -> shadowOf(a).peekNextStartedActivity() != null));
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listsTheMeetingsAndOpensEachByItsKind() throws Exception {
        MecActivity a = signInAndOpen("ada@example.com", "secret1");
        ListView list = a.findViewById(R.id.mec_list);
        assertTrue(Host.until(() -> list.getAdapter() != null));
        assertEquals(java.util.Arrays.asList("Palo Campus", "Builders Community", "Annual Summit"), rows(list));
        assertNull(shadowOf(a).getNextStartedActivity());

        assertEquals("com.ixrodex.pack.CampusActivity", pick(a, list, 0));
        assertEquals("m1", GlobalHelper.INSTANCE.getMeeting().getId());
        assertEquals(HomeActivity.class.getName(), pick(a, list, 1));
        assertEquals("m2", OldIxroDex.getApplication().getLastSelectedMeeting().getId());
        assertEquals(MainActivity.class.getName(), pick(a, list, 2));
        assertEquals("Annual Summit", GlobalHelper.INSTANCE.getMeeting().getName());
    }

    @Test
    public void searchFindsMeetingsByNameAndOpensOne() throws Exception {
        MecActivity a = signInAndOpen("ada@example.com", "secret1");
        ListView list = a.findViewById(R.id.mec_list);
        assertTrue(Host.until(() -> list.getAdapter() != null));
        a.findViewById(R.id.mec_search).performClick();
        android.view.View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.EditText keyword = popup.findViewById(R.id.edit_search);
        androidx.recyclerview.widget.RecyclerView found = popup.findViewById(R.id.recycler_view);
        keyword.setText(" SUMMIT ");
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, found.getAdapter().getItemCount());
        keyword.setText("c");
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals(2, found.getAdapter().getItemCount());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Palo Campus", ((android.widget.TextView) found.getChildAt(0)).getText().toString());
        found.getChildAt(1).performClick();
        assertTrue(Host.until(() -> shadowOf(a).peekNextStartedActivity() != null));
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("m2", GlobalHelper.INSTANCE.getMeeting().getId());
    }

    @Test
    public void autoJumpOpensTheOnlyMeetingsHome() throws Exception {
        MecVm.setAutoJump(true);
        MecActivity a = signInAndOpen("bob@example.com", "secret2");
        assertTrue(Host.until(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(MecVm.getAutoJump());

        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        assertEquals("Annual Summit", controller.get().getPageTitle());
        // Ends the drawer header's user listener with the screen.
        controller.destroy();
    }

    @Test
    public void communityHomeOpens() throws Exception {
        MecActivity a = signInAndOpen("ada@example.com", "secret1");
        ListView list = a.findViewById(R.id.mec_list);
        assertTrue(Host.until(() -> list.getAdapter() != null));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(Host.until(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent next = shadowOf(a).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertFalse(home.isFinishing());
    }
}

package valronor.ui.find;

import android.content.Intent;
import android.widget.ListView;

import com.cyrozo.ixrodex.greendao.User;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrodex.Host;
import com.ixrodex.palo.R;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.remote.UserApiTest;
import com.ixrodex.utils.GlobalHelper;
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

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find friend: choosing a meeting with an indoor map gives the user a location-sharing account and invite code. */
@RunWith(RobolectricTestRunner.class)
public class FindFriendVmTest {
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

    private static JsonObject serverProfile() throws Exception {
        URL url = new URL(server.baseUrl() + "m/profile/?token=" + GlobalHelper.INSTANCE.getUser().getToken());
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static String serverValue(String field) throws Exception {
        JsonObject profile = serverProfile();
        return profile.has(field) ? profile.get(field).getAsString() : null;
    }

    private static void pickCampus(ListView list) {
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    @Test
    public void choosingTheCampusCreatesReusesAndRecreatesTheSharingAccount() throws Exception {
        Host.device();
        MecVm.setAutoJump(false);
        assertNotNull(UserApiTest.await(new UserApi().login("ada@example.com", "secret1", true)));
        CXGlobalTools.INSTANCE.setCurrentUser(CXGlobalTools.INSTANCE.userConvert(GlobalHelper.INSTANCE.getUser()));
        MecActivity.startActivity(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MecActivity a = Robolectric.buildActivity(MecActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.mec_list);
        assertTrue(Host.until(() -> list.getAdapter() != null));

        pickCampus(list);
        User user = CXGlobalTools.INSTANCE.getCurrentUser();
        String id = user.getMeridianUserID();
        String code = user.getMeridianInviteCode();
        assertNotNull(id);
        assertNotNull(code);
        assertTrue(Host.until(() -> {
            try {
                return id.equals(serverValue("meridianUserID")) && code.equals(serverValue("meridianInviteCode"));
            } catch (Exception e) {
                return false;
            }
        }));

        pickCampus(list);
        assertEquals(id, CXGlobalTools.INSTANCE.getCurrentUser().getMeridianUserID());
        assertEquals(code, CXGlobalTools.INSTANCE.getCurrentUser().getMeridianInviteCode());

        CXGlobalTools.INSTANCE.getCurrentUser().setMeridianUserID("unknown");
        pickCampus(list);
        String newId = CXGlobalTools.INSTANCE.getCurrentUser().getMeridianUserID();
        assertNotEquals("unknown", newId);
        assertNotEquals(id, newId);
        assertTrue(Host.until(() -> {
            try {
                return newId.equals(serverValue("meridianUserID"));
            } catch (Exception e) {
                return false;
            }
        }));
    }
}

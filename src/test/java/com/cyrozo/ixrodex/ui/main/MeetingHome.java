package com.cyrozo.ixrodex.ui.main;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;
import com.ixrodex.Host;
import com.ixrodex.palo.R;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.remote.UserApiTest;
import com.ixrodex.utils.GlobalHelper;
import com.v6.ui.launch.LaunchVM;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.mec.MecVm;
import com.v6.utils.CXGlobalTools;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's way into the meeting home in screen tests: sign in, pick "Annual Summit", then the home's drawer. */
public final class MeetingHome {
    private MeetingHome() {
    }

    public static ActivityController<MainActivity> open(String email, String password) throws Exception {
        Host.device();
        // The launch screen loads the config before the sign-in.
        UserApiTest.await(new LaunchVM().loadConfig());
        assertNotNull(UserApiTest.await(new UserApi().login(email, password, true)));
        // The meeting module's sign-in keeps the user as the current user too.
        CXGlobalTools.INSTANCE.setCurrentUser(CXGlobalTools.INSTANCE.userConvert(GlobalHelper.INSTANCE.getUser()));
        Application app = RuntimeEnvironment.getApplication();
        MecActivity.startActivity(app);
        return choose(shadowOf(app).getNextStartedActivity());
    }

    /** Opens the meeting chooser that toChooser starts and picks "Annual Summit". */
    public static ActivityController<MainActivity> choose(Intent toChooser) throws Exception {
        MecVm.setAutoJump(false);
        MecActivity mec = Robolectric.buildActivity(MecActivity.class, toChooser).setup().get();
        ListView list = mec.findViewById(R.id.mec_list);
        assertTrue(Host.until(() -> list.getAdapter() != null));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("Annual Summit".equals(list.getAdapter().getItem(i))) list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        }
        assertTrue(Host.until(() -> shadowOf(mec).peekNextStartedActivity() != null));
        return Robolectric.buildActivity(MainActivity.class, shadowOf(mec).getNextStartedActivity()).setup();
    }

    /** Opens the drawer with the menu button and taps its entry label. */
    public static void menu(MainActivity home, String label) {
        home.findViewById(R.id.main_menu).performClick();
        withText(home.findViewById(R.id.main_right_menu), label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Fragment top(MainActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.main_body);
    }

    public static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts a user sees under view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The backend's answer to a call made as another user (email, password) would make it; path holds its query. */
    public static String as(String baseUrl, String email, String password, String path) throws Exception {
        HttpURLConnection login = (HttpURLConnection) new URL(baseUrl + "m/authenticate/").openConnection();
        login.setDoOutput(true);
        try (OutputStream out = login.getOutputStream()) {
            out.write(("{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        String token = JsonParser.parseReader(new InputStreamReader(login.getInputStream())).getAsJsonObject().get("token").getAsString();
        URL url = new URL(baseUrl + path + (path.contains("?") ? "&" : "?") + "token=" + token);
        return JsonParser.parseReader(new InputStreamReader(url.openStream())).toString();
    }
}

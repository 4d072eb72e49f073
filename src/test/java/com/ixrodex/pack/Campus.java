package com.ixrodex.pack;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.main.source.meetings.source.MeetingsApi;
import com.ixrodex.user.source.entities.UserEntity;
import com.ixrodex.user.source.remote.UserApi;
import com.v6.ui.launch.LaunchVM;
import com.v6.utils.CXGlobalTools;

import org.robolectric.Robolectric;

import static com.ixrodex.user.source.remote.UserApiTest.await;

/** The campus home as a signed-in user sees it after choosing "Palo Campus", and taps on its screens. */
public final class Campus {
    private Campus() {
    }

    /** With the config the launch screen loads, signs in as the login screen does (API user and stored user),
     * chooses Palo Campus and opens its home. */
    public static CampusActivity open(String email, String password) throws Exception {
        Host.device();
        Host.grantAll();
        await(new LaunchVM().loadConfig());
        UserEntity user = (UserEntity) await(new UserApi().login(email, password, true));
        CXGlobalTools.INSTANCE.setCurrentUser(CXGlobalTools.INSTANCE.userConvert(user));
        await(new MeetingsApi().meeting("m1"));
        return Robolectric.buildActivity(CampusActivity.class).setup().get();
    }

    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view showing text (once shown), or the nearest parent that takes clicks; false when none shows it. */
    public static boolean tap(View root, String text) throws InterruptedException {
        Host.until(() -> withText(root, text) != null);
        View v = withText(root, text);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v != null) v.performClick();
        return v != null;
    }

    public static Fragment top(CampusActivity campus) {
        return campus.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Waits until the top page shows text. */
    public static boolean shows(CampusActivity campus, String text) throws InterruptedException {
        return Host.until(() -> top(campus) != null && top(campus).getView() != null && withText(top(campus).getView(), text) != null);
    }
}

package com.ixrodex.spaces;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.map.entity.MapInfo;
import com.ixrodex.overview.campus.OverviewCampusFragment;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.spaces.settings.LocationFragment;
import com.ixrodex.spaces.settings.account.SyncedFragment;
import com.ixrodex.widget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the spaces' own steps and settings: the default location, the Google sign-in and its sign-out. */
@RunWith(RobolectricTestRunner.class)
public class SpacesSettingsTest extends SpacesHome {

    private static boolean tabsLoaded(CampusActivity campus) {
        ViewPager tabs = top(campus).requireView().findViewById(R.id.spaces_container);
        return tabs.getAdapter() != null && tabs.getAdapter().getCount() == 4;
    }

    @Test
    public void withoutADefaultLocationTheChosenFloorBecomesItThenSignInFollows() throws Exception {
        CampusActivity campus = campus("");
        tap(campus.findViewById(R.id.overview_campus_pager), "Spaces");
        // Building 1 has two floors, so the spaces ask for a default location first.
        dialogWith(campus.getString(R.string.spaces_default_location_not_set)).findViewById(R.id.inf_alert_dialog_positive).performClick();
        assertTrue(Host.until(() -> top(campus) instanceof LocationFragment));

        View page = top(campus).requireView();
        TextView building = page.findViewById(R.id.spaces_settings_location_building);
        TextView floor = page.findViewById(R.id.spaces_settings_location_floor);
        assertTrue(Host.until(() -> "Building 1".contentEquals(building.getText())));
        page.findViewById(R.id.spaces_settings_location_floor_layout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView<MapInfo> wheel = picker.findViewById(R.id.wheel_picker);
        for (int i = 0; i < wheel.getData().size(); i++) {
            if (wheel.getData().get(i).getName().equals("Floor 1")) wheel.setSelectedItemPosition(i);
        }
        picker.findViewById(R.id.wheel_date_picker_done).performClick();
        assertEquals("Floor 1", floor.getText().toString());
        page.findViewById(R.id.spaces_default_update).performClick();
        assertEquals("b1", SpacesHelper.INSTANCE.getMDefaultBuildId());
        assertEquals("f1", SpacesHelper.INSTANCE.getMDefaultFloorId());
        dialogWith(campus.getString(R.string.spaces_settings_location_updated)).findViewById(R.id.inf_alert_dialog_positive).performClick();
        assertTrue(Host.until(() -> top(campus) instanceof SpacesFragment));
        signIn(campus);
        assertTrue(Host.until(() -> tabsLoaded(campus)));
    }

    @Test
    public void aCancelledGoogleSignInOffersRetry() throws Exception {
        CampusActivity campus = campus("f1");
        tap(campus.findViewById(R.id.overview_campus_pager), "Spaces");
        assertTrue(Host.until(() -> shadowOf(campus).peekNextStartedActivity() != null));
        shadowOf(campus).receiveResult(shadowOf(campus).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        dialogWith(campus.getString(R.string.gsuit_authorize_error)).findViewById(R.id.inf_alert_dialog_positive).performClick();
        signIn(campus);
        assertTrue(Host.until(() -> tabsLoaded(campus)));
    }

    @Test
    public void settingsSignTheCalendarAccountOut() throws Exception {
        CampusActivity campus = spaces();
        tab(campus, 3);
        tap(top(campus).requireView(), campus.getString(R.string.spaces_settings_home_calendar));
        assertTrue(Host.until(() -> top(campus) instanceof SyncedFragment));
        TextView email = top(campus).requireView().findViewById(R.id.spaces_settings_calendar_email);
        assertTrue(Host.until(() -> "ada@example.com".contentEquals(email.getText())));
        top(campus).requireView().findViewById(R.id.spaces_settings_calendar_signout).performClick();
        dialogWith(campus.getString(R.string.spaces_synced_sign_out)).findViewById(R.id.inf_alert_dialog_positive).performClick();

        assertTrue(Host.until(() -> top(campus) instanceof OverviewCampusFragment));
        assertNull(GoogleSignIn.getLastSignedInAccount(campus));
        assertEquals("", SpacesHelper.INSTANCE.getMDefaultFloorId());
    }
}
